/*
 * Shows one feedback record passed in through the starting intent: its content, a status label
 * with colour, a type label, and the reply when there is one. initView does all the work from the
 * intent extra; the presenter is attached but the shown code starts no request, and back is the
 * only click handled.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.PingjiaBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

public class FankuiDetailActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View  {

    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.reply_tv)
    TextView reply_tv;
    @BindView(R.id.reply_tips_tv)
    TextView reply_tips_tv;
    PingjiaBean pingjiaBean;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        // The intent must carry a PingjiaBean under "pingjiaBean"; its getters are called without
        // a null check.
        pingjiaBean = (PingjiaBean) getIntent().getSerializableExtra("pingjiaBean");
        content_tv.setText(MyStringUtil.isEmptyToStr(pingjiaBean.getContent()));
        // Only status 0 and 1 are mapped, to red-orange and green opaque ARGB colours; any other
        // value keeps the layout's text and colour.
        switch (pingjiaBean.getStatus())
        {
            case 0:
                status_tv.setText("待解决");
                status_tv.setTextColor(0xFFF96857);
                break;
            case 1:
                status_tv.setText("已解决");
                status_tv.setTextColor(0xFF14AB3C);
                break;
        }
        // Types 1 to 4 each get a fixed label; other values leave the layout's text.
        switch (pingjiaBean.getType())
        {
            case 1:
                type_tv.setText("用的不爽，我有话说");
                break;
            case 2:
                type_tv.setText("我想加一个功能");
                break;
            case 3:
                type_tv.setText("功能不稳定有BUG，不能正常使用");
                break;
            case 4:
                type_tv.setText("其它问题");
                break;
        }

        if(MyStringUtil.isNotEmpty(pingjiaBean.getReply())){
            reply_tv.setText(pingjiaBean.getReply());
        }else{
            // With no reply, both the reply text and its tips label are hidden rather than showing
            // an empty answer.
            UIHelper.hideViews(reply_tv,reply_tips_tv);
        }

    }

    @Override
    public void showLoading() {
        // Checks isShowing first so repeated showLoading calls don't call show on a dialog already
        // on screen.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String msg) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fankui_detail;
    }

    @Override
    public void onSuccess(BaseObjectBean response, String Tag) {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void goLogin() {

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        // Returns early when UIHelper.isSingle(500) is true, a second guard on top of the
        // binding's debounced listener.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
