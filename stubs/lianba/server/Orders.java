// Stands in for the app's API server (net/APIService): orders, matching, grabbing, evaluation, coupons and pay routes.
package lianba.server;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static lianba.server.Api.*;

final class Orders {

    private Orders() {
    }

    static void register(ApiServer s) {
        s.on("order/createOrder", r -> {
            Map<String, Object> game = r.st.game(r.need("gameId"));
            if (game == null) throw fail("游戏不存在");
            Store.Order o = new Store.Order();
            o.orderId = r.st.nextId();
            o.orderNO = "LB" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.orderId;
            o.userId = r.u.userId;
            o.mode = r.i("mode", 1);
            if (o.mode == 1) {
                Store.User g = r.user("acceptUserId");
                if (g.userId.equals(r.u.userId)) throw fail("不能给自己下单");
                o.acceptUserId = g.userId;
            } else {
                o.matching = true;
            }
            o.type = r.i("type", 0);
            o.gameId = (String) game.get("gameId");
            o.gameName = (String) game.get("gameName");
            o.gameAreaId = r.s("gameAreaId");
            o.gameAreaName = r.st.areaName(game, o.gameAreaId);
            o.currentGameLevelId = r.s("currentGameLevelId");
            o.currentGameLevelName = r.st.levelName(game, o.currentGameLevelId);
            o.targetGameLevelId = r.s("targetGameLevelId");
            o.targetGameLevelName = r.st.levelName(game, o.targetGameLevelId);
            o.serviceType = r.s("serviceType") == null ? "0" : r.s("serviceType");
            o.serviceCount = r.s("serviceCount") == null ? "1" : r.s("serviceCount");
            o.isMinLevel = r.s("isMinLevel");
            o.isGuarantee = r.s("isGuarantee");
            o.isVip = r.s("isVip");
            o.number = r.dec("number");
            if (o.number.signum() < 0) throw fail("订单金额有误");
            o.createTime = o.updateTime = Store.now();
            r.st.orders.put(o.orderId, o);
            // a new match goes to every player who could grab it
            if (o.matching) for (Store.User g : r.st.users.values()) {
                if (!g.userId.equals(o.userId) && skill(g, o.gameId) != null) push(g, "6", "抢单通知", "有新的" + o.gameName + "订单可以抢", o.orderId);
            }
            return o.orderId;
        });
        s.on("order/orderInfo", r -> detail(r.st, r.order()));
        s.on("order/orderPay", r -> {
            Store.Order o = customerOrder(r);
            if (o.state != 0) throw fail("订单已支付");
            if (o.acceptUserId == null) throw fail("请先选择大神");
            BigDecimal pay = o.number;
            Map<String, Object> coupon = null;
            if (r.s("couponsId") != null && !r.s("couponsId").isEmpty()) {
                coupon = usableCoupon(r, r.s("couponsId"), o.type);
                pay = less(pay, coupon);
            }
            if (r.u.balance.compareTo(pay) < 0) throw new Fail("1013", "用户余额不足");
            r.u.balance = r.u.balance.subtract(pay);
            if (coupon != null) coupon.put("status", 1);
            o.coupon = coupon;
            o.paid = pay;
            o.state = 4;
            o.updateTime = Store.now();
            log(r.st, r.u, 0, 1, pay, o.orderNO);
            push(r.st.users.get(o.acceptUserId), "5", "订单通知", r.u.nickname + " 的订单已支付，请发起准备", o.orderId);
            return "";
        });
        s.on("order/getOrderList", r -> {
            boolean accepted = r.i("type", 1) == 2;
            int tab = r.i("state", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Order o : newestFirst(new ArrayList<>(r.st.orders.values()))) {
                String who = accepted ? o.acceptUserId : o.userId;
                // tabs 1..4 are states 4..7; tab 0 is every paid order
                if (r.u.userId.equals(who) && o.state >= 4 && (tab == 0 || o.state == tab + 3)) out.add(row(r.st, o, accepted));
            }
            return page(out, r);
        });

        // ---- lifecycle: the player asks to start or end, the customer confirms ----
        s.on("order/start", r -> {
            Store.Order o = playerOrder(r);
            if (r.i("type", 0) == 0) {
                if (o.state != 4) throw fail("订单不是待准备状态");
                o.request = "start";
                push(r.st.users.get(o.userId), "12", "订单通知", r.u.nickname + " 请求开始服务", o.orderId);
            } else {
                if (o.state != 5) throw fail("订单不在服务中");
                o.request = "end";
                push(r.st.users.get(o.userId), "11", "订单通知", r.u.nickname + " 请求结束服务", o.orderId);
            }
            o.updateTime = Store.now();
            return "";
        });
        s.on("order/startValid", r -> {
            Store.Order o = customerOrder(r);
            boolean yes = r.i("state", 0) == 1;
            if (r.i("type", 0) == 0) {
                if (o.state != 4) throw fail("订单不是待准备状态");
                if (yes) o.state = 5;
            } else {
                if (o.state != 5) throw fail("订单不在服务中");
                if (yes) finish(r.st, o);
            }
            o.request = null;
            o.updateTime = Store.now();
            return "";
        });
        s.on("order/end", r -> {
            Store.Order o = customerOrder(r);
            if (o.state != 5) throw fail("订单不在服务中");
            finish(r.st, o);
            return "";
        });
        s.on("order/in_prepare_order_cancel", r -> {
            Store.Order o = customerOrder(r);
            if (o.state != 4) throw fail("订单不是待准备状态");
            refund(r.st, o);
            return "";
        });
        s.on("order/in_service_order_cancel", r -> {
            Store.Order o = customerOrder(r);
            if (o.state != 5) throw fail("订单不在服务中");
            o.state = 8;
            o.request = "refund";
            o.updateTime = Store.now();
            push(r.st.users.get(o.acceptUserId), "10", "订单通知", r.u.nickname + " 申请退款", o.orderId);
            return "";
        });
        s.on("order/accept_in_service_order_cancel", r -> {
            Store.Order o = playerOrder(r);
            if (o.state != 8 || !"refund".equals(o.request)) throw fail("没有待确认的退款");
            refund(r.st, o);
            return "";
        });
        s.on("order/evaluate", r -> {
            Store.Order o = customerOrder(r);
            if (o.state != 7) throw fail("订单不是待评价状态");
            int tech = score(r, "techScore"), service = score(r, "serviceScore"), speed = score(r, "speedScore");
            r.st.evaluations.add(obj("orderId", o.orderId, "userId", r.u.userId, "acceptUserId", o.acceptUserId, "gameId", o.gameId,
                    "techScore", tech, "serviceScore", service, "speedScore", speed, "tagIds", r.list("tagIds"),
                    "remark", r.s("remark") == null ? "" : r.s("remark"), "score", avg(tech + service + speed, 3), "createTime", Store.now()));
            o.state = 6;
            o.updateTime = Store.now();
            return "";
        });

        // ---- matching: players grab the order, the customer picks one ----
        s.on("order/is_matching_order", r -> {
            String id = "";
            for (Store.Order o : r.st.orders.values()) if (r.u.userId.equals(o.userId) && o.matching) id = o.orderId;
            return id;
        });
        s.on("order/continue_matching", r -> {
            Store.Order o = customerOrder(r);
            if (o.state != 0 || o.acceptUserId != null) throw fail("订单已不能匹配");
            o.matching = true;
            o.updateTime = Store.now();
            return "";
        });
        s.on("order/end_matching", r -> {
            Store.Order o = customerOrder(r);
            o.matching = false;
            if (o.state == 0 && o.acceptUserId == null) o.state = 10;
            o.updateTime = Store.now();
            return "";
        });
        s.on("order/acceptList", r -> {
            Store.Order o = r.order();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : o.accepters) {
                Store.User g = r.st.users.get(id);
                Map<String, Object> k = skill(g, o.gameId);
                if (g == null || k == null) continue;
                out.add(obj("userId", g.userId, "nickName", g.nickname, "iconUrl", g.iconUrl, "sex", g.sex, "remark", k.get("remark"),
                        "coreImg", k.get("coreImg"), "imgOne", k.get("imgOne"), "imgTwo", k.get("imgTwo"), "imgThree", k.get("imgThree"),
                        "evaluate", evaluate(r.st, g.userId, o.gameId)));
            }
            return out;
        });
        s.on("order/acceptOrder", r -> {
            Store.Order o = r.order();
            if (!o.matching || o.acceptUserId != null) throw fail("订单已被抢");
            if (o.userId.equals(r.u.userId)) throw fail("不能抢自己的订单");
            if (skill(r.u, o.gameId) == null) throw fail("您还没有这个游戏的认证技能");
            if (o.accepters.contains(r.u.userId)) throw fail("您已抢过这个订单");
            o.accepters.add(r.u.userId);
            return "";
        });
        s.on("order/confirmOrder", r -> {
            Store.Order o = customerOrder(r);
            String id = r.need("userId");
            if (o.state != 0 || o.acceptUserId != null) throw fail("订单已确认");
            if (!o.accepters.contains(id)) throw fail("该大神没有接单");
            o.acceptUserId = id;
            o.matching = false;
            o.updateTime = Store.now();
            return "";
        });
        s.on("order/order_list_4_accept", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Order o : newestFirst(new ArrayList<>(r.st.orders.values()))) {
                if (o.matching && o.acceptUserId == null && !o.userId.equals(r.u.userId) && !o.accepters.contains(r.u.userId)
                        && skill(r.u, o.gameId) != null) out.add(detail(r.st, o));
            }
            return page(out, r);
        });
        s.on("order/order_select_list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Order o : newestFirst(new ArrayList<>(r.st.orders.values()))) {
                if (o.accepters.contains(r.u.userId)) out.add(detail(r.st, o));
            }
            return page(out, r);
        });
        s.on("order/order_count", r -> {
            boolean accepted = r.i("type", 1) == 2;
            int state = r.i("state", -1), n = 0;
            for (Store.Order o : r.st.orders.values()) {
                if (r.u.userId.equals(accepted ? o.acceptUserId : o.userId) && (state < 0 || o.state == state)) n++;
            }
            return String.valueOf(n);
        });

        // ---- coupons ----
        s.on("user_coupon/my_coupon_count", r -> {
            int expired = 0, used = 0;
            for (Map<String, Object> c : mine(r.st.coupons, "userId", r.u.userId)) {
                if (Integer.valueOf(1).equals(c.get("status"))) used++;
                else if (expired(c)) expired++;
            }
            return obj("expireCount", String.valueOf(expired), "usedCount", String.valueOf(used));
        });
        s.on("user_coupon/my_coupon_list", r -> {
            int status = r.i("status", 0), isExpire = r.i("isExpire", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : mine(r.st.coupons, "userId", r.u.userId)) {
                if (Integer.valueOf(status).equals(c.get("status")) && (status == 1 || expired(c) == (isExpire == 1))) out.add(c);
            }
            return page(without(out, "userId"), r);
        });
        s.on("user_coupon/coupons4order", r -> {
            int bit = bit(r.i("type", 0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : mine(r.st.coupons, "userId", r.u.userId)) {
                if (Integer.valueOf(0).equals(c.get("status")) && !expired(c) && (Integer.parseInt((String) c.get("enableType")) & bit) != 0) out.add(c);
            }
            return without(out, "userId");
        });

        // ---- outside pay: answers the pay data and records an unpaid order; nothing is credited ----
        s.on("orderpay/pay", r -> alipayString(payOrder(r, "recharge", 0, r.dec("moneyNumber"))));
        s.on("orderpay/wxPay", r -> wxPayData(payOrder(r, "recharge", 1, r.dec("moneyNumber"))));
        s.on("orderpay/openVip", r -> {
            int mode = r.i("mode", 0), type = r.i("type", 0);
            // the tier's price is the one VipActivity shows from the dictionary, less the chosen coupon
            String tier = new String[]{"month", "quarter", "year"}[type];
            BigDecimal price = null;
            for (Map<String, Object> d : r.st.dictionary.get("vip")) {
                if (tier.equals(d.get("itemName"))) price = new BigDecimal((String) new Gson().fromJson((String) d.get("itemValue"), Map.class).get("discount_price"));
            }
            Map<String, Object> c = null;
            if (r.s("couponsId") != null && !r.s("couponsId").isEmpty()) {
                c = usableCoupon(r, r.s("couponsId"), 4);
                price = less(price, c);
            }
            Map<String, Object> p = payOrder(r, "vip", mode, price);
            if (c != null) p.put("couponsId", c.get("id"));
            p.put("vipType", r.s("type"));
            return mode == 1 ? obj("alipayUrl", null, "wxPayResult", wxPayData(p)) : obj("alipayUrl", alipayString(p), "wxPayResult", null);
        });
    }

    /** The player is credited when the service ends; the order waits for the review. */
    private static void finish(Store st, Store.Order o) {
        Store.User g = st.users.get(o.acceptUserId);
        if (g != null) {
            g.balance = g.balance.add(o.paid);
            g.withdrawable = g.withdrawable.add(o.paid);
            log(st, g, 4, 0, o.paid, o.orderNO);
        }
        o.state = 7;
        o.request = null;
        o.updateTime = Store.now();
    }

    private static void refund(Store st, Store.Order o) {
        Store.User c = st.users.get(o.userId);
        if (c != null) {
            c.balance = c.balance.add(o.paid);
            log(st, c, 6, 0, o.paid, o.orderNO);
        }
        if (o.coupon != null) o.coupon.put("status", 0);
        o.state = 9;
        o.request = null;
        o.updateTime = Store.now();
    }

    private static Store.Order customerOrder(Api.Req r) {
        Store.Order o = r.order();
        if (!o.userId.equals(r.u.userId)) throw fail("不是您的订单");
        return o;
    }

    private static Store.Order playerOrder(Api.Req r) {
        Store.Order o = r.order();
        if (!r.u.userId.equals(o.acceptUserId)) throw fail("不是您接的订单");
        return o;
    }

    private static int score(Api.Req r, String k) {
        int v = r.i(k, 5);
        if (v < 1 || v > 5) throw fail("评分有误");
        return v;
    }

    private static Map<String, Object> skill(Store.User u, String gameId) {
        if (u == null) return null;
        for (Map<String, Object> k : certified(u)) if (gameId.equals(k.get("gameId"))) return k;
        return null;
    }

    /** Coupon enableType bit for an order type: 1 上分, 2 技术, 4 娱乐, 8 充值, 16 VIP. */
    private static int bit(int type) {
        return 1 << type;
    }

    private static boolean expired(Map<String, Object> c) {
        return Store.now().compareTo((String) c.get("endTime")) > 0;
    }

    private static Map<String, Object> usableCoupon(Api.Req r, String id, int type) {
        for (Map<String, Object> c : mine(r.st.coupons, "userId", r.u.userId)) {
            if (id.equals(c.get("id"))) {
                if (!Integer.valueOf(0).equals(c.get("status")) || expired(c)) throw fail("优惠券不可用");
                if ((Integer.parseInt((String) c.get("enableType")) & bit(type)) == 0) throw fail("优惠券不适用于该订单");
                return c;
            }
        }
        throw fail("优惠券不存在");
    }

    /** The amount less the coupon's discountAmount (in hundredths), never below zero. */
    private static BigDecimal less(BigDecimal amount, Map<String, Object> coupon) {
        return amount.subtract(new BigDecimal((String) coupon.get("discountAmount")).movePointLeft(2)).max(BigDecimal.ZERO);
    }

    private static Map<String, Object> payOrder(Api.Req r, String kind, int mode, BigDecimal m) {
        if (m.signum() <= 0) throw fail("金额有误");
        Map<String, Object> p = obj("payNo", "P" + r.st.nextId(), "userId", r.u.userId, "kind", kind, "channel", mode == 1 ? "wechat" : "alipay",
                "moneyNumber", money(m), "number", r.s("number") == null ? money(m) : r.s("number"), "status", "unpaid", "createTime", Store.now());
        r.st.payOrders.add(p);
        return p;
    }

    private static String alipayString(Map<String, Object> p) {
        // The order string carries no sign or sign_type parameter and a fixed app_id. Alipay's
        // app-pay SDK takes only an order string signed by the merchant, so this string cannot
        // start a real payment.
        return "app_id=lianba-stand-in&method=alipay.trade.app.pay&out_trade_no=" + p.get("payNo")
                + "&total_amount=" + p.get("moneyNumber") + "&subject=" + ("vip".equals(p.get("kind")) ? "VIP" : "recharge");
    }

    private static Map<String, Object> wxPayData(Map<String, Object> p) {
        // Every field but prepayid, noncestr and timestamp is fixed, and sign holds no signature.
        // WeChat Pay's app SDK expects the merchant server to sign these fields, so this data
        // cannot complete a real payment.
        return obj("appid", "lianba-stand-in", "partnerid", "lianba", "prepayid", "wx" + p.get("payNo"), "noncestr", p.get("payNo"),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "wxPackage", "Sign=WXPay", "sign", "unsigned");
    }

    /** OrderBean row: nickname/iconUrl are the other side (the customer in "accepted"). */
    private static Map<String, Object> row(Store st, Store.Order o, boolean accepted) {
        Store.User other = st.users.get(accepted ? o.userId : o.acceptUserId);
        return obj("orderId", o.orderId, "userId", o.userId, "acceptUserId", o.acceptUserId, "type", o.type, "state", o.state,
                "gameName", o.gameName, "gameAreaName", o.gameAreaName, "currentGameLevelName", o.currentGameLevelName,
                "targetGameLevelName", o.targetGameLevelName, "number", money(o.number), "nickname", other == null ? "" : other.nickname,
                "iconUrl", other == null ? "" : other.iconUrl, "createTime", o.createTime, "updateTime", o.updateTime, "request", o.request);
    }

    /** OrderDetailBean: nickname/iconUrl the customer, anickname/aiconUrl the player. */
    static Map<String, Object> detail(Store st, Store.Order o) {
        Store.User c = st.users.get(o.userId), a = o.acceptUserId == null ? null : st.users.get(o.acceptUserId);
        Map<String, Object> game = st.game(o.gameId);
        String unit = o.type == 1 ? (String) game.get("trainPrice") : o.type == 2 ? (String) game.get("happyPrice") : money(o.number);
        return obj("orderId", o.orderId, "orderNO", o.orderNO, "userId", o.userId, "acceptUserId", o.acceptUserId, "type", o.type,
                "state", o.state, "gameId", o.gameId, "gameName", o.gameName, "gameAreaName", o.gameAreaName,
                "currentGameLevelName", o.currentGameLevelName, "targetGameLevelName", o.targetGameLevelName,
                "serviceType", o.serviceType, "serviceCount", o.serviceCount, "servicePrice", unit, "number", money(o.number),
                "discountNumber", money(o.number.subtract(o.state == 0 ? o.number : o.paid)),
                "coupons", o.coupon == null ? null : obj("name", o.coupon.get("name"), "discountAmount", o.coupon.get("discountAmount")),
                "nickname", c == null ? "" : c.nickname, "iconUrl", c == null ? "" : c.iconUrl,
                "anickname", a == null ? "" : a.nickname, "aiconUrl", a == null ? "" : a.iconUrl,
                "createTime", o.createTime, "updateTime", o.updateTime, "request", o.request);
    }
}
