/*
 * Base screen class that every subclass builds on. onCreate inflates the layout from getLayoutId,
 * hides the soft keyboard on entry, runs initView, then applies the status bar text mode and
 * registers the activity on the default EventBus. onDestroy clears all sticky events and
 * unregisters. gogoLogin and simpleEventBus work as a pair: posting the "exit_app" message makes
 * each registered BaseActivity that is not already finishing close itself.
 */
package com.drarolia.lianba.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.lianba.LoginAliActivity;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.untils.StatusBarUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.LoadingDailog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class  BaseActivity extends AppCompatActivity  {

    LoadingDailog dialog;
    /**
     * Read only in onCreate after initView, so a subclass can change it before super.onCreate or
     * inside initView.
     */
    public boolean isTextDark=true;
    /**
     * Guards gogoLogin so the logout flow runs once per activity instance; later calls do nothing.
     */
    boolean isGoLogin=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        // Placed after initView so a change to isTextDark made there still takes effect.
        StatusBarUtil.setStatusBarMode(BaseActivity.this,isTextDark);
        // The check avoids registering the same subscriber twice if onCreate runs again for this
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears sticky events on the whole default bus, not only those this activity received.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    public abstract int getLayoutId();
    public abstract void initView();
    @Override
    protected void onResume() {
        super.onResume();
    }


    protected AppCompatActivity getThis(){
        return  this;
    }


    /**
     * Built once on first call and reused after that; the dialog cannot be dismissed by back or by
     * an outside touch.
     */
    public LoadingDailog getProgressDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDailog.Builder(BaseActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false).create();
        }
        return dialog;
    }

    /**
     * Order matters: the toast, then the login screen is opened, then the user is cleared through
     * MyApp, then "exit_app" is posted, which also finishes this activity through simpleEventBus.
     */
    public void gogoLogin(){
        if(isGoLogin){
            UIHelper.toastMessage(getThis(),"用户登录已失效，请重新登陆");
            UIHelper.startActivity(BaseActivity.this, LoginAliActivity.class);
            MyApp.getInstance().exitUser();
            EventBus.getDefault().post(new MessageEvent("exit_app"));
        }
        isGoLogin=false;
    }


    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void simpleEventBus(MessageEvent event) {

        if ("exit_app".equals(event.getMessage())) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

}
