/*
 * Collects a feedback report with a text, a category, an optional phone number and up to six
 * photos, then submits it through MainPresenter. initView builds the category list and makes the
 * photo slots square. Tapping a slot stores its index in type and opens the camera or gallery
 * through TakePhoto. takeSuccess shows the image, reveals the next slot, and compresses and
 * uploads the file; onSuccess then stores the returned code for that slot in fileCode to
 * fileCode6, and submit sends those codes with the text and typeId. type and photo are shared by
 * the click handler, the TakePhoto callbacks and the saved instance state, so type must be set
 * before a pick starts.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.LevelBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.GlideRoundTransform;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.DatePickerView;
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

/**
 * Acts as the presenter's view and as TakePhoto's result and permission listener, so all three
 * flows call back into this one instance.
 */
public class FankuiActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.jieshao_tv)
    TextView jieshao_tv;
    @BindView(R.id.yijian_et)
    EditText yijian_et;
    @BindView(R.id.img_iv)
    ImageView img_iv;
    @BindView(R.id.img_iv2)
    ImageView img_iv2;
    @BindView(R.id.img_iv3)
    ImageView img_iv3;
    @BindView(R.id.img_iv4)
    ImageView img_iv4;
    @BindView(R.id.img_iv5)
    ImageView img_iv5;
    @BindView(R.id.img_iv6)
    ImageView img_iv6;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    /**
     * Row holding the fifth and sixth slots; takeSuccess shows it together with rl5 once a fourth
     * photo is taken.
     */
    @BindView(R.id.photo_ll)
    View photo_ll;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.mobile_et)
    EditText mobile_et;

    /**
     * -1 means no category has been chosen yet; submit refuses to send until the confirm button in
     * typeXuanze sets it.
     */
    int typeId = -1;
    /**
     * Category choices for the picker, filled once in initView.
     */
    ArrayList<LevelBean> data = new ArrayList<>();
    /**
     * Photo source dialog of the last tapped slot, dismissed by the TakePhoto callbacks;
     * typeXuanze uses its own local dialog, not this field.
     */
    Dialog dialog;
    /**
     * Index 0 to 5 of the slot being filled; set in onClick before the picker opens, read by
     * takeSuccess, and kept across recreation.
     */
    int type = 0;//type 选择图片类型
    /**
     * Per-slot output Uri from getImageCropUri; only the capture path passes it to TakePhoto.
     */
    private Uri imageUri;
    private Uri imageUri2;
    private Uri imageUri3;
    private Uri imageUri4;
    private Uri imageUri5;
    private Uri imageUri6;
    /**
     * File of the current pick: first the temp file from getImageCropUri, replaced by the original
     * path for non-camera picks, then by the compressed file before upload.
     */
    File photo;
    /**
     * Upload codes for slots 0 to 5, set in onSuccess; each stays null until that slot's upload
     * succeeds, and submit skips empty ones.
     */
    String fileCode;
    String fileCode2;
    String fileCode3;
    String fileCode4;
    String fileCode5;
    String fileCode6;
    /**
     * Glide options shared by every slot; takeSuccess adds the rounded-corner transform to them on
     * each pick.
     */
    RequestOptions options = new RequestOptions();
    /**
     * Width of the first slot after layout, reused later as the height of rl5 and rl6.
     */
    int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its own state before the base class runs; the bundle keys below match
        // those written in onSaveInstanceState, so a camera result after recreation still knows
        // the slot and the file.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", 0);
            String photoPath = savedInstanceState.getString("photo");
            if (photoPath != null) {
                photo = new File(photoPath);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fankui;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The presenter is created here and given this view, so its results arrive in onSuccess,
        // onError and the loading methods.
        mPresenter = new MainPresenter();
        ((MainPresenter) mPresenter).attachView(this);
        yijian_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count against 200, e.g. 37 typed characters give
                // 37/200; the watcher only displays the count and does not cut the text.
                jieshao_tv.setText(s.toString().length() + "/200");
            }
        });
        // The picker shows these labels; on confirm, typeXuanze stores the selected item's getIcon
        // value in typeId and its getGameLevelName text in type_tv.
        data.add(new LevelBean("用的不爽，我有话说", 1));
        data.add(new LevelBean("我想加一个功能", 2));
        data.add(new LevelBean("功能不稳定有BUG，不能正常使用", 3));
        data.add(new LevelBean("其它问题", 4));
        // Posted so it runs after layout, when widths are known; each of the first four slots gets
        // a height equal to its width, so a 240 px wide slot becomes 240 x 240.
        rl.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                layoutParams.height = rl.getWidth();
                rl.setLayoutParams(layoutParams);
                // Kept for rl5 and rl6, which takeSuccess sizes once their row is shown.
                height = rl.getWidth();
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl2.getLayoutParams();
                layoutParams1.height = rl2.getWidth();
                rl2.setLayoutParams(layoutParams1);

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl3.getLayoutParams();
                layoutParams2.height = rl3.getWidth();
                rl3.setLayoutParams(layoutParams2);

                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) rl4.getLayoutParams();
                layoutParams3.height = rl4.getWidth();
                rl4.setLayoutParams(layoutParams3);


            }
        });
        // Compression target of 800 * 1024 = 819200 bytes, used by the compression step in
        // takeSuccess.
        compressConfig = new CompressConfig.Builder()

                .setMaxSize(800 * 1024)

                .create();
    }

    @Override
    public void showLoading() {
        // Checked first so repeated calls do not show the same dialog twice.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }

    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void onError(String error) {
        // Every error, whatever its text, gets the same network-failure toast.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onSuccess(BaseObjectBean indexBean, String tag) {

        // getOther is compared with the strings "0" to "5" that takeSuccess passes to upload, e.g.
        // "2" puts the returned data in fileCode3; any other value stores nothing, and a later
        // upload for the same slot overwrites the code.
        if (tag.equals("upload")) {//上传图片接口成功，这里走到上传的
            switch (indexBean.getOther()) {
                case "0":
                    fileCode = indexBean.getData().toString();
                    break;
                case "1":
                    fileCode2 = indexBean.getData().toString();
                    break;
                case "2":
                    fileCode3 = indexBean.getData().toString();
                    break;
                case "3":
                    fileCode4 = indexBean.getData().toString();
                    break;
                case "4":
                    fileCode5 = indexBean.getData().toString();
                    break;
                case "5":
                    fileCode6 = indexBean.getData().toString();
                    break;
            }

        }

        // A successful submission opens the feedback record list and closes this screen.
        if ("adviseFeedback".equals(tag)) {
            UIHelper.startActivity(getThis(), FankuiRecordActivity.class);
            UIHelper.toastMessage(getThis(), "反馈提交成功");
            finish();
        }
    }

    @Override
    public void onFail(String error) {

    }

    @OnClick({R.id.back, R.id.other_tv, R.id.submit_tv, R.id.type_tv, R.id.rl, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6})
    public void onClick(View view) {
        if (UIHelper.isSingle(500)) {//防止连续点击造成多次发出请求
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.other_tv:
                UIHelper.startActivity(getThis(), FankuiRecordActivity.class);
                break;
            case R.id.submit_tv:
                submit();
                break;
            case R.id.rl:
                // type must be set before the dialog, since takeSuccess reads it to choose the
                // image view and the next slot to reveal. Capture writes to the new temp file from
                // getImageCropUri; gallery also creates one, but takeSuccess then replaces photo
                // with the picked file's path.
                type = 0;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });
                break;
            case R.id.rl2:
                // Same flow as the first slot, for index 1; the cases below follow it up to index
                // 5.
                type = 1;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri2 = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri2);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri2 = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });
                break;
            case R.id.rl3:
                type = 2;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri3 = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri3);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri3 = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });
                break;
            case R.id.rl4:
                type = 3;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri4 = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri4);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri4 = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });
                break;
            case R.id.rl5:
                type = 4;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri5 = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri5);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri5 = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });
                break;
            case R.id.rl6:
                type = 5;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri6 = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri6);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUri6 = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });
                break;
            case R.id.type_tv:
                typeXuanze();
                break;

        }
    }

    void submit() {
        // Text and category are required; photos and the phone number are optional, and the phone
        // field is sent even when empty.
        if (MyStringUtil.isEmpty(yijian_et.getText().toString())) {
            UIHelper.toastMessage(getThis(), "请详细描述您的问题和内容");
            return;
        }
        if (typeId == -1) {
            UIHelper.toastMessage(getThis(), "请选择反馈类型");
            return;
        }
        // Codes are gathered in slot order, skipping empty ones: if only the first and third
        // uploads succeeded, imgList is [fileCode, fileCode3].
        ArrayList<String> as = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        if (MyStringUtil.isNotEmpty(fileCode)) {
            as.add(fileCode);
        }
        if (MyStringUtil.isNotEmpty(fileCode2)) {
            as.add(fileCode2);
        }
        if (MyStringUtil.isNotEmpty(fileCode3)) {
            as.add(fileCode3);
        }
        if (MyStringUtil.isNotEmpty(fileCode4)) {
            as.add(fileCode4);
        }
        if (MyStringUtil.isNotEmpty(fileCode5)) {
            as.add(fileCode5);
        }
        if (MyStringUtil.isNotEmpty(fileCode6)) {
            as.add(fileCode6);
        }
        paramMap.put("content", yijian_et.getText().toString());
        paramMap.put("imgList", as);
        paramMap.put("type", typeId);
        paramMap.put("mobile", mobile_et.getText().toString());
        mPresenter.adviseFeedback(paramMap);
    }

    /**
     * Builds a bottom dialog with one picker column filled from data, with the second column
     * hidden. Confirm copies the selection into typeId and type_tv, and both cancel views only
     * dismiss. Returns the shown dialog, which is separate from the dialog field.
     */
    public Dialog typeXuanze() {
        View view = LayoutInflater.from(getThis()).inflate(R.layout.dialog_type_xuanze, null);
        Dialog dialog = UIHelper.getDialog(getThis(), view, Gravity.BOTTOM);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        View cancle_tv = view.findViewById(R.id.cancle_tv);
        View cancle_tv2 = view.findViewById(R.id.cancle_tv2);
        TextView title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText("选择类型");
        DatePickerView first_picker = view.findViewById(R.id.first_picker);
        DatePickerView second_picker = view.findViewById(R.id.second_picker);
        UIHelper.hideViews(second_picker);
        first_picker.setIdBeanData(data);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeId = first_picker.getIdBeanSelectItem().getIcon();
                type_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
                dialog.dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        UIHelper.initPicker(first_picker, second_picker);
        dialog.show();
        // The content view and a ColorDrawable of 0, which is fully transparent, are applied to
        // the window after show, so only the inflated view is visible.
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    private TakePhoto takePhoto;
    private CompressConfig compressConfig;

    /**
     * Created once, on first use: the proxy from TakePhotoInvocationHandler routes calls through
     * invoke below for a permission check, and the impl reports to takeSuccess, takeFail and
     * takeCancel here. Compression is enabled with whatever compressConfig holds at that first
     * call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            getTakePhoto().onEnableCompress(compressConfig, true);

        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The original path is used only for non-camera picks; camera picks keep photo as the temp
        // file made by getImageCropUri.
        String path = result.getImage().getOriginalPath();
        // Adds a rounded-corner transform of radius 8 to the shared options each time a pick
        // succeeds.
        options.transform(new GlideRoundTransform(getThis(), 8));
        if (TImage.FromType.CAMERA != result.getImage().getFromType()) {
            photo = new File(path);//从相册选取时使用原图路径
        }
        // Each case shows the image in its slot and reveals the next one, so slots appear one at a
        // time: slot 0 shows rl2, slot 3 shows the second row and rl5, and slot 5 reveals nothing.
        switch (type) {
            case 0:
                Glide.with(this).load(photo).apply(options).into(img_iv);
                UIHelper.showViews(rl2);
                break;
            case 1:
                Glide.with(this).load(photo).apply(options).into(img_iv2);
                UIHelper.showViews(rl3);
                break;
            case 2:
                Glide.with(this).load(photo).apply(options).into(img_iv3);
                UIHelper.showViews(rl4);
                break;
            case 3:
                Glide.with(this).load(photo).apply(options).into(img_iv4);
                UIHelper.showViews(photo_ll, rl5);
                // Runs after the newly shown row is laid out; rl5 and rl6 get the saved first-slot
                // width as their height.
                rl5.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl5.getLayoutParams();
                        layoutParams.height = height;
                        rl5.setLayoutParams(layoutParams);

                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl6.getLayoutParams();
                        layoutParams2.height = height;
                        rl6.setLayoutParams(layoutParams2);
                    }
                });

                break;
            case 4:
                Glide.with(this).load(photo).apply(options).into(img_iv5);
                UIHelper.showViews(rl6);
                break;


            case 5:
                Glide.with(this).load(photo).apply(options).into(img_iv6);
                break;
        }

        // Compression runs on a copy of the chosen file. On success photo is set to the compressed
        // file, which is the one uploaded. On failure the user is told, the image stays in the
        // slot, and no code is stored for it.
        final int slot = type;
        ArrayList<TImage> photos = new ArrayList<>();
        photos.add(TImage.of(Uri.fromFile(photo), result.getImage().getFromType()));
        // The listener uses slot, copied from type, so a new tap that changes type before
        // compression ends still uploads to the right slot.
        CompressImageImpl.of(getThis(), compressConfig, photos, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> result) {
                String path = result.get(0).getCompressPath();
                photo = new File(path);
                // The slot index is sent as a string, e.g. "3" for the fourth slot, and onSuccess
                // matches it to store the code in fileCode4.
                mPresenter.upload(photo, "" + slot);
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                UIHelper.myLog(msg);
                UIHelper.toastMessage(getThis(), "图片处理失败，请重新上传");
            }
        }).compress();
        // The source dialog is closed whether or not compression has finished.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick only closes the dialog; the slot keeps any earlier image and code.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void takeCancel() {
        // A cancelled pick likewise only closes the dialog and leaves the slot unchanged.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a runtime permission request is pending; the param is kept so
        // onRequestPermissionsResult can resume the call once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private InvokeParam invokeParam;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state plus the slot index and photo path, which onCreate reads back
        // under the same keys.
        getTakePhoto().onSaveInstanceState(outState);
        outState.putInt("type", type);
        if (photo != null) {
            outState.putString("photo", photo.getPath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can turn camera or gallery results into takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the param stored by invoke, so the pending TakePhoto call can continue or stop
        // according to the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

    }

    //获得照片的输出保存Uri
    private Uri getImageCropUri() {
        // Each call builds a new file name from the current time in milliseconds under lianba/temp
        // on external storage and points photo at it; missing folders are created first.
        photo = new File(Environment.getExternalStorageDirectory(), "/lianba/temp/" + System.currentTimeMillis() + ".jpg");
        if (!photo.getParentFile().exists()) {
            photo.getParentFile().mkdirs();
        }
        return Uri.fromFile(photo);
    }

}
