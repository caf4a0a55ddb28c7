package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.view.DatePickerView;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/** Setup and screen helpers shared by the recruitment and guild job tests. */
public abstract class JobsGuildBase extends AppTest {

    /** Screens of earlier tests stay registered on the default EventBus; drop them. */
    @After
    public void dropSubscribers() throws Exception {
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    /** Passes the real-name check through the server's own route. */
    protected static void certify(LoginBean u) throws Exception {
        ok(call("user/myIdCardValid", map("name", "张" + u.getUserId(), "idCard", "33010619900101" + u.getUserId().substring(1),
                "idCardUrlP", "p.jpg", "idCardUrlX", "x.jpg", "sex", 0), u.getToken()));
    }

    /** Adds a (at once certified) company and returns its id. */
    protected static String company(LoginBean u, String name) throws Exception {
        ok(call("company/add", map("name", name, "companyNo", "91330100MA" + u.getUserId(), "licenseUrl", "l.jpg"), u.getToken()));
        JsonObject env = call("company/list", map(), u.getToken());
        return env.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    protected static JsonObject ok(JsonObject env) {
        assertEquals(env.toString(), "OK", env.get("code").getAsString());
        return env;
    }

    /** Waits for the screen the given one starts, and builds it. */
    protected static Activity await(Activity from) throws Exception {
        waitFor("a new screen from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Waits for the intent the given screen starts, without building it. */
    protected static android.content.Intent started(Activity from) throws Exception {
        waitFor("a new screen from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** In the open picker dialog: checks the title, scrolls the columns to the given rows (null: as it opens), confirms. */
    protected static void pick(String title, String... rows) throws Exception {
        Dialog d = dialog();
        assertEquals(title, text(d, R.id.title_tv));
        int[] ids = {R.id.first_picker, R.id.second_picker, R.id.third_picker};
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != null) scroll((DatePickerView) d.findViewById(ids[i]), rows[i]);
        }
        click(d.findViewById(R.id.confirm_tv));
    }

    /** Drags a picker up row by row until the row is selected, as a finger does. */
    protected static void scroll(DatePickerView p, String row) {
        if (p.getHeight() == 0) p.layout(0, 0, 600, 500);
        float step = p.getHeight() / 5f, y = p.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < 200 && !row.equals(p.getSelectItem()); i++) {
            y -= step;
            p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        idle();
        assertEquals(row, p.getSelectItem());
    }

    /** The row of a list that shows the given text. */
    protected static View row(RecyclerView rv, String text) throws Exception {
        waitFor("a row with " + text, () -> find(rv, text) != null);
        return find(rv, text);
    }

    private static View find(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
