package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.braveza.vos.home.JobsVO;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of a job card, plus the job they display. The view fields are final and set once in the
 * constructor.
 */
public abstract class JobCardBindingBase extends ViewDataBinding {

    public final CircleImageView avatarImage;
    public final TextView titleView;
    public final RelativeLayout rootLayout;
    public final TextView companyView;
    public final TextView locationView;
    public final TextView dateView;
    public final TextView detailView;
    /**
     * Assigning this field directly does not request a rebind; setJob is the hook that
     * implementations provide.
     */
    public JobsVO job;

    public JobCardBindingBase(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage, TextView titleView, RelativeLayout rootLayout, TextView companyView, TextView locationView, TextView dateView, TextView detailView) {
        super(bindingComponent, root, localFieldCount);

        this.avatarImage = avatarImage;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.companyView = companyView;
        this.locationView = locationView;
        this.dateView = dateView;
        this.detailView = detailView;

    }

    public abstract void setJob(JobsVO job);
}
