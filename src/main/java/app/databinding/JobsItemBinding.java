/*
 * Binds a JobsVO to a job list item. The constructor maps the inflated layout to its views, clears
 * their tags and marks every binding pending. setJob stores the job and flags it dirty, and
 * executeBindings copies the job's company, title, manpower, job type name and creation time into
 * five text views. A long of dirty flags, guarded by synchronizing on the binding, records the
 * pending work. executeBindings reads and clears it in one locked step, so a flag set after that
 * step stays set for the next pass. The views live in the base class; this class holds only the
 * root card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;
import com.braveza.vos.home.JobsVO;
import com.braveza.vos.home.JobtypeVO;

import de.hdodenhof.circleimageview.CircleImageView;

public class JobsItemBinding extends JobCardBindingBase {

    /**
     * Maps the layout ids of the two views that carry ids but no binding expressions to slots 6
     * and 7 of the bindings array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.jobsRootViewHolderLayout, 6);
        VIEWS_WITH_IDS.put(R.id.companyIv, 7);
    }

    private static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Has the data binding library fill eight slots from the view tree. Slot 0 holds the root
        // card, slots 1 to 5 hold text views, and slots 6 and 7 are placed through VIEWS_WITH_IDS.
        return ViewDataBinding.mapBindings(bindingComponent, root, 8, VIEWS_WITH_IDS);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding pass runs.
     */
    public long dirtyFlags = -1L;
    public final CardView rootCardView;

    public JobsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings has to run before the private constructor, because the base constructor
        // needs the resolved views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private JobsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views that executeBindings writes below, such as companyView and titleView, are
        // fields this base constructor receives.
        super(bindingComponent, root, 0, (CircleImageView) bindings[7], (TextView) bindings[4],
                (RelativeLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[5]);
        // Clears the tag of each view that executeBindings writes, and of the root card.
        companyView.setTag(null);
        rootCardView = (CardView) bindings[0];
        rootCardView.setTag(null);
        titleView.setTag(null);
        manpowerView.setTag(null);
        jobTypeView.setTag(null);
        createdAtView.setTag(null);
        // Stores this binding on the root view under the library's data binding tag id, so the
        // binding can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves bit 1 pending, so the first executeBindings() writes every text view, with nulls while no job
        // is set.
        invalidateAll();
    }

    // Writes the job's fields into the item's text views
    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a setJob that runs during this pass
        // leaves its bit set for the next pass instead of losing it.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        JobsVO job = this.job;
        String jobTypeName = null;
        // Bit 0 (from setJob) and bit 1 (from invalidateAll) both mean the job must be rewritten.
        // For example, the constructor's value 2 gives 2 & 3 = 2, which is nonzero.
        long jobDirtyFlags = dirtyFlags & 0x3L;
        String jobRequireManpower;
        String jobCompanyName;
        String jobCreatedAt;
        String jobTitle;

        if (jobDirtyFlags != 0L) {
            JobtypeVO jobType;
            // A null job gives null for every field, so the views are written with null instead of
            // keeping an earlier job's text.
            if (job != null) {
                jobRequireManpower = job.getRequireManpower();
                jobCompanyName = job.getCompanyName();
                jobCreatedAt = job.getCreatedAt();
                jobType = job.getJobType();
                jobTitle = job.getTitle();
            } else {
                jobRequireManpower = null;
                jobCompanyName = null;
                jobCreatedAt = null;
                jobType = null;
                jobTitle = null;
            }
            // The job type is a nested object, so its name stays null when either the job or its
            // type is null.
            if (jobType != null) {
                jobTypeName = jobType.getName();
            }
        } else {
            // These values are never written, because the write below is skipped whenever this
            // branch runs.
            jobRequireManpower = null;
            jobCompanyName = null;
            jobCreatedAt = null;
            jobTitle = null;
        }
        // All five views are written together on every dirty pass, whichever bit caused it.
        if (jobDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyView, jobCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, jobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manpowerView, jobRequireManpower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobTypeView, jobTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtView, jobCreatedAt);
        }
    }

    @Override
    public void setJob(JobsVO job) {
        // Only stores the job; the views change when the scheduled executeBindings runs.
        this.job = job;
        synchronized(this) {
            // Bit 0 lies inside the 0x3 mask, so the next executeBindings() rewrites all five views.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings for later rather than running it now.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag bit is set, which is after setJob or invalidateAll
        // and before the next executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with 2 instead of OR-ing them in; the value still falls inside the 0x3
     * mask, so a full rewrite follows.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
