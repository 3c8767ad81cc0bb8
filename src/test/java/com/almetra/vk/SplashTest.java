/*
 * Checks SplashActivity's routing: it finishes at once and starts LoginActivity when no user is
 * stored, or MainActivity2 when one is.
 */
package com.almetra.vk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends StandInTest {

    private static String next() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen finishes during setup, so it never stays in the back stack.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginWithoutAStoredUserAndTheMainScreenWithOne() {
        // The first call relies on the test starting with no current user in prefs.
        assertEquals(LoginActivity.class.getName(), next());
        PrefStore.with(App.getAppComponent().getContext()).setCurrUser(1);
        assertEquals(MainActivity2.class.getName(), next());
    }
}
