package com.drarolia.lianba;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.net.RetrofitClient;
import com.drarolia.lianba.untils.UIHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        awaitReplies();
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

    /** Builds the activity that the given one started last. */
    protected static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertTrue("an activity was started", i != null);
        return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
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

    private static void resetTapGuard() throws Exception {
        Field f = UIHelper.class.getDeclaredField("lastTime");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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
}
