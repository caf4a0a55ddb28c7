/*
 * Drives the jobs screens end to end under Robolectric against the base class's local server and
 * its in-memory store, checking both what the screens show and what the server saved. Most tests
 * seed users, companies, posts or resumes straight through server routes, then open MainActivity
 * and reach the recruit board with board(). The board's zhuanghuan_iv toggles between a posts mode
 * and a "找大神" resume mode, and add_iv opens a different screen in each mode. Form tests submit
 * once empty to hit validation, fill every picker, then read the saved record back from store().
 */
package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.net.MyApp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** Jobs: recruitment board, resumes, my posts, publishing a post, certifying a company. */
public class RecruitTest extends JobsGuildBase {

    /** Publishes a post through the server's route. */
    private static void post(LoginBean u, String companyId, Object... over) throws Exception {
        // Defaults describe a valid post; for example this yields wages 5000 to 8000 and ages 20
        // to 25 unless overridden.
        Map<String, Object> m = map("companyId", companyId, "recruitPositionId", 1, "minAge", 20, "maxAge", 25, "sex", 3,
                "education", 4, "workProv", "四川省", "workCity", "成都市", "workDistrict", "武侯区", "needCertificate", 0,
                "minWages", 5000, "maxWages", 8000);
        // putAll replaces keys already present, so each pair in over wins over its default;
        // passing "recruitPositionId", 2 turns position 1 into position 2.
        m.putAll(map(over));
        ok(call("recruit/publish", m, u.getToken()));
    }

    /** From the app's start: the career tab, then its recruit entry; waits for the profile the board caches. */
    private static MainActivity board(LoginBean u) throws Exception {
        // Each call starts a fresh MainActivity, so a test can open the board again for another
        // user or after a change on the server.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.zhaoping_ll);
        View entry = main.findViewById(R.id.main_container7).findViewById(R.id.shequ_tv);
        // The entry sits in a container that is filled later, so the click must wait until it is
        // visible.
        waitFor("the recruit entry", () -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        // The profile lives in the app singleton and can be left over from an earlier board, so
        // the wait also matches the user id to be sure the board now reflects u.
        waitFor("the profile", () -> MyApp.getInstance().homeDetailBean != null
                && u.getUserId().equals(MyApp.getInstance().homeDetailBean.getUserId()));
        return main;
    }

    /** Waits for the picker the server's reply opens. */
    private static void picker(String title) throws Exception {
        // The title view is checked for null first because another dialog without a title_tv may
        // still be showing.
        waitFor("the picker " + title, () -> dialog().findViewById(R.id.title_tv) != null && title.equals(text(dialog(), R.id.title_tv)));
    }

    /**
     * main_container3 holds the board, whose views (list, mode toggle, add button, tips) all live
     * inside it.
     */
    private static View pane(Activity main) {
        return main.findViewById(R.id.main_container3);
    }

    private static RecyclerView list(Activity main) {
        return pane(main).findViewById(R.id.recyclerView);
    }

    @Test
    public void browsePosts() throws Exception {
        // Posts are cleared so the board really starts empty; the next checks expect zero rows and
        // the no-data view.
        store().recruits.clear();
        LoginBean boss = user("老板甲");
        String cid = company(boss, "A电竞");
        LoginBean me = user("看板人");
        String mine = company(me, "我的公司");
        MainActivity main = board(me);
        RecyclerView rv = list(main);
        assertEquals(0, rows(rv));
        assertTrue(pane(main).findViewById(R.id.no_data_v).getVisibility() == View.VISIBLE);

        // Twelve posts in all: ten defaults, one overridden post and one from the viewer's own
        // company.
        for (int i = 0; i < 10; i++) post(boss, cid);
        post(boss, cid, "minWages", 8500, "maxWages", 12999, "minAge", 18, "maxAge", 30, "sex", 0, "education", 5,
                "needCertificate", 1, "workProv", "浙江省", "workCity", "杭州市", "workDistrict", "西湖区");
        post(me, mine);
        SmartRefreshLayout refresh = pane(main).findViewById(R.id.refreshLayout);
        // a late reply to the opening request finishes (cancels) a refresh still opening; pulled again until it lands
        waitFor("the first page", () -> { refresh.autoRefresh(); advance(100); return rows(rv) == 10; });
        assertFalse(pane(main).findViewById(R.id.no_data_v).getVisibility() == View.VISIBLE);
        // Loading more brings in the other two posts, so the count goes from ten to twelve.
        waitFor("the second page", () -> { refresh.autoLoadMore(); advance(100); return rows(rv) == 12; });

        // The overridden post: 8500 to 12999 shows as "8-12K", education 5 as "本科", sex 0 as "男",
        // and the area joins city and district with a space.
        View a = row(rv, "老板甲");
        assertEquals("8-12K", text(a, R.id.Wages_tv));
        assertEquals("18-30岁", text(a, R.id.age_tv));
        assertEquals("男", text(a, R.id.sex_tv));
        assertEquals("本科", text(a, R.id.education_tv));
        assertEquals("杭州市 西湖区", text(a, R.id.area_tv));
        assertTrue(shown(a, R.id.needCertificate_tv));
        // Tapping another user's post opens a chat, passing the poster's name and id as extras.
        click(a);
        Intent chat = awaitStarted(main);
        assertEquals(LiaotianActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("老板甲", chat.getStringExtra("name"));
        assertEquals(boss.getUserId(), chat.getStringExtra("userID"));
        // The viewer's own post opens GangweiActivity instead of a chat, the same screen myPosts()
        // reaches.
        click(row(rv, "看板人"));
        assertEquals(GangweiActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
    }

    @Test
    public void browseResumes() throws Exception {
        LoginBean seeker = user("求职乙");
        // The seeker's resume has education 4, which the resume row shows as "大专".
        ok(call("resume/add", map("name", "李四", "brithday", "2000-01-02", "school", "浙大", "education", 4, "expectWorkProv", "浙江省",
                "expectWorkCity", "杭州市", "certificate", 1, "recruitPositionId", 1, "gameId", "1", "expectMinWages", 5000,
                "expectMaxWages", 8000, "specialField", "计算机", "remark", "打野"), seeker.getToken()));

        LoginBean plain = user("无企业");
        MainActivity main = board(plain);
        // A user with no company is stopped at the mode toggle; confirming the dialog sends them
        // to the company list.
        click(pane(main).findViewById(R.id.zhuanghuan_iv));
        Dialog d = dialog();
        assertEquals("此功能需认证企业后方可使用", text(d, R.id.msg_tv));
        click(d.findViewById(R.id.confirm_tv));
        assertEquals(QiyeListActivity.class.getName(), awaitStarted(main).getComponent().getClassName());

        LoginBean firm = user("有企业");
        company(firm, "B俱乐部");
        MainActivity main2 = board(firm);
        // With a company the toggle goes through, the tips read "找大神" and the list shows resumes.
        click(pane(main2).findViewById(R.id.zhuanghuan_iv));
        assertEquals("找大神", text(pane(main2), R.id.tips_tv));
        View r = row(list(main2), "李四");
        assertEquals("大专", text(r, R.id.education_tv));
        assertTrue(shown(r, R.id.certificate_tv));
    }

    @Test
    public void writeResume() throws Exception {
        // signIn, unlike user, gives an account that the resume gate treats as not yet verified;
        // confirming its dialog opens ShimingActivity.
        LoginBean unverified = signIn("未实名求职");
        MainActivity gate = board(unverified);
        click(pane(gate).findViewById(R.id.add_iv));
        Dialog d = dialog();
        assertEquals("此功能需实名认证后方可使用", text(d, R.id.msg_tv));
        click(d.findViewById(R.id.confirm_tv));
        assertEquals(ShimingActivity.class.getName(), awaitStarted(gate).getComponent().getClassName());

        LoginBean me = user("写简历");
        MainActivity main = board(me);
        click(pane(main).findViewById(R.id.add_iv));
        Activity form = await(main);
        assertTrue(form instanceof JianliActivity);
        // Submitting the empty form still asks for confirmation first; validation runs only after
        // confirm, so the toast names the first missing field.
        click(form, R.id.confirm_tv);
        click(dialog().findViewById(R.id.confirm_tv));
        assertEquals("请输入真实姓名", toast());

        type(form, R.id.name_et, "李四");
        click(form, R.id.birth_tv);
        // Confirming the date picker unchanged accepts its default date.
        click(dialog().findViewById(R.id.confirm_tv));
        type(form, R.id.school_et, "浙大");
        click(form, R.id.xueli_tv);
        pick("学历", "本科");
        type(form, R.id.zhuangye_et, "计算机");
        click(form, R.id.didian_tv);
        pick("工作地点", "浙江省", "杭州市");
        click(form, R.id.zhengshu_tv);
        pick("证书", "是");
        click(form, R.id.gangwei_tv);
        // The position picker opens only once its options arrive, so the wait comes before pick.
        picker("岗位");
        pick("岗位", "电竞教练");
        click(form, R.id.youxi_tv);
        pick("游戏", "英雄联盟");
        click(form, R.id.xizi_tv);
        // Picking a single value sets both ends, giving "30K-30K"; the picker is then reopened to
        // pick a real range.
        pick("期望薪资", "30K");
        assertEquals("30K-30K", text(form, R.id.xizi_tv));
        click(form, R.id.xizi_tv);
        pick("期望薪资", "5K", "8K");
        type(form, R.id.jieshao_et, "打野");
        click(form, R.id.confirm_tv);
        assertEquals("简历信息请确定后提交?", text(dialog(), R.id.msg_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        waitFor("the resume", () -> "简历信息提交成功".equals(toast()));
        assertTrue(form.isFinishing());
        Map<String, Object> saved = store().resumes.get(me.getUserId());
        assertEquals("李四", saved.get("realName"));
        // Saved values come back as strings: "本科" is stored as "5", "电竞教练" as "3", and 5K and 8K
        // as "5000" and "8000".
        assertEquals("5", saved.get("education"));
        assertEquals("杭州市", saved.get("expectWorkCity"));
        assertEquals("3", saved.get("recruitPositionId"));
        assertEquals("5000", saved.get("expectMinWages"));
        assertEquals("8000", saved.get("expectMaxWages"));

        // read back by resume/my, then edited
        click(pane(main).findViewById(R.id.add_iv));
        // Opening the form again loads the saved resume, so fields fill in after a reply; the wait
        // on name_et covers that delay.
        Activity again = await(main);
        waitFor("the saved resume", () -> "李四".equals(text(again, R.id.name_et)));
        assertEquals("本科", text(again, R.id.xueli_tv));
        assertEquals("浙江省-杭州市", text(again, R.id.didian_tv));
        assertEquals("电竞教练", text(again, R.id.gangwei_tv));
        assertEquals("英雄联盟", text(again, R.id.youxi_tv));
        assertEquals("5K-8K", text(again, R.id.xizi_tv));
        type(again, R.id.school_et, "川大");
        click(again, R.id.confirm_tv);
        click(dialog().findViewById(R.id.confirm_tv));
        // The same submit now reports an edit instead of a new resume, and only the changed school
        // is checked in the store.
        waitFor("the edit", () -> "简历信息修改成功".equals(toast()));
        assertEquals("川大", store().resumes.get(me.getUserId()).get("school"));
    }

    /** The board in "找大神" mode, then add_iv: my posts. */
    private static Activity myPosts(MainActivity main) throws Exception {
        // The check on the tips text confirms the mode really switched; without it add_iv would
        // open the resume form instead.
        click(pane(main).findViewById(R.id.zhuanghuan_iv));
        assertEquals("找大神", text(pane(main), R.id.tips_tv));
        click(pane(main).findViewById(R.id.add_iv));
        return await(main);
    }

    @Test
    public void myPosts() throws Exception {
        LoginBean firm = user("发帖人");
        // recruitPositionId 2 is what the list shows as "游戏主播".
        post(firm, company(firm, "C电竞"), "recruitPositionId", 2);
        Activity posts = myPosts(board(firm));
        assertTrue(posts instanceof GangweiActivity);
        RecyclerView rv = posts.findViewById(R.id.recyclerView);
        View r = row(rv, "游戏主播");
        assertEquals(1, rows(rv));
        assertEquals("C电竞", text(r, R.id.companyName_tv));
        // In the user's own list the poster block is hidden, since every row is theirs.
        assertFalse(shown(r, R.id.faburen_ll));
        assertFalse(shown(posts, R.id.no_data_v));
        click(posts, R.id.confirm_tv);
        assertEquals(AddZhaopingActivity.class.getName(), awaitStarted(posts).getComponent().getClassName());
    }

    @Test
    public void publishPost() throws Exception {
        LoginBean firm = user("招人者");
        String cid = company(firm, "D俱乐部");
        MainActivity main = board(firm);
        Activity posts = myPosts(main);
        // The new company has no posts yet, so the list starts on its no-data view.
        assertTrue(shown(posts, R.id.no_data_v));
        click(posts, R.id.confirm_tv);
        Activity add = await(posts);
        click(add, R.id.confirm_tv);
        // The confirm dialog again comes before validation, which reports the missing company
        // first.
        assertEquals("岗位信息提交后无法修改\n请确定后提交?", text(dialog(), R.id.msg_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        assertEquals("请选择招聘主体", toast());

        click(add, R.id.zhuti_tv);
        picker("公司主体");
        pick("公司主体", "D俱乐部");
        click(add, R.id.gangwei_tv);
        picker("岗位");
        pick("岗位", "赛事解说");
        click(add, R.id.age_tv);
        pick("年龄要求", "20周岁", "25周岁");
        click(add, R.id.xueli_tv);
        pick("学历", "本科");
        click(add, R.id.sex_tv);
        pick("性别", "男");
        click(add, R.id.didian_tv);
        // Three levels are picked here, against two for the resume, and the field joins them with
        // "-".
        pick("工作地点", "浙江省", "杭州市", "西湖区");
        click(add, R.id.zhengshu_tv);
        pick("证书", "需要");
        click(add, R.id.xizi_tv);
        pick("期望薪资", "5K", "8K");
        assertEquals("浙江省-杭州市-西湖区", text(add, R.id.didian_tv));
        click(add, R.id.confirm_tv);
        click(dialog().findViewById(R.id.confirm_tv));
        waitFor("the post", () -> "招聘信息提交成功".equals(toast()));
        assertTrue(add.isFinishing());
        // The newest post is the last one in the store, and its numbers are saved as strings.
        Map<String, Object> p = store().recruits.get(store().recruits.size() - 1);
        assertEquals(cid, p.get("companyId"));
        assertEquals("赛事解说", p.get("recruitPositionName"));
        assertEquals("20", p.get("minAge"));
        assertEquals("25", p.get("maxAge"));
        assertEquals("0", p.get("sex"));
        assertEquals("5", p.get("education"));
        assertEquals("西湖区", p.get("workDistrict"));
        assertEquals("1", p.get("needCertificate"));
        assertEquals("8000", p.get("maxWages"));
        // The posts list reloads after the form finishes, so the new row can be found without
        // reopening it.
        row(posts.findViewById(R.id.recyclerView), "赛事解说");

        // back on the board, in "找BOSS" mode
        click(pane(main).findViewById(R.id.zhuanghuan_iv));
        // Switching back to the posts mode reloads the board; the delay lets that reply land
        // before the row is read.
        advance(2000);
        // maxWages 8000 with the picked minimum of 5K shows as "5-8K".
        assertEquals("5-8K", text(row(list(main), "赛事解说"), R.id.Wages_tv));
    }

    @Test
    public void certifyCompany() throws Exception {
        LoginBean me = user("认证人");
        MainActivity main = start(MainActivity.class);
        // The company list opens from the profile tab's qyrz_ll entry, not from the board.
        click(main, R.id.wode_ll);
        click(main, R.id.qyrz_ll);
        Activity companies = await(main);
        RecyclerView rv = companies.findViewById(R.id.recyclerView);
        assertTrue(shown(companies, R.id.no_data_v));
        click(companies, R.id.confirm_tv);
        Activity form = await(companies);
        type(form, R.id.name_et, "E电竞");
        type(form, R.id.xingyongma_tv, "91330100abc");
        // The credit code field upper-cases what is typed.
        assertEquals("91330100ABC", text(form, R.id.xingyongma_tv));
        click(form, R.id.confirm_tv);
        // Name and code alone are not enough; the licence photo is required before any request is
        // sent.
        assertEquals("请上传营业执照照片", toast());

        // the licence photo from the album
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(form, R.id.photo_iv);
        click(dialog().findViewById(R.id.tv_avatar_photo));
        Intent pick = shadowOf(form).getNextStartedActivity();
        File jpg = new File(form.getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            // A 40 by 40 JPEG written to the cache dir stands as the album photo, and its file Uri
            // is handed back as the picker's result.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // Running pending work lets the form process the returned photo before it is submitted.
        idle();
        click(form, R.id.confirm_tv);
        Intent end = awaitStarted(form);
        assertEquals(RenzhengEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("认证中", end.getStringExtra("title"));
        assertTrue(form.isFinishing());
        Map<String, Object> c = store().companies.get(store().companies.size() - 1);
        assertEquals("91330100ABC", c.get("companyNo"));
        // The licence must have been uploaded, since its URL points at the server's files/ path.
        assertTrue((String) c.get("licenseUrl"), ((String) c.get("licenseUrl")).startsWith(server.url() + "files/"));

        // the list reloads with its status; a certified company can be edited again
        View r = row(rv, "E电竞");
        assertEquals("认证成功", text(r, R.id.status_tv));
        click(r);
        assertEquals("请选择您要进行的操作", text(dialog(), R.id.msg_tv));
        click(dialog().findViewById(R.id.confirm_tv));
        Activity edit = await(companies);
        assertEquals("E电竞", text(edit, R.id.name_et));
        type(edit, R.id.name_et, "E电竞俱乐部");
        click(edit, R.id.confirm_tv);
        // c is the store's own map, so polling it sees the rename once the server applies the
        // edit.
        waitFor("the edit", () -> "E电竞俱乐部".equals(c.get("name")));
        row(rv, "E电竞俱乐部");

        // the certified company turns on "找大神" on the board
        MainActivity again = board(me);
        // board() only matches the user id, and a profile cached before certification would still
        // pass, so this waits until the refreshed profile reports isRecruit "1".
        waitFor("the fresh profile", () -> "1".equals(MyApp.getInstance().homeDetailBean.getIsRecruit()));
        click(pane(again).findViewById(R.id.zhuanghuan_iv));
        assertEquals("找大神", text(pane(again), R.id.tips_tv));
    }
}
