package com.drarolia.lianba.net;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.TongZhiBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Push notifications: each one goes to MainActivity as MessageEvent "tongzhi" carrying a
 * TongZhiBean; the "type" entry of extraMap picks what MainActivity does.
 */
public class MyMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        TongZhiBean bean = new TongZhiBean();
        bean.setTitle(title);
        bean.setSummary(summary);
        bean.setExtraMap(extraMap);
        MessageEvent event = new MessageEvent("tongzhi");
        event.setTongZhiBean(bean);
        EventBus.getDefault().post(event);
    }
}
