// Stands in for the app's API server (net/APIService): shared helpers (request, failure, paging, JSON rows, views, pushes).
package lianba.server;

import com.alibaba.sdk.android.push.CloudPushService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Api {

    private Api() {
    }

    interface Handler {
        Object handle(Req r);
    }

    /** A reply with a code other than "OK". */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("1001", msg);
    }

    /** One request: query and JSON body fields merged in p; u is the token's user (null on open routes). */
    static class Req {
        Store st;
        Store.User u;
        Map<String, Object> p;
        String base;
        byte[] body;
        String contentType;

        String s(String k) {
            return str(p.get(k));
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw fail("缺少参数 " + k);
            return v;
        }

        int i(String k, int def) {
            String v = s(k);
            if (v == null || v.isEmpty()) return def;
            try {
                return new BigDecimal(v).intValue();
            } catch (NumberFormatException e) {
                throw fail("参数错误 " + k);
            }
        }

        BigDecimal dec(String k) {
            try {
                return new BigDecimal(need(k));
            } catch (NumberFormatException e) {
                throw fail("参数错误 " + k);
            }
        }

        @SuppressWarnings("unchecked")
        List<Object> list(String k) {
            Object v = p.get(k);
            return v instanceof List ? (List<Object>) v : new ArrayList<>();
        }

        Store.Order order() {
            Store.Order o = st.orders.get(need("orderId"));
            if (o == null) throw fail("订单不存在");
            return o;
        }

        Store.User user(String k) {
            Store.User x = st.users.get(need(k));
            if (x == null) throw fail("用户不存在");
            return x;
        }
    }

    /** Text of a JSON or query value; whole numbers lose Gson's ".0". */
    static String str(Object v) {
        if (v == null) return null;
        if (v instanceof Number) return new BigDecimal(v.toString()).stripTrailingZeros().toPlainString();
        return v.toString();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Hundredths, as withdrawal rmbAmount is read. */
    static String cents(BigDecimal v) {
        return v.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** pageNum (1-based) and pageSize; a page past the end is empty. */
    static <T> List<T> page(List<T> all, Req r) {
        int size = r.i("pageSize", 10), num = r.i("pageNum", 1);
        int from = Math.max(0, (num - 1) * size);
        if (size <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<Map<String, Object>> mine(List<Map<String, Object>> rows, String key, String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            if (id.equals(m.get(key))) out.add(m);
        }
        return out;
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> out = new ArrayList<>(l);
        Collections.reverse(out);
        return out;
    }

    static List<Map<String, Object>> without(List<Map<String, Object>> rows, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            Map<String, Object> c = new LinkedHashMap<>(m);
            for (String k : keys) c.remove(k);
            out.add(c);
        }
        return out;
    }

    // ---- views shared by several routes ----

    static boolean follows(Store st, String from, String to) {
        Set<String> s = st.follows.get(from);
        return s != null && s.contains(to);
    }

    static Store.Guild guildOf(Store st, String userId) {
        for (Store.Guild g : st.guilds.values()) {
            if (g.members.containsKey(userId)) return g;
        }
        return null;
    }

    static List<Map<String, Object>> certified(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : u.skills) {
            if ("1".equals(k.get("state"))) out.add(k);
        }
        return out;
    }

    /** Orders this player accepted that reached 待评价 or 已完成. */
    static int doneCount(Store st, String userId, String gameId) {
        int n = 0;
        for (Store.Order o : st.orders.values()) {
            if (userId.equals(o.acceptUserId) && (o.state == 6 || o.state == 7) && (gameId == null || gameId.equals(o.gameId))) n++;
        }
        return n;
    }

    static Map<String, Object> gameBean(Store st, Store.User u, Map<String, Object> k) {
        Map<String, Object> game = st.game((String) k.get("gameId"));
        return obj("skillId", k.get("skillId"), "gameId", k.get("gameId"), "gameName", k.get("gameName"),
                "happyPrice", game.get("happyPrice"), "levelName", k.get("levelName"), "type", k.get("type"),
                "isOpen", "1".equals(k.get("isOpen")) && "1".equals(u.isOpen) ? "1" : "0");
    }

    static Map<String, Object> superGod(Store st, Store.User g, Store.User viewer) {
        List<Map<String, Object>> games = new ArrayList<>();
        for (Map<String, Object> k : certified(g)) games.add(gameBean(st, g, k));
        return obj("userId", g.userId, "nickName", g.nickname, "name", g.nickname, "iconUrl", g.iconUrl, "sex", String.valueOf(g.sex),
                "remark", g.remark, "isVip", g.isVip, "vipLevel", g.vipLevel, "hasFollow", viewer != null && follows(st, viewer.userId, g.userId),
                "guildMember", guildOf(st, g.userId) != null, "accpetNum", String.valueOf(doneCount(st, g.userId, null)), "gameList", games);
    }

    static Map<String, Object> loginUser(Store.User u) {
        return obj("userId", u.userId, "nickname", u.nickname, "iconUrl", u.iconUrl, "mobile", u.mobile, "sex", u.sex);
    }

    /** Average of the evaluations on this player's orders (for one game when gameId is set). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> evaluate(Store st, String userId, String gameId) {
        double tech = 0, service = 0, speed = 0;
        int n = 0;
        Map<String, Integer> tagCount = new LinkedHashMap<>();
        List<Map<String, Object>> remarks = new ArrayList<>();
        for (Map<String, Object> e : newestFirst(st.evaluations)) {
            if (!userId.equals(e.get("acceptUserId")) || gameId != null && !gameId.equals(e.get("gameId"))) continue;
            n++;
            tech += (Integer) e.get("techScore");
            service += (Integer) e.get("serviceScore");
            speed += (Integer) e.get("speedScore");
            for (Object t : (List<Object>) e.get("tagIds")) tagCount.merge(str(t), 1, Integer::sum);
            Store.User from = st.users.get(e.get("userId"));
            remarks.add(obj("createTime", e.get("createTime"), "iconUrl", from == null ? "" : from.iconUrl,
                    "nickname", from == null ? "" : from.nickname, "remark", e.get("remark"), "score", e.get("score")));
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Map<String, Object> t : st.tags) {
            Integer c = tagCount.get(t.get("id"));
            if (c != null) tags.add(obj("id", t.get("id"), "name", t.get("name"), "num", String.valueOf(c)));
        }
        return obj("score", avg((tech + service + speed) / 3, n), "techScore", avg(tech, n), "serviceScore", avg(service, n),
                "speedScore", avg(speed, n), "tags", tags, "remarks", remarks);
    }

    static String avg(double sum, int n) {
        return n == 0 ? "0" : BigDecimal.valueOf(sum / n).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** Adds a money log row (sourceType and type as the wallet screen reads them). */
    static void log(Store st, Store.User u, int sourceType, int type, BigDecimal number, String orderNo) {
        st.moneyLogs.add(obj("userId", u.userId, "sourceType", sourceType, "type", type, "number", money(number),
                "moneyNumber", money(number), "orderNo", orderNo, "createTime", Store.now()));
    }

    /** Pushes a notice to the user's alias (their mobile): extraMap "type", and "data" the IdBean JSON of id. */
    static void push(Store.User to, String type, String title, String summary, String id) {
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("type", type);
        extra.put("data", "{\"id\":\"" + id + "\"}");
        CloudPushService.send(to.mobile, title, summary, extra);
    }
}
