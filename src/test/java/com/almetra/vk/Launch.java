/*
 * Launches the app the way a user would, starting SplashActivity and building whatever activity it
 * starts next with that same intent. It then walks the view tree of that screen and prints every
 * TextView shown, with its text, or its hint when the text is empty.
 */
package com.almetra.vk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start (not a test): SplashActivity launched through App under Robolectric; prints the screen it reaches. */
public class Launch extends StandInTest {

    @Test
    public void start() throws ClassNotFoundException {
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        // The next screen is resolved from the intent's class name, so this follows whichever
        // screen the splash screen chose.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Visits views depth-first; a view that is both a TextView and a ViewGroup is printed and its
     * children are visited too.
     */
    private static void print(View view) {
        // isShown skips text views that are hidden themselves or sit under a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("Screen:   " + view.getClass().getSimpleName() + " \"" + (text.getText().length() > 0 ? text.getText() : text.getHint()) + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
