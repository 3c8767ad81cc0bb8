/*
 * Checks that MainActivity starts with its API client set and a permission already requested, and
 * that its drawer opens and closes. It then checks the back button: the first press only closes an
 * open drawer, and the second finishes the activity. settled pushes the drawer's slide forward
 * inside each waitFor poll.
 */
package com.almetra.vk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends StandInTest {

    /** Robolectric draws nothing, so the slide of the drawer is stepped here as drawing would. */
    private static boolean settled(DrawerLayout drawer) {
        // computeScroll advances the drawer's slide by one step, and each waitFor poll calls it
        // again.
        drawer.computeScroll();
        // Always true, so the condition that follows alone decides when the wait ends.
        return true;
    }

    @Test
    public void opensWithItsClientAsksThePermissionAndTogglesTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.api);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        waitFor(() -> settled(drawer) && drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        // With the drawer open, back must close it and leave the activity running.
        waitFor(() -> settled(drawer) && !drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // With the drawer closed, a second back finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
