/*
 * Runs the profile screen from the HomeDetailBean cached in MyApp, fetching it with getMyInfo only
 * when nothing is cached. Every edit ends in updateUserInfo, whose success triggers getMyInfo,
 * whose answer refreshes the cache, broadcasts "updateUser" and redraws the rows. Avatar changes
 * go through TakePhoto capture or gallery with crop and compression, then an upload whose returned
 * file code is sent to updateUserInfo. Nickname and signature come back from EditTextActivity as
 * MessageEvents. TakePhoto must receive this activity's lifecycle, result and permission
 * callbacks, which the overrides below forward.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.bean.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料: avatar (TakePhoto + upload), nickname and signature (EditTextActivity), each saved with
 * updateUserInfo. Sex and ID are shown only; sex is fixed after registration.
 */
public class UserInfoActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.id_tv)
    TextView id_tv;

    /**
     * Profile shown on screen; null until the MyApp cache or a getMyInfo answer supplies it, and
     * initData returns early while it is null.
     */
    HomeDetailBean homeDetailBean;

    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    /**
     * Created lazily by getTakePhoto and wrapped by TakePhotoInvocationHandler, so its calls are
     * checked through invoke first.
     */
    private TakePhoto takePhoto;
    /**
     * Saved by invoke while a permission request is pending, then used by
     * onRequestPermissionsResult to resume the TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Photo source dialog; success, failure and cancel all dismiss it.
     */
    Dialog dialog;
    private Uri imageUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto creates the instance here and hands it the saved state before
        // super.onCreate; initView's later getTakePhoto call returns that same instance.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        takePhoto = getTakePhoto();
        // Same avatar settings as registration: 1:1 crop, 50 KB / 800 px.
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
        // Reads the shared cache once; later changes arrive through the getMyInfo answer, not by
        // re-reading MyApp.
        homeDetailBean = MyApp.getInstance().homeDetailBean;
        initData();
        // Without a cached profile the rows stay empty until getMyInfo answers.
        if (homeDetailBean == null) {
            mPresenter.getMyInfo();
        }
    }

    void initData() {
        if (homeDetailBean == null) {
            return;
        }
        // Glide draws the avatar round, and the default head icon covers both loading and a failed
        // or missing URL.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        requestOptions.placeholder(R.mipmap.head_icon).error(R.mipmap.head_icon);
        Glide.with(this).load(homeDetailBean.getIconUrl()).apply(requestOptions).into(head_iv);
        name_tv.setText(MyStringUtil.isEmptyToStr(homeDetailBean.getNickName()));
        remark_tv.setText(MyStringUtil.isEmptyToStr(homeDetailBean.getRemark()));
        // 0 is male, 1 female (as in registration).
        if ("0".equals(MyStringUtil.isEmptyTo0(homeDetailBean.getSex()))) {
            sex_tv.setText("男");
        } else {
            // Any value other than "0" after isEmptyTo0 shows 女.
            sex_tv.setText("女");
        }
        id_tv.setText(MyStringUtil.isEmptyToStr(homeDetailBean.getUserId()));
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
    public void onError(String message) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String message) {
        UIHelper.toastMessage(getThis(), message);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String tag) {
        if ("upload".equals(tag)) {
            // The uploaded file's code becomes the new avatar.
            Map<String, Object> map = new HashMap<>();
            map.put("fileCode", bean.getData().toString());
            mPresenter.updateUserInfo(map, "head");
        }
        // Every successful update, whether avatar, nickname or signature, is followed by a fresh
        // getMyInfo rather than a patch of the local copy.
        if ("updateUserInfo".equals(tag)) {
            mPresenter.getMyInfo();
        }
        if ("getMyInfo".equals(tag)) {
            // Cache first, then tell other screens, then redraw from it.
            HomeDetailBean data = (HomeDetailBean) bean.getData();
            // A null answer leaves the cache, the broadcast and the screen untouched.
            if (data != null) {
                homeDetailBean = data;
                MyApp.getInstance().updateHomeDetailBean(data);
                EventBus.getDefault().post(new MessageEvent("updateUser"));
                initData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Results of EditTextActivity, keyed by its title.
        if ("editText昵称".equals(messageEvent.getMessage())) {
            Map<String, Object> map = new HashMap<>();
            map.put("nickname", messageEvent.getData());
            mPresenter.updateUserInfo(map, "nickname");
        }
        if ("editText个性签名".equals(messageEvent.getMessage())) {
            Map<String, Object> map = new HashMap<>();
            map.put("remark", messageEvent.getData());
            mPresenter.updateUserInfo(map, "remark");
        }
    }

    @OnClick({R.id.back, R.id.head_rl, R.id.name_ll, R.id.remark_ll})
    public void onClick(View view) {
        if (UIHelper.isSingle(500)) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.head_rl://头像
                // The first listener captures with the camera and the second picks from the
                // gallery; each first picks a fresh target file and both use the same crop
                // options.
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
            case R.id.name_ll://昵称
                bundle = new Bundle();
                // The title must stay equal to the suffix matched in onMoonEvent ("editText昵称"),
                // or the edited value is never saved.
                bundle.putString("title", "昵称");
                bundle.putString("hint", "请输入昵称");
                // The current text is passed as the starting value; only the signature sets
                // maxLength (100), and the nickname passes none.
                bundle.putString("value", name_tv.getText().toString());
                UIHelper.startActivity(getThis(), EditTextActivity.class, bundle);
                break;
            case R.id.remark_ll://个性签名
                bundle = new Bundle();
                bundle.putString("title", "个性签名");
                bundle.putString("hint", "请输入个性签名");
                bundle.putString("value", remark_tv.getText().toString());
                bundle.putInt("maxLength", 100);
                UIHelper.startActivity(getThis(), EditTextActivity.class, bundle);
                break;
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Proxying TakePhotoImpl lets invoke check each call's permissions before it runs;
            // this activity is passed as both context and result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the compressed file is uploaded; its answer is handled in onSuccess under the
        // "upload" tag.
        String compressPath = result.getImage().getCompressPath();//压缩后路径
        if (dialog != null) dialog.dismiss();
        mPresenter.upload(new File(compressPath), "head");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel only close the dialog; the avatar stays unchanged and msg is not
        // shown.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void takeCancel() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap
                .of(this), invokeParam.getMethod());
        // On WAIT the parameter is kept for onRequestPermissionsResult; the type is returned to
        // TakePhoto in every case.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first so it can finish capture, crop and compression for its
        // own request codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the pending TakePhoto call held in invokeParam, depending on the grant.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private Uri getImageCropUri() {
        // Builds lianba/temp/<current millis>.jpg under external storage, so each pick gets its
        // own file unless two fall in the same millisecond.
        String path = "/" + "lianba" + "/temp" + "/" + System.currentTimeMillis() + ".jpg";
        File cropFile = new File(Environment.getExternalStorageDirectory(), path);
        // The temp folder is created on demand before the Uri is handed to TakePhoto.
        if (!cropFile.getParentFile().exists()) {
            cropFile.getParentFile().mkdirs();
        }
        return Uri.fromFile(cropFile);
    }
}
