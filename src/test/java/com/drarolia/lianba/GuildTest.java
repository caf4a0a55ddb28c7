/*
 * Drives the guild screens end to end against the server store: each test seeds a Store.Guild
 * directly, opens the guild page from the main screen, acts, and then checks both the views and
 * the store's guild record. Because user() signs the app in, the last user() call in a test
 * decides who is acting; this is why owners or managers are created last, or the app is switched
 * with updateUser. Member roles are kept in Store.Guild.members as a map from user id to "owner",
 * "manager" or "member", and assertions read that map to confirm each server change.
 */
package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.net.MyApp;

import org.junit.Test;

import java.math.BigDecimal;

import lianba.server.Store;

/** Jobs: my guild, its introduction, members and roles, adding members, leaving, guild earnings. */
public class GuildTest extends JobsGuildBase {

    /** A guild as the server keeps it (no route creates one); the first user owns it. */
    private static Store.Guild guild(String name, LoginBean owner, LoginBean... members) {
        // Members are entered under "member" after the owner's "owner" entry, so an owner plus two
        // members counts as three people, the "3人" that viewMyGuild expects.
        Store.Guild g = new Store.Guild();
        g.id = store().nextId();
        g.guildName = name;
        g.ownerId = owner.getUserId();
        g.members.put(owner.getUserId(), "owner");
        for (LoginBean m : members) g.members.put(m.getUserId(), "member");
        store().guilds.put(g.id, g);
        return g;
    }

    /** From the app's start: the "me" tab (once it holds the user's profile), then its guild entry; returns the main screen. */
    private static MainActivity tapGuild() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.wode_ll);
        // Waits until the profile the app holds belongs to the current user, because after a
        // switch of user an earlier profile may still be loaded and the guild entry would act on
        // it.
        waitFor("the profile", () -> MyApp.getInstance().homeDetailBean != null
                && MyApp.getInstance().user.getUserId().equals(MyApp.getInstance().homeDetailBean.getUserId()));
        click(main, R.id.gonghui_ll);
        return main;
    }

    private static GonghuiActivity guildPage() throws Exception {
        // Only a user in a guild lands on GonghuiActivity; a user without one is sent to a web
        // page, so viewMyGuild calls tapGuild directly for that case.
        return (GonghuiActivity) await(tapGuild());
    }

    private static GonghuiListActivity members(GonghuiActivity page) throws Exception {
        click(page, R.id.chengyuan_ll);
        GonghuiListActivity list = (GonghuiListActivity) await(page);
        // The list may still be empty when it first shows, so it is returned only once at least
        // one row is present.
        waitFor("the members", () -> rows(list.findViewById(R.id.recyclerView)) > 0);
        return list;
    }

    /** The texts a list shows once laid out. */
    private static java.util.List<String> laidOut(RecyclerView rv) {
        // A RecyclerView creates its row views only during layout, so rows bound after the last
        // pass would be missing from texts() without it.
        layout(rv);
        return texts(rv);
    }

    @Test
    public void viewMyGuild() throws Exception {
        LoginBean a = user("路人"), b = user("成员B");
        // Created last, so the owner is the user logged in and sees the earnings block.
        LoginBean owner = user("会长A");
        Store.Guild g = guild("风暴公会", owner, a, b);
        g.coinNum = new BigDecimal("123456");
        GonghuiActivity page = guildPage();
        assertEquals("风暴公会", text(page, R.id.guildName_tv));
        assertEquals("ID " + g.id, text(page, R.id.id_tv));
        assertEquals("会长A", text(page, R.id.nickname_tv));
        assertEquals("3人", text(page, R.id.totalNum_tv));
        // No remark was seeded, so the placeholder text shows.
        assertEquals("暂无公会简介", text(page, R.id.remark_tv));
        // 123456 coins are shown in tens of thousands with one decimal: 123456 / 10000 = 12.3456,
        // shown as "12.3W币".
        assertEquals("12.3W币", text(page, R.id.coinNum_tv));
        assertTrue(shown(page, R.id.coinNum_ll));
        assertTrue(shown(page, R.id.img_iv3));
        assertFalse(shown(page, R.id.img_iv4));

        // a member sees no earnings; a user without a guild gets the guild centre page
        MyApp.getInstance().updateUser(a);
        assertFalse(shown(guildPage(), R.id.coinNum_ll));
        // A fresh user with no guild becomes the app's user for the next tap.
        user("无公会");
        android.content.Intent web = awaitStarted(tapGuild());
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("公会中心", web.getStringExtra("title"));
    }

    @Test
    public void editIntroduction() throws Exception {
        LoginBean owner = user("会长I");
        Store.Guild g = guild("简介公会", owner);
        GonghuiActivity page = guildPage();
        click(page, R.id.remark_edit);
        Activity edit = await(page);
        assertEquals("公会简介", text(edit, R.id.title_tv));
        // An empty introduction is refused locally with a toast.
        type(edit, R.id.yijian_et, "");
        click(edit, R.id.save_tv);
        assertEquals("请输入公会简介", toast());
        type(edit, R.id.yijian_et, "欢迎加入");
        click(edit, R.id.save_tv);
        waitFor("the new introduction", () -> "欢迎加入".equals(text(page, R.id.remark_tv)));
        // The store record itself holds the new text, not only the page.
        assertEquals("欢迎加入", g.remark);
    }

    @Test
    public void membersAndRoles() throws Exception {
        LoginBean m1 = user("成员一"), m2 = user("成员二");
        // The owner is created last and so acts; only the owner's row shows a role label at first.
        LoginBean owner = user("会长M");
        Store.Guild g = guild("成员公会", owner, m1, m2);
        GonghuiListActivity list = members(guildPage());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals("所有成员(3人)", text(list, R.id.totalNum_tv));
        assertEquals("添加成员", text(list, R.id.confirm_tv));
        assertEquals("会长", text(row(rv, "会长M"), R.id.jiaose_tv));
        assertFalse(shown(row(rv, "成员一"), R.id.jiaose_ll));

        click(row(rv, "成员一"));
        pick("管理", "设为管理员");
        // Each change is checked twice: first in the store, then in the list once it reloads.
        waitFor("the manager", () -> "manager".equals(g.members.get(m1.getUserId())));
        waitFor("the reloaded rows", () -> laidOut(rv).contains("管理员"));
        assertEquals("管理员", text(row(rv, "成员一"), R.id.jiaose_tv));
        click(row(rv, "成员一"));
        pick("管理", "解除管理员");
        waitFor("the revoke", () -> "member".equals(g.members.get(m1.getUserId())));
        // Waiting for three rows confirms the reload after the revoke kept every member.
        waitFor("the reloaded rows", () -> rows(rv) == 3 && !laidOut(rv).contains("管理员"));

        click(row(rv, "成员二"));
        pick("管理", "删除成员");
        waitFor("the removal", () -> !g.members.containsKey(m2.getUserId()));
        // Removing the member drops the list from three rows to two.
        waitFor("the reloaded list", () -> rows(rv) == 2);
    }

    @Test
    public void addMembers() throws Exception {
        // The stranger only signs in and is never certified, so adding them is refused below; the
        // owner's later user() call makes the owner the acting user.
        LoginBean invitee = user("新人"), stranger = signIn("未实名");
        LoginBean owner = user("会长N");
        Store.Guild g = guild("招新公会", owner);
        GonghuiListActivity list = members(guildPage());
        click(list, R.id.confirm_tv);
        Activity add = await(list);
        click(add, R.id.search_tv);
        // Searching with an empty id is refused with a toast.
        assertEquals("请输入用户ID添加成员", toast());
        type(add, R.id.userId_et, stranger.getUserId());
        click(add, R.id.search_tv);
        waitFor("the refusal", () -> "用户不存在或未实名认证".equals(toast()));
        type(add, R.id.userId_et, invitee.getUserId());
        click(add, R.id.search_tv);
        RecyclerView rv = add.findViewById(R.id.recyclerView);
        View found = row(rv, "ID " + invitee.getUserId());
        click(add, R.id.confirm_tv);
        // Confirming with no row selected is refused; tapping the found row selects it for the
        // next confirm.
        assertEquals("请选择成员", toast());
        click(found);
        click(add, R.id.confirm_tv);
        waitFor("the invitation", () -> "邀请成功，请等待用户确认".equals(toast()));
        // Inviting only closes the screen; the store shows the new member only after the invitee
        // accepts below.
        assertTrue(add.isFinishing());

        // the invitee accepts among the system notices
        MyApp.getInstance().updateUser(invitee);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.xiaoxi_ll);
        click(main, R.id.xitong_ll);
        Activity notices = await(main);
        View invite = row(notices.findViewById(R.id.recyclerView), "公会邀请");
        click(invite.findViewById(R.id.confirm_tv));
        waitFor("the joining", () -> "加入公会成功".equals(toast()));
        assertEquals("member", g.members.get(invitee.getUserId()));
    }

    @Test
    public void leaveMyGuild() throws Exception {
        // The member is created second, so the leaving user is the one logged in, and the list's
        // button reads "退出公会" instead of "添加成员".
        LoginBean owner = user("会长L"), member = user("要走的");
        Store.Guild g = guild("离开公会", owner, member);
        GonghuiActivity page = guildPage();
        GonghuiListActivity list = members(page);
        assertTrue(shown(list, R.id.confirm_tv));
        assertEquals("退出公会", text(list, R.id.confirm_tv));
        click(list, R.id.confirm_tv);
        Dialog d = dialog();
        assertEquals("是否确定退出公会?", text(d, R.id.msg_tv));
        click(d.findViewById(R.id.confirm_tv));
        waitFor("the leaving", () -> "退出公会成功".equals(toast()));
        assertFalse(g.members.containsKey(member.getUserId()));
        assertTrue(list.isFinishing());
        // Leaving closes both the member list and the guild page beneath it.
        assertTrue(page.isFinishing());
    }

    @Test
    public void guildEarnings() throws Exception {
        LoginBean owner = user("会长E");
        Store.Guild g = guild("收益公会", owner);
        // A balance of 300 and an Alipay account are seeded in the store before the page loads
        // them.
        g.coinNum = new BigDecimal("300");
        store().users.get(owner.getUserId()).alipayAccount = "a@b.com";
        GonghuiActivity page = guildPage();
        click(page, R.id.coinNum_ll);
        Activity cash = await(page);
        assertEquals("公会收益", text(cash, R.id.title_tv));
        waitFor("the balance", () -> "300.00".equals(text(cash, R.id.money_tv)) && "a@b.com".equals(text(cash, R.id.zfb_tv)));
        waitFor("no records yet", () -> shown(cash, R.id.no_data_v)); // the records come in their own reply

        type(cash, R.id.money_et, "500");
        // 500 exceeds the balance of 300, so the tip shows as soon as it is typed and submitting
        // is refused with a toast.
        assertTrue(shown(cash, R.id.tips_tv));
        click(cash, R.id.submit_tv);
        assertEquals("可提现的金额不足", toast());
        type(cash, R.id.money_et, "100");
        click(cash, R.id.submit_tv);
        // peekNextStartedActivity only looks at the intent and leaves it queued for next() to
        // take.
        waitFor("the status screen", () -> shadowOf(cash).peekNextStartedActivity() != null);
        Activity status = next(cash);
        assertEquals("审核中", status.getIntent().getStringExtra("title"));
        // The withdrawal of 100 comes straight off the stored balance: 300 - 100 = 200.
        assertEquals(200, g.coinNum.intValue());
        // the guild figures reload in place
        waitFor("the record", () -> rows(cash.findViewById(R.id.recyclerView)) == 1);
        View rec = row(cash.findViewById(R.id.recyclerView), "提现中");
        assertEquals("100.00", text(rec, R.id.rmbAmount_tv));
        waitFor("the balance", () -> "200.00".equals(text(cash, R.id.money_tv)));
    }

    /** An invitation waiting lights the 系统通知 dot when the messages tab shows. */
    @Test
    public void invitationDot() throws Exception {
        LoginBean owner = user("会长D");
        guild("红点公会", owner);
        LoginBean invitee = user("受邀者");
        // The owner invites through the server route with the owner's own token, while the app
        // stays signed in as the invitee created last.
        ok(call("guild/invite_user", map("userIds", new String[]{invitee.getUserId()}), owner.getToken()));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.xiaoxi_ll);
        // The dot is looked up inside the messages tab's container.
        waitFor("the dot", () -> shown(main.findViewById(R.id.main_container4), R.id.xitong_dot));
    }

    /** A manager adds members and removes plain members, but acts on no manager or owner; a plain member only leaves. */
    @Test
    public void managerRights() throws Exception {
        LoginBean owner = user("会长R"), other = user("副手"), plain = user("普通");
        // The manager is created last and so acts; both "副手" and "管理R" hold "manager" in the map.
        LoginBean manager = user("管理R");
        Store.Guild g = guild("规矩公会", owner, other, plain, manager);
        g.members.put(other.getUserId(), "manager");
        g.members.put(manager.getUserId(), "manager");
        GonghuiListActivity list = members(guildPage());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor("all rows", () -> rows(rv) == 4);
        assertEquals("添加成员", text(list, R.id.confirm_tv));
        // No arrow shows on rows the manager cannot act on, here the owner and the manager's own
        // row.
        assertFalse(shown(row(rv, "会长R"), R.id.go_iv));
        assertFalse(shown(row(rv, "管理R"), R.id.go_iv));
        Dialog before = dialog();
        click(row(rv, "会长R"));
        click(row(rv, "副手"));
        click(row(rv, "管理R"));
        // Tapping the owner, the other manager or oneself opens no new dialog, so the latest
        // dialog is still the same object as before.
        assertTrue(before == dialog());
        click(row(rv, "普通"));
        Dialog d = dialog();
        assertEquals("管理", text(d, R.id.title_tv));
        // For a plain member the management picker opens with "删除成员" already selected, so
        // confirming at once removes them.
        assertEquals("删除成员", ((com.drarolia.lianba.view.DatePickerView) d.findViewById(R.id.first_picker)).getSelectItem());
        click(d.findViewById(R.id.confirm_tv));
        waitFor("the removal", () -> !g.members.containsKey(plain.getUserId()));
        waitFor("the reloaded list", () -> rows(rv) == 3);
    }
}
