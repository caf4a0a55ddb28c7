/*
 * Robolectric tests that drive the main screen, its tabs, the "me" page, profile editing,
 * settings, account cancellation, the web page and the events and career tabs against a server
 * whose Store the tests read and change directly. Most tests enter through mainScreen, which signs
 * a user in and follows the splash screen to MainActivity. Assertions then check both what the
 * screens show and what the Store holds. Tests that change shared Store entries (appUpdate, the
 * show_recruit dictionary row) put them back in finally blocks, so the tests after them see the
 * same values.
 */
package com.drarolia.lianba;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.lianba.fragment.SaishiFragment;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.view.X5WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import lianba.server.Store;

/** Jobs: main screen and tabs, "me" page, profile, settings, account cancellation, web page, events and career tabs. */
public class MainScreenTest extends AppTest {

    /** Logs a new user in and comes to the main screen the way the launcher does with a stored user. */
    private static MainActivity mainScreen(String nickname) throws Exception {
        // signIn runs first so the splash screen finds a stored user. The 2000 ms advance lets the
        // splash screen's delay pass before the next started activity is taken as the main screen.
        signIn(nickname);
        Activity splash = start(Splashctivity.class);
        advance(2000);
        return (MainActivity) next(splash);
    }

    /** The "me" tab's view, once its profile has come. */
    private static View meTab(MainActivity main) throws Exception {
        // The "me" fragment loads the profile over the network. Waiting until id_tv shows the
        // logged-in user's id makes sure the fields the tests read are filled, not left at their
        // layout defaults.
        click(main, R.id.wode_ll);
        View v = tab(main, R.id.main_container5).getView();
        waitFor("the profile", () -> MyApp.getInstance().user.getUserId().equals(text(v, R.id.id_tv)));
        return v;
    }

    private static Fragment tab(MainActivity main, int container) {
        // Each bottom tab lives in its own container, so a container id picks out the fragment of
        // one tab.
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    private static Store.User me() {
        // The Store is looked up by the mobile of MyApp's current user, so after a logout or
        // cancellation this returns whatever the Store then holds for that mobile.
        return store().userByMobile(MyApp.getInstance().user.getMobile());
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static boolean busy(Activity a) {
        // The cast assumes the activity extends BaseActivity, whose progress dialog shows while a
        // request is in flight.
        return ((com.drarolia.lianba.base.BaseActivity) a).getProgressDialog(a).isShowing();
    }

    private static Dialog updateDialog() {
        // The update dialog is told apart from other shown dialogs by its tv_update_title view,
        // and only one that is still showing counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_update_title) != null) return d;
        }
        return null;
    }

    private static void back(Activity a) {
        // Back is sent as a key-down to onKeyDown directly, and idle() then runs whatever that
        // posts, such as the exit toast.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void mainTabsAndExit() throws Exception {
        MainActivity main = mainScreen("Tabs");
        // The catalogue is loaded when the main screen starts. The assertion after this one pins
        // it at 8 games as the server serves them.
        waitFor("the game catalogue", () -> MyApp.getInstance().youxiInfo != null);
        assertEquals(8, MyApp.getInstance().youxiInfo.size());
        assertEquals(View.VISIBLE, visibility(main, R.id.main_container));
        // The selected tab's label has text colour 0xffF96857 and a deselected one has 0xffB8B8B8.
        // Each switch below checks both the tab tapped and the tab left.
        assertEquals(0xffF96857, color(main, R.id.home_tv));

        click(main, R.id.saishi_ll);
        assertEquals(View.VISIBLE, visibility(main, R.id.main_container2));
        assertEquals(View.GONE, visibility(main, R.id.main_container));
        assertEquals(0xffF96857, color(main, R.id.saishi_tv));
        assertEquals(0xffB8B8B8, color(main, R.id.home_tv));
        click(main, R.id.xiaoxi_ll);
        assertEquals(View.VISIBLE, visibility(main, R.id.main_container4));
        assertEquals(View.GONE, visibility(main, R.id.main_container2));
        // a second tab tapped within 500 ms is dropped
        main.findViewById(R.id.wode_ll).performClick();
        idle();
        // The dropped tap leaves container 4 shown and container 5 hidden, and the click after it,
        // through the helper, is the one that switches to "me".
        assertEquals(View.VISIBLE, visibility(main, R.id.main_container4));
        assertEquals(View.GONE, visibility(main, R.id.main_container5));
        assertEquals(0xffF96857, color(main, R.id.xiaoxi_tv));
        click(main, R.id.wode_ll);
        assertEquals(View.VISIBLE, visibility(main, R.id.main_container5));
        assertEquals(0xffB8B8B8, color(main, R.id.xiaoxi_tv));
        // With the server's current appUpdate entry, reaching the "me" tab shows no update dialog.
        assertNull("the stand-in's version is not newer", updateDialog());

        back(main);
        // The first Back only toasts "tap again to exit" and keeps the activity. The second Back,
        // which follows within the test, finishes it.
        assertEquals("再点击一次返回退出程序", toast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        byte[] apk = "PK new lianba".getBytes("UTF-8");
        // A copy of appUpdate is taken before any change, so the finally block can put every
        // original key back, including any this test overwrites.
        Map<String, Object> was = new LinkedHashMap<>(store().appUpdate);
        store().files.put("lianba-1.0.4.apk", apk);
        store().contentTypes.put("lianba-1.0.4.apk", "application/vnd.android.package-archive");
        // verisonNum 7 is the value that makes the app treat this entry as newer. appVersion,
        // remark and downloadUrl then fill the dialog and point the download at the apk served
        // from the Store's files.
        store().appUpdate.put("verisonNum", 7);
        store().appUpdate.put("appVersion", "1.0.4");
        store().appUpdate.put("remark", "修复若干问题");
        store().appUpdate.put("downloadUrl", server.url() + "files/lianba-1.0.4.apk");
        try {
            MainActivity main = mainScreen("Update");
            waitFor("the update dialog", () -> updateDialog() != null);
            Dialog d = updateDialog();
            assertEquals("版本号：1.0.4", text(d.getWindow().getDecorView(), R.id.tv_update_title));
            assertEquals("修复若干问题", text(d.getWindow().getDecorView(), R.id.tv_update_content));
            // Tapping the confirm button starts the download. The button's text turning to 安装
            // ("install") marks the download as finished.
            click(d.findViewById(R.id.btn_update_sure));
            TextView sure = d.findViewById(R.id.btn_update_sure);
            waitFor("the download", () -> "安装".equals(sure.getText().toString()));
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The downloaded bytes must match the served bytes exactly, and they are read from the
            // update/update.apk path under the cache dir.
            assertArrayEquals(apk, Files.readAllBytes(new File(main.getCacheDir(), "update/update.apk").toPath()));
        } finally {
            store().appUpdate.clear();
            store().appUpdate.putAll(was);
        }
    }

    @Test
    public void mePage() throws Exception {
        MainActivity main = mainScreen("Me");
        Store.User u = me();
        // The balance and VIP flag are set on the Store's record before the tab loads, so the
        // profile request returns them. A balance of 12.00 is shown as "12".
        u.balance = new BigDecimal("12.00");
        u.isVip = "1";
        // Viewing another user's home once, with this user's token, is what makes trace_tv read
        // "1" below.
        call("user/myHomeInfo", map("userId", signInOther()), MyApp.getInstance().user.getToken());
        View v = meTab(main);
        assertEquals("Me", text(v, R.id.name_tv));
        assertEquals("12", text(v, R.id.money_tv));
        assertEquals("1", text(v, R.id.trace_tv));
        assertEquals(View.VISIBLE, v.findViewById(R.id.vip_iv).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.da_shen_iv).getVisibility());

        // gates before the real-name check
        click(v.findViewById(R.id.gonghui_ll));
        // Before the real-name check, the guild row only toasts this message, and the dashen row
        // (next) starts no activity.
        assertEquals("请先进行实名认证", toast());
        click(v.findViewById(R.id.dashen_ll));
        assertNull(started(main));
        click(v.findViewById(R.id.shiming_ll));
        waitFor("the real-name screen", () -> started(main) != null);
        assertEquals(".ShimingActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        click(v.findViewById(R.id.go_iv));
        // go_iv opens a screen titled 职业认定, taken with next() rather than from the started-intent
        // queue.
        Activity queshen = next(main);
        assertEquals("职业认定", text(queshen, R.id.title_tv));
        click(v.findViewById(R.id.setting_ll));
        assertEquals(".SettingActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());

        // after it: dashen mark, dashen and guild rows
        u.idStatus = "1";
        View v2 = meTab(main);
        waitFor("the dashen mark", () -> v2.findViewById(R.id.da_shen_iv).getVisibility() == View.VISIBLE);
        click(v2.findViewById(R.id.da_shen_iv));
        assertEquals(".RenzhengTipsActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        // After the check, the guild row opens WebActivity titled 公会中心 instead of toasting.
        click(v2.findViewById(R.id.gonghui_ll));
        waitFor("the guild centre", () -> started(main) != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(".WebActivity", web.getComponent().getShortClassName());
        assertEquals("公会中心", web.getStringExtra("title"));
    }

    /** Another user, registered without touching the app's login. */
    private static String signInOther() throws Exception {
        String mobile = newMobile();
        // The code is sent with type "4", and the same type is passed to smsCode to read it back.
        // Only server routes are called, so MyApp's logged-in user stays as it was.
        call("sms/sndSmsCode", map("mobile", mobile, "type", "4"), null);
        call("user/onlyKeyLogin", map("mobile", mobile, "nickname", "Other", "sex", "1", "type", "3",
                "code", store().smsCode(mobile, 4)), null);
        return store().userByMobile(mobile).userId;
    }

    @Test
    public void editProfile() throws Exception {
        MainActivity main = mainScreen("Alice");
        View me = meTab(main);
        click(me.findViewById(R.id.head_iv));
        Activity info = next(main);
        assertTrue(info instanceof UserInfoActivity);
        assertEquals("Alice", text(info, R.id.name_tv));

        click(info, R.id.name_ll);
        Activity edit = next(info);
        assertEquals("昵称", text(edit, R.id.title_tv));
        assertEquals("Alice", text(edit, R.id.text_et));
        // Saving an empty nickname is refused with a toast and the screen stays open. Saving "Bob"
        // finishes it.
        type(edit, R.id.text_et, "");
        click(edit, R.id.save_tv);
        assertEquals("请输入昵称", toast());
        type(edit, R.id.text_et, "Bob");
        click(edit, R.id.save_tv);
        assertTrue(edit.isFinishing());
        // The new name must show on the info screen, in the Store and on the "me" tab's view taken
        // earlier, so that view is refreshed in place.
        waitFor("the new nickname", () -> "Bob".equals(text(info, R.id.name_tv)));
        assertEquals("Bob", me().nickname);
        assertEquals("Bob", text(me, R.id.name_tv));

        click(info, R.id.remark_ll);
        Activity sign = next(info);
        // The counter reads length/100: empty gives 0/100, and "爱打游戏", four characters, gives
        // 4/100.
        assertEquals("0/100", text(sign, R.id.jieshao_tv));
        type(sign, R.id.yijian_et, "爱打游戏");
        assertEquals("4/100", text(sign, R.id.jieshao_tv));
        click(sign, R.id.save_tv);
        waitFor("the new signature", () -> "爱打游戏".equals(text(info, R.id.remark_tv)));
        assertEquals("爱打游戏", me().remark);

        // an avatar from the album
        upload(info, R.id.head_rl);
        // The upload is accepted only when the Store's iconUrl points under the server's files
        // path and equals the icon in MyApp's homeDetailBean, so both the server and the app's
        // copy were updated.
        waitFor("the new avatar", () -> me().iconUrl.startsWith(server.url() + "files/")
                && me().iconUrl.equals(MyApp.getInstance().homeDetailBean.getIconUrl()));
    }

    @Test
    public void settingsAboutAndLogout() throws Exception {
        MainActivity main = mainScreen("Set");
        click(meTab(main).findViewById(R.id.setting_ll));
        Activity setting = next(main);
        click(setting, R.id.about_ll);
        Activity about = next(setting);
        assertEquals("V1.0.3", text(about, R.id.banben_tv));
        click(about, R.id.banben_tv);
        // With the current verisonNum the version tap only toasts 已是最新版本 ("already latest") and
        // shows no dialog.
        waitFor("the version check", () -> "已是最新版本".equals(toast()));
        assertNull(updateDialog());
        // Raising verisonNum to 7 makes the same tap offer an update. The cancel button must close
        // that dialog.
        store().appUpdate.put("verisonNum", 7);
        try {
            click(about, R.id.banben_tv);
            waitFor("the update dialog", () -> updateDialog() != null);
            click(updateDialog().findViewById(R.id.btn_update_cancel));
            assertNull(updateDialog());
        } finally {
            // verisonNum is put back to 1 whether or not the check above passes.
            store().appUpdate.put("verisonNum", 1);
        }
        click(about, R.id.xieyi_ll);
        Activity web = next(about);
        assertTrue(web instanceof WebActivity);
        assertEquals("用户协议", text(web, R.id.title_tv));
        click(about, R.id.yingsi_ll);
        // The privacy row is checked through its started intent's title extra, not by opening the
        // screen.
        assertEquals("隐私政策", started(about).getStringExtra("title"));

        click(setting, R.id.exit_tv);
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) sure.findViewById(R.id.msg_tv)).getText().toString());
        click(sure.findViewById(R.id.confirm_tv));
        // Confirming logout starts LoginAliActivity, clears MyApp's user and its "user"
        // preference, and finishes both the main and the settings screens.
        assertEquals(".LoginAliActivity", startedName(setting));
        assertNull(MyApp.getInstance().user);
        assertFalse(MyApp.getInstance().getPreferences().contains("user"));
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void cancelAccount() throws Exception {
        MainActivity main = mainScreen("Bye");
        String mobile = MyApp.getInstance().user.getMobile();
        click(meTab(main).findViewById(R.id.setting_ll));
        Activity setting = next(main);

        // an order in service blocks the cancellation
        Store.Order o = new Store.Order();
        // An order with state 5 for this user is put straight into the Store. With it present, the
        // cancellation check refuses with a toast, and exit_tv on the blocked screen starts
        // nothing.
        o.orderId = store().nextId();
        o.userId = me().userId;
        o.state = 5;
        store().orders.put(o.orderId, o);
        click(setting, R.id.zhuxiao_ll);
        Activity blocked = next(setting);
        waitFor("the check", () -> "您还有未完成的订单，暂不能注销".equals(toast()));
        click(blocked, R.id.exit_tv);
        assertNull(started(blocked));

        // Changing the same order to state 6 lets the check pass. The test waits for the progress
        // dialog to close before going on.
        o.state = 6;
        click(setting, R.id.zhuxiao_ll);
        Activity first = next(setting);
        waitFor("the check", () -> !busy(first));
        click(first, R.id.exit_tv);
        Activity second = next(first);
        assertEquals(mobile, text(second, R.id.phone_et));
        // A two-digit code is refused in the app with 请输入正确的验证码 before any request is sent.
        type(second, R.id.code_et, "12");
        click(second, R.id.btn_signin_login);
        assertEquals("请输入正确的验证码", toast());
        click(second, R.id.send_tv);
        waitFor("the code", () -> store().smsCode(mobile, 5) != null);
        // A six-digit code that differs from the real one is needed for the server-side refusal:
        // if the Store's code is 000000 the test types 111111, otherwise 000000.
        type(second, R.id.code_et, "000000".equals(store().smsCode(mobile, 5)) ? "111111" : "000000");
        click(second, R.id.btn_signin_login);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        // After the wrong code, the user must still exist in the Store.
        assertTrue(store().userByMobile(mobile) != null);
        type(second, R.id.code_et, store().smsCode(mobile, 5));
        click(second, R.id.btn_signin_login);
        waitFor("the end screen", () -> started(second) != null);
        assertEquals("注销账号成功", toast());
        // A correct code deletes the user from the Store, clears MyApp's user, finishes the main
        // screen and opens ZhuxiaoEndActivity, whose confirm leads to the login screen.
        assertNull(store().userByMobile(mobile));
        assertNull(MyApp.getInstance().user);
        assertTrue(main.isFinishing());
        Activity end = next(second);
        assertTrue(end instanceof ZhuxiaoEndActivity);
        click(end, R.id.confirm_tv);
        assertEquals(".LoginAliActivity", startedName(end));
        assertTrue(end.isFinishing());
    }

    @Test
    public void webPage() throws Exception {
        String token = signIn("Web").getToken();
        Intent intent = new Intent().putExtra("url", "https://img.app.example/systemfile/userContract.html").putExtra("title", "用户协议");
        // The page is started with url and title extras. The shadow's last loaded url confirms the
        // page was loaded as given.
        WebActivity web = start(WebActivity.class, intent);
        X5WebView view = web.findViewById(R.id.webview);
        assertEquals("用户协议", text(web, R.id.title_tv));
        assertEquals("https://img.app.example/systemfile/userContract.html", shadowOf(view).getLastLoadedUrl());

        // The object registered as the "lianba" JavaScript interface is the activity itself. Its
        // methods are called as page script would, and idle() runs what they post to the UI
        // thread.
        WebActivity js = (WebActivity) shadowOf(view).getJavascriptInterface("lianba");
        js.setTitle("协议全文");
        idle();
        assertEquals("协议全文", text(web, R.id.title_tv));
        js.toast("已阅读");
        idle();
        assertEquals("已阅读", toast());
        js.getToken();
        idle();
        // getToken answers by loading a javascript: url that calls setToken with the user's token,
        // here the one returned by signIn.
        assertEquals("javascript:setToken('" + token + "')", shadowOf(view).getLastLoadedUrl());

        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse("only Back leaves the page", web.isFinishing());
        // a link followed in the page: back returns to the first page, then closes
        shadowOf(view).pushEntryToHistory("https://img.app.example/systemfile/userContract.html");
        shadowOf(view).pushEntryToHistory("https://img.app.example/systemfile/privacy.html");
        click(web, R.id.back);
        assertFalse(web.isFinishing());
        // With two history entries the first back press goes back once in the WebView (one goBack
        // call). The second press, with no history left to go back through, finishes the activity.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        click(web, R.id.back);
        assertTrue(web.isFinishing());

        // the guild centre, once its page says it has loaded, leaves Back to the page
        WebActivity guild = start(WebActivity.class, new Intent().putExtra("url", "http://guild.example").putExtra("title", "公会中心"));
        X5WebView guildView = guild.findViewById(R.id.webview);
        WebActivity guildJs = (WebActivity) shadowOf(guildView).getJavascriptInterface("lianba");
        // After isLoadEnd, the back button no longer navigates or finishes; it hands Back to the
        // page by loading javascript:goBack(). Only closeWeb from the page finishes the activity.
        guildJs.isLoadEnd();
        click(guild, R.id.back);
        assertEquals("javascript:goBack()", shadowOf(guildView).getLastLoadedUrl());
        assertFalse(guild.isFinishing());
        guildJs.closeWeb();
        idle();
        assertTrue(guild.isFinishing());
    }

    @Test
    public void eventsTab() throws Exception {
        MainActivity main = mainScreen("Match");
        click(main, R.id.saishi_ll);
        X5WebView view = tab(main, R.id.main_container2).getView().findViewById(R.id.webview);
        assertEquals("https://match.example", shadowOf(view).getLastLoadedUrl());
        SaishiFragment js = (SaishiFragment) shadowOf(view).getJavascriptInterface("lianba");
        js.toast("开赛");
        idle();
        assertEquals("开赛", toast());
        js.getToken();
        idle();
        assertEquals("javascript:setToken('" + MyApp.getInstance().user.getToken() + "')", shadowOf(view).getLastLoadedUrl());
        // openActivity(title, url) starts WebActivity with these two values as its title and url
        // extra.
        js.openActivity("赛程", "http://m/1");
        idle();
        Activity web = next(main);
        assertTrue(web instanceof WebActivity);
        assertEquals("赛程", text(web, R.id.title_tv));
        assertEquals("http://m/1", web.getIntent().getStringExtra("url"));

        // reLogin toasts the expiry message, clears the user, opens the login screen and finishes
        // the main screen, the same result as the expired-token case below.
        js.reLogin();
        idle();
        assertEquals("用户登录已失效，请重新登陆", toast());
        assertEquals(".LoginAliActivity", startedName(main));
        assertNull(MyApp.getInstance().user);
        assertTrue(main.isFinishing());
    }

    @Test
    public void careerTab() throws Exception {
        MainActivity main = mainScreen("Career");
        click(main, R.id.zhaoping_ll);
        assertEquals(View.VISIBLE, visibility(main, R.id.main_container7));
        View v = tab(main, R.id.main_container7).getView();
        // shequ_tv turning visible means the recruiting switch has loaded. The tag list then holds
        // 7 items, one of them 练吧流量加持.
        waitFor("the recruiting switch", () -> v.findViewById(R.id.shequ_tv).getVisibility() == View.VISIBLE);
        RecyclerView tags = v.findViewById(R.id.type_recyclerView);
        assertEquals(7, tags.getAdapter().getItemCount());
        assertTrue(texts(tags).contains("练吧流量加持"));

        // zhidao_tv switches the tab to the coach text and its tags. Its 马上报名 button only toasts
        // 暂未开放 ("not open yet").
        click(v.findViewById(R.id.zhidao_tv));
        assertTrue(text(v, R.id.result_tv).startsWith("电竞教练员是由"));
        assertTrue(texts(tags).contains("电竞教练员"));
        assertEquals("马上报名", text(v, R.id.confirm_tv));
        click(v.findViewById(R.id.confirm_tv));
        assertEquals("暂未开放", toast());

        // shequ_tv moves from the career container (7) to container 3 and hides container 7.
        click(v.findViewById(R.id.shequ_tv));
        assertEquals(View.VISIBLE, visibility(main, R.id.main_container3));
        assertEquals(View.GONE, visibility(main, R.id.main_container7));
    }

    @Test
    public void recruitingOffAndExpiredLogin() throws Exception {
        // Setting itemValue of the first show_recruit dictionary row to "0" makes shequ_tv
        // INVISIBLE. The finally block sets it back to "1".
        Map<String, Object> recruit = store().dictionary.get("show_recruit").get(0);
        recruit.put("itemValue", "0");
        try {
            MainActivity main = mainScreen("Expired");
            click(main, R.id.zhaoping_ll);
            View v = tab(main, R.id.main_container7).getView();
            waitFor("the recruiting switch", () -> v.findViewById(R.id.shequ_tv).getVisibility() == View.INVISIBLE);
        } finally {
            recruit.put("itemValue", "1");
        }

        // the server forgot the token: a row of the "me" tab sends the user back to log in
        MainActivity main = mainScreen("Expired2");
        View me = meTab(main);
        // Removing the token from the Store's token map makes the server reject the next request.
        // The shiming row's request then sends the app back to login with the expiry toast.
        store().tokens.remove(MyApp.getInstance().user.getToken());
        click(me.findViewById(R.id.shiming_ll));
        waitFor("the login screen", () -> started(main) != null);
        assertEquals(".LoginAliActivity", startedName(main));
        assertEquals("用户登录已失效，请重新登陆", toast());
        assertNull(MyApp.getInstance().user);
        assertTrue(main.isFinishing());
    }
}
