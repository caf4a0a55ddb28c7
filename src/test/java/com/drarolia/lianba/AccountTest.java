/*
 * Robolectric job tests for the account screens, running against AppTest's in-process API. Each
 * test checks what the screens show and also what the server's store recorded. Tests sign users
 * in, seed relations with direct calls, drive screens with click, type and pick, and follow
 * started intents with next or await. Where a screen depends on a server reply, the test waits
 * with waitFor. pickPhoto plays the system gallery: it answers the album intent with a small PNG
 * served from a registered content URI.
 */
package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.lianba.bean.LoginBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Jobs: feedback, report a user, real-name verification, visitors and footprints, follows and fans. */
public class AccountTest extends AppTest {
    /**
     * This counter runs across the whole test run, so each picked image gets its own URI: media/1,
     * media/2, and so on.
     */
    private static int picks;

    /** Signs in and opens the "me" tab of the main screen; returns the main screen once the profile is loaded. */
    private static Activity me(LoginBean u) throws Exception {
        Activity main = start(MainActivity.class);
        click(main, R.id.wode_ll);
        // The profile arrives from the server after the tab opens, so the test polls until the id
        // field shows this user's id.
        waitFor("my profile", () -> u.getUserId().equals(text(main, R.id.id_tv)));
        return main;
    }

    /** Taps a photo slot, chooses the album and hands back a small picture as the gallery does. */
    private static void pickPhoto(Activity a, int slot) throws Exception {
        // Storage permissions are granted before the tap, so the photo dialog can go straight to
        // the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, slot);
        click(dialog().findViewById(R.id.tv_avatar_photo));
        // The album intent is started for result, so it is taken from the for-result queue, which
        // is what receiveResult needs later.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // This removes the same album intent from the plain started list, so a later next or await
        // on this screen sees the screen that is really started.
        shadowOf(a).getNextStartedActivity();
        File png = File.createTempFile("pick", ".png");
        // A blank 16×16 RGB image written as PNG supplies the picked file's bytes.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://media/external/images/media/" + (++picks));
        shadowOf(a.getContentResolver()).registerInputStream(uri, new FileInputStream(png));
        // This delivers RESULT_OK and the content URI to the screen's result handler, as the
        // gallery would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private static Map<String, Object> lastFeedback(String userId) {
        Map<String, Object> out = null;
        // The loop keeps overwriting on each match, so it returns this user's newest feedback, or
        // null if there is none.
        for (Map<String, Object> f : store().feedback) if (userId.equals(f.get("userId"))) out = f;
        return out;
    }

    @Test
    public void feedback() throws Exception {
        LoginBean u = signIn("Fan");
        Activity main = me(u);
        click(main, R.id.fankui_ll);
        Activity form = next(main);
        assertTrue(form instanceof FankuiActivity);

        // Each empty submit shows the toast for the first missing field. The steps below fill the
        // fields one at a time, which fixes the form's check order: description, then type.
        click(form, R.id.submit_tv);
        assertEquals("请详细描述您的问题和内容", toast());
        type(form, R.id.yijian_et, "闪退");
        // The counter shows length/200, and the description has two characters, so it reads 2/200.
        assertEquals("2/200", text(form, R.id.jieshao_tv));
        click(form, R.id.submit_tv);
        assertEquals("请选择反馈类型", toast());
        click(form, R.id.type_tv);
        pick("选择类型", "功能不稳定有BUG，不能正常使用");
        assertEquals("功能不稳定有BUG，不能正常使用", text(form, R.id.type_tv));
        type(form, R.id.mobile_et, "13800138000");
        // The file count is recorded before the pick, so the wait can tell when the upload has
        // stored a new file.
        int files = store().files.size();
        pickPhoto(form, R.id.rl);
        assertTrue(shown(form, R.id.rl2));
        // Submitting before the upload ends would send no image. The test waits for the new stored
        // file and for the latest dialog, the upload's loading box, to close.
        waitFor("the upload", () -> store().files.size() > files && !dialog().isShowing());
        click(form, R.id.submit_tv);

        // The record screen starts only after the server accepts the feedback, so the test waits
        // for it instead of taking it at once.
        Activity record = await(form);
        assertTrue(record instanceof FankuiRecordActivity);
        assertEquals("反馈提交成功", toast());
        assertTrue(form.isFinishing());
        Map<String, Object> sent = lastFeedback(u.getUserId());
        // The chosen bug type reaches the server as the number 3.
        assertEquals(3, sent.get("type"));
        assertEquals(1, ((List<?>) sent.get("imgList")).size());
        View row = row(record.findViewById(R.id.recyclerView), "闪退");
        assertEquals("待解决", text(row, R.id.status_tv));
        click(row);
        Activity detail = next(record);
        assertEquals("功能不稳定有BUG，不能正常使用", text(detail, R.id.type_tv));
        assertEquals("待解决", text(detail, R.id.status_tv));
        // A new entry has no reply yet, so the reply text stays hidden.
        assertFalse(shown(detail, R.id.reply_tv));
    }

    @Test
    public void reportUser() throws Exception {
        LoginBean bad = signIn("Rude");
        // The last signIn sets the app's user, so Reporter files the report against Rude.
        LoginBean u = signIn("Reporter");
        Activity a = start(JubaoActivity.class, new Intent().putExtra("reportedUserId", bad.getUserId()));
        click(a, R.id.submit_tv);
        assertEquals("请确认上述举报内容属实", toast());
        // Tapping this view satisfies the "content is true" check, so the next submit moves on to
        // the description.
        click(a, R.id.ll);
        click(a, R.id.submit_tv);
        assertEquals("请输入举报描述", toast());
        type(a, R.id.yijian_et, "骂人");
        click(a, R.id.submit_tv);
        assertEquals("请输入联系方式", toast());
        type(a, R.id.mobile_et, "13800138000");
        click(a, R.id.submit_tv);
        // The thanks toast comes only after the server reply, so the test polls for it.
        waitFor("the thanks", () -> "举报成功，感谢您的反馈".equals(toast()));
        assertTrue(a.isFinishing());
        // The newest report in the store is the one this test just filed.
        Map<String, Object> r = store().reports.get(store().reports.size() - 1);
        assertEquals(u.getUserId(), r.get("userId"));
        assertEquals(bad.getUserId(), r.get("reportedUserId"));
        assertEquals("骂人", r.get("reason"));
    }

    @Test
    public void realNameVerification() throws Exception {
        LoginBean u = signIn("Real");
        Activity main = me(u);
        // The verified badge is hidden before verification. The test checks at the end that it
        // appears.
        assertFalse(shown(main, R.id.da_shen_iv));
        click(main, R.id.shiming_ll);
        Activity form = await(main);
        assertTrue(form instanceof ShimingActivity);

        click(form, R.id.confirm_tv);
        assertEquals("请输入真实姓名", toast());
        type(form, R.id.name_et, "张三");
        type(form, R.id.idCard_et, "110101199001011234");
        click(form, R.id.confirm_tv);
        assertEquals("请上传身份证正面", toast());
        int files = store().files.size();
        pickPhoto(form, R.id.zhengmian_iv);
        // Each photo stores exactly one file. The wait counts files + 1 and then files + 2, so the
        // second pick starts only after the first upload finishes.
        waitFor("the front upload", () -> store().files.size() == files + 1 && !dialog().isShowing());
        pickPhoto(form, R.id.fanmian_iv);
        waitFor("the back upload", () -> store().files.size() == files + 2 && !dialog().isShowing());
        click(form, R.id.sex_nv);
        click(form, R.id.confirm_tv);

        Activity end = await(form);
        assertTrue(end instanceof RenzhengEndActivity);
        assertEquals("审核中", text(end, R.id.title_tv));
        assertTrue(form.isFinishing());
        assertEquals("张三", store().users.get(u.getUserId()).realname);
        // Choosing sex_nv is stored as sex 1.
        assertEquals(1, store().users.get(u.getUserId()).sex);

        // Selecting the me tab again fetches the profile, and the wait passes once the badge
        // shows.
        click(main, R.id.wode_ll);
        waitFor("the verified profile", () -> shown(main, R.id.da_shen_iv));
    }

    @Test
    public void visitorsAndFootprints() throws Exception {
        LoginBean v = signIn("Visitor");
        LoginBean u = signIn("Host");
        // Visitor opens Host's home info twice with its own token. The server records two visits,
        // shown as the count 2 and the "2次" line.
        for (int i = 0; i < 2; i++) ok(call("user/myHomeInfo", map("userId", u.getUserId()), v.getToken()));
        Activity main = me(u);
        assertEquals("2", text(main, R.id.visitor_tv));
        click(main, R.id.fangke_ll);
        Activity a = next(main);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        View row = row(rv, "Visitor");
        assertEquals("访问了你的主页2次", text(row, R.id.info_tv));
        assertEquals("+关注", text(row, R.id.hasFollow_tv));

        // Following back from the row turns its button into "已关注" without adding a row, and the
        // server stores the follow.
        click(row.findViewById(R.id.hasFollow_tv));
        row = row(rv, "已关注");
        assertEquals(1, rows(rv));
        assertTrue(store().follows.get(u.getUserId()).contains(v.getUserId()));

        // opening the visitor's profile from the row leaves my footprint there
        click(row);
        Activity profile = next(a);
        assertTrue(profile instanceof DashenInfoActivity);
        waitFor("the visit", () -> visited(u, v));

        // name_tv2 switches to the footprints tab, which lists the one user Host has visited.
        click(a, R.id.name_tv2);
        row = row(rv, "访问了Ta的个人主页");
        assertEquals("Visitor", text(row, R.id.name_tv));
        assertEquals(1, rows(rv));
    }

    private static boolean visited(LoginBean from, LoginBean to) {
        // The visit list is scanned while holding the store's monitor, so the scan cannot
        // interleave with code that changes the list under the same lock.
        synchronized (store()) {
            for (Map<String, Object> m : store().visits) {
                if (from.getUserId().equals(m.get("userId")) && to.getUserId().equals(m.get("toUserId"))) return true;
            }
        }
        return false;
    }

    @Test
    public void followsAndFans() throws Exception {
        LoginBean idol = signIn("Idol");
        LoginBean fan = signIn("Fan1");
        LoginBean u = signIn("Me");
        // Me follows Idol and Fan1 follows Me, so both counters on the profile read 1.
        ok(call("funs/follow", map("userId", idol.getUserId()), u.getToken()));
        ok(call("funs/follow", map("userId", u.getUserId()), fan.getToken()));
        Activity main = me(u);
        assertEquals("1", text(main, R.id.followCount_tv));
        assertEquals("1", text(main, R.id.fans_tv));
        click(main, R.id.guanzhu_ll);
        GuanzhuActivity a = (GuanzhuActivity) next(main);
        // Opening the follows list passes type 0.
        assertEquals(0, a.getIntent().getIntExtra("type", -1));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        View row = row(rv, "Idol");
        advance(2000); // the refresh that opening also starts must not add the rows again
        // The row is looked up again after the refresh, because the refresh may rebuild the list's
        // views.
        row = row(rv, "Idol");
        assertEquals("关注(1)", a.name_tv.getText().toString());
        assertEquals(1, rows(rv));
        assertEquals("已关注", text(row, R.id.hasFollow_tv));

        click(row.findViewById(R.id.hasFollow_tv));
        // Unfollowing drops the row and the count in the header. Each poll advances the looper by
        // 100 ms so the delayed list update can run.
        waitFor("the emptied list", () -> { advance(100); return rows(rv) == 0 && "关注(0)".equals(a.name_tv.getText().toString()); });
        assertTrue(shown(a, R.id.no_data_v));

        advance(2000); // the refresh header finishes before the next tab can refresh
        click(a, R.id.name_tv2);
        row = row(rv, "Fan1");
        advance(2000);
        assertEquals(1, rows(rv));
        assertEquals("粉丝(1)", a.name_tv2.getText().toString());
        // Me never followed Fan1 back, so Fan1's row still offers "+关注".
        assertEquals("+关注", text(row(rv, "Fan1"), R.id.hasFollow_tv));
    }
}
