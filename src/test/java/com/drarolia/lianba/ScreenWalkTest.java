/*
 * Drives the app as a finger would, from the sign-in screen and its consent dialog through the
 * main screen's tabs and several screens opened from it, and checks every screen it reaches.
 * walkByTouch sets the path. touch sends each tap as a down and an up MotionEvent at a view's
 * centre through its root view. checkControls walks the view tree recursively, requiring each
 * shown control to have a non-zero size and, outside scrolling containers, to lie within the root.
 * Failures are JUnit assertions named by the view's resource entry name or, without an id, its
 * class name.
 */
package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a 360 x 740 dp phone, the ways in from the start (sign-in and its consent, tabs, lists, a dialog) are reached by touch, and no control is 0 px or off the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTest {

    @Test
    public void walkByTouch() throws Exception {
        // The consent dialog shows over the sign-in screen, so it is checked and its
        // btn_update_sure tapped before the screen below is checked.
        Activity login = oneTapScreen();
        View consent = dialog().getWindow().getDecorView();
        checkControls(consent);
        touch(consent.findViewById(R.id.btn_update_sure));
        checkControls(login);
        touch(login, R.id.go_login2_tv);
        // The screen opened by go_login2_tv is only checked, not driven further.
        checkControls(next(login));

        // The splash screen is started for a signed-in user, and after 2000 ms the next activity
        // must be MainActivity; the cast fails otherwise.
        signIn("Walk");
        Activity splash = start(Splashctivity.class);
        advance(2000);
        MainActivity main = (MainActivity) next(splash);
        awaitReplies();
        checkControls(main);
        touch(main, R.id.pipei_rl);
        checkControls(await(main));
        // Taps the list's first laid-out row; if the list has no children, getChildAt(0) is null
        // and touch fails on it.
        touch(((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0));
        Activity dashen = await(main);
        awaitReplies();
        checkControls(dashen);

        // tabs[i] and containers[i] pair up by index, so a change to one array needs the same
        // change to the other; each tab tap must leave its container shown.
        int[] tabs = {R.id.saishi_ll, R.id.zhaoping_ll, R.id.xiaoxi_ll, R.id.wode_ll};
        int[] containers = {R.id.main_container2, R.id.main_container7, R.id.main_container4, R.id.main_container5};
        for (int i = 0; i < tabs.length; i++) {
            touch(main, tabs[i]);
            awaitReplies();
            assertTrue(main.findViewById(containers[i]).isShown());
            checkControls(main);
        }
        // Each way is tapped on main and the screen it opens is checked; the next pass taps main's
        // views again.
        for (int way : new int[]{R.id.order_ll, R.id.qianbao_tv, R.id.setting_ll, R.id.zuji_ll}) {
            touch(main, way);
            Activity a = await(main);
            awaitReplies();
            checkControls(a);
        }
        // Switches to the second tab, then taps shequ_tv and add_iv there to raise the dialog
        // whose confirm_tv must start ShimingActivity, given in short form with a leading dot.
        touch(main, R.id.zhaoping_ll);
        touch(main, R.id.shequ_tv);
        touch(main, R.id.add_iv);
        awaitReplies();
        View dialog = dialog().getWindow().getDecorView();
        checkControls(dialog);
        touch(dialog.findViewById(R.id.confirm_tv));
        assertEquals(".ShimingActivity", startedName(main));
    }

    /** Taps the middle of a view through its window, as a finger does, after scrolling it into view. */
    private static void touch(Activity a, int id) throws Exception {
        touch(a.findViewById(id));
    }

    private static void touch(View v) throws Exception {
        // A 0 px view cannot be hit, so it fails here before any scrolling.
        assertTrue(name(v) + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
        // immediate=true asks the parents to scroll the whole view into sight without animation,
        // so the location read after idle is final.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates: a 200 x 48 view at (80, 600) is tapped at (180, 624).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View window = v.getRootView();
        // The tap point must fall inside the root view for the window to route it down to v.
        assertTrue(name(v) + " lies on the screen", x < window.getWidth() && y < window.getHeight());
        resetTapGuard();
        long t = SystemClock.uptimeMillis();
        // DOWN and UP use the same point and down time and are 50 ms apart, so a click listener
        // sees one short tap; metaState 0 means no modifier keys.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Every shown control has a size and, unless it scrolls, lies within the screen. */
    private static void checkControls(Activity a) {
        checkControls(a.getWindow().getDecorView());
    }

    private static void checkControls(View root) {
        idle();
        check(root, root, false);
    }

    private static void check(View root, View v, boolean scrolls) {
        // isShown is false when v or any ancestor is not VISIBLE, so a hidden subtree is skipped
        // whole.
        if (!v.isShown()) return;
        // Only views with a click listener, and text fields, count as controls.
        if (v.hasOnClickListeners() || v instanceof EditText) {
            assertTrue(name(v) + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // Bounds are compared with root, the decor view of the activity or dialog, in window
            // coordinates; under a scrolling container this part is waived because rows may lie
            // past the edge.
            assertTrue(name(v) + " lies on the screen", scrolls || at[0] >= 0 && at[1] >= 0
                    && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
        }
        if (v instanceof ViewGroup) {
            // Once under a ScrollView, NestedScrollView or RecyclerView, every descendant keeps
            // scrolls true.
            boolean s = scrolls || v instanceof ScrollView || v instanceof NestedScrollView || v instanceof RecyclerView;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(root, ((ViewGroup) v).getChildAt(i), s);
        }
    }

    private static String name(View v) {
        // Views without an id (View.NO_ID is -1) fall back to their class name in the failure
        // message.
        return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }
}
