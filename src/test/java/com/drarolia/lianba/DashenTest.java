/*
 * Robolectric tests that drive the dashen screens against an in-process server whose data store()
 * exposes. Each test first sets users, skills, orders and visits up through call() routes or by
 * editing the store directly, then starts activities, clicks, polls with waitFor, and checks both
 * the shown text and what the store recorded. The store is shared by the test thread and the
 * server's replies, and holding its monitor keeps a reply back, which loadMore and the profile
 * test use to see a state that would otherwise pass too quickly. Setup helpers come first in each
 * flow because the app reads the server only when a screen starts.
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.fragment.DashenInfoFragment;
import com.drarolia.lianba.fragment.HomeFragment;
import com.drarolia.lianba.fragment.WodeFragment;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.view.DatePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lianba.server.Store;

/** Jobs: browse dashen (home, by game, profile and skill page) and become a dashen. */
public class DashenTest extends AppTest {

    /**
     * Home page: the VIP and guild marks and order counts on recommended rows, the game grid, the
     * total, the pop-up, the banners and where each row leads.
     */
    @Test
    public void homePageShowsRecommendedDashen() throws Exception {
        signIn("首页");
        // The user is edited in the store before MainActivity starts, so the home list's first
        // request already sees vipLevel 3, which the row must show as 年度SVIP.
        Store.User vip = store().users.get("10001");
        vip.isVip = "1";
        vip.vipLevel = 3;
        MainActivity main = start(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);

        View cat = row(home.recyclerView, "夜行猫");
        assertEquals("年度SVIP", text(cat, R.id.isVip_iv));
        assertTrue(shown(cat, R.id.isgonghui_iv));
        assertTrue(text(cat, R.id.accpetNum_tv).endsWith("人找他开黑"));
        View wind = row(home.recyclerView, "北风");
        assertFalse(shown(wind, R.id.isVip_iv));
        assertTrue(shown(wind, R.id.isgonghui_iv));
        assertFalse(shown(row(home.recyclerView, "老K"), R.id.isgonghui_iv));
        assertEquals(8, home.grid_RecyclerView.getAdapter().getItemCount());
        assertEquals("143 名大神等你来开黑", text(main, R.id.num_tips_tv));
        // Other dialogs may be showing too, so the pop-up is told apart from them by holding
        // img_iv.
        waitFor("the home pop-up", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.img_iv) != null) return true;
            return false;
        });

        // Both banners of position "index" open their pages
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        // The banner's first child is its ViewPager; two pages are awaited, then a layout pass
        // creates the child views the loop clicks.
        waitFor("the banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        layout(pager);
        Set<String> urls = new HashSet<>();
        // The URLs go into a set, so the check ignores the order of the pager's children and any
        // child that repeats a page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
            urls.add(shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        }
        assertEquals(new HashSet<>(Arrays.asList("https://www.lianba.example/activity/index/1",
                "https://www.lianba.example/activity/index/2")), urls);

        click(row(home.grid_RecyclerView, "和平精英"));
        Intent byGame = shadowOf(main).getNextStartedActivity();
        assertEquals(YouxiGodActivity.class.getName(), byGame.getComponent().getClassName());
        assertEquals("和平精英", byGame.getStringExtra("title"));
        click(row(home.recyclerView, "夜行猫"));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(DashenInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile gets the whole HomeSuperGod bean under the "name" extra, not just an id.
        assertEquals("10001", ((HomeSuperGod) profile.getSerializableExtra("name")).getUserId());
    }

    /**
     * One game's dashen list: paging by pull-up, the last page, and the newest and ranking tabs.
     */
    @Test
    public void dashenOfOneGameByTabAndPage() throws Exception {
        // Tops game "8" up to at least 11 certified users so a second page exists; with 4 already
        // there it adds 火线4 to 火线10, giving total 11.
        for (int i = gods("8").size(); i < 11; i++) newGod("火线" + i, "8", "805");
        List<Store.User> gods = gods("8");
        int total = gods.size();
        signIn("看火线");
        MainActivity main = start(MainActivity.class);
        // The grid is clicked only once the game cache is filled.
        waitFor("the game cache", () -> MyApp.getInstance().youxiInfo != null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        click(row(home.grid_RecyclerView, "穿越火线"));
        YouxiGodActivity y = (YouxiGodActivity) next(main);

        waitFor("page 1", () -> rows(y.recyclerView) == 10);
        assertFalse(shown(y, R.id.no_data_v));
        View k = row(y.recyclerView, "老K");
        assertEquals("12.00练币/小时", text(k, R.id.ju_tv));
        assertEquals("枪王", text(k, R.id.duanwei_tv));
        loadMore(y);
        // The second page adds at most 10 rows: total 11 gives 11, total 25 gives 20.
        assertEquals(Math.min(20, total), rows(y.recyclerView));
        // With 20 or fewer, the next pull gets an empty page, which must leave both the rows and
        // pageIndex untouched.
        if (total <= 20) {
            // the page after the last is empty: the list and the page number stay
            int page = y.pageIndex;
            loadMore(y);
            assertEquals(total, rows(y.recyclerView));
            assertEquals(page, y.pageIndex);
        }

        click(y, R.id.xindashen_tv);
        waitFor("the newest dashen", () -> rows(y.recyclerView) == 10);
        Store.User newest = gods.get(0);
        // The newest is the highest userId compared as numbers, so "10010" beats "9999", which a
        // string comparison would not.
        for (Store.User g : gods) if (Long.parseLong(g.userId) > Long.parseLong(newest.userId)) newest = g;
        assertEquals(newest.nickname, firstRowName(y.recyclerView));
        click(y, R.id.bangdan_tv);
        waitFor("the ranking", () -> rows(y.recyclerView) == 10);
        // Switching to the ranking tab pages again from the start: with its first 10 rows in,
        // pageIndex must read 2.
        assertEquals(2, y.pageIndex);
    }

    /**
     * Profile and skill page of a dashen with four certified games: loading a missing game cache,
     * recording the visit, collapsing the skill list, follow, the skill card, and one's own
     * profile.
     */
    @Test
    public void dashenProfileSkillPageAndFollow() throws Exception {
        String[] god = newGod("四项全能", "1", "107");
        isGod(god[1], "2", "207");
        isGod(god[1], "3", "307");
        isGod(god[1], "4", "407");
        Store.User g = store().users.get(god[0]);
        // Uses the dashen's own token to set the state of the second skill, the one for game "2",
        // to 0.
        call("user/updateSkillState", map("isAll", 1, "skillId", g.skills.get(1).get("skillId"), "state", 0), god[1]);
        LoginBean me = signIn("访客");
        // Gives the visitor one finished, rated order in game "1", which the skill page later
        // shows as one rating with scores 5, 3 and 4.
        rated(me, god);

        // The game cache is empty: the profile fetches it itself
        MyApp.getInstance().youxiInfo = null;
        // godBean returns the bean the way a list hands it on, so the profile starts as it would
        // from the home page.
        Intent intent = new Intent().putExtra("name", godBean(me, god[0]));
        DashenInfoActivity info;
        HomeSuperGod passed;
        // While the test holds the store's monitor, the server cannot send the profile reply, so
        // homeSuperGod read here is still the passed bean; the wait below then sees it swapped for
        // the fetched one.
        synchronized (store()) { // the profile's reply waits until the passed bean is noted
            info = start(DashenInfoActivity.class, intent);
            passed = info.homeSuperGod;
        }
        waitFor("the profile", () -> info.homeSuperGod != passed);
        assertTrue(visited(me.getUserId(), god[0]));
        waitFor("the game cache", () -> MyApp.getInstance().youxiInfo != null);
        assertEquals("四项全能", text(info, R.id.name_tv));
        assertEquals("找Ta下单", text(info, R.id.isOpen_tv));
        // The list starts with 3 of the 4 skills; look_all toggles to all 4 and back.
        assertEquals(3, rows(info.recyclerView));
        click(info, R.id.look_all_tv);
        assertEquals("收起", text(info, R.id.look_all_tv));
        assertEquals(4, rows(info.recyclerView));
        click(info, R.id.look_all_tv);
        assertEquals(3, rows(info.recyclerView));

        // Following hides guanzhu_tv2 and writes the store's follow set; a second click removes
        // the entry again.
        click(info, R.id.guanzhu_ll);
        waitFor("the follow", () -> "已关注".equals(text(info, R.id.guanzhu_tv)));
        assertFalse(shown(info, R.id.guanzhu_tv2));
        assertTrue(store().follows.get(me.getUserId()).contains(god[0]));
        click(info, R.id.guanzhu_ll);
        waitFor("the unfollow", () -> "关注".equals(text(info, R.id.guanzhu_tv)));
        assertFalse(store().follows.get(me.getUserId()).contains(god[0]));

        // The 王者荣耀 card opens the skill page; the game cache is empty again
        MyApp.getInstance().youxiInfo = null;
        // The first card is game "1", priced 15.00 per round as isGod and rated set it up.
        View card = info.recyclerView.getChildAt(0);
        assertEquals("15.00练币/局", text(card, R.id.money_tv));
        click(card);
        Intent skill = shadowOf(info).getNextStartedActivity();
        assertEquals("1", skill.getStringExtra("gameId"));
        // typestr repeats the "0,1,2" service types isGod sends for game "1".
        assertEquals("0,1,2", skill.getStringExtra("typestr"));
        // The activity is started from the captured intent, so it gets exactly the extras the card
        // passed.
        DashenGameActivity game = (DashenGameActivity) start(DashenGameActivity.class, skill);
        // The rating count is the last thing filled, so it marks the skill info as loaded; the
        // three scores match rated's techScore 5, speedScore 3 and serviceScore 4.
        waitFor("the skill info", () -> "评价（1）".equals(text(game, R.id.pingjia_tv)));
        assertEquals("王者荣耀", text(game, R.id.gameName_tv));
        assertEquals("最强王者", text(game, R.id.duanwei_iv));
        assertEquals("15.00币起", text(game, R.id.money_tv2));
        assertEquals("接单次数：1次", text(game, R.id.totalOrderNum_tv));
        assertEquals("技术水平：5.0", text(game, R.id.techScore_tv));
        assertEquals("响应速度：3.0", text(game, R.id.speedScore_tv));
        assertEquals("服务态度：4.0", text(game, R.id.serviceScore_tv));
        // Collects every text under the content root; the list is the failure message, so a miss
        // prints what was shown.
        List<String> all = texts(game.findViewById(android.R.id.content));
        assertTrue(all.toString(), all.containsAll(Arrays.asList("技术好（1）", "带飞（1）", "带得好")));

        // One's own profile: no follow, an edit entry
        DashenInfoActivity own = start(DashenInfoActivity.class, new Intent().putExtra("name", godBean(me, me.getUserId())));
        assertFalse(shown(own, R.id.guanzhu_ll));
        assertFalse(shown(own, R.id.ll));
        assertTrue(shown(own, R.id.edit_tv));
        click(own, R.id.edit_tv);
        assertEquals(UserInfoActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The full certification flow for game "1": each screen's checks in order, what the store
     * saves, the dashen space on the "me" page, and the block on certifying the same game again.
     */
    @Test
    public void becomeDashen() throws Exception {
        LoginBean me = signIn("新大神");
        // Real-name validation goes through the route before the app starts, so the "me" page
        // reads isValid "1" and shows da_shen_iv.
        call("user/myIdCardValid", map("name", "王新", "idCard", "330106199001011234", "idCardUrlP", "p.jpg",
                "idCardUrlX", "x.jpg", "sex", 0), me.getToken());
        MainActivity main = start(MainActivity.class);
        waitFor("the game cache", () -> MyApp.getInstance().youxiInfo != null);
        click(main, R.id.wode_ll);
        waitFor("the real-name mark", () -> MyApp.getInstance().homeDetailBean != null);
        assertEquals("1", MyApp.getInstance().homeDetailBean.getIsValid());
        assertTrue(shown(main, R.id.da_shen_iv));
        click(main, R.id.dashen_ll);
        Activity tips = next(main);
        assertTrue(tips instanceof RenzhengTipsActivity);
        click(tips, R.id.next_tv);
        RenzhengFirstActivity first = (RenzhengFirstActivity) next(tips);
        click(row(first.recyclerView, "王者荣耀"));
        // The pick on the first screen opens the next one only after the clock moves on, so 300 ms
        // are advanced before reading it.
        advance(300);
        RenzhengSecondActivity second = (RenzhengSecondActivity) next(first);
        assertEquals("王者荣耀", text(second, R.id.title_tv));

        // Each press of next toasts the first missing item, in this order: level, skill
        // screenshot, record screenshot.
        click(second, R.id.next_tv);
        assertEquals("请选择最高段位", toast());
        click(second, R.id.duanwei_tv);
        scroll((DatePickerView) dialog().findViewById(R.id.first_picker), "永恒钻石");
        click(dialog().findViewById(R.id.confirm_tv));
        assertEquals("永恒钻石", text(second, R.id.duanwei_tv));
        click(second, R.id.next_tv);
        assertEquals("请上传技能水平认证截图", toast());
        upload(second, R.id.rl);
        waitFor("the core screenshot", () -> second.coreImg != null);
        click(second, R.id.next_tv);
        assertEquals("请上传最高水平战绩截图", toast());
        // The third screenshot slot appears only after the second one is uploaded.
        assertFalse(shown(second, R.id.rl3));
        upload(second, R.id.rl2);
        waitFor("the third slot", () -> shown(second, R.id.rl3));
        click(second, R.id.next_tv);
        RenzhengThirdActivity third = (RenzhengThirdActivity) next(second);

        click(third, R.id.confirm_tv);
        assertEquals("请选择服务类型", toast());
        click(third, R.id.rl);
        click(third, R.id.rl3);
        click(third, R.id.confirm_tv);
        assertEquals("请填写个人介绍", toast());
        type(third, R.id.jieshao_et, "擅长打野");
        // The counter shows typed characters out of 99: 擅长打野 is 4.
        assertEquals("4/99", text(third, R.id.jieshao_tv));
        click(third, R.id.confirm_tv);
        assertEquals("请完善匹配信息", toast());
        click(third, R.id.add_tv);
        Dialog d = dialog();
        click(d.findViewById(R.id.confirm_tv));
        assertEquals("请选择可接段位", toast());
        click(d.findViewById(R.id.right_ll));
        // thrid_picker holds the low rank and four_picker the high one: 至尊星耀 to 荣耀黄金 is rejected,
        // 至尊星耀 to 最强王者 is accepted and shown as "至尊星耀-最强王者".
        scroll((DatePickerView) d.findViewById(R.id.four_picker), "荣耀黄金");
        scroll((DatePickerView) d.findViewById(R.id.thrid_picker), "至尊星耀");
        click(d.findViewById(R.id.confirm_tv));
        assertEquals("可接段位低段位不能高于高段位", toast());
        scroll((DatePickerView) d.findViewById(R.id.four_picker), "最强王者");
        assertEquals("至尊星耀-最强王者", ((TextView) d.findViewById(R.id.right_tv)).getText().toString());
        click(d.findViewById(R.id.confirm_tv));
        assertFalse(d.isShowing());
        click(third, R.id.confirm_tv);
        waitFor("the end screen", () -> shadowOf(third).peekNextStartedActivity() != null);
        assertTrue(next(third) instanceof RenzhengEndActivity);
        // Reaching the end screen finishes all four earlier screens of the flow.
        assertTrue(third.isFinishing() && second.isFinishing() && first.isFinishing() && tips.isFinishing());

        // The saved skill holds the picks as ids, its service types are "0,2" from clicking rl and
        // rl3, and its state is "1".
        Map<String, Object> k = store().users.get(me.getUserId()).skills.get(0);
        assertEquals("1", k.get("gameId"));
        assertEquals("105", k.get("levelId"));
        assertEquals("0,2", k.get("type"));
        assertEquals("擅长打野", k.get("remark"));
        assertEquals("1", k.get("state"));
        Map<?, ?> m = (Map<?, ?>) ((List<?>) k.get("matchingList")).get(0);
        assertEquals(Arrays.asList("101", "106", "107"), Arrays.asList(m.get("gameAreaId"), m.get("levelMinId"), m.get("levelMaxId")));

        // The "me" page now leads to the dashen space
        click(main, R.id.wode_ll);
        // The "me" page must reload before isSuperGod reads "1"; the dashen icon then shows
        // DashenInfoFragment in main_container6.
        waitFor("the dashen mark", () -> "1".equals(MyApp.getInstance().homeDetailBean.getIsSuperGod()));
        WodeFragment wode = (WodeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container5);
        click(wode.getView().findViewById(R.id.da_shen_iv));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container6) instanceof DashenInfoFragment);
        assertTrue(shown(main, R.id.main_container6));

        // and the certified game can't be submitted again
        RenzhengFirstActivity again = start(RenzhengFirstActivity.class);
        // The row may exist before the certified mark is set, so both are awaited.
        waitFor("the certified mark", () -> find(again.recyclerView, "王者荣耀") != null
                && shown(find(again.recyclerView, "王者荣耀"), R.id.state_iv));
        View wz = find(again.recyclerView, "王者荣耀");
        click(wz);
        assertEquals("当前状态不可操作", toast());
        // Even after the 300 ms a pick would need, no screen has started.
        advance(300);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    // ---- setup through the stand-in's routes ----

    /** A new user certified for one game, not logged in to the app: {userId, token}. */
    private static String[] newGod(String nickname, String gameId, String levelId) throws Exception {
        // The code comes from the store, recorded for type 4, the same type that sndSmsCode is
        // called with; login type "3" registers the nickname, and the new user is then certified
        // with isGod.
        String mobile = newMobile();
        call("sms/sndSmsCode", map("mobile", mobile, "type", "4"), null);
        JsonObject env = call("user/onlyKeyLogin", map("mobile", mobile, "nickname", nickname, "sex", "0", "type", "3",
                "code", store().smsCode(mobile, 4)), null);
        JsonObject u = env.getAsJsonObject("data");
        String[] god = {u.get("userId").getAsString(), u.get("token").getAsString()};
        isGod(god[1], gameId, levelId);
        return god;
    }

    private static void isGod(String token, String gameId, String levelId) throws Exception {
        // Game "1" is certified for service types "0,1,2" and every other game for "1,2", with no
        // matching ranks; anything but code "OK" fails the test.
        JsonObject env = call("user/IsGod", map("gameId", gameId, "levelId", levelId, "coreImg", "c.jpg", "imgOne", "1.jpg",
                "type", gameId.equals("1") ? "0,1,2" : "1,2", "remark", "带得好", "isGod", 0,
                "matchingList", new ArrayList<>()), token);
        assertEquals("OK", env.get("code").getAsString());
    }

    /** An order of me with the god, paid, served, finished and rated. */
    private static void rated(LoginBean me, String[] god) throws Exception {
        // A balance of 15 covers the order's number 15, so orderPay can succeed.
        store().users.get(me.getUserId()).balance = new BigDecimal("15");
        // The order must pass through create, pay, the dashen's start, the player's start check,
        // end, then evaluate; rating needs the order finished.
        String orderId = call("order/createOrder", map("acceptUserId", god[0], "mode", "1", "type", "2", "gameId", "1",
                "gameAreaId", "101", "serviceType", "1", "serviceCount", "1", "isGuarantee", "0", "isVip", "0", "number", "15"),
                me.getToken()).get("data").getAsString();
        call("order/orderPay", map("orderId", orderId), me.getToken());
        call("order/start", map("orderId", orderId, "type", 0), god[1]);
        call("order/startValid", map("orderId", orderId, "type", 0, "state", 1), me.getToken());
        call("order/end", map("orderId", orderId), me.getToken());
        JsonObject env = call("order/evaluate", map("orderId", orderId, "techScore", 5, "serviceScore", 4, "speedScore", 3,
                "tagIds", Arrays.asList("1", "7"), "remark", "带得好"), me.getToken());
        assertEquals("OK", env.get("code").getAsString());
    }

    /** The dashen as the lists hand it on (myHomeInfo of one's own profile records no visit). */
    private static HomeSuperGod godBean(LoginBean viewer, String userId) throws Exception {
        // Looks the dashen up in the viewer's home list and falls back to myHomeInfo when absent,
        // as for one's own profile.
        JsonObject env = call("user/getHomeInfo", map(), viewer.getToken());
        for (JsonElement e : env.getAsJsonArray("data")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) return new Gson().fromJson(e, HomeSuperGod.class);
        }
        return new Gson().fromJson(call("user/myHomeInfo", map("userId", userId), viewer.getToken()).get("data"), HomeSuperGod.class);
    }

    /** Pulls up for the next page and waits for its reply (the stand-in holds the request until the spinner shows). */
    private static void loadMore(YouxiGodActivity y) throws Exception {
        // Polls in 100 ms steps until the refresh layout is idle, since a pull during another load
        // would not start a request.
        waitFor("the list at rest", () -> {
            advance(100);
            return y.refreshLayout.getState() == RefreshState.None;
        });
        // Holding the store's monitor keeps the page reply back until the progress dialog is seen
        // showing, so a quick reply cannot close it unseen; the reply then goes out once the block
        // exits.
        synchronized (store()) {
            assertTrue(y.refreshLayout.autoLoadMore());
            waitFor("the request", () -> y.getProgressDialog(y).isShowing());
        }
        waitFor("the reply", () -> !y.getProgressDialog(y).isShowing());
    }

    /**
     * Collects users with a skill in the game whose state is "1"; a user with two such skills is
     * added twice.
     */
    private static List<Store.User> gods(String gameId) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : store().users.values()) {
            for (Map<String, Object> k : u.skills) {
                if (gameId.equals(k.get("gameId")) && "1".equals(k.get("state"))) out.add(u);
            }
        }
        return out;
    }

    private static boolean visited(String from, String to) {
        // Walks the visits under the same store monitor the tests use to hold server replies back.
        synchronized (store()) {
            for (Map<String, Object> v : store().visits) {
                if (from.equals(v.get("userId")) && to.equals(v.get("toUserId"))) return true;
            }
        }
        return false;
    }

    // ---- screen helpers ----

    private static String firstRowName(RecyclerView rv) {
        // A layout pass is needed before child 0 exists after the tab's data arrives.
        layout(rv);
        return text(rv.getChildAt(0), R.id.name_tv);
    }
}
