package com.drarolia.lianba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.lianba.base.BaseActivity;
import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.liaotian.ChatActivity;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.view.TongzhiDialogActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

/** Jobs: chat, greetings and system notices in the messages tab, customer service. */
public class ChatTest extends AppTest {

    /** The chat stand-in keeps one logged-in user per process: start and end each test logged out, as after a logout. */
    @Before
    @After
    public void loggedOut() {
        MyApp.getInstance().exitUser();
    }

    /** The user logs in (the stored user, as after login) and the main screen logs them in to the chat. */
    private static MainActivity home(LoginBean u) {
        MyApp.getInstance().exitUser();
        MyApp.getInstance().updateUser(u);
        return start(MainActivity.class);
    }

    /** The chat with a user as a profile page opens it; waits for the profile and the chat fragment. */
    private static LiaotianActivity chat(LoginBean peer) throws Exception {
        LiaotianActivity c = start(LiaotianActivity.class, new Intent().putExtra("name", peer.getNickname()).putExtra("userID", peer.getUserId()));
        waitFor("the chat fragment", () -> c.findViewById(R.id.send_tv) != null);
        return c;
    }

    private static void say(Activity chat, String s) throws Exception {
        type(chat, R.id.msg_et, s);
        click(chat, R.id.send_tv);
    }

    /** Camera button, the camera writes a JPEG into the file it was given, the result comes back. */
    private static void sendPhoto(Activity chat) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(chat, R.id.paizhao_tv);
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** Waits until the screen's requests are answered: its loading dialog is gone, and a little longer. */
    private static void settle(BaseActivity a) throws Exception {
        waitFor("the replies", () -> !a.getProgressDialog(a).isShowing());
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Logs a user in through the SMS routes without touching the app; returns the token. */
    private static String token(String mobile) throws Exception {
        call("sms/sndSmsCode", map("mobile", mobile, "type", "4"), null);
        JsonObject env = call("user/onlyKeyLogin", map("mobile", mobile, "type", "3", "code", store().smsCode(mobile, 4)), null);
        return env.getAsJsonObject("data").get("token").getAsString();
    }

    /** Chat from a profile: peer's name and follow state, follow/unfollow, text and photo; the peer gets both at next login. */
    @Test
    public void chatWithAnotherUser() throws Exception {
        LoginBean ali = signIn("阿狸");
        LoginBean qiao = signIn("小乔");
        home(qiao);
        LiaotianActivity c = chat(ali);
        assertEquals("阿狸", text(c, R.id.name_tv));
        assertEquals("关注", text(c, R.id.guanzhu_tv));
        click(c, R.id.guanzhu_ll);
        waitFor("followed", () -> "已关注".equals(text(c, R.id.guanzhu_tv)));
        assertTrue(store().follows.get(qiao.getUserId()).contains(ali.getUserId()));
        LiaotianActivity again = chat(ali);
        assertEquals("已关注", text(again, R.id.guanzhu_tv));
        click(again, R.id.guanzhu_ll);
        waitFor("unfollowed", () -> "关注".equals(text(again, R.id.guanzhu_tv)));
        assertFalse(store().follows.get(qiao.getUserId()).contains(ali.getUserId()));

        say(c, "你好");
        sendPhoto(c);
        List<View> sent = laidOutRows(c.findViewById(R.id.recyclerView));
        assertEquals(2, sent.size());
        assertEquals("你好", text(sent.get(0), R.id.msg_tv));
        assertEquals("小乔", text(sent.get(0), R.id.name_tv));
        assertTrue(shown(sent.get(1).findViewById(R.id.image_iv)));

        // 阿狸 was not logged in: both messages reach her when she logs in next
        home(ali);
        LiaotianActivity back = chat(qiao);
        List<View> got = laidOutRows(back.findViewById(R.id.recyclerView));
        assertEquals(2, got.size());
        assertEquals("你好", text(got.get(0), R.id.msg_tv));
        assertEquals("小乔", text(got.get(0), R.id.name_tv));
        assertTrue(shown(got.get(1).findViewById(R.id.image_iv)));

        // 小乔 writes again from her device while the chat is open: the SDK hands it over on its own thread
        ChatClient im = ChatClient.getInstance();
        im.logout(true, NONE);
        im.login(qiao.getUserId(), "", NONE);
        im.chatManager().sendMessage(Message.createTxtSendMessage("开黑吗", ali.getUserId()), NONE);
        im.logout(true, NONE);
        Throwable[] failed = new Throwable[1];
        Thread sdk = new Thread(() -> {
            try {
                im.login(ali.getUserId(), "", NONE);
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        sdk.start();
        sdk.join();
        assertNull(failed[0]);
        RecyclerView rv = back.findViewById(R.id.recyclerView);
        waitFor("the new message", () -> laidOutRows(rv).size() == 3);
        assertEquals("开黑吗", text(laidOutRows(rv).get(2), R.id.msg_tv));
    }

    private static final Callback NONE = new Callback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    /** Greetings received while away light the dot; the greetings list shows each peer's last message and opens the chat. */
    @Test
    public void greetingsInMessagesTab() throws Exception {
        LoginBean me = signIn("大乔");
        LoginBean a = signIn("甄姬");
        LoginBean b = signIn("貂蝉");
        home(a);
        LiaotianActivity toMe = chat(me);
        say(toMe, "在吗");
        say(toMe, "还在吗");
        home(b);
        sendPhoto(chat(me));

        MainActivity main = home(me);
        waitFor("the greetings dot", () -> shown(main.findViewById(R.id.xiaoxi_view)));
        click(main, R.id.xiaoxi_ll);
        View tab = main.findViewById(R.id.main_container4);
        assertTrue(shown(tab.findViewById(R.id.zhaohu_dot)));
        click(tab.findViewById(R.id.zhaohu_ll));
        assertFalse(shown(main.findViewById(R.id.xiaoxi_view)));
        Activity list = next(main);
        assertTrue(list instanceof DazhaohuActivity);
        List<View> rows = laidOutRows(list.findViewById(R.id.recyclerView));
        assertEquals(2, rows.size());
        assertEquals("貂蝉", text(rows.get(0), R.id.name_tv));
        assertEquals("[图片]", text(rows.get(0), R.id.msg_tv));
        assertEquals("甄姬", text(rows.get(1), R.id.name_tv));
        assertEquals("还在吗", text(rows.get(1), R.id.msg_tv));
        assertTrue(text(rows.get(1), R.id.time_tv).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(rows.get(1));
        assertEquals(a.getUserId(), started(list).getStringExtra("userID"));
        Activity withA = next(list);
        assertTrue(withA instanceof LiaotianActivity);
        waitFor("the chat fragment", () -> withA.findViewById(R.id.send_tv) != null);
        List<View> msgs = laidOutRows(withA.findViewById(R.id.recyclerView));
        assertEquals(2, msgs.size());
        assertEquals("甄姬", text(msgs.get(0), R.id.name_tv));
        assertEquals("在吗", text(msgs.get(0), R.id.msg_tv));
    }

    /** System notices: empty at first; a guild invitation refused, then accepted through guild/handle_invite. */
    @Test
    public void systemNoticesAndGuildInvitation() throws Exception {
        LoginBean me = signIn("孙尚香");
        MyApp.getInstance().haveNews = true;
        MainActivity main = home(me);
        click(main, R.id.xiaoxi_ll);
        View tab = main.findViewById(R.id.main_container4);
        assertTrue(shown(tab.findViewById(R.id.xitong_dot)));
        click(tab.findViewById(R.id.xitong_ll));
        BaseActivity empty = (BaseActivity) next(main);
        assertFalse(MyApp.getInstance().haveNews);
        settle(empty);
        assertTrue(shown(empty.findViewById(R.id.no_data_v)));

        String owner = token("13800000001");
        call("guild/invite_user", map("userIds", new String[]{me.getUserId()}), owner);
        assertEquals(TongzhiDialogActivity.class.getName(), awaitStarted(main).getComponent().getClassName()); // its push
        click(tab.findViewById(R.id.xitong_ll));
        BaseActivity notices = (BaseActivity) next(main);
        RecyclerView rv = notices.findViewById(R.id.recyclerView);
        waitFor("the invitation", () -> laidOutRows(rv).size() == 1);
        assertFalse(shown(notices.findViewById(R.id.no_data_v)));
        View row = laidOutRows(rv).get(0);
        assertEquals("公会邀请", text(row, R.id.title_tv));
        assertTrue(text(row, R.id.content_tv).contains("夜行电竞"));
        assertTrue(text(row, R.id.time_tv).matches("\\d\\d月\\d\\d日 \\d\\d:\\d\\d"));

        ShadowToast.reset();
        click(row.findViewById(R.id.cancle_tv));
        settle(notices);
        assertEquals(1, laidOutRows(rv).size());
        assertFalse(store().guilds.get("1").invites.contains(me.getUserId()));
        assertFalse(store().guilds.get("1").members.containsKey(me.getUserId()));
        assertEquals(0, ShadowToast.shownToastCount());

        call("guild/invite_user", map("userIds", new String[]{me.getUserId()}), owner);
        click(laidOutRows(rv).get(0).findViewById(R.id.confirm_tv));
        waitFor("the toast", () -> "加入公会成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("member", store().guilds.get("1").members.get(me.getUserId()));
        // every notice keeps its buttons: the other invitation row is already answered
        settle(notices);
        assertEquals(2, laidOutRows(rv).size());
        click(laidOutRows(rv).get(1).findViewById(R.id.confirm_tv));
        waitFor("the server's answer", () -> "邀请不存在或已处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Customer service from the "me" page: chat "23" with the visitor's name and phone; logout clears it. */
    @Test
    public void customerService() throws Exception {
        LoginBean me = signIn("蔡文姬");
        MainActivity main = home(me);
        click(main, R.id.wode_ll);
        click(main.findViewById(R.id.main_container5).findViewById(R.id.kefu_ll));
        Intent i = started(main);
        assertEquals(ChatActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("23", i.getStringExtra(Config.EXTRA_SERVICE_IM_NUMBER));
        Object visitor = i.getParcelableExtra(Config.EXTRA_VISITOR_INFO);
        assertEquals("蔡文姬", field(visitor, "nickName"));
        assertEquals(me.getMobile(), field(visitor, "phone"));

        Activity kefu = next(main);
        say(kefu, "我要退款");
        List<View> rows = laidOutRows(kefu.findViewById(R.id.recyclerView));
        assertEquals(1, rows.size());
        assertEquals("我要退款", text(rows.get(0), R.id.msg_tv));
        assertEquals(1, ChatClient.getInstance().chatManager().getConversation("23").getAllMessages().size());

        // log out from the settings page
        Activity setting = start(SettingActivity.class);
        click(setting, R.id.exit_tv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        assertEquals(null, MyApp.getInstance().user);
        assertEquals(0, ChatClient.getInstance().chatManager().getConversation("23").getAllMessages().size());
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
