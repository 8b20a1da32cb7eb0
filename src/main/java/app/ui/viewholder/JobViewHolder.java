/*
 * Binds a JobsVO into a job card: it sets the binding variable, keeps the job and loads the
 * company logo with the placeholder options. Taps on the card's root layout are routed to the same
 * onClick, which forwards the job id and six of the card's views to the PositionViewsListener.
 */
package app.ui.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.braveza.R;
import com.braveza.vos.home.JobsVO;

import app.callbacks.PositionViewsListener;
import app.databinding.JobCardBindingBase;
import app.core.utils.VisibilityHandler;

public class JobViewHolder extends BaseViewHolder {

    public JobCardBindingBase binding;
    public PositionViewsListener listener;
    /**
     * The job is kept so onClick can read its id; it is set only in bind.
     */
    public JobsVO job;

    public JobViewHolder(JobCardBindingBase binding, PositionViewsListener listener) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public void bind(Object object) {
        JobsVO job = (JobsVO) object;
        binding.setJob(job);
        this.job = job;

        Glide.with(binding.avatarImage)
                .load(job.getCompanyLogo())
                .apply(placeholderOptions)
                .into(binding.avatarImage);

        // The handler is reattached on every bind; it points at this holder's own onClick.
        binding.rootLayout.setOnClickListener(this::onClick);
        VisibilityHandler.disable(binding.rootLayout);
    }

    /**
     * This method receives taps from both the item view, registered in the base class, and
     * rootLayout. The listener is called only when the tapped view's id is
     * jobsRootViewHolderLayout.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.jobsRootViewHolderLayout) {
            listener.onPositionViews(job.getId(), binding.titleView, binding.manpowerView, binding.jobTypeView, binding.avatarImage, binding.createdAtView, binding.companyView);
        }
    }
}
