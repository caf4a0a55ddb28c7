/*
 * Turns each message the chat client receives into an entry of the app's greetings history. The
 * one listener that init installs gets messages on the SDK's thread and hands each received one to
 * the main thread. saveMessage builds a bean, looks up the sender's profile, and on success or
 * error posts storeBean back to the main thread.
 */
package com.drarolia.lianba.liaotian;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drarolia.lianba.bean.LIshiMessageBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.net.MyApp;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.chat.Message;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat set-up for the app. init registers, once, the app-wide listener that keeps the greetings
 * history: each received message becomes its sender's last message in MyApp.lishi (newest first),
 * MyApp.limess, and a "打招呼" event.
 */
public class DemoHelper {

    private static DemoHelper instance;
    /**
     * Set by the first init, so a second call cannot add a second listener that would store every
     * message twice.
     */
    private boolean isInit;
    private Handler mainHandler;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    // Safe to call again: later calls do nothing.
    public synchronized void init(Context context) {
        if (isInit) {
            return;
        }
        isInit = true;
        // Each storeBean call from this class runs through this main-looper handler, so
        // MyApp.lishi is rebuilt on the main thread whichever thread the SDK callbacks use.
        mainHandler = new Handler(Looper.getMainLooper());
        ChatClient.getInstance().chatManager().addMessageListener(new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> msgs) {
                for (final Message message : msgs) {
                    // Outgoing copies are skipped; only messages from others enter the history.
                    if (message.direct() == Message.Direct.RECEIVE) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                saveMessage(message);
                            }
                        });
                    }
                }
            }
        });
    }

    void saveMessage(Message message) {
        final LIshiMessageBean bean = new LIshiMessageBean();
        bean.setUserId(message.from());
        bean.setMsg(message.body().toString());
        bean.setTime(message.messageTime());
        // Name and avatar come from the profile the sender published.
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(new String[]{message.from()}, new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(Map<String, EMUserInfo> value) {
                // The map may lack this id; then name and avatar stay unset and the bean is stored
                // anyway.
                final EMUserInfo info = value.get(bean.getUserId());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (info != null) {
                            bean.setNickName(info.getNickname());
                            bean.setImgUrl(info.getAvatarUrl());
                        }
                        storeBean(bean);
                    }
                });
            }

            // A failed lookup still stores the bean, without name and avatar, so the message is
            // not dropped from the history.
            @Override
            public void onError(int error, String errorMsg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        storeBean(bean);
                    }
                });
            }
        });
    }

    private void storeBean(LIshiMessageBean bean) {
        MyApp app = MyApp.getInstance();
        // A fresh map with the sender first, then the old entries in their order minus this
        // sender, keeps one entry per user, newest first: history {B, C, A} and a message from A
        // give {A, B, C}.
        LinkedHashMap<String, LIshiMessageBean> lishi = new LinkedHashMap<>();
        lishi.put(bean.getUserId(), bean);
        for (Map.Entry<String, LIshiMessageBean> entry : app.lishi.entrySet()) {
            if (!entry.getKey().equals(bean.getUserId())) {
                lishi.put(entry.getKey(), entry.getValue());
            }
        }
        // limess is set before updateLishi and the event, so subscribers of the "打招呼" event read
        // the new bean.
        app.limess = bean;
        app.updateLishi(lishi);
        EventBus.getDefault().post(new MessageEvent("打招呼"));
    }
}
