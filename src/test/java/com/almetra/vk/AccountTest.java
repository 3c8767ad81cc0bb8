package com.almetra.vk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends StandInTest {

    /**
     * Sets up a fresh LoginActivity, types into both fields and clicks the button, then returns at
     * once without waiting for any answer.
     */
    private static LoginActivity logIn(String login, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_field)).setText(login);
        ((EditText) activity.findViewById(R.id.password_field)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    private static MainActivity2 menuTab(Intent intent) {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, intent).setup().get();
        // Waits until user 1, the id a successful sign-in stores, is cached in App.users before
        // switching tabs, so the drawer header has a user to show.
        waitFor(() -> App.users.get(1) != null);
        ((BottomNavigationView) main.findViewById(R.id.voxejqiigoivxym)).setSelectedItemId(R.id.yjeyomqnsnzgtzu);
        shown(main, NavigationFragment.class);
        return main;
    }

    @Test
    public void logInLandsOnTheMainScreenAndTheNextStartShowsTheAccount() {
        LoginActivity login = logIn("anna@example.org", "anna-pass");
        waitFor(login::isFinishing);
        assertEquals(MainActivity2.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A value of 1 shows the signed-in id was written to prefs, which the splash screen below
        // depends on.
        assertEquals(1, App.getAppComponent().getPrefs().getCurrUser());

        // A new SplashActivity reads only the stored user, so reaching MainActivity2 from it
        // proves the sign-in persisted.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        String name = ((TextView) menuTab(next).findViewById(R.id.nav_header_name)).getText().toString();
        // Only the start and end of the header name are checked, leaving whatever separates the
        // two parts free.
        assertTrue(name, name.startsWith("Anna") && name.endsWith("Petrova"));
    }

    @Test
    public void aWrongPasswordShowsTheServiceMessageAndStays() {
        LoginActivity login = logIn("anna@example.org", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Username or password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // 0 means no user was stored by the failed attempt.
        assertEquals(0, App.getAppComponent().getPrefs().getCurrUser());
    }

    @Test
    public void anEmptyFieldSendsNoRequest() throws InterruptedException {
        int calls = standIn.calls.size();
        LoginActivity login = logIn("anna@example.org", "");
        // The empty-field toast is read straight after the click, so it is shown without any round
        // trip.
        assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(calls, standIn.calls.size());
    }

    @Test
    public void logOutStoresNoUserAndShowsTheLogInScreen() {
        signIn();
        MainActivity2 main = menuTab(new Intent());
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main::isFinishing);
        assertEquals(0, App.getAppComponent().getPrefs().getCurrUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes what it returns, so null here shows that the logout
        // started exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
