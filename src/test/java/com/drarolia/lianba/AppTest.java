package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.net.RetrofitClient;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.DatePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import lianba.server.ApiServer;
import lianba.server.Store;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Base of the job tests: the API stand-in runs in-process and the app points at it through lianba.api.url. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;
    private static final AtomicInteger mobiles = new AtomicInteger(1000);

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("lianba.api.url", server.url());
        }
        resetTapGuard();
    }

    /** Lets the app's requests still in flight answer within this test, not into the next one's screens. */
    @After
    public void settleReplies() throws Exception {
        dropSubscribers();
        awaitReplies();
    }

    /** Screens of earlier tests stay registered on the default EventBus; drop them. */
    private static void dropSubscribers() throws Exception {
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object s : new ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    /** Idles until none of the app's requests has been in flight for a few polls, so their replies are in. */
    protected static void awaitReplies() throws Exception {
        Field api = RetrofitClient.class.getDeclaredField("api");
        api.setAccessible(true);
        Object handler = Proxy.getInvocationHandler(api.get(RetrofitClient.getInstance()));
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        okhttp3.Dispatcher d = ((OkHttpClient) ((retrofit2.Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        int[] quiet = {0}; // a finished call still parses its reply before posting it: quiet for a few polls
        waitFor("the replies in flight", () -> (d.runningCallsCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) > 3);
    }

    protected static Store store() {
        return server.store;
    }

    /** The stand-in's record of a user. */
    protected static Store.User stored(LoginBean u) {
        return store().users.get(u.getUserId());
    }

    /** A fresh mobile number no other test uses. */
    protected static String newMobile() {
        return "1390000" + mobiles.incrementAndGet();
    }

    /** Calls the stand-in directly (test setup only) and returns its envelope. */
    protected static JsonObject call(String path, Object body, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json")));
        if (token != null) b.header("token", token);
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    /** Registers a new user through the SMS routes and logs them in to the app, as a finished login does. */
    protected static LoginBean signIn(String nickname) throws Exception {
        String mobile = newMobile();
        call("sms/sndSmsCode", map("mobile", mobile, "type", "4"), null);
        JsonObject env = call("user/onlyKeyLogin", map("mobile", mobile, "nickname", nickname, "sex", "0", "type", "3",
                "code", store().smsCode(mobile, 4)), null);
        LoginBean user = new Gson().fromJson(env.get("data"), LoginBean.class);
        MyApp.getInstance().updateUser(user);
        return user;
    }

    protected static JsonObject ok(JsonObject env) {
        assertEquals(env.toString(), "OK", env.get("code").getAsString());
        return env;
    }

    protected static java.util.Map<String, Object> map(Object... kv) {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** The SIM's own number, which LoginAliActivity reads. */
    protected static final String ONE_TAP = "13912345678";

    /** Splash with no stored user, READ_PHONE_STATE granted and a China Mobile SIM: the one-tap screen. */
    protected static Activity oneTapScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setLine1Number("+86" + ONE_TAP);
        Activity splash = start(Splashctivity.class);
        advance(2000);
        Activity login = next(splash);
        waitFor("the consent dialog", () -> dialog() != null);
        return login;
    }

    /** Builds the activity that the given one started last. */
    protected static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertTrue("an activity was started", i != null);
        return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    /** Waits for the screen the given one starts, and builds it. */
    protected static Activity await(Activity from) throws Exception {
        waitFor("a new screen from " + from.getClass().getSimpleName(), () -> started(from) != null);
        return next(from);
    }

    /** Waits for the intent the given screen starts, and takes it without building the screen. */
    protected static Intent awaitStarted(Activity from) throws Exception {
        waitFor("a new screen from " + from.getClass().getSimpleName(), () -> started(from) != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The intent the given screen started that nothing has taken yet, or null. */
    protected static Intent started(Activity a) {
        return shadowOf(a).peekNextStartedActivity();
    }

    protected static String startedName(Activity a) {
        Intent i = started(a);
        return i == null ? null : i.getComponent().getShortClassName();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies come from the stand-in on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Clicks a view; UIHelper.isSingle drops taps within 500 ms of the last, so its clock is reset first. */
    protected static void click(View v) throws Exception {
        resetTapGuard();
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    protected static void resetTapGuard() throws Exception {
        Field f = UIHelper.class.getDeclaredField("lastTime");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
        idle();
    }

    /** The visible texts of a screen, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    protected static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Measures and lays out a view group on a 1080 px wide screen. */
    protected static void layout(ViewGroup v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The rows of a list as laid out on screen. */
    protected static List<View> laidOutRows(RecyclerView rv) {
        layout(rv);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The row of a list that shows the given text. */
    protected static View row(RecyclerView rv, String text) throws Exception {
        waitFor("a row with " + text, () -> find(rv, text) != null);
        return find(rv, text);
    }

    protected static View find(RecyclerView rv, String text) {
        for (View r : laidOutRows(rv)) {
            if (texts(r).contains(text)) return r;
        }
        return null;
    }

    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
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

    /** A photo slot: the album is picked in the photo dialog and returns a small JPEG. */
    protected static void upload(Activity a, int slot) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, slot);
        click(dialog().findViewById(R.id.tv_avatar_photo));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File jpg = new File(a.getCacheDir(), "shot" + slot + ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        idle();
    }
}
