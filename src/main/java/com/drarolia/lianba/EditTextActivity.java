/*
 * Lets the user edit one text value passed in through the intent and hands the result back over
 * EventBus. The intent's title picks the mode. Two titles use the multi-line field with a length
 * limit and a live character counter; any other title uses the single-line field with no counter.
 * A text watcher marks the value as edited and restyles the save button. The save click posts the
 * new text only after an edit and only when it is not empty.
 */
package com.drarolia.lianba;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改输入框
 */
public class EditTextActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.text_et)
    EditText text_et;
    @BindView(R.id.yijian_et)
    EditText yijian_et;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.ll1)
    View ll;
    @BindView(R.id.ll2)
    View ll2;

    /**
     * title, hint, value and maxLength are read from the intent once in initView. title also
     * decides which layout branch and which event key are used.
     */
    String title;
    String hint;
    String value;
    /**
     * -1 means the intent carried no maxLength extra.
     */
    int maxLength = -1;
    /**
     * Set by any text change made after setup. Save does nothing while it is false.
     */
    boolean info;

    @BindView(R.id.jieshao_tv)
    TextView jieshao_tv;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        title = getIntent().getStringExtra("title");
        hint = getIntent().getStringExtra("hint");
        value = getIntent().getStringExtra("value");
        maxLength = getIntent().getIntExtra("maxLength", -1);
        title_tv.setText(title);
        // The two titles in the first branches hide ll and show ll2, the multi-line editor. They
        // differ only in the counter's maximum, 200 or 100.
        if (title.equals("公会简介")) {
            UIHelper.hideViews(ll);
            UIHelper.showViews(ll2);
            // The hint is shown only when a positive maxLength was passed.
            if (maxLength > 0) {
                yijian_et.setHint(hint);
            }
            // The initial value is written before the watcher is added, so loading it does not set
            // info or restyle the button.
            yijian_et.setText(value);
            // The counter shows the current length over a fixed maximum; for example, a
            // 12-character value gives 12/200. afterTextChanged keeps it current.
            jieshao_tv.setText(value.length() + "/200");
            // LengthFilter cuts off input beyond maxLength characters.
            yijian_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            yijian_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    info = true;
                    save_tv.setBackgroundResource(R.drawable.org_color_radus999);
                    save_tv.setTextColor(Color.WHITE);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    jieshao_tv.setText(editable.toString().length() + "/200");
                }
            });
        } else if (title.equals("个性签名")) {
            UIHelper.hideViews(ll);
            UIHelper.showViews(ll2);
            if (maxLength > 0) {
                yijian_et.setHint(hint);
            }
            yijian_et.setText(value);
            jieshao_tv.setText(value.length() + "/100");
            yijian_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            yijian_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    info = true;
                    save_tv.setBackgroundResource(R.drawable.org_color_radus999);
                    save_tv.setTextColor(Color.WHITE);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    jieshao_tv.setText(editable.toString().length() + "/100");
                }
            });
        } else {
            // Other titles use text_et with no length filter or counter, and ll and ll2 keep the
            // visibility set in the layout.
            text_et.setHint(hint);
            text_et.setText(value);
            text_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    info = true;
                    save_tv.setBackgroundResource(R.drawable.org_color_radus999);
                    save_tv.setTextColor(Color.WHITE);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    @Override
    public void showLoading() {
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
    public void onSuccess(BaseObjectBean bean, String flag) {

    }

    @Override
    public void onFail(String msg) {

    }

    @OnClick({R.id.back, R.id.save_tv})
    public void onClick(View v) {
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save_tv:
                // Without an edit, the save button does nothing and the screen stays open.
                if (info) {
                    if (title.equals("公会简介") || title.equals("个性签名")) {
                        // An empty entry shows the hint as the message and keeps the screen open.
                        if (MyStringUtil.isEmpty(yijian_et.getText().toString())) {
                            UIHelper.toastMessage(getThis(), hint);
                            return;
                        }
                        // The event key is the title prefixed with editText, so a receiver can
                        // tell which field changed. For example, the title 个性签名 gives the key
                        // editText个性签名.
                        EventBus.getDefault().post(new MessageEvent("editText" + title, yijian_et.getText().toString()));
                    } else {
                        if (MyStringUtil.isEmpty(text_et.getText().toString())) {
                            UIHelper.toastMessage(getThis(), hint);
                            return;
                        }
                        EventBus.getDefault().post(new MessageEvent("editText" + title, text_et.getText().toString()));
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edittext;
    }

    @Override
    public void goLogin() {

    }
}
