// Stands in for the app's API server (net/APIService): the server's in-memory state, loaded from seed.json.
package lianba.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    public static class User {
        public String userId, mobile, nickname, iconUrl = "", remark = "", createTime;
        public int sex;
        /** Balance in coins; withdrawable is the part earned from orders. */
        public BigDecimal balance = BigDecimal.ZERO, withdrawable = BigDecimal.ZERO;
        public String isVip = "0", vipEnd = "";
        public int vipLevel;
        /** Real-name check: "0" under review, "1" passed, "2" refused, "3" not submitted. */
        public String idStatus = "3", refuseReason = "", realname = "", idCard = "", idCardUrlP = "", idCardUrlX = "";
        /** Order-taking switch. */
        public String isOpen = "1";
        public String alipayAccount = "", alipayRealName = "";
        /** Skill submissions: skillId, gameId, gameName, levelId, levelName, type, remark, images, matchingList, state, refuseReason, isOpen. */
        public final List<Map<String, Object>> skills = new ArrayList<>();
    }

    public static class Order {
        public String orderId, orderNO, userId, acceptUserId, gameId, gameName, gameAreaId, gameAreaName;
        public String currentGameLevelId, currentGameLevelName, targetGameLevelId, targetGameLevelName;
        public String serviceType, serviceCount, isMinLevel, isGuarantee, isVip, createTime, updateTime;
        public int mode, type;
        /** 0 unpaid, 4 待准备, 5 服务中, 6 已完成, 7 待评价, 8 退款中, 9 已退款, 10 已取消. */
        public int state;
        /** Price asked, and what was taken from the balance after the coupon. */
        public BigDecimal number = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        public Map<String, Object> coupon;
        /** Open for grabbing (mode 0, before the customer picks a player). */
        public boolean matching;
        /** Players who grabbed a matching order, in order of grabbing. */
        public final List<String> accepters = new ArrayList<>();
        /** Pending request: "start" / "end" (from the player) or "refund" (from the customer), else null. */
        public String request;
    }

    public static class Guild {
        public String id, guildName, ownerId, remark = "", logoUrl = "";
        public BigDecimal coinNum = BigDecimal.ZERO;
        public int status = 1;
        /** userId to role: "owner", "manager" or "member". */
        public final Map<String, String> members = new LinkedHashMap<>();
        /** Users invited and not answered yet. */
        public final Set<String> invites = new LinkedHashSet<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** token to userId. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Last SMS code per mobile and type, key mobile + ":" + type (type 4 login, 5 account cancellation). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by id; contentTypes beside them. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> contentTypes = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Guild> guilds = new LinkedHashMap<>();
    /** follower userId to the userIds followed. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /** Rows of plain maps; each names its owner with "userId" (or "guildId"). */
    public final List<Map<String, Object>> visits = new ArrayList<>(), messages = new ArrayList<>(), coupons = new ArrayList<>(),
            withdrawals = new ArrayList<>(), moneyLogs = new ArrayList<>(), feedback = new ArrayList<>(), reports = new ArrayList<>(),
            companies = new ArrayList<>(), recruits = new ArrayList<>(), evaluations = new ArrayList<>(), payOrders = new ArrayList<>();
    public final Map<String, Map<String, Object>> resumes = new LinkedHashMap<>();

    // Starting data served as it is
    public List<Map<String, Object>> games, tags, positions;
    public Map<String, List<Map<String, Object>>> dictionary, banners;
    public Map<String, Object> homePopup, appUpdate;

    private long seq = 100000;

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** The SMS code last sent to this mobile for this type, or null. */
    public String smsCode(String mobile, int type) {
        return smsCodes.get(mobile + ":" + type);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    @SuppressWarnings("unchecked")
    public static Store load() {
        Store s = new Store();
        Map<String, Object> seed;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/lianba/server/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        s.games = (List<Map<String, Object>>) seed.get("games");
        s.tags = (List<Map<String, Object>>) seed.get("tags");
        s.positions = new ArrayList<>();
        for (Map<String, Object> p : (List<Map<String, Object>>) seed.get("positions")) {
            s.positions.add(Api.obj("id", ((Number) p.get("id")).intValue(), "title", p.get("title")));
        }
        s.dictionary = (Map<String, List<Map<String, Object>>>) seed.get("dictionary");
        s.banners = (Map<String, List<Map<String, Object>>>) seed.get("banners");
        s.homePopup = (Map<String, Object>) seed.get("homePopup");
        s.appUpdate = (Map<String, Object>) seed.get("appUpdate");
        s.appUpdate.put("verisonNum", ((Number) s.appUpdate.get("verisonNum")).intValue());
        String t = now();
        for (Map<String, Object> m : (List<Map<String, Object>>) seed.get("users")) {
            User u = new User();
            u.userId = (String) m.get("userId");
            u.mobile = (String) m.get("mobile");
            u.nickname = (String) m.get("nickname");
            u.sex = ((Number) m.get("sex")).intValue();
            u.remark = (String) m.get("remark");
            u.realname = (String) m.get("realname");
            u.idStatus = u.realname.isEmpty() ? "3" : "1";
            u.createTime = t;
            for (Map<String, Object> k : (List<Map<String, Object>>) m.get("skills")) {
                Map<String, Object> game = s.game((String) k.get("gameId"));
                u.skills.add(Api.obj("skillId", s.nextId(), "gameId", k.get("gameId"), "gameName", game.get("gameName"),
                        "levelId", k.get("levelId"), "levelName", s.levelName(game, (String) k.get("levelId")), "type", k.get("type"),
                        "remark", k.get("remark"), "coreImg", "", "imgOne", "", "imgTwo", "", "imgThree", "",
                        "matchingList", new ArrayList<>(), "state", "1", "refuseReason", "", "isOpen", "1"));
            }
            s.users.put(u.userId, u);
        }
        for (Map<String, Object> m : (List<Map<String, Object>>) seed.get("guilds")) {
            Guild g = new Guild();
            g.id = (String) m.get("id");
            g.guildName = (String) m.get("guildName");
            g.ownerId = (String) m.get("ownerId");
            g.remark = (String) m.get("remark");
            g.logoUrl = (String) m.get("logoUrl");
            g.members.put(g.ownerId, "owner");
            for (Object id : (List<Object>) m.get("managers")) g.members.put((String) id, "manager");
            for (Object id : (List<Object>) m.get("members")) g.members.put((String) id, "member");
            s.guilds.put(g.id, g);
        }
        for (Map<String, Object> m : (List<Map<String, Object>>) seed.get("coupons")) {
            Map<String, Object> c = new LinkedHashMap<>(m);
            c.put("id", s.nextId());
            c.put("status", 0);
            s.coupons.add(c);
        }
        return s;
    }

    // ---- catalogue lookups ----

    @SuppressWarnings("unchecked")
    public Map<String, Object> game(String gameId) {
        for (Map<String, Object> g : games) {
            if (g.get("gameId").equals(gameId)) return g;
        }
        return null;
    }

    /** Name of a level or sub-level id of the game, or "". */
    @SuppressWarnings("unchecked")
    public String levelName(Map<String, Object> game, String id) {
        if (game == null || id == null) return "";
        for (Map<String, Object> l : (List<Map<String, Object>>) game.get("levelList")) {
            if (id.equals(l.get("gameLevelId"))) return (String) l.get("gameLevelName");
            for (Map<String, Object> m : (List<Map<String, Object>>) l.get("levelMinList")) {
                if (id.equals(m.get("gameMinLevelId"))) return (String) m.get("gameMinLevelName");
            }
        }
        return "";
    }

    /** Name of an area or sub-area id of the game, or "". */
    @SuppressWarnings("unchecked")
    public String areaName(Map<String, Object> game, String id) {
        if (game == null || id == null) return "";
        for (Map<String, Object> a : (List<Map<String, Object>>) game.get("areaList")) {
            if (id.equals(a.get("gameAreaId"))) return (String) a.get("gameAreaName");
            for (Map<String, Object> b : (List<Map<String, Object>>) a.get("area2List")) {
                if (id.equals(b.get("gameAreaId"))) return a.get("gameAreaName") + " " + b.get("gameAreaName");
            }
        }
        return "";
    }
}
