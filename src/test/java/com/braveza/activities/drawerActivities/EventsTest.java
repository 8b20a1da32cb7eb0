/*
 * Checks the events list opened from Home's events section: its cards, one event's details, a
 * category filter, and how the list behaves at its end after a pause and resume. The events screen
 * is built through an ActivityController rather than App.next, which keeps a handle the test later
 * uses to pause and resume it. HomeTest supplies login, row binding, text reading and the drawer
 * check.
 */
package com.braveza.activities.drawerActivities;

import static com.braveza.activities.drawerActivities.HomeTest.activeHome;
import static com.braveza.activities.drawerActivities.HomeTest.drawerWorks;
import static com.braveza.activities.drawerActivities.HomeTest.row;
import static com.braveza.activities.drawerActivities.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.braveza.R;
import com.braveza.activities.details.EventDetailsActivity;
import com.braveza.vos.EventVO;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.App;
import testsupport.Gestures;

/** Events: the list from Home's events section, its filter chips, an event's details. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void eventsListFilterAndDetails() throws Exception {
        App.resetBackend();
        HomeActivity home = activeHome("MES-1004");
        row(home.mainRv, 2).itemView.findViewById(R.id.seeMoreBtn).performClick();
        ActivityController<EventActivity> screen = Robolectric.buildActivity(EventActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup();
        EventActivity events = screen.get();
        // Events and chips load separately, so the wait holds until both the nine events and the
        // nine filter chips are present.
        App.waitUntil(() -> events.adapter.getItemCount() == 9 && events.filterChipRv.getChildCount() == 9);
        drawerWorks(events, events.navBtn, events.drawer, events.navigationView, "MES-1004");

        // Row 1 is the second event, bound through HomeTest.row so its view holder is not null.
        View card = row(events.eventsRv, 1).itemView;
        assertEquals("Mech engineers' meetup", text(card, R.id.eventNameTv));
        assertEquals("Mech", text(card, R.id.eventTagTv));

        card.performClick();
        EventDetailsActivity details = (EventDetailsActivity) App.next(events);
        // The content may show before its fields are bound, so the wait also requires the location
        // text to be non-empty.
        App.waitUntil(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE
                && !text(details.binding.getRoot(), R.id.eventLocationTv).isEmpty());
        View root = details.binding.getRoot();
        assertEquals("Mech engineers' meetup", text(root, R.id.newsDetailsTitleTv));
        assertEquals("Mech", text(root, R.id.eventTagTv));
        assertEquals("2 March", text(root, R.id.eventDateTv));
        assertEquals("9:00 AM - 12:00 PM", text(root, R.id.eventTimeTv));
        assertEquals("Engineers' Hall", text(root, R.id.eventLocationTv));
        assertTrue(text(root, R.id.eventDescriptionTv).contains("Mech engineers"));

        // Choosing a filter lists that category's events only.
        Chip it = (Chip) events.filterChipRv.getChildAt(2);
        assertEquals("IT", it.getText().toString());
        it.performClick();
        assertTrue(events.selectedFilters.contains(events.viewModel.getFilters().getValue().get(2)));
        // With IT chosen, the nine events narrow to one.
        App.waitUntil(() -> events.adapter.getItemCount() == 1);
        assertEquals("IT engineers' meetup", ((EventVO) events.adapter.items.get(0)).title);

        // Paused and resumed without a stop (a dialog over it), the list still asks once at its end.
        screen.pause().resume();
        // The count is taken before the swipe so that only toasts caused by the swipe are counted.
        // Requiring exactly toasts + 1 rules out the end of the list being handled twice after
        // resume.
        int toasts = ShadowToast.shownToastCount();
        Gestures.swipeUp(events.eventsRv);
        App.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
