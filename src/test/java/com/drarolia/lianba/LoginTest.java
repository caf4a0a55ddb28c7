package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.view.LoadingDailog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import lianba.server.Store;

/** Jobs of issue 5: one-tap login, SMS login or sign-up, finishing the profile. */
public class LoginTest extends AppTest {
    /** The number LoginAliActivity uses whatever the device holds. */
    private static final String ONE_TAP = "13000000000";

    /** Splash with no stored user, READ_PHONE_STATE granted and a China Mobile SIM: the one-tap screen. */
    private static Activity oneTapScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46000");
        Activity splash = start(Splashctivity.class);
        advance(2000);
        Activity login = next(splash);
        waitFor("the consent dialog", () -> ShadowDialog.getLatestDialog() != null);
        return login;
    }

    /** Registers a user through the SMS routes without logging the app in. */
    private static Store.User register(String mobile, String nickname) throws Exception {
        call("sms/sndSmsCode", map("mobile", mobile, "type", "4"), null);
        call("user/onlyKeyLogin", map("mobile", mobile, "nickname", nickname, "sex", "1", "type", "3",
                "code", store().smsCode(mobile, 4)), null);
        return store().userByMobile(mobile);
    }

    private static boolean loading() {
        return ShadowDialog.getLatestDialog() instanceof LoadingDailog;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent started(Activity a) {
        return shadowOf(a).peekNextStartedActivity();
    }

    private static String startedName(Activity a) {
        Intent i = started(a);
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void oneTapLogin() throws Exception {
        Store.User old = store().userByMobile(ONE_TAP);
        if (old != null) store().users.remove(old.userId);
        Activity login = oneTapScreen();
        assertTrue(login instanceof LoginAliActivity);
        assertEquals("130****0000", text(login, R.id.get_phone_tv));
        assertEquals("中国移动提供认证服务", text(login, R.id.phone_type_tv));
        assertTrue(text(login, R.id.tips_tv).contains("《中国移动认证服务协议》"));
        Dialog consent = ShadowDialog.getLatestDialog();
        click(consent.findViewById(R.id.btn_update_sure));
        assertFalse(consent.isShowing());

        click(login, R.id.btn_signin_login);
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
        assertTrue(login.isFinishing());

        // No one-key token exists, so the number is unproven: the server refuses to register it ...
        type(reg, R.id.name_et, "Tap");
        click(reg, R.id.nv_ll);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        click(reg, R.id.btn_signin_login);
        waitFor("the inline notice", () -> reg.findViewById(R.id.tips_tv).getVisibility() == View.VISIBLE);
        assertNull(store().userByMobile(ONE_TAP));

        // ... and to log in a known number
        register(ONE_TAP, "Known");
        Activity again = oneTapScreen();
        click(again, R.id.gouxuan_ll);
        click(again, R.id.btn_signin_login);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertNull(started(again));
        assertNull(MyApp.getInstance().user);
    }
}
