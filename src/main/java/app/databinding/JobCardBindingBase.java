/*
 * Holds the views of a job card and the JobsVO it shows. Seven views arrive through the
 * constructor and are kept in public final fields. The job field is left for implementations of
 * setJob and outside code to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.braveza.vos.home.JobsVO;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class JobCardBindingBase extends ViewDataBinding {

    public final CircleImageView avatarImage;
    public final TextView companyView;
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView manpowerView;
    public final TextView jobTypeView;
    public final TextView createdAtView;
    /**
     * Starts as null; nothing in this class assigns it.
     */
    public JobsVO job;

    public JobCardBindingBase(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage, TextView companyView, RelativeLayout rootLayout, TextView titleView, TextView manpowerView, TextView jobTypeView, TextView createdAtView) {
        super(bindingComponent, root, localFieldCount);

        this.avatarImage = avatarImage;
        this.companyView = companyView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.manpowerView = manpowerView;
        this.jobTypeView = jobTypeView;
        this.createdAtView = createdAtView;

    }

    /**
     * Declared without a body, so each concrete job card binding decides how the job reaches the
     * views.
     */
    public abstract void setJob(JobsVO job);
}
