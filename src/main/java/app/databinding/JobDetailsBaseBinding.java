/*
 * Holds typed references to the views of a job details screen, and the job value, for a subclass
 * to bind. The constructor takes eighteen views by position after the ViewDataBinding arguments
 * and stores thirteen of them, some under new names, such as emailTv as companyEmailView and
 * postedTimeTv as createdAtView. The app bar, the apply title, both LinearLayouts and the company
 * profile layout are dropped.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.braveza.vos.home.JobsVO;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class JobDetailsBaseBinding extends ViewDataBinding {
    public final TextView applyNowButton;

    public final TextView backButton;

    public final CircleImageView companyImage;

    public final TextView companyNameView;

    public final TextView companyEmailView;

    public final TextView manpowerView;

    public final TextView jobTypeView;

    public final TextView titleView;

    public final WebView descriptionWebView;

    public final RelativeLayout jobDetailsLayout;

    public final View emptyView;

    public final RelativeLayout contentLayout;

    public final TextView createdAtView;

    /**
     * A plain field: writing it directly sets no dirty flag, whereas JobDetailsBinding.setJob sets
     * bit 0 and requests a rebind.
     */
    public JobsVO job;

    /**
     * Eighteen views arrive by position; contentLayout takes the outer content layout and
     * jobDetailsLayout the inner one. Runs of same-type TextViews and RelativeLayouts mean a swap
     * compiles and binds the wrong view.
     */
    public JobDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, TextView applyBtn, TextView applyTitleTv,
            LinearLayout applyToLayout, TextView backBtn, CircleImageView companyIv,
            TextView companyNameTv, RelativeLayout companyProfileLayout, TextView emailTv,
            LinearLayout jobPostNumberTagLayout, TextView manpowerTv, TextView typeTv,
            TextView titleTv, WebView contentWV, RelativeLayout jobsDetailsLayout,
            final View emptyViewJobDetails, RelativeLayout contentLayout, TextView postedTimeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyNowButton = applyBtn;
        this.backButton = backBtn;
        this.companyImage = companyIv;
        this.companyNameView = companyNameTv;
        this.companyEmailView = emailTv;
        this.manpowerView = manpowerTv;
        this.jobTypeView = typeTv;
        this.titleView = titleTv;
        this.descriptionWebView = contentWV;
        this.jobDetailsLayout = jobsDetailsLayout;
        this.emptyView = emptyViewJobDetails;
        this.contentLayout = contentLayout;
        this.createdAtView = postedTimeTv;
    }

    /**
     * Implemented in JobDetailsBinding, where the stored job is read by the next executeBindings()
     * pass.
     */
    public abstract void setJob(JobsVO jobsVO);
}
