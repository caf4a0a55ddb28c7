// Stands in for the app's API server (net/APIService): account, profile, certification, social, wallet and catalogue routes.
package lianba.server;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static lianba.server.Api.*;

final class Users {

    private Users() {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer s) {
        // ---- SMS and login ----
        s.on("sms/sndSmsCode", r -> {
            String mobile = r.need("mobile"), type = r.need("type");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.st.smsCodes.put(mobile + ":" + type, code);
            // The six-digit code is only kept in the store, keyed by mobile and type, and printed
            // to standard output; no text message is sent to the number.
            System.out.println("[sms] mobile " + mobile + " type " + type + " code " + code);
            return "";
        });
        s.on("sms/validSmsCode", r -> {
            // type 2 is the SMS login, whose code was sent with type 4
            String type = r.need("type");
            checkCode(r, "2".equals(type) ? "4" : type, false);
            return "";
        });
        s.on("user/IsRegister", r -> String.valueOf(r.st.userByMobile(r.need("mobile")) != null));
        s.on("user/onlyKeyLogin", Users::login);
        s.on("user/iosOnlyKeyLogin", Users::login);
        s.on("user/cancel_valid", r -> {
            for (Store.Order o : r.st.orders.values()) {
                boolean party = r.u.userId.equals(o.userId) || r.u.userId.equals(o.acceptUserId);
                if (party && (o.state == 4 || o.state == 5 || o.state == 7 || o.state == 8 || o.state == 0 && o.matching)) throw fail("您还有未完成的订单，暂不能注销");
            }
            return "";
        });
        s.on("user/cancel", r -> {
            r.p.put("mobile", r.u.mobile);
            checkCode(r, "5", true);
            r.st.users.remove(r.u.userId);
            r.st.tokens.values().removeIf(id -> id.equals(r.u.userId));
            for (Store.Guild g : r.st.guilds.values()) g.members.remove(r.u.userId);
            return "";
        });

        // ---- files ----
        s.on("file/upload", r -> {
            Object[] part = ApiServer.part(r.body, r.contentType, "file");
            if (part == null) throw fail("没有上传文件");
            String name = (String) part[0];
            String id = r.st.nextId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            r.st.files.put(id, (byte[]) part[2]);
            r.st.contentTypes.put(id, (String) part[1]);
            return r.base + "files/" + id;
        });

        // ---- profile ----
        s.on("user/getMyInfo", r -> {
            Store.User u = r.u;
            int fans = 0, visitors = 0, trace = 0;
            for (Store.User x : r.st.users.values()) if (follows(r.st, x.userId, u.userId)) fans++;
            for (Map<String, Object> v : r.st.visits) {
                if (u.userId.equals(v.get("toUserId"))) visitors++;
                if (u.userId.equals(v.get("userId"))) trace++;
            }
            boolean recruit = false;
            for (Map<String, Object> c : mine(r.st.companies, "userId", u.userId)) recruit |= Integer.valueOf(1).equals(c.get("status"));
            return obj("userId", u.userId, "nickName", u.nickname, "iconUrl", u.iconUrl, "mobile", u.mobile, "sex", String.valueOf(u.sex),
                    "balance", money(u.balance), "fans", String.valueOf(fans), "followCount", String.valueOf(r.st.follows.getOrDefault(u.userId, new LinkedHashSet<>()).size()),
                    "visitor", String.valueOf(visitors), "trace", String.valueOf(trace), "isVip", u.isVip, "vipEnd", u.vipEnd,
                    "isValid", "1".equals(u.idStatus) ? "1" : "0", "isSuperGod", certified(u).isEmpty() ? "0" : "1",
                    "isRecruit", recruit ? "1" : "0", "realname", u.realname, "remark", u.remark);
        });
        s.on("user/updateUserInfo", r -> {
            if (r.s("nickname") != null) r.u.nickname = r.s("nickname");
            if (r.s("sex") != null) r.u.sex = r.i("sex", 0);
            if (r.s("remark") != null) r.u.remark = r.s("remark");
            if (r.s("fileCode") != null) r.u.iconUrl = r.s("fileCode");
            if (r.s("iconUrl") != null) r.u.iconUrl = r.s("iconUrl");
            return "";
        });
        s.on("user/myHomeInfo", r -> {
            Store.User g = r.user("userId");
            if (!g.userId.equals(r.u.userId)) r.st.visits.add(obj("userId", r.u.userId, "toUserId", g.userId, "vistTime", Store.now()));
            return superGod(r.st, g, r.u);
        });
        s.on("user/getHomeInfo", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.User g : gods(r.st, null, 0)) out.add(superGod(r.st, g, r.u));
            return out.size() > 20 ? new ArrayList<>(out.subList(0, 20)) : out;
        });
        s.on("user/getGodInfoList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.User g : page(gods(r.st, r.s("gameId"), r.i("type", 0)), r)) out.add(superGod(r.st, g, r.u));
            return out;
        });

        // ---- real-name and skill certification (no reviewer: approved at once) ----
        s.on("user/getMyIdCardValidInfo", r -> obj("status", r.u.idStatus, "refuseReason", r.u.refuseReason));
        s.on("user/myIdCardValid", r -> {
            r.u.realname = r.need("name");
            r.u.idCard = r.need("idCard");
            r.u.sex = r.i("sex", r.u.sex);
            r.u.idCardUrlP = r.need("idCardUrlP");
            r.u.idCardUrlX = r.need("idCardUrlX");
            r.u.idStatus = "1";
            r.u.refuseReason = "";
            return "";
        });
        s.on("user/getMySkillInfo", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : r.u.skills) out.add(obj("name", k.get("gameName"), "state", k.get("state"), "refuseReason", k.get("refuseReason")));
            return out;
        });
        s.on("user/IsGod", r -> {
            Map<String, Object> game = r.st.game(r.need("gameId"));
            if (game == null) throw fail("游戏不存在");
            r.u.skills.removeIf(k -> k.get("gameId").equals(game.get("gameId")));
            r.u.skills.add(obj("skillId", r.st.nextId(), "gameId", game.get("gameId"), "gameName", game.get("gameName"),
                    "levelId", r.s("levelId"), "levelName", r.st.levelName(game, r.s("levelId")), "type", r.need("type"),
                    "remark", r.s("remark"), "coreImg", r.s("coreImg"), "imgOne", r.s("imgOne"), "imgTwo", r.s("imgTwo"),
                    "imgThree", r.s("imgThree"), "matchingList", r.list("matchingList"), "state", "1", "refuseReason", "", "isOpen", "1"));
            return "";
        });
        s.on("user/getSuperGodWork", r -> {
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> k : certified(r.u)) games.add(gameBean(r.st, r.u, k));
            String today = Store.now().substring(0, 10);
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.DAY_OF_MONTH, -6);
            String weekStart = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            int todayCount = 0;
            BigDecimal day = BigDecimal.ZERO, week = BigDecimal.ZERO, month = BigDecimal.ZERO;
            for (Store.Order o : r.st.orders.values()) {
                if (r.u.userId.equals(o.acceptUserId) && o.state >= 4 && o.state <= 7 && o.createTime.startsWith(today)) todayCount++;
            }
            for (Map<String, Object> l : mine(r.st.moneyLogs, "userId", r.u.userId)) {
                if (!Integer.valueOf(4).equals(l.get("sourceType"))) continue;
                String t = (String) l.get("createTime");
                BigDecimal n = new BigDecimal((String) l.get("number"));
                if (t.startsWith(today)) day = day.add(n);
                if (t.compareTo(weekStart) >= 0) week = week.add(n);
                if (t.startsWith(today.substring(0, 7))) month = month.add(n);
            }
            return obj("gameList", games, "isOpen", r.u.isOpen, "toDayOrderCount", String.valueOf(todayCount),
                    "toDayOrderSum", money(day), "toWeekOrderSum", money(week), "toMonthOrderSum", money(month));
        });
        s.on("user/updateSkillState", r -> {
            String state = "1".equals(r.need("state")) ? "1" : "0";
            if (r.i("isAll", 0) == 0) {
                r.u.isOpen = state;
                return "";
            }
            for (Map<String, Object> k : r.u.skills) {
                if (k.get("skillId").equals(r.need("skillId"))) {
                    k.put("isOpen", state);
                    return "";
                }
            }
            throw fail("技能不存在");
        });
        s.on("user/user_skill_info", r -> {
            Store.User g = r.user("userId");
            String gameId = r.need("gameId");
            for (Map<String, Object> k : certified(g)) {
                if (!gameId.equals(k.get("gameId"))) continue;
                Map<String, Object> game = r.st.game(gameId);
                StringBuilder areas = new StringBuilder();
                for (Object m : (List<?>) k.get("matchingList")) {
                    String a = r.st.areaName(game, str(((Map<?, ?>) m).get("gameAreaId")));
                    if (!a.isEmpty() && areas.indexOf(a) < 0) areas.append(areas.length() > 0 ? "、" : "").append(a);
                }
                return obj("skillInfo", obj("gameName", k.get("gameName"), "happyPrice", game.get("happyPrice"), "remark", k.get("remark"),
                        "gameArea", areas.toString(), "coreImg", k.get("coreImg"), "imgOne", k.get("imgOne"), "imgTwo", k.get("imgTwo"),
                        "imgThree", k.get("imgThree"), "totalOrderNum", String.valueOf(doneCount(r.st, g.userId, gameId)),
                        "evaluate", evaluate(r.st, g.userId, gameId)));
            }
            throw fail("该用户没有这个游戏的技能");
        });

        // ---- follows and visits ----
        s.on("funs/follow", r -> {
            Store.User g = r.user("userId");
            if (g.userId.equals(r.u.userId)) throw fail("不能关注自己");
            r.st.follows.computeIfAbsent(r.u.userId, k -> new LinkedHashSet<>()).add(g.userId);
            return "";
        });
        s.on("funs/remove_follower", r -> {
            r.st.follows.getOrDefault(r.u.userId, new LinkedHashSet<>()).remove(r.need("userId"));
            return "";
        });
        // As GuanzhuActivity shows them: my_funs are my fans, my_follower the users I follow
        s.on("funs/my_funs", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.User x : r.st.users.values()) if (follows(r.st, x.userId, r.u.userId)) out.add(superGod(r.st, x, r.u));
            return out;
        });
        s.on("funs/my_follower", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : r.st.follows.getOrDefault(r.u.userId, new LinkedHashSet<>())) {
                Store.User x = r.st.users.get(id);
                if (x != null) out.add(superGod(r.st, x, r.u));
            }
            return out;
        });
        // As FangkeActivity shows them: my_vist_list are my visitors, my_visted_list the users I visited
        s.on("user/my_vist_list", r -> visits(r, "toUserId", "userId"));
        s.on("user/my_visted_list", r -> visits(r, "userId", "toUserId"));

        // ---- wallet ----
        s.on("user/myMoneyLog", r -> {
            BigDecimal add = BigDecimal.ZERO, sub = BigDecimal.ZERO;
            List<Map<String, Object>> logs = newestFirst(mine(r.st.moneyLogs, "userId", r.u.userId));
            for (Map<String, Object> l : logs) {
                BigDecimal n = new BigDecimal((String) l.get("number"));
                if (Integer.valueOf(0).equals(l.get("type"))) add = add.add(n);
                else sub = sub.add(n);
            }
            return obj("addNumber", money(add), "subNumber", money(sub), "moneyLogList", without(logs, "userId"));
        });
        s.on("withdraw/enable_withdraw_balance", r -> obj("enableWithdrawBalance", money(withdrawable(r.u))));
        s.on("withdraw/withdraw", r -> {
            BigDecimal m = r.dec("money");
            if (r.u.alipayAccount.isEmpty()) throw fail("请先绑定支付宝");
            if (m.signum() <= 0) throw fail("提现金额有误");
            if (m.compareTo(withdrawable(r.u)) > 0) throw fail("可提现余额不足");
            r.u.balance = r.u.balance.subtract(m);
            r.u.withdrawable = r.u.withdrawable.subtract(m);
            r.st.withdrawals.add(obj("userId", r.u.userId, "rmbAmount", cents(m),
                    "status", 0, "alipayAccount", r.u.alipayAccount, "createTime", Store.now()));
            return "";
        });
        s.on("withdraw/list", r -> page(without(newestFirst(mine(r.st.withdrawals, "userId", r.u.userId)), "userId"), r));
        // no data while nothing is bound: TixianActivity reads a null reply as "no Alipay bound"
        s.on("alipay_bind/info", r -> r.u.alipayAccount.isEmpty() ? null : obj("alipayAccount", r.u.alipayAccount, "realName", r.u.alipayRealName));
        s.on("alipay_bind/bind", r -> {
            r.u.alipayRealName = r.need("realName");
            r.u.alipayAccount = r.need("alipayAccount");
            return "";
        });

        // ---- starting data ----
        s.on("order/gameJson", r -> r.st.games);
        s.on("app_dictionary/get_by_group_name", r -> r.st.dictionary.getOrDefault(r.need("groupName"), new ArrayList<>()));
        s.on("banner/index", r -> r.st.banners.getOrDefault(r.need("position"), new ArrayList<>()));
        s.on("home_popup/index", r -> r.st.homePopup);
        s.on("user/getAppUpdate", r -> r.st.appUpdate);
        s.on("evaluate/tag_config_list", r -> r.st.tags);
    }

    /** onlyKeyLogin / iosOnlyKeyLogin: logs in with the SMS code; registers when a nickname comes. */
    private static Object login(Api.Req r) {
        String mobile = r.need("mobile");
        // type 3 with no code is the one-tap login of the number that the one-key step gave
        if (!"3".equals(r.s("type")) || r.s("code") != null) checkCode(r, "4", true);
        Store.User u = r.st.userByMobile(mobile);
        if (u == null) {
            String nickname = r.s("nickname");
            if (nickname == null || nickname.trim().isEmpty()) throw fail("该手机号未注册");
            u = new Store.User();
            u.userId = r.st.nextId();
            u.mobile = mobile;
            u.nickname = nickname.trim();
            u.sex = r.i("sex", 0);
            u.iconUrl = r.s("fileCode") == null ? "" : r.s("fileCode");
            u.createTime = Store.now();
            r.st.users.put(u.userId, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        r.st.tokens.put(token, u.userId);
        Map<String, Object> bean = loginUser(u);
        bean.put("token", token);
        return bean;
    }

    /** Checks the code sent to r's mobile for this SMS type; "1008" when it is missing or wrong. */
    private static void checkCode(Api.Req r, String smsType, boolean use) {
        String key = r.need("mobile") + ":" + smsType;
        String code = r.s("code");
        if (code == null || !code.equals(r.st.smsCodes.get(key))) throw new Fail("1008", "验证码错误");
        if (use) r.st.smsCodes.remove(key);
    }

    /** Users with a certified skill (in gameId when set); type 0 recommended, 1 ranking, 2 newest. */
    private static List<Store.User> gods(Store st, String gameId, int type) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            for (Map<String, Object> k : certified(u)) {
                if (gameId == null || gameId.isEmpty() || gameId.equals(k.get("gameId"))) {
                    out.add(u);
                    break;
                }
            }
        }
        Comparator<Store.User> done = Comparator.comparingInt(u -> -doneCount(st, u.userId, null));
        if (type == 2) out.sort(Comparator.comparingLong((Store.User u) -> -Long.parseLong(u.userId)));
        else if (type == 1) out.sort(done);
        else out.sort(Comparator.comparing((Store.User u) -> !"1".equals(u.isVip)).thenComparing(done));
        return out;
    }

    /** One row per other user, latest visit first; vistTime is the number of visits (the screen shows "访问了你的主页N次"). */
    private static List<Map<String, Object>> visits(Api.Req r, String meKey, String otherKey) {
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        for (Map<String, Object> v : newestFirst(r.st.visits)) {
            if (!r.u.userId.equals(v.get(meKey))) continue;
            Store.User x = r.st.users.get(v.get(otherKey));
            if (x == null) continue;
            if (latest.containsKey(x.userId)) {
                latest.get(x.userId).put("vistTime", String.valueOf(Integer.parseInt((String) latest.get(x.userId).get("vistTime")) + 1));
                continue;
            }
            latest.put(x.userId, obj("userId", x.userId, "nickname", x.nickname, "iconUrl", x.iconUrl, "sex", String.valueOf(x.sex),
                    "isVip", x.isVip, "vipLevel", x.vipLevel, "hasFollow", follows(r.st, r.u.userId, x.userId),
                    "guildMember", guildOf(r.st, x.userId) != null, "vistTime", "1"));
        }
        return new ArrayList<>(latest.values());
    }

    static BigDecimal withdrawable(Store.User u) {
        return u.withdrawable.min(u.balance).max(BigDecimal.ZERO);
    }
}
