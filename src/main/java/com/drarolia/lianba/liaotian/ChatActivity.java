package com.drarolia.lianba.liaotian;

import android.view.View;

import com.drarolia.lianba.R;
import com.drarolia.lianba.base.BaseActivity;
import com.drarolia.lianba.net.MyApp;

/**
 * Customer-service chat, opened through the helpdesk IntentBuilder. Its extras (the service IM
 * number under "extra_service_im_number") become the arguments of the chat fragment.
 */
public class ChatActivity extends BaseActivity {

    PeopleChatFragment chatFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kefu_chat;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chatFragment = new PeopleChatFragment();
        chatFragment.setUser(MyApp.getInstance().user.getIconUrl(), MyApp.getInstance().user.getNickname());
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.chat_container, chatFragment).commit();
    }
}
