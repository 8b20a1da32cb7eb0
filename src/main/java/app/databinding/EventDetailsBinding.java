/*
 * Binds an event value to six text views of an event details layout. The public constructor fills
 * a thirteen-slot array with mapBindings. The private constructor passes eleven of those views to
 * EventDetailsBaseBinding and keeps the container and the six TextViews itself. setEvent stores
 * the event, sets bit 0 and requests a rebind; executeBindings() clears the flags and, when an
 * event is present, copies its fields into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveza.R;
import com.braveza.vos.EventVO;

import androidx.databinding.DataBindingComponent;

public class EventDetailsBinding extends EventDetailsBaseBinding {
    /**
     * Slots 2 to 12 are placed by id. Slots 0 and 1, the root and detailsContainer, are left to
     * mapBindings' tag lookup.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 1, which is a different view from the base class contentLayout in slot 6.
     */
    public final RelativeLayout detailsContainer;
    /** The event's texts: title, tag, date, time, location and description (slots 7 to 12). */
    public final TextView titleView, tagView, dateView, timeView, locationView, descriptionView;
    public EventVO event;
    /**
     * invalidateAll() overwrites this with 2 before the constructor returns; any non-zero value
     * means a pass is pending.
     */
    public long dirtyFlags = -1;

    public EventDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private EventDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[3], (CollapsingToolbarLayout) bindings[4],
                (View) bindings[2], (RelativeLayout) bindings[6], (TextView) bindings[9],
                (TextView) bindings[12], (ImageView) bindings[5], (TextView) bindings[11],
                (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[7],
                (CoordinatorLayout) bindings[0]);
        this.detailsContainer = (RelativeLayout) bindings[1];
        // Slots 7 to 12 were already passed to the base constructor, which does not keep them, so
        // they are stored again here for executeBindings().
        this.titleView = (TextView) bindings[7];
        this.tagView = (TextView) bindings[8];
        this.dateView = (TextView) bindings[9];
        this.timeView = (TextView) bindings[10];
        this.locationView = (TextView) bindings[11];
        this.descriptionView = (TextView) bindings[12];
        this.detailsContainer.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the binding pending until executeBindings() clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flag value is never read: every pass writes all six texts, whichever bit was set.
        // With a null event nothing is written, so setEvent(null) leaves the previous texts in
        // place.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Writes the event's texts once setEvent has given one.
        if (event != null) {
            titleView.setText(event.title);
            tagView.setText(event.tag);
            dateView.setText(event.date);
            timeView.setText(event.time);
            locationView.setText(event.location);
            descriptionView.setText(event.description);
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
        sViewsWithIds.put(R.id.emptyView_eventDetails, 2);
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.collapseActionView, 4);
        sViewsWithIds.put(R.id.eventHeadIv, 5);
        sViewsWithIds.put(R.id.eventContentDetailsLayout, 6);
        sViewsWithIds.put(R.id.newsDetailsTitleTv, 7);
        sViewsWithIds.put(R.id.eventTagTv, 8);
        sViewsWithIds.put(R.id.eventDateTv, 9);
        sViewsWithIds.put(R.id.eventTimeTv, 10);
        sViewsWithIds.put(R.id.eventLocationTv, 11);
        sViewsWithIds.put(R.id.eventDescriptionTv, 12);
    }

    @Override
    public void setEvent(EventVO event) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.event = event;
        synchronized (this) {
            // OR keeps bit 1 if invalidateAll() set it; for example, 2 | 1 gives 3.
            // hasPendingBindings() only needs the value to be non-zero.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }
}
