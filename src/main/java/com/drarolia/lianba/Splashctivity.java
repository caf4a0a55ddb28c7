/*
 * Shows a splash layout, initialises MyApp, and after a 2000 ms delay opens LoginAliActivity when
 * MyApp has no user or MainActivity otherwise, finishing itself either way. onDestroy removes the
 * pending message so the navigation cannot fire after the splash is gone.
 */
package com.drarolia.lianba;

import android.os.Handler;
import android.os.Message;

import butterknife.ButterKnife;

import com.drarolia.lianba.base.BaseActivity;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.untils.UIHelper;

public class Splashctivity extends BaseActivity {

    private Handler mHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spalsh;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        MyApp.getInstance().init();

        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The user check happens when the message fires, not when initView runs, so it
                // sees whatever init left.
                if (MyApp.getInstance().user == null) {
                    UIHelper.startActivity(getThis(), LoginAliActivity.class);
                    finish();
                } else {
                    UIHelper.startActivity(getThis(), MainActivity.class);
                    finish();
                }
                return false;
            }
        });
        mHandler.sendEmptyMessageDelayed(0, 2000);
    }


    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Passing null removes every pending message and callback on this handler, including
            // the delayed navigation.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
