/*
 * Tests for the order flow against a server Store: placing and paying orders, following them as
 * customer and as dashen, rating, push notices, quick match, grabbing, and the pricing, coupon and
 * timeout rules they rest on. Setup goes through the server's own routes with call and ok (dashen
 * certification, paidOrder, openMatch) so the Store holds records the way the app would have made
 * them. use switches MyApp's user without a login screen, and push sends a notification broadcast
 * that MainActivity answers by opening TongzhiDialogActivity. Assertions read order states,
 * balances and evaluations straight from the Store.
 */
package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.view.TongzhiDialogActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import lianba.server.Store;

/** Jobs: place, pay, follow, serve and rate orders; notices; quick match; grabbing orders. */
public class OrderTest extends AppTest {

    // ---- setup through the stand-in's own routes ----

    /** A new user, real-name checked and certified for 王者荣耀 (all three services); the app is logged in as them. */
    private static LoginBean dashen(String name) throws Exception {
        LoginBean u = signIn(name);
        // Real-name verification has to succeed before the IsGod call certifies the user. Both
        // calls go through ok, so a failing route stops the test here.
        ok(call("user/myIdCardValid", map("name", "王" + name, "idCard", "330106199001010011", "idCardUrlP", "p.jpg",
                "idCardUrlX", "x.jpg", "sex", 0), u.getToken()));
        // type "0,1,2" certifies the three services at once, and gameId "1" with levelId "10301"
        // is the game the later orders use.
        ok(call("user/IsGod", map("gameId", "1", "levelId", "10301", "type", "0,1,2", "remark", "稳", "isGod", 0), u.getToken()));
        return u;
    }

    /** The main screen, which loads MyApp's game catalogue at start as the app does. */
    private static MainActivity main() throws Exception {
        MainActivity m = start(MainActivity.class);
        waitFor("the game catalogue", () -> MyApp.getInstance().youxiInfo != null);
        return m;
    }

    /** A paid 技术 order of 2 matches from customer c to dashen g, placed through the routes (setup only). */
    private static String paidOrder(LoginBean c, LoginBean g) throws Exception {
        // The order is placed as customer c for dashen g, and the new order's id is taken from the
        // response's data field.
        String id = ok(call("order/createOrder", map("acceptUserId", g.getUserId(), "mode", "1", "type", "1", "gameId", "1",
                "gameAreaId", "102", "isMinLevel", "1", "currentGameLevelId", "10301", "serviceCount", "2", "serviceType", "1",
                "isGuarantee", "1", "isVip", "0", "number", "60.00"), c.getToken())).get("data").getAsString();
        // The Store balance is raised by exactly the order's 60 before paying, so paying leaves
        // c's balance where it started. A test that later sees 60 after a refund is counting that
        // one returned payment.
        stored(c).balance = stored(c).balance.add(new BigDecimal("60"));
        ok(call("order/orderPay", map("orderId", id), c.getToken()));
        return id;
    }

    /** Logs the app in as this user, as a finished login does. */
    private static void use(LoginBean u) {
        // Only MyApp's user is swapped; no screen is opened.
        MyApp.getInstance().updateUser(u);
    }

    /** A customer's open quick match (王者荣耀 娱乐, 3 matches), created through the route (setup only). */
    private static String openMatch(LoginBean c) throws Exception {
        // No acceptUserId and mode "0" make this an open match that any dashen can accept or grab.
        // The price is 45.00 for serviceCount "3".
        return ok(call("order/createOrder", map("mode", "0", "type", "2", "gameId", "1", "gameAreaId", "103", "isMinLevel", "1",
                "currentGameLevelId", "10301", "serviceCount", "3", "serviceType", "1", "isGuarantee", "0", "isVip", "0",
                "number", "45.00"), c.getToken())).get("data").getAsString();
    }

    /** Delivers a notification through the push stand-in's receiver; data is the IdBean JSON the dialog reads. */
    private static void push(String type, String id) {
        // The extras nest JSON in JSON: push("5", a) sends extraMap
        // {"type":"5","data":"{\"id\":\"a\"}"}, with data as a string that the dialog parses again
        // as an IdBean. setPackage limits the broadcast to the app's own receiver.
        Intent i = new Intent(MessageReceiver.ACTION_NOTIFICATION).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", "通知").putExtra("summary", "订单" + id)
                .putExtra("extraMap", new Gson().toJson(map("type", type, "data", new Gson().toJson(map("id", id)))));
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        idle();
    }

    /** Answers the notice dialog the main screen opened: checks its buttons, taps one, waits for it to close. */
    private static void answer(MainActivity main, String confirm, boolean yes) throws Exception {
        Activity d = await(main);
        assertTrue(d instanceof TongzhiDialogActivity);
        // The confirm label tells which notice type was opened, and every answered notice has 拒绝
        // ("refuse") as its cancel label.
        assertEquals(confirm, text(d, R.id.btn_update_sure));
        assertEquals("拒绝", text(d, R.id.btn_update_cancel));
        click(d, yes ? R.id.btn_update_sure : R.id.btn_update_cancel);
        // The dialog activity finishes once the call its button sent has been answered, so waiting
        // here also waits for that call.
        waitFor("the dialog to close", d::isFinishing);
    }

    // ---- screen helpers ----

    /** Advances the clock until the list's last refresh has finished: autoRefresh is ignored until then. */
    private static void atRest(Activity list) throws Exception {
        // Each poll advances the clock by 100 ms, so the refresh's own delays can run out.
        waitFor("the list at rest", () -> { advance(100); return ((OrderActivity) list).refreshLayout.getState() == RefreshState.None; });
    }

    /** The i-th row of a list once it holds at least n rows. */
    private static View rowAt(RecyclerView rv, int i, int n) throws Exception {
        waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        // Laying the view out makes the children exist, so getChildAt(i) is the i-th row on
        // screen, which is the adapter's i-th item while the list is scrolled to the top.
        layout(rv);
        return rv.getChildAt(i);
    }

    // ---- jobs ----

    /** The order sheet on the dashen's page, then paying from the balance. */
    @Test
    public void placeAndPay() throws Exception {
        LoginBean god = dashen("接单侠");
        MyApp.getInstance().exitUser(); // the dashen works on another device: the paid order's push goes there
        LoginBean me = signIn("顾客甲");
        main();
        // The dashen's home info is fetched with the customer's token and passed as the "name"
        // extra, as the dashen page expects.
        HomeSuperGod hsg = new Gson().fromJson(ok(call("user/myHomeInfo", map("userId", god.getUserId()), me.getToken())).get("data"), HomeSuperGod.class);
        Intent in = new Intent().putExtra("name", hsg);
        Activity info = start(DashenInfoActivity.class, in);
        click(info, R.id.xiadan_ll);
        Dialog sheet = dialog();
        click(sheet.findViewById(R.id.confirm_tv));
        // Confirming before a server is picked is refused with a toast and the sheet stays open.
        assertEquals("请选择区服", toast());
        click(sheet.findViewById(R.id.qufu_ll));
        pick("区服", "安卓微信");
        click(sheet.findViewById(R.id.fuwu_ll2));
        pick("服务", "技术");
        // Two taps on jia_tv raise the match count to 3. The sheet then shows 90.00币, 30 for each
        // match, which the Store order carries as serviceCount "3" and number 90.
        click(sheet.findViewById(R.id.jia_tv));
        click(sheet.findViewById(R.id.jia_tv));
        click(sheet.findViewById(R.id.duanwei_ll));
        pick("当前段位", "荣耀黄金", "黄金III");
        assertEquals("90.00币", text(sheet, R.id.money_tv));
        click(sheet.findViewById(R.id.confirm_tv));
        Activity pay = await(info);
        assertTrue(pay instanceof OrderZhifuActivity);
        String orderId = pay.getIntent().getStringExtra("orderId");
        Store.Order o = store().orders.get(orderId);
        assertEquals(god.getUserId(), o.acceptUserId);
        assertEquals(1, o.type);
        assertEquals("102", o.gameAreaId);
        assertEquals("3", o.serviceCount);
        assertEquals(0, new BigDecimal("90").compareTo(o.number));

        waitFor("the order info", () -> "技术,王者荣耀,3局".equals(text(pay, R.id.info_tv)));
        waitFor("the coupons", () -> "0张可用".equals(text(pay, R.id.youhuijuan_tv)));
        click(pay, R.id.submit_tv);
        // The new customer's balance is short of 90, so submitting offers a top-up. Confirming
        // opens QianbaoActivity and leaves the order at state 0.
        waitFor("the top-up offer", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.msg_tv) != null
                && "用户余额不足，去充值".equals(text(dialog(), R.id.msg_tv)));
        click(dialog().findViewById(R.id.confirm_tv));
        assertEquals(QianbaoActivity.class.getName(), awaitStarted(pay).getComponent().getClassName());
        assertEquals(0, o.state);

        // With a balance of 100, paying 90 leaves 10, moves the order to state 4, opens the chat
        // with the dashen and finishes the payment screen.
        stored(me).balance = new BigDecimal("100");
        click(pay, R.id.submit_tv);
        Intent chat = awaitStarted(pay);
        assertEquals(LiaotianActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(god.getUserId(), chat.getStringExtra("userID"));
        assertEquals("订单支付成功", toast());
        assertTrue(pay.isFinishing());
        assertEquals(4, o.state);
        assertEquals(0, new BigDecimal("10").compareTo(stored(me).balance));
    }

    /** My orders as customer: refund before service, respond to ready, end early, go rate, customer service. */
    @Test
    public void customerFollowsOrders() throws Exception {
        LoginBean god = dashen("服务侠");
        LoginBean me = signIn("顾客乙");
        String a = paidOrder(me, god), b = paidOrder(me, god), c = paidOrder(me, god);
        // Only c is validated into service. a and b stay waiting for preparation, which gives the
        // three different rows the list shows.
        ok(call("order/startValid", map("orderId", c, "type", 0, "state", 1), me.getToken()));
        MainActivity main = main();
        click(main, R.id.wode_ll);
        click(main.findViewById(R.id.main_container5).findViewById(R.id.order_ll));
        Activity list = await(main);
        assertEquals("我的订单", text(list, R.id.name_tv));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // newest first: c (服务中), b, a (待准备)
        View rowB = rowAt(rv, 1, 3);
        assertEquals("待准备", text(rowB, R.id.state_tv));
        // The countdown reads mm:ss, and the pattern accepts 04:xx or 05:xx, so the wait time
        // stays in that range without pinning the clock.
        assertTrue(text(rowB, R.id.zhunbei_tv).matches("0[45]:\\d\\d秒内"));
        assertEquals("退款", text(rowB, R.id.tuikuan_tv));
        click(rowB.findViewById(R.id.tuikuan_tv));
        assertEquals("是否确认退款?", text(dialog(), R.id.msg_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        // A refund before service moves b straight to state 9 and returns its 60 to the customer.
        waitFor("the refund", () -> store().orders.get(b).state == 9);
        assertEquals(0, new BigDecimal("60").compareTo(stored(me).balance));
        awaitReplies(); // a reply arriving during the reload below would end it before it loads

        View rowC = rowAt(rv, 0, 3);
        assertEquals("服务中", text(rowC, R.id.state_tv));
        click(rowC.findViewById(R.id.tuikuan_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        // A refund asked for during service only moves c to state 8, refund requested; the dashen
        // has to confirm it.
        waitFor("the refund request", () -> store().orders.get(c).state == 8);
        awaitReplies();

        View rowA = rowAt(rv, 2, 3);
        assertEquals("响应准备", text(rowA, R.id.go_tv));
        click(rowA.findViewById(R.id.go_tv));
        // Answering 响应准备 ("respond to ready") on a starts its service (state 5). The reload must
        // then show c as 退款中 and a as 服务中.
        waitFor("the service to start", () -> store().orders.get(a).state == 5);
        waitFor("the refreshed list", () -> { advance(100); return rv.getAdapter().getItemCount() == 3 && find(rv, "退款中") != null && find(rv, "服务中") != null; });
        click(find(rv, "退款中").findViewById(R.id.go_tv));
        Intent kefu = awaitStarted(list);
        // go_tv on the refund-requested row opens customer service, and the test checks the
        // extra_service_im_number extra.
        assertEquals("23", kefu.getStringExtra("extra_service_im_number"));

        click(find(rv, "服务中"));
        Activity detail = await(list);
        assertTrue(detail instanceof OrderDetailActivity);
        waitFor("the order", () -> "服务中".equals(text(detail, R.id.state_tv)));
        click(detail, R.id.copy_tv);
        assertEquals("订单号已复制", toast());
        assertEquals("提前结束", text(detail, R.id.go_tv));
        click(detail, R.id.go_tv);
        // Ending early moves a to state 7, awaiting a rating, and pays its 60 to the dashen. The
        // same tuikuan_tv then reads as the rate button and opens PingjiaActivity.
        waitFor("the order to end", () -> "待评价".equals(text(detail, R.id.state_tv)));
        assertEquals(7, store().orders.get(a).state);
        assertEquals(0, new BigDecimal("60").compareTo(stored(god).balance));
        click(detail, R.id.tuikuan_tv);
        Activity rate = await(detail);
        assertTrue(rate instanceof PingjiaActivity);
        assertEquals("技术,王者荣耀,安卓微信", text(rate, R.id.info_tv));
    }

    /** The dashen's workspace switches, then start, end and a refund confirmed in "我的接单". */
    @Test
    public void dashenServes() throws Exception {
        LoginBean god = dashen("打手丙");
        LoginBean me = signIn("顾客丙");
        String a = paidOrder(me, god), b = paidOrder(me, god);
        ok(call("order/startValid", map("orderId", b, "type", 0, "state", 1), me.getToken()));
        // b is started and then has a refund asked for during service, so it shows on the dashen's
        // list as 退款中.
        ok(call("order/in_service_order_cancel", map("orderId", b), me.getToken()));
        use(god);
        MainActivity main = main();
        click(main, R.id.wode_ll);
        // The dashen mark is tapped only once the profile shown is the dashen's own, since that
        // profile decides what the mark opens.
        waitFor("my profile", () -> MyApp.getInstance().homeDetailBean != null
                && god.getUserId().equals(MyApp.getInstance().homeDetailBean.getUserId()));
        click(main.findViewById(R.id.main_container5).findViewById(R.id.da_shen_iv));
        View ws = main.findViewById(R.id.main_container6);
        waitFor("the work figures", () -> "接单".equals(text(ws.findViewById(R.id.isOpen_ll), R.id.isOpen_tv)));
        assertEquals("0", text(ws, R.id.money_tv));
        View game = row((RecyclerView) ws.findViewById(R.id.recyclerView), "王者荣耀");
        click(game.findViewById(R.id.isOpen_tv));
        assertEquals("是否关闭王者荣耀接单？", text(dialog(), R.id.msg_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        // Closing the one game sets the first skill's isOpen to "0" in the Store. Closing
        // order-taking as a whole sets the user's isOpen to "0".
        waitFor("the game closed", () -> "0".equals(stored(god).skills.get(0).get("isOpen")));
        waitFor("the game row", () -> find((RecyclerView) ws.findViewById(R.id.recyclerView), "已关闭") != null);
        click(ws.findViewById(R.id.isOpen_ll));
        assertEquals("是否关闭接单？", text(dialog(), R.id.msg_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        waitFor("order-taking closed", () -> "不接单".equals(text(ws.findViewById(R.id.isOpen_ll), R.id.isOpen_tv)));
        assertEquals("0", stored(god).isOpen);

        click(ws.findViewById(R.id.jiedanrecord_ll));
        Activity list = await(main);
        assertEquals("我的接单", text(list, R.id.name_tv));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Orders come newest first, so a, placed before b, is row 1 of 2.
        View rowA = rowAt(rv, 1, 2);
        assertEquals("沟通", text(rowA, R.id.tuikuan_tv));
        assertEquals("发起准备", text(rowA, R.id.go_tv));
        click(rowA.findViewById(R.id.go_tv));
        waitFor("the request", () -> "请求已发起，请等待对方回应".equals(toast()));
        assertEquals("start", store().orders.get(a).request);
        // The customer's validation stands in for answering the start request. After it a is in
        // service.
        ok(call("order/startValid", map("orderId", a, "type", 0, "state", 1), me.getToken()));
        // autoRefresh is ignored while a refresh runs, so the list must be at rest before the
        // type_ll tap and the 1 s advance bring in the new states.
        atRest(list);
        click(list, R.id.type_ll);
        advance(1000);
        waitFor("the order in service", () -> find(rv, "服务中") != null);
        click(find(rv, "服务中").findViewById(R.id.go_tv));
        waitFor("the end request", () -> "end".equals(store().orders.get(a).request));
        awaitReplies(); // its reply reloads the list; arriving later, the reload's loading dialog would hide the refund dialog
        // Validating the end request with type 1 ends a and pays the dashen 60.
        ok(call("order/startValid", map("orderId", a, "type", 1, "state", 1), me.getToken()));
        assertEquals(0, new BigDecimal("60").compareTo(stored(god).balance));

        atRest(list);
        click(list, R.id.type_ll);
        advance(1000);
        View rowB = row(rv, "退款中");
        // On the dashen's side the refund-requested row offers 确认退款 ("confirm refund"). Confirming
        // moves b to 9 and returns 60 to the customer.
        assertEquals("确认退款", text(rowB, R.id.tuikuan_tv));
        click(rowB.findViewById(R.id.tuikuan_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        waitFor("the refund", () -> store().orders.get(b).state == 9);
        assertEquals(0, new BigDecimal("60").compareTo(stored(me).balance));
    }

    /** Rating a finished order from my orders; speed and service scores go under their own names. */
    @Test
    public void rateOrder() throws Exception {
        LoginBean god = dashen("被评者");
        LoginBean me = signIn("评价人");
        String a = paidOrder(me, god);
        ok(call("order/startValid", map("orderId", a, "type", 0, "state", 1), me.getToken()));
        // a is started, then ended, so it is the only row and shows 去评价 ("go rate").
        ok(call("order/end", map("orderId", a), me.getToken()));
        Activity list = start(OrderActivity.class);
        View row = rowAt((RecyclerView) list.findViewById(R.id.recyclerView), 0, 1);
        assertEquals("去评价", text(row, R.id.tuikuan_tv));
        click(row.findViewById(R.id.tuikuan_tv));
        Activity rate = await(list);
        assertEquals("技术,王者荣耀,安卓微信", text(rate, R.id.info_tv));
        click(row((RecyclerView) rate.findViewById(R.id.biaoqian_rv), "态度好"));
        // Stars are picked by row index: row 2 of jishu_rv gives techScore 3 and row 1 of
        // xiangyin_rv gives speedScore 2. serviceScore, not touched, is expected at 5.
        click(rowAt((RecyclerView) rate.findViewById(R.id.jishu_rv), 2, 5));
        click(rowAt((RecyclerView) rate.findViewById(R.id.xiangyin_rv), 1, 5));
        type(rate, R.id.yijian_et, "很好");
        // "很好" is two characters, so the counter reads 2/99.
        assertEquals("2/99", text(rate, R.id.jieshao_tv));
        click(rate, R.id.exit_tv);
        waitFor("the rating", () -> store().orders.get(a).state == 6);
        // The newest evaluation is the last one in the Store's list. Rating moves the order to
        // state 6.
        Map<String, Object> e = store().evaluations.get(store().evaluations.size() - 1);
        assertEquals(a, e.get("orderId"));
        assertEquals(3, e.get("techScore"));
        assertEquals(2, e.get("speedScore"));
        assertEquals(5, e.get("serviceScore"));
        // The 态度好 tag is stored as tag id 2.
        assertEquals("[2]", String.valueOf(e.get("tagIds")));
        assertEquals("很好", e.get("remark"));
        waitFor("the screen to close", rate::isFinishing);
    }

    /** Notices delivered through the push receiver open the dialog; its buttons send the calls. */
    @Test
    public void answerNotices() throws Exception {
        LoginBean god = dashen("通知大神");
        LoginBean me = signIn("通知顾客");
        String a = paidOrder(me, god), b = paidOrder(me, god);
        MainActivity main = main();

        use(god);
        // Type 5 goes to the dashen and its 发起准备 button sends the start request, which the Store
        // keeps as request "start".
        push("5", a);
        answer(main, "发起准备", true);
        assertEquals("start", store().orders.get(a).request);

        use(me);
        // Type 12 goes to the customer. Confirming starts the service (state 5).
        push("12", a);
        answer(main, "确认开始", true);
        assertEquals(5, store().orders.get(a).state);
        ok(call("order/start", map("orderId", a, "type", 1), god.getToken()));
        push("11", a);
        // Type 11 asks the customer to confirm the end. Refusing keeps state 5 and clears the
        // request, so the dashen sends order/start again before the next notice.
        answer(main, "确认结束", false);
        assertEquals(5, store().orders.get(a).state);
        assertNull(store().orders.get(a).request);
        ok(call("order/start", map("orderId", a, "type", 1), god.getToken()));
        push("11", a);
        answer(main, "确认结束", true);
        assertEquals(7, store().orders.get(a).state);

        ok(call("order/startValid", map("orderId", b, "type", 0, "state", 1), me.getToken()));
        ok(call("order/in_service_order_cancel", map("orderId", b), me.getToken()));
        use(god);
        // Type 10 lets the dashen confirm a refund asked for during service, moving b to 9.
        push("10", b);
        answer(main, "确认退款", true);
        assertEquals(9, store().orders.get(b).state);

        call("sms/sndSmsCode", map("mobile", "13800000001", "type", "4"), null);
        // A second account logs in only through the routes to obtain a token that owns guild "1".
        // Its invite is what the type 2 notice with id "1" answers.
        String owner = ok(call("user/onlyKeyLogin", map("mobile", "13800000001", "type", "3",
                "code", store().smsCode("13800000001", 4)), null)).getAsJsonObject("data").get("token").getAsString();
        ok(call("guild/invite_user", map("userIds", new String[]{me.getUserId()}), owner));
        use(me);
        push("2", "1");
        answer(main, "同意", true);
        assertEquals("加入公会成功", toast());
        // Agreeing toasts 加入公会成功 ("joined the guild") and records the customer in the Store's
        // guild "1" with the role "member".
        assertEquals("member", store().guilds.get("1").members.get(me.getUserId()));

        // a tips notice keeps only its confirm button
        Activity tips = start(TongzhiDialogActivity.class, new Intent().putExtra("content", "提示").putExtra("isTips", true));
        assertTrue(shown(tips, R.id.btn_update_sure));
        assertFalse(shown(tips, R.id.btn_update_cancel));
    }

    /** A dashen's start request reaches the customer's app as a push; 确认开始 there starts the service. */
    @Test
    public void startRequestPushed() throws Exception {
        LoginBean god = dashen("推送大神");
        MyApp.getInstance().exitUser(); // the dashen works on another device
        LoginBean me = signIn("推送顾客");
        String id = paidOrder(me, god);
        MainActivity main = main();
        // The dashen's start request is the only trigger here; no push helper is called. The
        // dialog reaching the customer's main screen shows the route itself delivered the
        // notification.
        ok(call("order/start", map("orderId", id, "type", 0), god.getToken()));
        answer(main, "确认开始", true);
        assertEquals(5, store().orders.get(id).state);
    }

    /** Quick match from the home page; a grabbing dashen shows up, is picked and paid. */
    @Test
    public void quickMatch() throws Exception {
        LoginBean god = dashen("快抢手");
        LoginBean me = signIn("匹配顾客");
        MainActivity main = main();
        click(main.findViewById(R.id.main_container).findViewById(R.id.pipei_rl));
        Activity form = await(main);
        assertTrue(form instanceof PipeiActivity);
        // Opened from the home page with no open match, the form gets no orderId extra.
        assertNull(form.getIntent().getStringExtra("orderId"));
        click(form, R.id.money_tv);
        assertEquals("请选择区服", toast());
        click(form, R.id.qufu_ll);
        pick("区服", "苹果QQ");
        click(form, R.id.fuwu_ll2);
        pick("服务", "娱乐 ");
        click(form, R.id.jia_tv);
        click(form, R.id.jia_tv);
        click(form, R.id.duanwei_ll);
        pick("当前段位", "荣耀黄金", "黄金III");
        // Two taps on jia_tv make 3 matches, priced 45.00, which is 15 a match.
        assertEquals("匹配大神(45.00币）", text(form, R.id.money_tv));
        click(form, R.id.money_tv);
        // Starting the match hides the form's bottom bar and shows a recommendation text. The
        // Store order is then found by customer id as a mode 0, type 2 order with matching set.
        waitFor("the match to start", () -> form.findViewById(R.id.bottom_ll).getVisibility() == View.GONE);
        assertTrue(text(form, R.id.pipei_tv).startsWith("已将您推荐给"));
        Store.Order o = null;
        for (Store.Order x : store().orders.values()) if (me.getUserId().equals(x.userId)) o = x;
        assertEquals(0, o.mode);
        assertEquals(2, o.type);
        assertEquals("103", o.gameAreaId);
        assertEquals("3", o.serviceCount);
        assertTrue(o.matching);

        click(main.findViewById(R.id.main_container).findViewById(R.id.pipei_rl));
        // Tapping quick match again while this order is open passes its orderId on, so the match
        // resumes instead of a new form starting.
        assertEquals(o.orderId, awaitStarted(main).getStringExtra("orderId"));

        ok(call("order/acceptOrder", map("orderId", o.orderId), god.getToken()));
        // After a dashen accepts, the 5 s advance lets the form find the accepter, open
        // PipeiResultActivity and finish itself.
        advance(5000);
        Activity result = await(form);
        assertTrue(result instanceof PipeiResultActivity);
        assertTrue(form.isFinishing());
        waitFor("the dashen", () -> "已为您匹配1位大神".equals(text(result, R.id.title_tv)));
        View card = ((androidx.viewpager.widget.ViewPager) result.findViewById(R.id.viewPager)).getChildAt(0);
        // The card's price shows as 45.0, one decimal, unlike the 45.00 on the form.
        assertEquals("选Ta（开始）45.0币", text(card, R.id.check_tv));
        click(card.findViewById(R.id.check_tv));
        Activity pay = await(result);
        assertTrue(pay instanceof OrderZhifuActivity);
        waitFor("the order info", () -> "娱乐,王者荣耀,3局".equals(text(pay, R.id.info_tv)));
        // A balance of 50 covers the 45 order. Paying sets the accepter and state 4 on the Store
        // order and finishes the result screen.
        stored(me).balance = new BigDecimal("50");
        click(pay, R.id.submit_tv);
        waitFor("the payment", () -> "订单支付成功".equals(toast()));
        assertEquals(god.getUserId(), o.acceptUserId);
        assertEquals(4, o.state);
        assertTrue(result.isFinishing());
    }

    /** Grabbing an open match in QiangdanActivity, then the grab record. */
    @Test
    public void grabOrders() throws Exception {
        LoginBean god = dashen("抢单侠");
        LoginBean me = signIn("等抢顾客");
        String id = openMatch(me);
        // A second, paid order is started for the dashen alongside the open match. The header
        // count expected after the list loads is 1笔订单待开始.
        ok(call("order/startValid", map("orderId", paidOrder(me, god), "type", 0, "state", 1), me.getToken()));
        use(god);
        Activity grab = start(QiangdanActivity.class);
        RecyclerView rv = grab.findViewById(R.id.recyclerView);
        View row = row(rv, "等抢顾客");
        assertEquals("45.00币", text(row, R.id.number_tv));
        assertEquals("娱乐", text(row, R.id.type_tv));
        assertEquals("3局", text(row, R.id.info_tv));
        waitFor("the count", () -> "1笔订单待开始".equals(text(grab, R.id.jile_tv)));
        click(row.findViewById(R.id.qiang_tv));
        assertEquals("是否确定抢单？", text(dialog(), R.id.msg_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        waitFor("the grab", () -> "抢单成功".equals(toast()));
        // The grab adds the dashen to the order's accepters. The list then drops the grabbed row,
        // polled in 200 ms steps.
        assertTrue(store().orders.get(id).accepters.contains(god.getUserId()));
        waitFor("the refreshed list", () -> {
            advance(200);
            return find(rv, "等抢顾客") == null;
        });
        // From the customer's side, acceptList returns the dashen as the first accepter.
        JsonObject seen = ok(call("order/acceptList", map("orderId", id), me.getToken()));
        assertEquals(god.getUserId(), seen.getAsJsonArray("data").get(0).getAsJsonObject().get("userId").getAsString());

        click(grab, R.id.jilu_ll);
        Activity record = await(grab);
        assertTrue(record instanceof QiangdanRecordActivity);
        View done = row((RecyclerView) record.findViewById(R.id.recyclerView), "等抢顾客");
        // In the grab record the grabbed order's row hides its grab button.
        assertEquals(View.GONE, done.findViewById(R.id.qiang_tv).getVisibility());
    }

    // ---- rules the jobs rest on ----

    /** The 上分 sheet, on DashenGameActivity (reached from a skill card): a missing target is refused, the price is target minus current, and the order carries the target. */
    @Test
    public void shangfenSheet() throws Exception {
        LoginBean god = dashen("上分王");
        signIn("上分顾客");
        main();
        HomeSuperGod hsg = new Gson().fromJson(ok(call("user/myHomeInfo", map("userId", god.getUserId()), MyApp.getInstance().user.getToken())).get("data"), HomeSuperGod.class);
        Activity info = start(DashenInfoActivity.class, new Intent().putExtra("name", hsg));
        // The skill card is found by its price text, 15.00练币/局, and opens DashenGameActivity,
        // where this sheet lives.
        click(row((RecyclerView) info.findViewById(R.id.recyclerView), "15.00练币/局"));
        Activity game = await(info);
        assertTrue(game instanceof DashenGameActivity);
        click(game, R.id.xiadan_ll);
        Dialog sheet = dialog();
        click(sheet.findViewById(R.id.qufu_ll));
        pick("区服", "苹果QQ");
        click(sheet.findViewById(R.id.fuwu_ll2));
        pick("服务", "上分");
        click(sheet.findViewById(R.id.confirm_tv));
        // The two missing-level refusals toast the level label itself: first 当前段位 ("current
        // level"), then 目标段位 ("target level").
        assertEquals("当前段位", toast());
        click(sheet.findViewById(R.id.duanwei_ll));
        pick("当前段位", "秩序白银", "白银II");
        click(sheet.findViewById(R.id.confirm_tv));
        assertEquals("目标段位", toast());
        click(sheet.findViewById(R.id.duanwei_ll2));
        pick("目标段位", "荣耀黄金", "黄金III");
        // From 白银II to 黄金III the sheet shows 30.00. The Store order then has type 0, serviceType
        // "0", currentGameLevelId "10202" and targetGameLevelId "10302".
        assertEquals("30.00币", text(sheet, R.id.money_tv));
        click(sheet.findViewById(R.id.confirm_tv));
        Activity pay = await(game);
        Store.Order o = store().orders.get(pay.getIntent().getStringExtra("orderId"));
        assertEquals(0, o.type);
        assertEquals("10202", o.currentGameLevelId);
        assertEquals("10302", o.targetGameLevelId);
        assertEquals("0", o.serviceType);
        assertEquals("1", o.isGuarantee);
        assertEquals("30.00", pay.getIntent().getStringExtra("moneyNumber"));
        waitFor("the order info", () -> "上分,王者荣耀,白银II-黄金III".equals(text(pay, R.id.info_tv)));
    }

    /** Paying with a coupon: only coupons fit for the order type are offered; the discount is shown and taken off the balance. */
    @Test
    public void payWithCoupon() throws Exception {
        LoginBean god = dashen("券大神");
        LoginBean me = signIn("用券顾客");
        // Two coupons are put straight into the Store, with enableType 7 and 16. For this order
        // only one is offered ("1张可用").
        for (String[] c : new String[][]{{"通用立减券", "300", "7"}, {"会员立减券", "1000", "16"}}) {
            store().coupons.add(new java.util.LinkedHashMap<>(map("userId", me.getUserId(), "name", c[0], "discountAmount", c[1],
                    "enableType", c[2], "endTime", "2099-12-31 23:59:59", "id", store().nextId(), "status", 0)));
        }
        main();
        String id = ok(call("order/createOrder", map("acceptUserId", god.getUserId(), "mode", "1", "type", "1", "gameId", "1",
                "gameAreaId", "102", "isMinLevel", "1", "currentGameLevelId", "10301", "serviceCount", "2", "serviceType", "1",
                "isGuarantee", "1", "isVip", "0", "number", "60.00"), me.getToken())).get("data").getAsString();
        HomeSuperGod hsg = new Gson().fromJson(ok(call("user/myHomeInfo", map("userId", god.getUserId()), me.getToken())).get("data"), HomeSuperGod.class);
        // The payment screen is started directly with the extras it reads: the dashen, the order
        // id and the amount text.
        Activity pay = start(OrderZhifuActivity.class, new Intent().putExtra("homeSuperGod", hsg).putExtra("orderId", id).putExtra("moneyNumber", "60.00"));
        waitFor("the coupons", () -> "1张可用".equals(text(pay, R.id.youhuijuan_tv)));
        click(pay, R.id.youhuijuan_ll);
        Dialog d = dialog();
        click(rowAt((RecyclerView) d.findViewById(R.id.recyclerView), 0, 1));
        click(d.findViewById(R.id.confirm_tv));
        // The offered coupon has discountAmount 300 and shows as -3币, so 60 - 3 = 57 is due. A
        // balance of exactly 57 is left at 0 after paying.
        assertEquals("-3币", text(pay, R.id.youhuijuan_tv));
        assertEquals("57币", text(pay, R.id.moneyNumber_tv2));
        stored(me).balance = new BigDecimal("57");
        click(pay, R.id.submit_tv);
        waitFor("the payment", () -> "订单支付成功".equals(toast()));
        assertEquals(0, BigDecimal.ZERO.compareTo(stored(me).balance));
        assertEquals(4, store().orders.get(id).state);
    }

    /** A resumed match: the timeout dialog continues it, end_tv ends it; the result screen holds at most 5 dashen. */
    @Test
    public void matchTimeoutEndAndCap() throws Exception {
        java.util.List<LoginBean> gods = new ArrayList<>();
        // Six dashen are certified so that one more accepts than the result screen lists.
        for (int i = 0; i < 6; i++) gods.add(dashen("候选" + i));
        LoginBean me = signIn("久等顾客");
        main();
        String id = openMatch(me);
        Activity form = start(PipeiActivity.class, new Intent().putExtra("orderId", id));
        // Started with an orderId, the form resumes the match and hides its bottom bar at once.
        assertEquals(View.GONE, form.findViewById(R.id.bottom_ll).getVisibility());
        // Advancing 240000 ms (four minutes) with no accepter brings up the timeout dialog, whose
        // cancel button reads 结束匹配 ("end matching").
        advance(240000);
        waitFor("the timeout offer", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.msg_tv) != null
                && "匹配超时，暂无大神应答是否继续匹配？".equals(text(dialog(), R.id.msg_tv)));
        assertEquals("结束匹配", text(dialog(), R.id.cancle_tv));
        // Continuing keeps the form open. end_tv with its own confirmation finishes the form,
        // clears matching and sets the order's state to 10.
        click(dialog().findViewById(R.id.confirm_tv));
        assertTrue(!form.isFinishing());
        click(form, R.id.end_tv);
        assertEquals("是否结束匹配？", text(dialog(), R.id.msg_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        assertTrue(form.isFinishing());
        waitFor("the match to end", () -> !store().orders.get(id).matching);
        assertEquals(10, store().orders.get(id).state);

        String id2 = openMatch(me);
        // All six dashen accept the second match. The title must read 5 both when first loaded and
        // after 5 more seconds, so a later reload does not add the sixth.
        for (LoginBean g : gods) ok(call("order/acceptOrder", map("orderId", id2), g.getToken()));
        Activity result = start(PipeiResultActivity.class, new Intent().putExtra("orderId", id2));
        waitFor("the dashen", () -> "已为您匹配5位大神".equals(text(result, R.id.title_tv)));
        advance(5000);
        idle();
        assertEquals("已为您匹配5位大神", text(result, R.id.title_tv));
    }
}
