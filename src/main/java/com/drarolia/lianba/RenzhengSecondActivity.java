/*
 * Runs one screen of a multi-screen submission, where the user picks a highest rank for a game and
 * supplies up to four screenshots. The tapped slot's index is kept in type. TakePhoto reports the
 * chosen image to takeSuccess, which compresses it and calls MainPresenter.upload with that slot's
 * key. onSuccess stores the value returned for that key and reveals the next slot. The game entry
 * comes from the MyApp cache or from a gameJson request, and its level list fills the rank picker.
 * The next button requires a rank and the first two images, then hands everything to
 * RenzhengThirdActivity in a Bundle.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.drarolia.lianba.bean.MessageEvent;
import com.drarolia.lianba.bean.YouxiInfo;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainContract.View to receive presenter callbacks, TakeResultListener to receive
 * TakePhoto results, and InvokeListener so TakePhoto can ask this activity to check permissions.
 */
public class RenzhengSecondActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, TakePhoto.TakeResultListener, InvokeListener {



    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.img_iv)
    ImageView img_iv;
    @BindView(R.id.img_iv2)
    ImageView img_iv2;
    @BindView(R.id.img_iv3)
    ImageView img_iv3;
    @BindView(R.id.img_iv4)
    ImageView img_iv4;
    @BindView(R.id.duanwei_tv)
    TextView duanwei_tv;
    @BindView(R.id.tips_tv)
    TextView tips_tv;


    /**
     * Created lazily, so always reach it through getTakePhoto() rather than reading the field.
     */
    private TakePhoto takePhoto;
    /**
     * The most recent photo-source dialog; takeSuccess, takeFail and takeCancel each dismiss it.
     */
    Dialog dialog;
    /**
     * Slot index from 0 to 3. It maps to rl/img_iv with upload key coreImg, rl2/img_iv2 with
     * imgOne, rl3/img_iv3 with imgTwo, and rl4/img_iv4 with imgThree.
     */
    int type = 0;
    private Uri imageUri;
    private Uri imageUri2;
    private Uri imageUri3;
    private Uri imageUri4;
    /**
     * One instance reused for every preview load in takeSuccess.
     */
    RequestOptions options = new RequestOptions();
    /**
     * Reassigned often: getImageCropUri sets it to the capture target, takeSuccess sets it to the
     * original image, and compression success sets it to the compressed file.
     */
    File photo;
    /**
     * Built once in initView and passed to every compression run in takeSuccess.
     */
    private CompressConfig compressConfig;


    /**
     * Each holds the data that the upload response returned for its key, as a string, and stays
     * null until that upload succeeds. next_tv requires coreImg and imgOne.
     */
    String imgOne, imgTwo, imgThree, coreImg;
    String refuseReason;
    /**
     * The game entry matched to the screen title. It stays null until it is resolved from the
     * cache or from the gameJson response.
     */
    YouxiInfo youxiInfo;
    LevelBean levelBean;


    /**
     * TakePhoto restores its own state from the bundle first. type is restored so that a result
     * arriving after the activity was recreated, for example while the camera app was in front,
     * still goes to the slot the user tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", 0);
        }
    }

    /**
     * Attaches a new presenter to this view. It shows the refuseReason extra only when that extra
     * is non-empty.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        refuseReason = getIntent().getStringExtra("refuseReason");
        // The "name" extra becomes the title, and that title text is also the lookup key passed to
        // UIHelper.getYouxi, both here and in onSuccess.
        title_tv.setText(getIntent().getStringExtra("name"));
        if (MyStringUtil.isNotEmpty(refuseReason)) {
            UIHelper.showViews(tips_tv);
            tips_tv.setText(refuseReason);
        }
        // With an empty cache, youxiInfo stays null until gameJson answers, so tapping duanwei_tv
        // does nothing until then.
        if (MyApp.getInstance().youxiInfo == null) {
            mPresenter.gameJson();
        } else {
            youxiInfo = UIHelper.getYouxi(title_tv.getText().toString());

        }
        // Posted so the code runs after layout, when getWidth() returns real widths; before the
        // first layout pass the widths are 0, so every height would be set to 0. For example, rl
        // at 686 px wide gets 686 * 134 / 343 = 268 px of height, and the other three slots become
        // squares.
        rl4.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams linearParams0 = (LinearLayout.LayoutParams) rl.getLayoutParams(); //取控件当前的布局参数
                linearParams0.height = (int) (rl.getWidth() * 134f / 343f);// 高度按 343:134 的宽高比设置
                rl.setLayoutParams(linearParams0); //使设置好的布局参数应用到控件

                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl2.getLayoutParams(); //取控件当前的布局参数
                linearParams.height = rl2.getWidth();// 高度设成与宽度相同
                rl2.setLayoutParams(linearParams); //使设置好的布局参数应用到控件


                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) rl3.getLayoutParams(); //取控件当前的布局参数
                linearParams2.height = rl3.getWidth();// 高度设成与宽度相同
                rl3.setLayoutParams(linearParams2); //使设置好的布局参数应用到控件


                LinearLayout.LayoutParams linearParams3 = (LinearLayout.LayoutParams) rl4.getLayoutParams(); //取控件当前的布局参数
                linearParams3.height = rl4.getWidth();// 高度设成与宽度相同
                rl4.setLayoutParams(linearParams3); //使设置好的布局参数应用到控件
            }
        });

        // Sets the compression size cap to 800 * 1024 = 819200. This config is applied to every
        // image in takeSuccess.
        compressConfig = new CompressConfig.Builder()

                .setMaxSize(800 * 1024)

                .create();
    }


    @Override
    public void showLoading() {
        if (!getProgressDialog(this).isShowing()) {

            getProgressDialog(this)
                    .show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this)
                .dismiss();
    }

    @Override
    public void onError(String msg) {
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    /**
     * tag names the request that finished. For gameJson, the list is cached in MyApp before
     * youxiInfo is looked up, and null data leaves youxiInfo unchanged.
     */
    @Override
    public void onSuccess(BaseObjectBean objectBean, String tag) {
        if ("gameJson".equals(tag)) {
            List<YouxiInfo> objectArrayList = (List<YouxiInfo>) objectBean.getData();
            if (objectArrayList != null) {
                MyApp.getInstance().updateYouxi(objectArrayList);
                youxiInfo = UIHelper.getYouxi(title_tv.getText().toString());
            }
        }
        // getOther() carries the key that was given to upload(), so each result lands in its own
        // field. A finished imgOne upload reveals rl3 and a finished imgTwo upload reveals rl4, so
        // the optional slots open one after another.
        if (tag.equals("upload")) {
            switch (objectBean.getOther()) {
                case "coreImg":
                    coreImg = objectBean.getData().toString();
                    break;
                case "imgOne":
                    imgOne = objectBean.getData().toString();
                    UIHelper.showViews(rl3);
                    break;
                case "imgTwo":
                    imgTwo = objectBean.getData().toString();
                    UIHelper.showViews(rl4);
                    break;
                case "imgThree":
                    imgThree = objectBean.getData().toString();
                    break;

            }
        }

    }

    @OnClick({R.id.back, R.id.next_tv, R.id.rl, R.id.rl2, R.id.rl3, R.id.rl4, R.id.duanwei_tv})
    public void onClick(View view) {
        // When UIHelper.isSingle(500) returns true the click is dropped; this check runs on top of
        // the debouncing in the view binding.
        if (UIHelper.isSingle(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.duanwei_tv:
                // Opens the single-column rank picker, and only once youxiInfo has been resolved.
                if (youxiInfo != null) {
                    typeXuanze(youxiInfo.getLevelList(), null);
                }
                break;
            case R.id.back:
                finish();
                break;
            // Each slot case sets type before opening the dialog, because takeSuccess reads type
            // to decide where the result goes. A camera capture writes into a fresh file from
            // getImageCropUri.
            case R.id.rl:
                type = 0;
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
            case R.id.rl2:
                type = 1;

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
            case R.id.rl3:
                type = 2;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageUri3 = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri3);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageUri3 = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });
                break;
            case R.id.rl4:
                type = 3;
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageUri4 = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri4);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageUri4 = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                    }
                });
                break;

            case R.id.next_tv:
                // The checks run in order: rank, then the slot 0 image, then the slot 1 image. The
                // first missing item shows its toast and stops. imgTwo and imgThree are optional
                // and are passed through isEmptyToStr.
                if (levelBean == null) {
                    UIHelper.toastMessage(getThis(), "请选择最高段位");
                    return;
                }
                if (MyStringUtil.isEmpty(coreImg)) {
                    UIHelper.toastMessage(getThis(), "请上传技能水平认证截图");
                    return;
                }
                if (MyStringUtil.isEmpty(imgOne)) {
                    UIHelper.toastMessage(getThis(), "请上传最高水平战绩截图");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("YouxiInfo", youxiInfo);
                bundle.putSerializable("LevelBean", levelBean);
                bundle.putString("coreImg", MyStringUtil.isEmptyToStr(coreImg));
                bundle.putString("imgOne", MyStringUtil.isEmptyToStr(imgOne));
                bundle.putString("imgTwo", MyStringUtil.isEmptyToStr(imgTwo));
                bundle.putString("imgThree", MyStringUtil.isEmptyToStr(imgThree));
                UIHelper.startActivity(getThis(), RenzhengThirdActivity.class, bundle);
                break;


        }

    }

    /**
     * Binds a TakePhotoImpl through TakePhotoInvocationHandler, with this activity as the
     * InvokeListener, so calls made on the returned object pass through invoke() for a permission
     * check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * For example, after a tap on rl3 (type 2) the image is compressed and uploaded under
     * "imgTwo". onSuccess then fills imgTwo and shows rl4, while img_iv3 gets the preview.
     */
    @Override
    public void takeSuccess(final TResult result) {
        // Camera results and picked files both use the result's original path.
        String path = result.getImage().getOriginalPath();

        photo = new File(path);
        // Copied into a final local so the compression callback, which may run later, uploads
        // under the slot that was current when this result arrived.
        final int slot = type;
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(Uri.fromFile(photo), result.getImage().getFromType()));
        CompressImageImpl.of(getThis(), compressConfig, images, new CompressImage.CompressListener() {

            // The upload starts only from here, with the compressed file. If compression fails, it
            // is logged, the user is told, and nothing is uploaded.
            public void onCompressSuccess(ArrayList<TImage> images) {
                String path = images.get(0).getCompressPath();
                photo = new File(path);

                switch (slot) {
                    case 0:
                        mPresenter.upload(photo, "coreImg");

                        break;

                    case 1:
                        mPresenter.upload(photo, "imgOne");

                        break;
                    case 2:
                        mPresenter.upload(photo, "imgTwo");

                        break;
                    case 3:
                        mPresenter.upload(photo, "imgThree");

                        break;
                }
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                UIHelper.myLog(msg);
                UIHelper.toastMessage(getThis(), "图片处理失败，请重新上传");
            }
        }).compress();
        // The preview ImageView is chosen by type. Slot 0 passes 12 to GlideRoundTransform and the
        // other slots pass 8.
        switch (type) {
            case 0:
                options.transform(new GlideRoundTransform(getThis(), 12));
                Glide.with(this).load(photo).apply(options).into(img_iv);
                break;

            case 1:
                options.transform(new GlideRoundTransform(getThis(), 8));
                Glide.with(this).load(photo).apply(options).into(img_iv2);
                break;
            case 2:
                options.transform(new GlideRoundTransform(getThis(), 8));
                Glide.with(this).load(photo).apply(options).into(img_iv3);
                break;
            case 3:
                options.transform(new GlideRoundTransform(getThis(), 8));
                Glide.with(this).load(photo).apply(options).into(img_iv4);
                break;

        }

        if (dialog != null) dialog.dismiss();


    }

    /**
     * On failure the dialog is only closed; earlier uploads and type stay as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Cancelling behaves the same way as failing: the dialog closes and nothing else changes.
     */
    @Override
    public void takeCancel() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * A WAIT result means a permission request is pending, so the call is stored until
     * onRequestPermissionsResult can resume it.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * The TakePhoto call that is waiting for a permission grant; it is set only by invoke() when
     * the check returns WAIT.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        outState.putInt("type", type);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Builds a timestamped path such as <external storage>/lianba/temp/<millis>.jpg and creates
     * the temp folder if needed. It also overwrites the photo field.
     */
    private Uri getImageCropUri() {
        photo = new File(Environment.getExternalStorageDirectory(), "/lianba/temp/" + System.currentTimeMillis() + ".jpg");
        if (!photo.getParentFile().exists())
            photo.getParentFile().mkdirs();
        return Uri.fromFile(photo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        if ("renzhenEnd".equals(event.getMessage())) {
            finish();
        }
    }

    /**
     * Builds a bottom dialog with up to two picker columns; a null list2 hides the second column.
     * Confirming stores the selected LevelBean in levelBean and shows its name in duanwei_tv.
     */
    public Dialog typeXuanze(final ArrayList<LevelBean> list, ArrayList<String> list2) {

        View view = LayoutInflater.from(getThis()).inflate(R.layout.dialog_type_xuanze, null);
        // This local dialog shadows the field, so the photo-dialog field is left untouched.
        final Dialog dialog = UIHelper.getDialog(getThis(), view, Gravity.BOTTOM);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        View cancle_tv = view.findViewById(R.id.cancle_tv);
        View cancle_tv2 = view.findViewById(R.id.cancle_tv2);
        // This is the dialog's own title view, which shadows the screen's title_tv field.
        TextView title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText("最高段位");
        final DatePickerView first_picker = view.findViewById(R.id.first_picker);
        DatePickerView second_picker = view.findViewById(R.id.second_picker);
        if (list2 == null) {
            UIHelper.hideViews(second_picker);

        } else {
            second_picker.setData(list2);
        }
        first_picker.setIdBeanData(list);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelBean = first_picker.getIdBeanSelectItem();
                duanwei_tv.setText(first_picker.getIdBeanSelectItem().getGameLevelName());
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

        // The content view and the ColorDrawable(0) background, which is fully transparent, are
        // applied after show() to the window the dialog now owns.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(view);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renzhengsecond;
    }
}
