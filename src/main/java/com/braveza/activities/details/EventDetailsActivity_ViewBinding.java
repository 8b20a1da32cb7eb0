/*
 * Fills EventDetailsActivity's empty pod, root layout and content view by id and expected type,
 * writing them straight into its public fields. A layout missing any of these ids fails at bind
 * time. unbind has nothing to clear.
 */
package com.braveza.activities.details;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;

public class EventDetailsActivity_ViewBinding implements Unbinder {
    public EventDetailsActivity_ViewBinding(EventDetailsActivity eventDetailsActivity, View view) {
        eventDetailsActivity.emptyViewPod = Utils.findRequiredViewAsType(view, R.id.emptyView_eventDetails, "field 'emptyViewPod'", EmptyLoadingViewPod.class);
        eventDetailsActivity.rootEventLayout = Utils.findRequiredViewAsType(view, R.id.rootEventLayout, "field 'rootEventLayout'", CoordinatorLayout.class);
        // The field eventContentView is read from the id eventContentDetailsLayout, whose name
        // differs from the field's.
        eventDetailsActivity.eventContentView = Utils.findRequiredViewAsType(view, R.id.eventContentDetailsLayout, "field 'eventContentView'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
