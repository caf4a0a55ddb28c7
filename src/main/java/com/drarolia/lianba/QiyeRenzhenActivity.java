/*
 * Collects a company's name, credit code and licence photo and submits them as a new or edited
 * company verification. An intent extra named companyBean switches the screen into edit mode:
 * fields are prefilled and submission goes to companyEdit with the id, otherwise to companyAdd.
 * Photos come from the TakePhoto library by camera or gallery and are compressed. When photo is
 * set, it is uploaded first; the upload reply's data becomes fileCode, and only then is the form
 * submitted. On success the screen opens the pending-review screen, posts 企业认证 so the company list
 * reloads, and closes.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.CompanyBean;
import com.drarolia.lianba.bean.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;

public class QiyeRenzhenActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.photo_iv)
    ImageView photo_iv;
    @BindView(R.id.xingyongma_tv)
    EditText xingyongma_tv;
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.tips_tv)
    TextView tips_tv;

    Dialog dialog;

    /**
     * Saved when a TakePhoto call has to wait for a permission, so onRequestPermissionsResult can
     * resume it.
     */
    private InvokeParam invokeParam;
    /**
     * Shared Glide options; initView adds the rounded-corner transform, and both the existing
     * licence and newly taken photos use it.
     */
    RequestOptions options = new RequestOptions();
    private Uri imageUri;
    TakePhoto takePhoto;
    private CompressConfig compressConfig;
    /**
     * File to upload: set by takeSuccess and replaced by the compressed file when compression
     * succeeds. Null in edit mode means the stored licence is kept.
     */
    File photo;
    /**
     * Non-null only in edit mode; it decides both the prefill and whether sumbit calls companyEdit
     * or companyAdd.
     */
    CompanyBean companyBean;
    /**
     * The upload reply's data as a string; it is sent as licenseUrl only when it is not empty.
     */
    String fileCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its own state before super.onCreate; this first call to getTakePhoto
        // also creates the instance.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        companyBean = (CompanyBean) getIntent().getSerializableExtra("companyBean");
        options.transform(new GlideRoundTransform(getThis(), 12));
        if (companyBean != null) {
            name_et.setText(MyStringUtil.isEmptyToStr(companyBean.getName()));
            xingyongma_tv.setText(MyStringUtil.isEmptyToStr(companyBean.getCompanyNo()));
            // A tips view is shown only for status 2 with a non-empty reason; in any other case it
            // is left as the layout defines it.
            if (companyBean.getStatus() == 2 && MyStringUtil.isNotEmpty(companyBean.getReason())) {
                UIHelper.showViews(tips_tv);
                tips_tv.setText(companyBean.getReason());
            }
            // The stored licence is only displayed, and photo stays null, so resubmitting without
            // picking a new image skips the upload.
            Glide.with(getThis()).load(companyBean.getLicenseUrl()).apply(options).into(photo_iv);
        }

        xingyongma_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener detaches itself because setText would otherwise fire
                // afterTextChanged again and loop. The cursor is then moved to the end, since
                // setText resets it; for example, typing 91a leaves 91A with the cursor after the
                // A.
                xingyongma_tv.removeTextChangedListener(this);
                String theString = xingyongma_tv.getText().toString().toUpperCase();//将输入的字符全变成大写
                xingyongma_tv.setText(theString);
                xingyongma_tv.setSelection(theString.length());
                xingyongma_tv.addTextChangedListener(this);
            }
        });

        // Max size 800 * 1024, that is 819200, shared by TakePhoto and the manual compression in
        // takeSuccess.
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(800 * 1024)
                .create();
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
    public void onFail(String msg) {
        // Unlike onError, the server's own message is shown.
        UIHelper.toastMessage(getThis(), msg);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean result, String tag) {
        // Upload is the first step of a submit with a new photo; its data is turned into fileCode
        // and the form is sent right after.
        if (tag.equals("upload")) {
            fileCode = result.getData().toString();
            sumbit();
        }
        // Add and edit end the same way.
        if ("companyAdd".equals(tag) || "companyEdit".equals(tag)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "认证中");
            bundle.putString("title2", "企业认证审核中，请耐心等待");
            bundle.putInt("img", R.mipmap.icon_smrz_shz);
            bundle.putString("tips", "我们将在48小时内审核完成");
            bundle.putString("button", "hiddn");
            UIHelper.startActivity(getThis(), RenzhengEndActivity.class, bundle);
            // QiyeListActivity receives this and clears and reloads its list.
            EventBus.getDefault().post(new MessageEvent("企业认证"));
            finish();
        }
    }

    /**
     * The id is added only in edit mode, and licenseUrl only when an upload has produced a
     * fileCode, so an edit without a new photo leaves it out.
     */
    void sumbit() {
        Map map = new HashMap();
        map.put("name", name_et.getText().toString());
        map.put("companyNo", xingyongma_tv.getText().toString());
        if (MyStringUtil.isNotEmpty(fileCode)) {
            map.put("licenseUrl", fileCode);
        }
        if (companyBean != null) {
            map.put("id", companyBean.getId());
            mPresenter.companyEdit(map);
        } else {
            mPresenter.companyAdd(map);
        }
    }

    @OnClick({R.id.photo_iv, R.id.back, R.id.confirm_tv})
    public void onClick(View view) {
        // The keyboard is closed before the repeat-tap check, so even a dropped tap hides it.
        UIHelper.closeKeyWord(getThis());
        if (UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_tv:
                // Checks run in order (name, code, photo); the first failure shows its toast and
                // returns.
                if (MyStringUtil.isEmpty(name_et.getText().toString())) {
                    UIHelper.toastMessage(getThis(), "请填写与营业执照一致的合法公司全称");
                    return;
                }
                if (MyStringUtil.isEmpty(xingyongma_tv.getText().toString())) {
                    UIHelper.toastMessage(getThis(), "请填写完整的统一社会信用代码");
                    return;
                }
                // A photo is required only when adding; in edit mode the stored licence can stand.
                if (companyBean == null && photo == null) {
                    UIHelper.toastMessage(getThis(), "请上传营业执照照片");
                    return;
                }
                // With a new photo, sumbit is not called here; it runs from onSuccess after the
                // upload reply.
                if (photo != null) {
                    mPresenter.upload(photo);
                } else {
                    sumbit();
                }
                break;
            case R.id.photo_iv:
                // The first listener takes a camera shot and the second picks from the gallery;
                // the dialog is closed by takeSuccess, takeFail or takeCancel.
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getImageCropUri makes the new file that the camera shot is written to.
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
        }
    }

    /**
     * Created lazily. The proxy from TakePhotoInvocationHandler sends TakePhoto calls through
     * invoke below, where permissions are checked.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            takePhoto.onEnableCompress(compressConfig, true); //设置为需要压缩
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The preview shows the original at once, then a second compression runs on that file. If
        // it fails, photo keeps the original and a toast asks for a new upload.
        String originalPath = result.getImage().getOriginalPath();
        // Camera shots and gallery picks both switch photo to the result's original path.
        photo = new File(originalPath);
        Glide.with(getThis()).load(photo).apply(options).into(photo_iv);

        //压缩图片
        ArrayList<TImage> imgArr = new ArrayList<>();
        imgArr.add(TImage.of(Uri.fromFile(photo), result.getImage().getFromType()));
        CompressImageImpl.of(getThis(), compressConfig, imgArr, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {
                // Only one image was added, so the first entry is the one compressed.
                String compressPath = images.get(0).getCompressPath();
                photo = new File(compressPath);
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                UIHelper.myLog(msg);
                UIHelper.toastMessage(getThis(), "图片处理失败，请重新上传");
            }
        }).compress();
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void takeCancel() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending; invokeParam is kept so
        // handlePermissionsResult can replay the call after the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its state too, so a pick in progress survives the activity being
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera and gallery results to TakePhoto, which reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replays the saved invokeParam once the permission answer is known.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private Uri getImageCropUri() {
        // The name comes from System.currentTimeMillis, so each call yields a new path under
        // lianba/temp on external storage; only the parent directory is created here.
        File imageDir = new File(Environment.getExternalStorageDirectory(),
                "/lianba/temp/" + System.currentTimeMillis() + ".jpg");
        if (!imageDir.getParentFile().exists())
            imageDir.getParentFile().mkdirs();
        return Uri.fromFile(imageDir);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiye_renzhen;
    }
}
