// Stands in for the app's API server (net/APIService): guild, invitation message and guild wallet routes.
package lianba.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static lianba.server.Api.*;

final class Guilds {

    private Guilds() {
    }

    static void register(ApiServer s) {
        s.on("guild/my_guild", r -> {
            Store.Guild g = guildOf(r.st, r.u.userId);
            if (g == null) return null;
            List<Map<String, Object>> members = new ArrayList<>();
            for (String id : g.members.keySet()) {
                Store.User m = r.st.users.get(id);
                if (m != null) members.add(loginUser(m));
            }
            Store.User owner = r.st.users.get(g.ownerId);
            String role = g.members.get(r.u.userId);
            return obj("id", g.id, "guildName", g.guildName, "logoUrl", g.logoUrl, "remark", g.remark, "coinNum", g.coinNum.toBigInteger().toString(),
                    "status", g.status, "totalNum", String.valueOf(g.members.size()), "owner", "owner".equals(role),
                    "manager", "manager".equals(role), "userInfo", owner == null ? null : loginUser(owner), "members", members);
        });
        s.on("guild/guild_members", r -> {
            Store.Guild g = myGuild(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, String> e : g.members.entrySet()) {
                Store.User m = r.st.users.get(e.getKey());
                if (m != null) out.add(people(m, e.getValue()));
            }
            return out;
        });
        s.on("guild/search_user", r -> {
            Store.User m = r.st.users.get(r.need("userId"));
            if (m == null || !"1".equals(m.idStatus)) return null;
            Store.Guild g = guildOf(r.st, m.userId);
            // the app reads owner as the row's tick: a found user starts unticked
            Map<String, Object> p = people(m, g == null ? "" : g.members.get(m.userId));
            p.put("owner", false);
            return p;
        });
        s.on("guild/invite_user", r -> {
            Store.Guild g = myGuild(r);
            if ("member".equals(g.members.get(r.u.userId))) throw fail("只有会长和管理员可以邀请");
            List<Store.User> invited = new ArrayList<>();
            for (Object o : r.list("userIds")) {
                Store.User m = r.st.users.get(str(o));
                if (m == null) throw fail("用户不存在");
                if (guildOf(r.st, m.userId) != null) throw fail(m.nickname + " 已加入公会");
                invited.add(m);
            }
            for (Store.User m : invited) {
                if (!g.invites.add(m.userId)) continue;
                String content = r.u.nickname + " 邀请您加入公会「" + g.guildName + "」";
                r.st.messages.add(obj("userId", m.userId, "guildId", g.id, "title", "公会邀请", "content", content, "createTime", Store.now(), "read", false));
                push(m, "2", "公会邀请", content, g.id);
            }
            return "";
        });
        s.on("guild/handle_invite", r -> {
            Store.Guild g = r.st.guilds.get(r.need("guildId"));
            if (g == null || !g.invites.remove(r.u.userId)) throw fail("邀请不存在或已处理");
            if (r.i("status", 0) == 1) {
                if (guildOf(r.st, r.u.userId) != null) throw fail("您已加入公会");
                g.members.put(r.u.userId, "member");
            }
            return "";
        });
        s.on("guild/set_member", r -> {
            Store.Guild g = myGuild(r);
            String id = r.need("userId"), role = g.members.get(r.u.userId);
            int status = r.i("status", 0);
            if (!g.members.containsKey(id)) throw fail("该用户不是公会成员");
            if (id.equals(g.ownerId)) throw fail("不能操作会长");
            if (status == 3) {
                if ("member".equals(role)) throw fail("没有权限");
                g.members.remove(id);
            } else if (status == 1 || status == 2) {
                if (!"owner".equals(role)) throw fail("只有会长可以设置管理员");
                g.members.put(id, status == 1 ? "manager" : "member");
            } else {
                throw fail("参数错误 status");
            }
            return "";
        });
        s.on("guild/update_guild_info", r -> {
            Store.Guild g = myGuild(r);
            if (!g.id.equals(r.need("id"))) throw fail("不是您的公会");
            if ("member".equals(g.members.get(r.u.userId))) throw fail("没有权限");
            g.remark = r.s("remark") == null ? "" : r.s("remark");
            return "";
        });
        s.on("guild/quit", r -> {
            Store.Guild g = myGuild(r);
            if (g.ownerId.equals(r.u.userId)) throw fail("会长不能退出公会");
            g.members.remove(r.u.userId);
            return "";
        });
        s.on("message/list", r -> {
            List<Map<String, Object>> mine = newestFirst(mine(r.st.messages, "userId", r.u.userId));
            for (Map<String, Object> m : mine) m.put("read", true);
            return page(without(mine, "userId", "read"), r);
        });
        s.on("message/count", r -> {
            int n = 0;
            for (Map<String, Object> m : mine(r.st.messages, "userId", r.u.userId)) if (Boolean.FALSE.equals(m.get("read"))) n++;
            return String.valueOf(n);
        });

        // ---- guild wallet (owner only) ----
        s.on("guild_wallet/index", r -> obj("coinNum", money(myGuild(r).coinNum)));
        s.on("guild_wallet/withdraw", r -> {
            Store.Guild g = myGuild(r);
            if (!g.ownerId.equals(r.u.userId)) throw fail("只有会长可以提现");
            BigDecimal m = r.dec("money");
            if (m.signum() <= 0) throw fail("提现金额有误");
            if (m.compareTo(g.coinNum) > 0) throw fail("公会余额不足");
            g.coinNum = g.coinNum.subtract(m);
            r.st.withdrawals.add(obj("guildId", g.id, "rmbAmount", cents(m),
                    "status", 0, "alipayAccount", r.u.alipayAccount, "createTime", Store.now()));
            return "";
        });
        s.on("guild_wallet/withdraw_list", r -> without(newestFirst(mine(r.st.withdrawals, "guildId", myGuild(r).id)), "guildId"));
    }

    private static Store.Guild myGuild(Api.Req r) {
        Store.Guild g = guildOf(r.st, r.u.userId);
        if (g == null) throw fail("您还没有加入公会");
        return g;
    }

    private static Map<String, Object> people(Store.User m, String role) {
        return obj("userId", m.userId, "nickname", m.nickname, "iconUrl", m.iconUrl, "owner", "owner".equals(role), "manage", "manager".equals(role));
    }
}
