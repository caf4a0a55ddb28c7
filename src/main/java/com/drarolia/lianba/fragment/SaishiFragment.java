/*
 * Hosts a web page in X5WebView and exposes four methods to its JavaScript under the name lianba.
 * initView pushes top_view down by the app's stored top margin, loads the page and registers the
 * bridge. Bridge calls arrive off the UI thread, so each method posts its work to the web view's
 * queue. getToken hands over the user token only while the current URL is https on host
 * match.example. Presenter results are ignored; only the error and expired-login callbacks act.
 */
package com.drarolia.lianba.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.drarolia.lianba.LoginAliActivity;
import com.drarolia.lianba.MainActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.WebActivity;
import com.drarolia.lianba.base.BaseMvpFragment;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.X5WebView;

import org.greenrobot.eventbus.EventBus;

public class SaishiFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {

    @BindView(R.id.webview)
    X5WebView webview;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_saishi;
    }
    @BindView(R.id.top_view)
    View top_view;
    @Override
    protected void initView(View view) {
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        ViewGroup.LayoutParams params = top_view.getLayoutParams();
        // The cast requires top_view's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)params;
        params1.topMargin = MyApp.getInstance().topMargin;

        webview.loadUrl("https://match.example");
        // Methods marked @JavascriptInterface become callable from page script as lianba.<name>.
        webview.addJavascriptInterface(this, "lianba");
    }


    /**
     * Stores the activity whose progress dialog showLoading and hideLoading use.
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }



    @Override
    public void showLoading() {
        if(! activity.getProgressDialog(activity).isShowing()){
            activity.getProgressDialog(activity).show();
        }
    }

    @Override
    public void hideLoading() {
        activity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String method) {

    }


    @Override
    public void onError(String msg) {
        UIHelper.toastMessage(getActivity(), "网络连接失败，请检查网络");
    }

    @Override
    public void goLogin() {

        UIHelper.toastMessage(getActivity(), "用户登录已失效，请重新登陆");
        UIHelper.startActivity(getActivity(), LoginAliActivity.class);
        MyApp.getInstance().exitUser();
        EventBus.getDefault().post(new MessageEvent("exit_app"));

    }

    @Override
    public void onFail(String error) {

    }

    /**
     * 将原生用户token传给网页
     */
    @JavascriptInterface
    public void getToken() {
       // WebView calls must run on the UI thread, and bridge methods are not invoked there, so the
       // work is posted.
       webview.post(new Runnable() {
            @Override
            public void run() {
                String current = webview.getUrl();
                Uri uri = current == null ? null : Uri.parse(current);
                // The token is sent only when the current page is https on match.example; a null
                // URL or any other page gets nothing.
                if (uri == null || !"https".equals(uri.getScheme()) || !"match.example".equals(uri.getHost())) {
                    return;
                }
                // Delivered by running the page's setToken function with the token as a quoted
                // string argument.
                webview.loadUrl("javascript:setToken('"+MyApp.getInstance().user.getToken()+"')");
            }
        });
    }

    /**
     * 请求toast
     */
    @JavascriptInterface
    public void toast(String msg) {
        webview.post(new Runnable() {
            @Override
            public void run() {

                // msg is captured by the Runnable, so it must stay effectively final.
                UIHelper.toastMessage(getActivity(),msg);
            }
        });

    }

    @JavascriptInterface
    public void reLogin() {
        webview.post(new Runnable() {
            @Override
            public void run() {
                // Runs the same expired-session path the presenter callbacks use.
                goLogin();
            }
        });

    }

    @JavascriptInterface
    public void openActivity(String name, final String url) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", name);
                UIHelper.startActivity(getActivity(), WebActivity.class, bundle);
            }
        });
    }




}
