/*
 * Runs the identity-verification form: name, ID number, a sex choice and photos of both sides of
 * an ID card, which are sent to MainPresenter for checking. Tapping a photo slot sets info and
 * opens a capture-or-pick dialog backed by TakePhoto. takeSuccess compresses the chosen image and
 * uploads it, and onSuccess with type "upload" stores the returned URL and shows the image in the
 * slot that info names. submit needs all four inputs before calling myIdCardValid, whose success
 * opens the review-pending screen. Lifecycle, activity-result and permission callbacks are
 * forwarded to the same TakePhoto instance so capture state and pending permission requests carry
 * across them.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.GlideRoundTransform;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.CompressImage;
import com.jph.takephoto.compress.CompressImageImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShimingActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View , TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.sex_nan_iv)
    ImageView sex_nan_iv;
    @BindView(R.id.sex_nv_iv)
    ImageView sex_nv_iv;
    @BindView(R.id.zhengmian_iv)
    ImageView zhengmian_iv;
    @BindView(R.id.fanmian_iv)
    ImageView fanmian_iv;
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.idCard_et)
    EditText idCard_et;
    @BindView(R.id.tips_tv)
    TextView tips_tv;

    /**
     * 0 when the sex_nan option is selected and 1 for sex_nv; sent unchanged as "sex" in submit.
     */
    int sex = 0;

    /**
     * Capture target for the front-side photo, created fresh by getImageCropUri on each dialog
     * choice.
     */
    private Uri imageUri;
    private Uri imageUri2;
    /**
     * Built in initView and passed to CompressImageImpl in takeSuccess, so every upload is
     * compressed with this limit.
     */
    private CompressConfig compressConfig;
    /**
     * Saved only when a permission check answers WAIT, so onRequestPermissionsResult can resume
     * that call after the user responds.
     */
    private InvokeParam invokeParam;
    TakePhoto takePhoto;
    Dialog dialog;
    /**
     * Shared across the photo flow: getImageCropUri sets it to a temp file, takeSuccess to the
     * original image, and onCompressSuccess to the compressed file that onSuccess then displays.
     */
    File photo;
    /**
     * Server URLs for the front (P) and back (X) uploads; submit refuses to send until both are
     * non-empty.
     */
    String idCardUrlP;
    String idCardUrlX;
    /**
     * Which slot the next upload result fills: 0 for the front, 1 for the back, set when a slot is
     * tapped.
     */
    int info;
    String refuseReason;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its own saved capture state from the bundle, so it is created and fed
        // the bundle before the base class starts.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_shiming;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // attachView lets the presenter report back through showLoading, onSuccess, onError and
        // the other view callbacks below.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        refuseReason = getIntent().getStringExtra("refuseReason");
        // The tip text only appears when the caller passed a non-empty refuseReason extra;
        // otherwise tips_tv is left as it is.
        if(MyStringUtil.isNotEmpty(refuseReason)){
            UIHelper.showViews(tips_tv);
            tips_tv.setText(refuseReason);
        }
        // 1024 * 800 gives a size limit of 819200.
        compressConfig = new CompressConfig.Builder().setMaxSize(1024 * 800).create();

    }

    @Override
    public void showLoading() {
        // Checks isShowing first so a second showLoading call does not show the same dialog again.
        if (!getProgressDialog(this).isShowing())
            getProgressDialog(this).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();

    }

    @Override
    public void onError(String errorMsg) {
        // errorMsg is not shown; every error gives the same fixed network message.
        UIHelper.toastMessage(getThis(),"网络连接失败，请检查网络");
    }

    @Override
    public void onSuccess(BaseObjectBean data, String type) {
        if("upload".equals(type)){
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(getThis(),8));

            // The slot is chosen by info as it stands when the response arrives, not when the
            // upload started.
            if(info == 0){
                // The response data's string form is kept as the URL that submit sends later.
                idCardUrlP = data.getData().toString();
                // Loads the local compressed file in photo, not the uploaded URL, with corners
                // rounded by GlideRoundTransform at 8.
                Glide.with(this)
                        .load(photo)
                        .apply(options)
                        .into(zhengmian_iv);
            }else{
                idCardUrlX = data.getData().toString();
                Glide.with(this)
                        .load(photo)
                        .apply(options)
                        .into(fanmian_iv);
            }
        }
// A successful verification request opens RenzhengEndActivity with the review-pending title, icon
// and tips, passes "hiddn" as the button extra, and finishes this screen so Back does not return
// to the form.
if("myIdCardValid".equals(type))  {
    Bundle bundle = new Bundle();
    bundle.putString("title","审核中");
    bundle.putString("title2","身份认证审核中，请耐心等待");
    bundle.putInt("img",R.mipmap.icon_smrz_shz);
    bundle.putString("tips","我们将在48小时内审核完成");
    bundle.putString("button","hiddn");
    UIHelper.startActivity(getThis(), RenzhengEndActivity.class,bundle);
    finish();
}
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void goLogin() {

    }

    @OnClick({R.id.zhengmian_iv,R.id.sex_nan,R.id.sex_nv,R.id.fanmian_iv,R.id.back,R.id.confirm_tv})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true the click is dropped before any case runs.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Selecting one sex option sets sex and swaps both check images, so exactly one shows
            // as chosen.
            case R.id.sex_nan:
                sex = 0;
                sex_nan_iv.setImageResource(R.mipmap.choice);
                sex_nv_iv.setImageResource(R.mipmap.not_selected);
                break;
            case R.id.sex_nv:
                sex = 1;
                sex_nv_iv.setImageResource(R.mipmap.choice);
                sex_nan_iv.setImageResource(R.mipmap.not_selected);

                break;
            case R.id.confirm_tv:
                submit();
                break;
            // info is set before the dialog opens so the upload result lands in the front slot;
            // the camera choice writes to a new temp file.
            case R.id.zhengmian_iv:
                info = 0;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });
                break;
            // Same flow as the front slot, but with info = 1 and imageUri2, so the result fills
            // fanmian_iv and idCardUrlX.
            case R.id.fanmian_iv:
                info = 1;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageUri2 = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri2);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageUri2 = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });

                break;
        }
    }
    /**
     * Checks name, ID number, front URL and back URL in that order for emptiness; the first
     * missing one shows its toast and nothing is sent.
     */
    void submit(){
        if(MyStringUtil.isEmpty(name_et.getText().toString())){
            UIHelper.toastMessage(getThis(),"请输入真实姓名");
            return;
        }
        if(MyStringUtil.isEmpty(idCard_et.getText().toString())){
            UIHelper.toastMessage(getThis(),"请输入对应的身份证号码");
            return;
        }

        if(MyStringUtil.isEmpty(idCardUrlP)){
            UIHelper.toastMessage(getThis(),"请上传身份证正面");
            return;
        }
        if(MyStringUtil.isEmpty(idCardUrlX)){
            UIHelper.toastMessage(getThis(),"请上传身份证反面");
            return;
        }





        // Keys name, idCard, sex, idCardUrlP and idCardUrlX form the request that myIdCardValid
        // sends.
        Map<String, Object> map = new HashMap<>();
        map.put("name",name_et.getText().toString());
        map.put("idCard",idCard_et.getText().toString());
        map.put("sex",sex);
        map.put("idCardUrlP",idCardUrlP);
        map.put("idCardUrlX",idCardUrlX);
        mPresenter.myIdCardValid(map);

    }
    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily on first use and wrapped by TakePhotoInvocationHandler, so TakePhoto
        // calls that need a permission go through invoke() first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            takePhoto.onEnableCompress(compressConfig, true);
        }
        return takePhoto;
    }

    //TakePhoto Override Methods

    @Override
    public void takeSuccess(TResult result) {
        // Camera shots and gallery picks both arrive here with an original path to the chosen
        // image.
        String originalPath = result.getImage().getOriginalPath();
        // Camera shots and picked files both use the result's original path.
        photo = new File(originalPath);
        ArrayList<TImage> images = new ArrayList<>();

        // Wraps the single image in a list because CompressImageImpl works on lists; the success
        // callback therefore reads index 0.
        images.add(TImage.of(Uri.fromFile(photo), result.getImage().getFromType()));
        // Compresses with compressConfig before uploading. Upload only starts on success. A
        // failure is logged and the user is told, so that side gets no URL.
        CompressImageImpl.of(getThis(), compressConfig, images, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {
                String compressPath = images.get(0).getCompressPath();

                // Replaces photo with the compressed file so onSuccess later shows what was
                // actually uploaded.
                photo = new File(compressPath);
                mPresenter.upload(photo);
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                UIHelper.myLog(msg);
                UIHelper.toastMessage(getThis(), "图片处理失败，请重新上传");
            }
        }).compress();

        // The chooser dialog closes as soon as compression starts, without waiting for the upload.
        if (dialog != null) dialog.dismiss();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel only close the dialog; info and the stored URLs keep their earlier
        // values.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void takeCancel() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is now pending, so the call is kept and replayed after
        // the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto write its capture state into the bundle that onCreate later reads back.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result on is what triggers takeSuccess, takeFail or takeCancel for camera
        // and gallery returns.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type, then handlePermissionsResult resumes or
        // drops the invokeParam saved in invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private Uri getImageCropUri() {
        // Names each temp file by the current time in milliseconds under lianba/temp on external
        // storage, e.g. lianba/temp/<millis>.jpg, so captures do not overwrite one another.
        photo = new File(Environment.getExternalStorageDirectory(), "/lianba/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates any missing parent directories before the camera writes there; the mkdirs result
        // is not checked.
        if (!photo.getParentFile().exists()) photo.getParentFile().mkdirs();
        return Uri.fromFile(photo);

    }

}
