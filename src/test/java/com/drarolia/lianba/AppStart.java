/*
 * Smoke-runs the app's real launch path under Robolectric. The test resolves the launcher activity
 * from the manifest, builds it, lets 2 s of looper time pass, then builds the screen the launcher
 * started and idles another 0.5 s. It asserts that a launcher exists and that it starts a next
 * screen. It prints both class names and then the visible texts of the second screen, found by a
 * depth-first walk of its view tree.
 */
package com.drarolia.lianba;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app: builds the manifest's launcher activity, lets its 2 s pass, and prints the screen that comes up
 * with its visible texts. Run: mvn -q test -Dtest=AppStart -Dlianba.api.url=http://127.0.0.1:8080/api/
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("launcher in the manifest", launch);
        // Class.forName with asSubclass turns the component name into an Activity class for
        // buildActivity. setup() runs the activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        // idleFor moves the main looper's clock forward 2000 ms and runs the tasks that come due,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("a screen after the splash", next);
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        // An invisible view returns here before its children are visited, so nothing inside a
        // hidden group is printed. Visible non-empty texts print two spaces deep, in tree order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}
