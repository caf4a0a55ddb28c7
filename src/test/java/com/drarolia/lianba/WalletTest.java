/*
 * Runs the wallet, withdrawal, Alipay binding, VIP and coupon screens end to end against the
 * server behind call, whose records the tests read and write directly through store and stored.
 * earner drives a whole order from a customer to a certified user, so that user has a real balance
 * and a log entry. coupon and direct balance writes supply data that no route creates. mePage and
 * fromMe reach each screen as a user would, through the wode_ll tab and then a control on it. Each
 * test then checks what the screen shows, which toasts and dialogs appear, and what the server
 * recorded.
 */
package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs: wallet top-up, wallet log, withdraw, bind Alipay, VIP, coupons. */
public class WalletTest extends AppTest {

    // ---- setup through the stand-in's own routes (test credit only where noted) ----

    /** A certified dashen (the app's user) who earned `amount` from one finished order; the customer's money is a test credit. */
    private static LoginBean earner(String amount) throws Exception {
        // Two users: c pays for and confirms the order, and g is certified and works it.
        LoginBean c = signIn("Customer");
        LoginBean g = signIn("Earner");
        // The store's first game serves for both the certification and the order.
        String gameId = (String) store().games.get(0).get("gameId");
        // The identity check is posted before IsGod; its name is what TixianBangActivity later
        // shows prefilled in bindAlipay.
        ok(call("user/myIdCardValid", map("name", "王五", "idCard", "330106199001011234", "sex", 0,
                "idCardUrlP", "p.jpg", "idCardUrlX", "x.jpg"), g.getToken()));
        ok(call("user/IsGod", map("gameId", gameId, "type", 1), g.getToken()));
        // The customer is funded with exactly the order amount; earner("30") reappears as the
        // earner's wallet balance of 30 in walletLog.
        stored(c).balance = new BigDecimal(amount);
        // createOrder answers with the new order id as a string in its data field; number carries
        // the amount.
        String orderId = ok(call("order/createOrder", map("gameId", gameId, "mode", 1, "type", 0,
                "acceptUserId", g.getUserId(), "number", amount), c.getToken())).get("data").getAsString();
        ok(call("order/orderPay", map("orderId", orderId), c.getToken()));
        // Each of the two start steps, type 0 and then type 1, is posted by the earner and then
        // confirmed with state 1 by the customer, in that order.
        ok(call("order/start", map("orderId", orderId, "type", 0), g.getToken()));
        ok(call("order/startValid", map("orderId", orderId, "type", 0, "state", 1), c.getToken()));
        ok(call("order/start", map("orderId", orderId, "type", 1), g.getToken()));
        ok(call("order/startValid", map("orderId", orderId, "type", 1, "state", 1), c.getToken()));
        idle(); // the order's pushes arrive while no screen is open
        return g;
    }

    /** Gives the user a coupon row (test code, as a test may credit a balance). */
    private static void coupon(LoginBean u, String name, String cents, String enableType, String endTime, int status) {
        // LinkedHashMap keeps the columns in insertion order.
        Map<String, Object> c = new java.util.LinkedHashMap<>();
        c.put("userId", u.getUserId());
        c.put("name", name);
        // discountAmount is in cents as a string: coupons() shows "550" as 5.50, and buyVip takes
        // 10 off a price of 68 for "1000".
        c.put("discountAmount", cents);
        c.put("enableType", enableType);
        c.put("endTime", endTime);
        // A fresh id from the store; buyVip expects it to come back as the couponsId of the order.
        c.put("id", store().nextId());
        c.put("status", status);
        // Added under the store's lock, the same one payOrders holds while reading.
        synchronized (store()) {
            store().coupons.add(c);
        }
    }

    // ---- screens ----

    /** The main screen on the "me" tab, once the profile of `u` is loaded. */
    private static View mePage(LoginBean u) throws Exception {
        Activity main = start(MainActivity.class);
        click(main, R.id.wode_ll);
        // Waits until the loaded profile belongs to u, not merely any profile, because walletLog
        // signs in a second user after the first has loaded.
        waitFor("my profile", () -> MyApp.getInstance().homeDetailBean != null
                && u.getUserId().equals(MyApp.getInstance().homeDetailBean.getUserId()));
        // main_container5 is the container the wode_ll tab shows; the page's views are looked up
        // within it.
        return main.findViewById(R.id.main_container5);
    }

    /** Taps a view of the "me" page and builds the screen it opens. */
    private static Activity fromMe(LoginBean u, int id) throws Exception {
        View page = mePage(u);
        Activity main = (Activity) page.getContext();
        click(page.findViewById(id));
        return await(main);
    }

    private static List<View> laidOutRows(Activity a) {
        return laidOutRows((RecyclerView) a.findViewById(R.id.recyclerView));
    }

    /** Types key by key, so the field's input filters see each insertion. */
    private static void typeKeys(Activity a, int id, String s) {
        // Clearing first and then appending one char at a time runs the field's InputFilters on
        // each insertion rather than once on the whole text; withdraw relies on this to see 20.555
        // end as 20.55.
        TextView et = a.findViewById(id);
        et.setText("");
        for (char ch : s.toCharArray()) ((android.text.Editable) et.getText()).append(ch);
        idle();
    }

    /** Waits for the Alipay SDK's answer: anything but "9000" shows the failure dialog. */
    private static void waitPayFailed() throws Exception {
        // The answer comes back after the pay call, so the dialog is polled for rather than read
        // once.
        waitFor("the pay failure dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("支付失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissed so the screen below takes the next taps.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    /** The withdrawal notice that TixianActivity shows on opening. */
    private static Dialog notice() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // tv_update_title tells this notice apart from the other shown dialogs; the first
            // showing match is returned.
            if (d.isShowing() && d.findViewById(R.id.tv_update_title) != null) return d;
        }
        throw new AssertionError("no notice dialog");
    }

    /**
     * Copies the user's pay orders under the store's lock and in store order, so index 0 is the
     * first payment and index 1 the second.
     */
    private static List<Map<String, Object>> payOrders(LoginBean u) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store()) {
            for (Map<String, Object> p : store().payOrders) if (u.getUserId().equals(p.get("userId"))) out.add(p);
        }
        return out;
    }

    // ---- jobs ----

    @Test
    public void topUp() throws Exception {
        LoginBean me = signIn("Topup");
        // Written before the me page loads, so the page's first fetch already shows 20.
        stored(me).balance = new BigDecimal("20");
        View page = mePage(me);
        assertEquals("20", text(page, R.id.money_tv));
        click(page.findViewById(R.id.money_tv));
        Activity w = await((Activity) page.getContext());
        assertTrue(w instanceof QianbaoActivity);
        assertEquals("20", text(w, R.id.money_tv));
        // tixian_ll stays hidden because this user never passed IsGod, unlike earner's user in
        // bindAlipay.
        assertFalse("no withdrawal for a non-dashen", shown(w, R.id.tixian_ll));

        List<View> presets = laidOutRows(w);
        // Six preset amounts; tapping the second one puts 30 in the pay label.
        assertEquals(6, presets.size());
        click(presets.get(1));
        assertEquals("支付30元", text(w, R.id.confirm_tv));
        // A lone 0 is cleared from the field, so the amount cannot be 0.
        type(w, R.id.money_et, "0");
        assertEquals("", text(w, R.id.money_et));
        // A typed amount replaces the preset in the label.
        type(w, R.id.money_et, "15");
        assertEquals("支付15元", text(w, R.id.confirm_tv));

        // Alipay (preselected): the order string goes to the real PayTask, which never answers "9000" here
        click(w, R.id.confirm_tv);
        waitPayFailed();
        // WeChat: the PayReq goes to the real SDK; its cancel answer reaches WXPayEntryActivity
        click(w, R.id.wx_ll);
        click(w, R.id.confirm_tv);
        // The count reaches two because the Alipay attempt also left an order.
        waitFor("the WeChat pay order", () -> payOrders(me).size() == 2);
        assertEquals("alipay", payOrders(me).get(0).get("channel"));
        assertEquals("wechat", payOrders(me).get(1).get("channel"));
        // The amount is stored with two decimals, so 15 becomes 15.00.
        assertEquals("15.00", payOrders(me).get(1).get("moneyNumber"));
        assertEquals("unpaid", payOrders(me).get(1).get("status"));
        // compareTo is used because BigDecimal.equals also compares scale, so 20 and 20.00 would
        // not be equal.
        assertEquals("nothing credited", 0, new BigDecimal("20").compareTo(stored(me).balance));

        // a change on the server shows only after a paid answer
        stored(me).balance = new BigDecimal("25");
        // setup() runs create through resume, and onResp is then called directly with a cancel
        // answer.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        // -2 is the WeChat PayResp code for a user cancel.
        cancel.errCode = -2;
        entry.onResp(cancel);
        assertTrue(entry.isFinishing());
        // The 1500 ms advance, the 300 ms real sleep and the idle give any delayed or background
        // refresh a chance to run; the screen must still show 20 although the server now holds 25.
        advance(1500);
        Thread.sleep(300);
        idle();
        assertEquals("no refresh without a paid answer", "20", text(w, R.id.money_tv));
    }

    @Test
    public void walletLog() throws Exception {
        LoginBean fresh = signIn("NoLog");
        Activity w = fromMe(fresh, R.id.money_tv);
        click(w, R.id.other_ll);
        Activity log = await(w);
        // A user with no log sees the empty view and an addNumber_tv of 0.
        waitFor("the empty log", () -> shown(log, R.id.no_data_v) && "0".equals(text(log, R.id.addNumber_tv)));

        // earner("30") leaves one order income of 30, so the log has one row and subNumber_tv
        // stays 0.
        LoginBean g = earner("30");
        Activity w2 = fromMe(g, R.id.money_tv);
        assertEquals("30", text(w2, R.id.money_tv));
        click(w2, R.id.other_ll);
        Activity log2 = await(w2);
        waitFor("the log rows", () -> laidOutRows(log2).size() == 1);
        assertFalse(shown(log2, R.id.no_data_v));
        assertEquals("30", text(log2, R.id.addNumber_tv));
        assertEquals("0", text(log2, R.id.subNumber_tv));
        View row = laidOutRows(log2).get(0);
        assertEquals("订单收入", text(row, R.id.type_tv));
        // The amount is shown with two decimals and a suffix: 30 becomes 30.00币.
        assertEquals("30.00币", text(row, R.id.number_tv));
        assertTrue(text(row, R.id.moneyNumber_tv).startsWith("订单LB"));
    }

    @Test
    public void bindAlipay() throws Exception {
        LoginBean g = earner("30");
        Activity w = fromMe(g, R.id.money_tv);
        // The earner passed IsGod, so the withdraw entry shows here, unlike in topUp.
        assertTrue(shown(w, R.id.tixian_ll));
        click(w, R.id.tixian_ll);
        Activity t = await(w);
        assertTrue(t instanceof TixianActivity);
        // This screen shows the balance with two decimals, 30.00, where the wallet showed 30.
        waitFor("the balance", () -> "30.00".equals(text(t, R.id.money_tv)));
        // The notice is dismissed first so that later taps reach the screen below it.
        notice().dismiss();
        click(t, R.id.submit_tv);
        assertEquals("请先绑定支付宝", toast());

        click(t, R.id.zfb_tv);
        // The bind screen opens from zfb_tv, prefilled with the name from earner's identity check.
        Activity b = next(t);
        assertTrue(b instanceof TixianBangActivity);
        assertEquals("王五", text(b, R.id.realName_et));
        click(b, R.id.submit_tv);
        assertEquals("请输入您的支付宝账号", toast());
        type(b, R.id.alipayAccount_et, "wang@example.com");
        click(b, R.id.submit_tv);
        // The account must reach the server, and the withdraw screen shows it once the bind screen
        // has finished.
        waitFor("the bind screen to close", b::isFinishing);
        assertEquals("wang@example.com", stored(g).alipayAccount);
        waitFor("the bound account", () -> "wang@example.com".equals(text(t, R.id.zfb_tv)));
    }

    @Test
    public void withdraw() throws Exception {
        LoginBean g = earner("30");
        // Binds through the server route rather than the screen, so the test starts with an
        // account on file.
        ok(call("alipay_bind/bind", map("realName", "王五", "alipayAccount", "wang@example.com"), g.getToken()));
        Activity w = fromMe(g, R.id.money_tv);
        click(w, R.id.tixian_ll);
        Activity t = await(w);
        Dialog notice = notice();
        assertEquals("提现须知", ((TextView) notice.findViewById(R.id.tv_update_title)).getText().toString());
        notice.dismiss();
        waitFor("balance and account", () -> "30.00".equals(text(t, R.id.money_tv)) && "wang@example.com".equals(text(t, R.id.zfb_tv)));
        waitFor("no records yet", () -> shown(t, R.id.no_data_v)); // the records come in their own reply

        click(t, R.id.submit_tv);
        assertEquals("请输入要提现的金额", toast());
        // 60 is more than the balance of 30, so tips_tv shows at once and the submit is refused.
        type(t, R.id.money_et, "60");
        assertTrue(shown(t, R.id.tips_tv));
        click(t, R.id.submit_tv);
        assertEquals("可提现的金额不足", toast());
        // Typed key by key, the third decimal of 20.555 is dropped, which leaves 20.55.
        typeKeys(t, R.id.money_et, "20.555");
        assertEquals("20.55", text(t, R.id.money_et));
        // 20 of the 30 is submitted; a result screen opens, and the withdraw screen then lists one
        // record and the balance falls to 10.00.
        type(t, R.id.money_et, "20");
        click(t, R.id.submit_tv);
        Activity end = await(t);
        assertTrue(end instanceof RenzhengEndActivity);
        assertEquals("审核中", end.getIntent().getStringExtra("title"));
        assertEquals("提现已提交，请耐心等待审核", end.getIntent().getStringExtra("title2"));
        waitFor("the record", () -> laidOutRows(t).size() == 1 && "10.00".equals(text(t, R.id.money_tv)));
        assertEquals("提现中", text(laidOutRows(t).get(0), R.id.status_tv));
        // The record's amount also uses two decimals: 20.00 for 20.
        assertEquals("20.00", text(laidOutRows(t).get(0), R.id.rmbAmount_tv));
        assertFalse(shown(t, R.id.no_data_v));
    }

    /** A dashen without the real-name check is sent to it instead of the withdraw screen. */
    @Test
    public void withdrawNeedsRealName() throws Exception {
        LoginBean g = signIn("NoName");
        // This user becomes a dashen through IsGod without the identity check that earner runs
        // first.
        ok(call("user/IsGod", map("gameId", store().games.get(0).get("gameId"), "type", 1), g.getToken()));
        Activity w = fromMe(g, R.id.money_tv);
        click(w, R.id.tixian_ll);
        // Polled until the latest shown dialog is the one that carries msg_tv.
        waitFor("the prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // text takes a view to search from, so the dialog's content frame is passed.
        assertEquals("此功能需认实名认证后方可使用", text(d.findViewById(android.R.id.content), R.id.msg_tv));
        click(d.findViewById(R.id.confirm_tv));
        // Confirming starts ShimingActivity from the wallet screen w, so w's queue of started
        // activities is read.
        assertEquals(ShimingActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyVip() throws Exception {
        LoginBean me = signIn("Vip");
        // A coupon worth 1000 cents with enableType 16, status 0 and a far end time; the checkout
        // later counts it as usable for the quarter tier.
        coupon(me, "会员立减券", "1000", "16", "2099-12-31 23:59:59", 0);
        Activity v = fromMe(me, R.id.vip_ll);
        assertTrue(v instanceof VipActivity);
        // The prices arrive in a reply, so they are polled for: month 25, quarter 68.
        waitFor("the prices", () -> "25".equals(text(v, R.id.month_tv)) && "68".equals(text(v, R.id.quarter_tv)));
        assertEquals("立即开通", text(v, R.id.submit_tv));
        assertEquals("¥30", text(v, R.id.yue_money_tv));
        assertTrue(shown(v, R.id.yue_money_tv));
        // before any tier is tapped the month tier is bought at its shown price
        click(v, R.id.submit_tv);
        // No screen is built here; only the started intent is read, carrying moneyNumber 25 and
        // type 0 for the month tier.
        Intent first = shadowOf(v).getNextStartedActivity();
        assertEquals("25", first.getStringExtra("moneyNumber"));
        assertEquals(0, first.getIntExtra("type", -1));

        // ji_ll selects the quarter tier, which reveals the coupon row.
        click(v, R.id.ji_ll);
        assertTrue(shown(v, R.id.youhuijuan_ll));
        click(v, R.id.submit_tv);
        Activity c = next(v);
        assertEquals("练吧SVIP季度会员充值", text(c, R.id.type_tv));
        assertEquals("￥68", text(c, R.id.moneyNumber_tv));
        // Picking the only coupon row and confirming takes 1000 cents off the quarter price: 68 -
        // 10 = 58.
        waitFor("the usable coupon", () -> "1张可用".equals(text(c, R.id.youhuijuan_tv)));
        click(c, R.id.youhuijuan_ll);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(laidOutRows((RecyclerView) sheet.findViewById(R.id.recyclerView)).get(0));
        click(sheet.findViewById(R.id.confirm_tv));
        assertEquals("-10元", text(c, R.id.youhuijuan_tv));
        assertEquals("￥58", text(c, R.id.moneyNumber_tv2));
        click(c, R.id.submit_tv);
        waitPayFailed();
        click(c, R.id.wx_ll);
        click(c, R.id.submit_tv);
        waitFor("the WeChat VIP order", () -> payOrders(me).size() == 2);
        // The WeChat order keeps the discounted 58.00, vipType 1 for the quarter tier and the
        // coupon's id.
        Map<String, Object> p = payOrders(me).get(1);
        assertEquals("wechat", p.get("channel"));
        assertEquals("58.00", p.get("moneyNumber"));
        assertEquals("1", p.get("vipType"));
        assertTrue(p.get("couponsId") != null);
        // Without a paid answer the user is still not VIP and the checkout screen stays open.
        assertEquals("0", stored(me).isVip);
        assertFalse(c.isFinishing());
    }

    @Test
    public void coupons() throws Exception {
        LoginBean me = signIn("Coupons");
        // One coupon ends in 2099 and the other has already ended; only the first is listed here,
        // and the second turns up under the expired tab.
        coupon(me, "新人券", "550", "3", "2099-01-31 00:00:00", 0);
        coupon(me, "过期券", "200", "4", "2020-01-01 00:00:00", 0);
        Activity y = fromMe(me, R.id.wdry_ll);
        assertTrue(y instanceof YouhuijuanActivity);
        waitFor("the coupon row", () -> laidOutRows(y).size() == 1);
        assertFalse(shown(y, R.id.no_data_v));
        View row = laidOutRows(y).get(0);
        // 550 cents show as 5.50, with 元 in its own view.
        assertEquals("5.50", text(row, R.id.discountAmount_tv));
        assertEquals("元", text(row, R.id.duanwei_tv));
        assertEquals("新人券", text(row, R.id.name));
        assertEquals("优惠券限游戏订单上分局&技术局使用", text(row, R.id.enableType_tv));
        // endTime is reformatted to year, month and day, and the time of day is dropped.
        assertEquals("有效期至：2099年01月31日截止", text(row, R.id.endTime_tv));

        // the banner from the stand-in opens VIP in this screen's "vip" mode
        ViewPager pager = (ViewPager) ((ViewGroup) y.findViewById(R.id.banner)).getChildAt(0);
        // The pager fills from a reply, so its single page and that page's click listener are
        // polled for.
        waitFor("the coupon banner", () -> pager.getAdapter().getCount() == 1
                && ((ViewGroup) pager).getChildCount() > 0 && pager.getChildAt(0).hasOnClickListeners());
        click(pager.getChildAt(0));
        assertEquals(VipActivity.class.getName(), shadowOf(y).getNextStartedActivity().getComponent().getClassName());

        // gogogo opens the record screen, whose tab titles count the used and expired coupons:
        // none used, one expired.
        click(y, R.id.gogogo);
        Activity r = next(y);
        waitFor("the counts", () -> "已过期(1)".equals(text(r, R.id.yiguoqi_tv)));
        assertEquals("已使用(0)", text(r, R.id.yishiyong_tv));
        assertTrue("no used coupon", shown(r, R.id.no_data_v));
        click(r, R.id.yiguoqi_tv);
        // The 1000 ms advance comes before the expired list is polled for.
        advance(1000);
        waitFor("the expired coupon", () -> laidOutRows(r).size() == 1 && !shown(r, R.id.no_data_v));
        assertEquals("过期券", text(laidOutRows(r).get(0), R.id.name));
    }
}
