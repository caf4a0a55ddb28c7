/*
 * Shows three payment-method rows and marks the tapped one as chosen by swapping icon images; the
 * back view closes the screen. initView wires the fields and clicks through ButterKnife, then
 * creates a MainPresenter and attaches this activity to it. Loading and error callbacks from the
 * presenter therefore land in the methods below.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.UIHelper;

public class CreatOrderActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {


  @BindView(R.id.lianbi_iv)
  ImageView lianbi_iv;
  @BindView(R.id.zfb_iv)
  ImageView zfb_iv;
  @BindView(R.id.wx_iv)
  ImageView wx_iv;


  @Override
  public int getLayoutId() {
    return R.layout.activity_creat_order;
  }

  @Override
  public void initView() {
    // Fills the three @BindView fields and wires the @OnClick ids. It must run before onClick can
    // touch the image fields.
    ButterKnife.bind(this);


    mPresenter = new MainPresenter();
    // Hands the presenter this activity as its MainContract.View.
    mPresenter.attachView(this);

  }

  @Override
  public void showLoading() {
    // Checks isShowing first so a second call while the dialog is up does not show it again.
    if (!getProgressDialog(this).isShowing())
      getProgressDialog(this).show();
  }

  @Override
  public void hideLoading() {
    getProgressDialog(this).dismiss();
  }

  @Override
  public void onError(String error) {
    // Ignores the error text and always shows the same fixed network-failure message.
    UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
  }

  @Override
  public void onSuccess(BaseObjectBean obj, String s) {

  }

  @Override
  public void onFail(String err) {

  }

  @Override
  public void goLogin() {

  }


  @OnClick({R.id.back, R.id.lianbi_ll, R.id.zfb_ll, R.id.wx_ll})
  public void onClick(View view) {
    // When UIHelper.isSingle(500) reports true, the click is dropped before the switch runs.
    if (UIHelper.isSingle(500)) {
      return;
    }
    // Works like a radio group. For example, tapping zfb_ll sets zfb_iv to choice and both
    // lianbi_iv and wx_iv to not_selected. The choice is recorded only in the icons, not in any
    // field.
    switch (view.getId()) {
      case R.id.wx_ll:
        wx_iv.setImageResource(R.mipmap.choice);
        zfb_iv.setImageResource(R.mipmap.not_selected);
        lianbi_iv.setImageResource(R.mipmap.not_selected);
        break;
      case R.id.zfb_ll:
        zfb_iv.setImageResource(R.mipmap.choice);
        lianbi_iv.setImageResource(R.mipmap.not_selected);
        wx_iv.setImageResource(R.mipmap.not_selected);
        break;
      case R.id.lianbi_ll:
        lianbi_iv.setImageResource(R.mipmap.choice);
        zfb_iv.setImageResource(R.mipmap.not_selected);
        wx_iv.setImageResource(R.mipmap.not_selected);
        break;
      case R.id.back:
        finish();

      default:
        break;
    }
  }
}
