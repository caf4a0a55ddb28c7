/*
 * Registration profile screen: the user types a nickname, picks a sex, and can set an avatar
 * through TakePhoto from the camera or the gallery, cropped 1:1 and compressed. On submit, a
 * chosen photo that has no fileCode yet is uploaded first. The "upload" success stores the
 * returned fileCode and then calls reg(), which sends the profile through the presenter. A "reg"
 * success stores the LoginBean in MyApp and opens MainActivity. The TakePhoto instance relies on
 * this activity to forward onCreate, saved state, activity results and permission results to it.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RegActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.head_iv)
    public ImageView head_iv;
    @BindView(R.id.nan_iv)
    public ImageView nan_iv;
    @BindView(R.id.nv_iv)
    public ImageView nv_iv;
    @BindView(R.id.tips_tv)
    public TextView tips_tv;

    @BindView(R.id.nan_tv)
    public TextView nan_tv;
    @BindView(R.id.nv_tv)
    public TextView nv_tv;

    @BindView(R.id.head_ll)
    public View head_ll;
    @BindView(R.id.name_et)
    public EditText name_et;

    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    /**
     * -1 means no sex has been picked yet; submit is refused while the value is negative.
     */
    int sex = -1;//0是男 1是女
    /**
     * Both values are read from intent extras in initView; code is sent only when type is 2.
     */
    String mobile,code;
    /**
     * dialog is the photo-source dialog and is dismissed by every TakePhoto callback. dialog2 is
     * the exit confirmation. tipsDialog is built at most once.
     */
    Dialog dialog,dialog2,tipsDialog;
    /**
     * Holds the compressed file of the latest pick; null means no avatar has been chosen, and
     * reg() is then sent without a fileCode.
     */
    File photo;
    /**
     * Each pick gets a fresh crop target from getImageCropUri.
     */
    private Uri imageUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restored through getTakePhoto before super.onCreate; initView
        // later reuses that same instance because getTakePhoto returns the existing object.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    int type;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        // The type extra defaults to 0 when it is absent; only the value 2 changes the request.
        type = getIntent().getIntExtra("type",0);
        takePhoto = getTakePhoto();
        // The crop is forced to a 1:1 aspect ratio, and setWithOwnCrop(false) turns off
        // TakePhoto's own crop tool.
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        // Picked images are compressed to at most 50 * 1024 = 51200 in size and 800 pixels.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    @OnClick({R.id.btn_signin_login,R.id.head_rl,R.id.nan_ll,R.id.nv_ll})
    public void onClick(View view) {
        if (UIHelper.isSingle(500)) {
            return;
        }
        // UIHelper.closeKeyWord runs for every handled click, before the branch is chosen.
        UIHelper.closeKeyWord(getThis());
        switch (view.getId()) {
            case R.id.btn_signin_login:
                // Checks run in order, nickname first and then sex, so only the first failing
                // check shows a toast.
                if (MyStringUtil.isEmpty(name_et.getText().toString())){
                    UIHelper.toastMessage(getThis(),"请输入您的昵称");
                }else if (sex < 0){
                    UIHelper.toastMessage(getThis(),"请选择性别");
                }else {
                    // There are three paths. With no photo, registration goes straight to reg().
                    // With a photo but no fileCode, the photo is uploaded and onSuccess("upload")
                    // then calls reg(). With a photo that already has a fileCode, for example
                    // after a failed reg, the upload is skipped.
                    if (photo == null){
                        reg();
                    }else {
                        if (MyStringUtil.isEmpty(fileCode)){
                            mPresenter.upload(photo);
                        }else {
                            reg();
                        }
                    }

                }
                break;
            case R.id.head_rl:
                // The first listener captures from the camera and the second picks from the
                // gallery; both crop into a new imageUri.
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        imageUri = getImageCropUri();
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        imageUri = getImageCropUri();
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                    }
                });
                break;
            case R.id.nan_ll:
                // sex must be set before choice(), because choice() reads it to decide which
                // option to highlight.
                sex = 0;
                choice();
                break;
            case R.id.nv_ll:
                sex = 1;
                choice();
                break;
        }
    }

    String fileCode;
    /**
     * Builds the registration request: mobile, the current nickname, a fixed "type" of 3, sex, and
     * fileCode only when an upload has produced one.
     */
    void reg() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("nickname", name_et.getText().toString());
        map.put("type", 3);
        map.put("sex", sex);
        if (MyStringUtil.isNotEmpty(fileCode))
            map.put("fileCode", fileCode);
        // The verification code is added only when the activity was started with type 2.
        if (type == 2)
            map.put("code", code);
        // tips_tv is hidden before each request; onFail shows it again for the "1008" response.
        UIHelper.invisibleViews(tips_tv);
        mPresenter.reg(map);
    }


    void choice(){
        // The confirmation dialog is created only while tipsDialog is null, so switching sex again
        // only repaints the two options.
        if (tipsDialog == null)
            tipsDialog = UIHelper.confirmDialog(getThis(), "注册后性别无法更改\n确定选择吗？", null);
        switch (sex){
            case 0:
                nan_iv.setImageResource(R.mipmap.icon_nanshengxuanzhong);
                nv_iv.setImageResource(R.mipmap.icon_nvsheng_weixuanzhong);
                // Colours are ARGB ints with full alpha: the chosen option gets its accent colour
                // and the other option turns grey.
                nan_tv.setTextColor(0xff7077F7);
                nv_tv.setTextColor(0xffA3A5A4);
                break;
            case 1:
                nv_iv.setImageResource(R.mipmap.icon_nvshengxuanzhong);
                nan_iv.setImageResource(R.mipmap.icon_nansheng_weixuanzhong);
                nan_tv.setTextColor(0xffA3A5A4);
                nv_tv.setTextColor(0xffF96857);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing())
            getProgressDialog(this).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String message) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String message) {
        // The "1008" failure shows the inline tips_tv instead of a toast. Other messages are
        // toasted with every "reg" removed, so "xreg" becomes "x".
        if ("1008".equals(message)){
            UIHelper.showViews(tips_tv);
        }else {
            UIHelper.toastMessage(getThis(), message.replace("reg", ""));
        }
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void onSuccess(BaseObjectBean object, String msg) {
        // msg tags which request succeeded: "reg" or "upload".
        if (msg.equals("reg")) {
            LoginBean loginBean = (LoginBean) object.getData();
            // When the data is null, nothing happens and the user stays on this page.
            if (loginBean != null) {
                MyApp.getInstance().updateUser(loginBean);
                UIHelper.startActivity(RegActivity.this, MainActivity.class);
                finish();
            }
        }
        if (msg.equals("upload")){
            // The upload result's string form becomes fileCode, and reg() runs at once, so one tap
            // on submit uploads and then registers.
            fileCode = object.getData().toString();
            reg();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super.onKeyDown is not called, so the activity does not close by
        // itself; only the dialog's exit button calls finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog2 = UIHelper.confirmDialog(getThis(), false,"注册未完成，是否确认退出？","退出", "继续注册", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegActivity.this.finish();
                    dialog2.dismiss();
                }
            });
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so TakePhoto calls go through
     * invoke() for a permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Clearing fileCode makes the next submit upload the new photo instead of reusing the code
        // of an earlier one.
        fileCode = null;
        String originalPath = result.getImage().getOriginalPath();//原始路径
        // The compressed file is what gets uploaded, while the original path is what is shown on
        // screen.
        photo = new File(result.getImage().getCompressPath());
        UIHelper.invisibleViews(head_ll);
        RequestOptions requestOptions = new RequestOptions();
        RequestOptions transform = requestOptions
                .bitmapTransform(new CircleCrop());
        // The original image is drawn into head_iv with a circular crop; head_ll was hidden just
        // above.
        Glide.with(this).load(originalPath).apply(transform).into(head_iv);
        if (dialog != null)
            dialog.dismiss();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void takeCancel() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap
                .of(this), invokeParam.getMethod());
        // WAIT means permissions are being requested; invokeParam is stored so
        // onRequestPermissionsResult can resume that call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state into the same bundle so a pick in progress can be restored
        // in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results reach TakePhoto only through this forward, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam saved in invoke() to continue or end the pending TakePhoto call.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private Uri getImageCropUri() {
        // Builds a path such as /lianba/temp/<current millis>.jpg under external storage; the
        // timestamp gives each crop its own file name.
        String path = "/" + "lianba" + "/temp" + "/" + System.currentTimeMillis() + ".jpg";
        File cropFile = new File(Environment.getExternalStorageDirectory(), path);
        // The temp folder is created on first use so the crop output has a place to be written.
        if (!cropFile.getParentFile().exists()) {
            cropFile.getParentFile().mkdirs();
        }
        return Uri.fromFile(cropFile);
    }

}
