/*
 * Checks the splash screen's delayed routing: two seconds after it starts, it opens the login
 * screen when no user is stored and the main screen when one is, and it starts nothing if it is
 * destroyed before that.
 */
package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drarolia.lianba.net.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The launcher routes to login without a stored user and to the main screen with one. */
public class LaunchTest extends AppTest {
    @Test
    public void splashRoutesByStoredUser() throws Exception {
        Activity splash = start(Splashctivity.class);
        // Advances past the splash delay so its pending start runs.
        advance(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginAliActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        signIn("Launch");
        // Clears only the in-memory user, so the route must come from what signIn stored, and the
        // splash is expected to load that user back.
        MyApp.getInstance().user = null;
        splash = start(Splashctivity.class);
        advance(2000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyApp.getInstance().user != null);
    }

    @Test
    public void backOnSplashStopsRouting() throws Exception {
        ActivityController<Splashctivity> c = Robolectric.buildActivity(Splashctivity.class).setup();
        // Destroyed before the two seconds pass, so the delayed start must not fire.
        c.pause().stop().destroy();
        advance(2000);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
