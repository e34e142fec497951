/*
 * Starts the local market backend, launches SplashActivity_, and follows up to five activity
 * starts, building each started screen from its intent and letting the main looper run two seconds
 * after each. It then prints the class of the last screen and the text of its visible TextViews,
 * gathered by a depth-first walk of the view tree. The backend is stopped even when a step throws.
 */
package com.garlator.tui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.splash.SplashActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the stand-in market backend on 127.0.0.1, then the app as Android starts it
 * (the manifest's MyApplication_, then the launcher activity), following each screen that the
 * launcher starts, and printing the screen that shows and its visible text. Not in the default
 * test run: `mvn test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The backend's files come from stubs/backend, a path relative to the working directory,
        // so this must run from the project root.
        MarketBackend backend = MarketBackend.startForClient(new File("stubs/backend"));
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity_.class).setup().get();
            // Runs the main-looper tasks due within two simulated seconds, such as a delayed start
            // of the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next;
            // getNextStartedActivity takes the intent off the recorded starts, so each hop reads a
            // start not yet followed; the loop ends when a screen starts nothing or after five
            // hops, so screens that start each other cannot loop forever.
            for (int hops = 0; hops < 5 && (next = shadowOf(screen).getNextStartedActivity()) != null; hops++) {
                // The intent's component names the class to build; asSubclass throws if that class
                // is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            System.out.println("Screen: " + screen.getClass().getName());
            StringBuilder text = new StringBuilder();
            collect(screen.getWindow().getDecorView(), text);
            System.out.println("Visible text:" + text);
        } finally {
            backend.stop();
        }
    }

    /**
     * Appends each non-empty TextView text on its own indented line, depth first. A view that is
     * not VISIBLE is skipped with all its children, because a child's own flag can still read
     * VISIBLE under a hidden parent.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
