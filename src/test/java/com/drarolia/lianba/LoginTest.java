/*
 * Walks the login flows against the server store: the one-tap screen for a fixed number, SMS login
 * or sign-up on Login2Activity, and RegActivity, where a new user finishes the profile. Each flow
 * first checks the local validation toasts, then the agreement checkbox, then the server's reply,
 * and finally which activity is started and what the store holds. A number already in the store
 * logs straight in to MainActivity. A new number goes to RegActivity with its mobile and a type, 3
 * from one-tap and 2 from SMS, and the SMS path also passes the code.
 */
package com.drarolia.lianba;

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

import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.view.LoadingDailog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lianba.server.Store;

/** Jobs: one-tap login, SMS login or sign-up, finishing the profile. */
public class LoginTest extends AppTest {
    /** Registers a user through the SMS routes without logging the app in. */
    private static Store.User register(String mobile, String nickname) throws Exception {
        // The type 4 code is read back from the store, so no real SMS is needed; the new user is
        // then looked up by mobile.
        call("sms/sndSmsCode", map("mobile", mobile, "type", "4"), null);
        call("user/onlyKeyLogin", map("mobile", mobile, "nickname", nickname, "sex", "1", "type", "3",
                "code", store().smsCode(mobile, 4)), null);
        return store().userByMobile(mobile);
    }

    private static String wrong(String code) {
        // Returns a code that never equals the given one: "000000" gives "111111", and any other
        // code gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    private static boolean loading() {
        // A showing loading dialog is the sign that a request went out, so false means the click
        // was stopped locally.
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof LoadingDailog && d.isShowing();
    }

    @Test
    public void oneTapLogin() throws Exception {
        Store.User old = store().userByMobile(ONE_TAP);
        // Removing any earlier user with this number makes the first login a sign-up.
        if (old != null) store().users.remove(old.userId);
        Activity login = oneTapScreen();
        assertTrue(login instanceof LoginAliActivity);
        assertEquals("139****5678", text(login, R.id.get_phone_tv));
        assertEquals("中国移动提供认证服务", text(login, R.id.phone_type_tv));
        assertTrue(text(login, R.id.tips_tv).contains("《中国移动认证服务协议》"));
        // A consent dialog opens with the screen and is dismissed before the login button is used.
        Dialog consent = ShadowDialog.getLatestDialog();
        click(consent.findViewById(R.id.btn_update_sure));
        assertFalse(consent.isShowing());

        click(login, R.id.btn_signin_login);
        // Without the agreement ticked, the tip shows and no loading dialog appears.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tips_rl).getVisibility());
        assertFalse("no request without the agreement", loading());

        click(login, R.id.gouxuan_ll);
        assertEquals(View.GONE, login.findViewById(R.id.tips_rl).getVisibility());
        click(login, R.id.btn_signin_login);
        waitFor("the profile screen", () -> started(login) != null);
        Activity reg = next(login);
        assertTrue(reg instanceof RegActivity);
        assertEquals(ONE_TAP, reg.getIntent().getStringExtra("mobile"));
        assertEquals(3, reg.getIntent().getIntExtra("type", 0));
        // A new number is sent to RegActivity with type 3, and the login screen closes.
        assertTrue(login.isFinishing());

        // A new number signs up with no code ...
        type(reg, R.id.name_et, "Tap");
        click(reg, R.id.nv_ll);
        // Picking a gender opens a confirmation dialog, which is confirmed here.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        click(reg, R.id.btn_signin_login);
        waitFor("the main screen", () -> started(reg) != null);
        assertEquals(".MainActivity", startedName(reg));
        shadowOf(reg).getNextStartedActivity();
        assertEquals("Tap", store().userByMobile(ONE_TAP).nickname);
        assertEquals(ONE_TAP, MyApp.getInstance().user.getMobile());

        // ... and a known number logs straight in
        MyApp.getInstance().exitUser();
        // After exitUser the same number is now known, so login skips the profile screen.
        Activity again = oneTapScreen();
        click(again, R.id.gouxuan_ll);
        click(again, R.id.btn_signin_login);
        waitFor("the main screen", () -> started(again) != null);
        assertEquals(".MainActivity", startedName(again));
        assertEquals(ONE_TAP, MyApp.getInstance().user.getMobile());
    }

    @Test
    public void closeLeavesOneTap() throws Exception {
        Activity login = oneTapScreen();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_sure));
        click(login, R.id.close_iv);
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginOrSignUp() throws Exception {
        Activity ali = oneTapScreen();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_sure));
        click(ali, R.id.go_login2_tv);
        assertTrue(ali.isFinishing());
        Activity sms = next(ali);
        assertTrue(sms instanceof Login2Activity);

        // Seven digits fail the mobile check before any code is sent.
        type(sms, R.id.phone_et, "1380013");
        click(sms, R.id.send_tv);
        assertEquals("请输入正确的手机号", toast());
        String known = newMobile();
        // Registered first, so this number takes the login path rather than sign-up.
        register(known, "Known");
        type(sms, R.id.phone_et, known);
        click(sms, R.id.send_tv);
        waitFor("the code", () -> store().smsCode(known, 4) != null && !loading());
        // The send button starts a 60-second countdown once the code is issued.
        assertEquals("60s", text(sms, R.id.send_tv));
        type(sms, R.id.code_et, "12");
        click(sms, R.id.btn_signin_login);
        // A two-digit code is refused locally.
        assertEquals("请输入正确的验证码", toast());
        type(sms, R.id.code_et, store().smsCode(known, 4));
        click(sms, R.id.btn_signin_login);
        assertEquals(View.VISIBLE, sms.findViewById(R.id.tips_rl).getVisibility());
        assertFalse("no request without the agreement", loading());
        click(sms, R.id.gouxuan_ll);
        // With the agreement ticked, a wrong code reaches the server and is refused.
        type(sms, R.id.code_et, wrong(store().smsCode(known, 4)));
        click(sms, R.id.btn_signin_login);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        type(sms, R.id.code_et, store().smsCode(known, 4));
        click(sms, R.id.btn_signin_login);
        waitFor("the main screen", () -> started(sms) != null);
        assertEquals(".MainActivity", startedName(sms));
        shadowOf(sms).getNextStartedActivity();
        assertTrue(sms.isFinishing());
        assertEquals(known, MyApp.getInstance().user.getMobile());

        // A new number on a new screen: the countdown carries on until it runs out
        Intent again = new Intent().putExtra("info", false);
        Activity sms2 = start(Login2Activity.class, again);
        // The countdown begun on the first screen still runs on this new one.
        assertTrue(text(sms2, R.id.send_tv).endsWith("s"));
        // Advancing the full 60 seconds ends the countdown, and the button offers to resend.
        advance(60000);
        assertEquals("重发验证码", text(sms2, R.id.send_tv));
        String fresh = newMobile();
        type(sms2, R.id.phone_et, fresh);
        click(sms2, R.id.send_tv);
        waitFor("the code", () -> store().smsCode(fresh, 4) != null);
        String code = store().smsCode(fresh, 4);
        click(sms2, R.id.gouxuan_ll);
        type(sms2, R.id.code_et, wrong(code));
        // The same refusal text may already be the latest toast, so a rise in the toast count is
        // what shows a new refusal.
        int toasts = ShadowToast.shownToastCount();
        click(sms2, R.id.btn_signin_login);
        waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码错误", toast());
        // A refused code starts no activity.
        assertNull(started(sms2));
        type(sms2, R.id.code_et, code);
        click(sms2, R.id.btn_signin_login);
        waitFor("the profile screen", () -> started(sms2) != null);
        Intent reg = started(sms2);
        assertEquals(".RegActivity", startedName(sms2));
        assertEquals(fresh, reg.getStringExtra("mobile"));
        // An unregistered number goes to RegActivity with type 2 and the code, and the store has
        // no user for it until the profile is finished.
        assertEquals(2, reg.getIntExtra("type", 0));
        assertEquals(code, reg.getStringExtra("code"));
        assertNull(store().userByMobile(fresh));
    }

    @Test
    public void finishProfile() throws Exception {
        String mobile = newMobile();
        call("sms/sndSmsCode", map("mobile", mobile, "type", "4"), null);
        // Opens the profile screen directly with the extras the SMS flow passes, using a live code
        // from the store.
        Intent intent = new Intent().putExtra("mobile", mobile).putExtra("type", 2).putExtra("code", store().smsCode(mobile, 4));
        Activity reg = start(RegActivity.class, intent);

        click(reg, R.id.btn_signin_login);
        // The nickname is checked before the gender.
        assertEquals("请输入您的昵称", toast());
        type(reg, R.id.name_et, "Tom");
        click(reg, R.id.btn_signin_login);
        assertEquals("请选择性别", toast());
        click(reg, R.id.nan_ll);
        Dialog sure = ShadowDialog.getLatestDialog();
        // Choosing a gender asks for confirmation because it cannot be changed later, and the
        // chosen option's text colour changes at once.
        assertEquals("注册后性别无法更改\n确定选择吗？", ((TextView) sure.findViewById(R.id.msg_tv)).getText().toString());
        assertEquals(0xff7077F7, ((TextView) reg.findViewById(R.id.nan_tv)).getCurrentTextColor());
        click(sure.findViewById(R.id.confirm_tv));
        assertFalse(sure.isShowing());

        // An avatar from the album
        upload(reg, R.id.head_rl);
        // Once an avatar is uploaded, the placeholder hint becomes invisible.
        assertEquals(View.INVISIBLE, reg.findViewById(R.id.head_ll).getVisibility());

        // Back asks first; "继续注册" keeps the screen
        reg.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals("注册未完成，是否确认退出？", ((TextView) quit.findViewById(R.id.msg_tv)).getText().toString());
        // This dialog's confirm button keeps the screen open rather than leaving it.
        click(quit.findViewById(R.id.confirm_tv));
        assertFalse(reg.isFinishing());

        click(reg, R.id.btn_signin_login);
        waitFor("the main screen", () -> started(reg) != null);
        assertEquals(".MainActivity", startedName(reg));
        assertTrue(reg.isFinishing());
        Store.User u = store().userByMobile(mobile);
        assertEquals("Tom", u.nickname);
        // The option tapped earlier is stored as sex 0.
        assertEquals(0, u.sex);
        // The avatar was uploaded to the test server, so its URL lies under that server's files
        // path.
        assertTrue(u.iconUrl, u.iconUrl.startsWith(server.url() + "files/"));
        assertEquals(u.userId, MyApp.getInstance().user.getUserId());
    }
}
