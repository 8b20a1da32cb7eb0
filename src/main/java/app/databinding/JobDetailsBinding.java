/*
 * Binds a job value to six text views of a job details layout. The public constructor fills a
 * nineteen-slot array with mapBindings, and the private one casts the slots into
 * JobDetailsBaseBinding by position. setJob stores the job and sets bit 0, and invalidateAll sets
 * bit 1. executeBindings() takes and clears the flags under the lock, then reads the job outside
 * it and writes the texts if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.braveza.R;
import com.braveza.vos.home.JobsVO;
import com.braveza.vos.home.JobtypeVO;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JobDetailsBinding extends JobDetailsBaseBinding {
    /**
     * Covers slots 8 to 18 only. Slots 0 to 7 are the views mapBindings finds by tag, and the
     * constructor clears those tags afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    public JobDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sViewsWithIds));
    }

    private JobDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 land on contentLayout, manpowerView, createdAtView, jobTypeView,
        // companyNameView, companyEmailView and titleView. Many neighbouring slots are TextViews,
        // so a wrong index compiles and shows a value in the wrong view.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[17], (TextView) bindings[15],
                (TextView) bindings[14], (LinearLayout) bindings[13], (TextView) bindings[18],
                (CircleImageView) bindings[12], (TextView) bindings[5], (RelativeLayout) bindings[11],
                (TextView) bindings[6], (LinearLayout) bindings[10], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[7], (WebView) bindings[16],
                (RelativeLayout) bindings[9], (View) bindings[8], (RelativeLayout) bindings[1],
                (TextView) bindings[3]);
        this.companyNameView.setTag(null);
        this.companyEmailView.setTag(null);
        this.manpowerView.setTag(null);
        this.jobTypeView.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        // Assigned here because the base class has no root field; it must be set before its tag is
        // cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createdAtView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 and replaces any pending bit 0 rather than adding to it. Both bits lead
            // to the same full rewrite.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        String companyName;
        String manpower;
        String createdAt;
        JobtypeVO jobType;
        String title;
        String email;
        String jobTypeName;
        // Reading and clearing under one lock means that a setJob arriving after this point raises
        // a new flag and gets its own pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobsVO job = this.job;
        // Either bit 0 from setJob or bit 1 from invalidateAll triggers a full rewrite; 3 means
        // both are pending.
        if ((dirtyFlags2 & 3) != 0) {
            // Each getter is guarded on its own, so a null job leaves all six values null.
            if (job != null) {
                companyName = job.getCompanyName();
            } else {
                companyName = null;
            }
            if (job != null) {
                manpower = job.getRequireManpower();
            } else {
                manpower = null;
            }
            if (job != null) {
                createdAt = job.getCreatedAt();
            } else {
                createdAt = null;
            }
            if (job != null) {
                jobType = job.getJobType();
            } else {
                jobType = null;
            }
            if (job != null) {
                title = job.getTitle();
            } else {
                title = null;
            }
            if (job != null) {
                email = job.getCompanyEmailAddress();
            } else {
                email = null;
            }
        } else {
            // Reached when neither bit is set, for example flags of 0 from a pass with nothing
            // pending. These nulls are never written, because the next check fails too.
            companyName = null;
            manpower = null;
            createdAt = null;
            jobType = null;
            title = null;
            email = null;
        }
        if ((dirtyFlags2 & 3) != 0) {
            // The type name needs two lookups: a null job and a job with no type both give null,
            // which leaves the job type view empty.
            if (jobType != null) {
                jobTypeName = jobType.getName();
            } else {
                jobTypeName = null;
            }
            // Only these six views are written; the web view, company image and buttons are not
            // touched by executeBindings().
            TextViewBindingAdapter.setText(this.companyNameView, companyName);
            TextViewBindingAdapter.setText(this.companyEmailView, email);
            TextViewBindingAdapter.setText(this.manpowerView, manpower);
            TextViewBindingAdapter.setText(this.jobTypeView, jobTypeName);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.createdAtView, createdAt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sViewsWithIds.put(R.id.jobsEmptyView, 8);
        sViewsWithIds.put(R.id.jobsDetailsLayout, 9);
        sViewsWithIds.put(R.id.jobPostNumberTagLayout, 10);
        sViewsWithIds.put(R.id.companyProfileLayout, 11);
        sViewsWithIds.put(R.id.companyIv, 12);
        sViewsWithIds.put(R.id.applyToLayout, 13);
        sViewsWithIds.put(R.id.applyTitleTv, 14);
        sViewsWithIds.put(R.id.applyNowBtn, 15);
        sViewsWithIds.put(R.id.jobsDetailsContentWebView, 16);
        sViewsWithIds.put(R.id.appbarLayout, 17);
        sViewsWithIds.put(R.id.backBtn, 18);
    }

    @Override
    public void setJob(JobsVO jobsVO) {
        this.job = jobsVO;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies property-change listeners with id 4 before requesting the rebind;
        // executeBindings() does not depend on this call.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
