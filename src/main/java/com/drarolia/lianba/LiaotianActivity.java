/*
 * Runs a one-to-one chat screen with another user. The user's name and id come from the launching
 * intent, and the presenter is asked for that user's home info. When it loads, the screen shows
 * the nickname and follow state, installs a global avatar and nickname provider, and mounts a
 * PeopleChatFragment. The follow button calls follow or remove_follower, and each success flips
 * the cached HomeSuperGod flag and restyles the button. Camera or gallery photos pass through
 * TakePhoto, are compressed and sent by the fragment; the shared photo field tracks the current
 * file across these steps and across recreation.
 */
package com.drarolia.lianba;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.adapter.LiaotianYouxiItemAdapter;
import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.bean.HomeSuperGod;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.liaotian.PeopleChatFragment;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.ContentFactory;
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
import java.util.List;
import java.util.Map;

public class LiaotianActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View , TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Shown in name_tv from the intent until the loaded profile's nickname replaces it.
     */
    public String name;
    /**
     * Backing list handed by reference to the horizontal adapter.
     */
    List list = new ArrayList();
    LiaotianYouxiItemAdapter adapter;
    @BindView(R.id.hRecyclerView)
    RecyclerView hRecyclerView;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.guanzhu_ll)
    public View guanzhu_ll;
    @BindView(R.id.guanzhu_tv)
    public TextView guanzhu_tv;
    @BindView(R.id.guanzhu_tv2)
    public TextView guanzhu_tv2;





    /**
     * Null until myHomeInfo succeeds; onClick ignores the follow button while it is null.
     */
    HomeSuperGod homeSuperGod;

    /**
     * Sent as "userId" in every presenter request and as the chat fragment's service IM number.
     */
    public String userID;
    private PeopleChatFragment chatFragment;

    /**
     * Created lazily by getTakePhoto; always read through that method.
     */
    TakePhoto takePhoto;
    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can resume
     * that call.
     */
    private InvokeParam invokeParam;
    private CompressConfig compressConfig;
    /**
     * Current image file: the capture target from getImageCropUri, or the gallery original, then
     * the compressed copy; saved in onSaveInstanceState.
     */
    File photo;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto state and the saved photo path are restored before the base class runs.
        getTakePhoto().onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
        }
        super.onCreate(savedInstanceState);
    }

   String imgurl;
    @Override
    public void initView() {


        name = getIntent().getStringExtra("name");
        userID = getIntent().getStringExtra("userID");
        imgurl = getIntent().getStringExtra("imgurl");
        // Binding must happen before name_tv and hRecyclerView are used below.
        ButterKnife.bind(this);
        // The presenter is attached before myHomeInfo so the result can reach onSuccess.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        name_tv.setText(MyStringUtil.isEmptyToStr(name));
        adapter = new LiaotianYouxiItemAdapter(this,list);
        hRecyclerView.setLayoutManager(new LinearLayoutManager(getThis(),LinearLayoutManager.HORIZONTAL, false));
        hRecyclerView.setAdapter(adapter);

        Map<String,Object> it = new HashMap<>();

        it.put("userId",userID);
        // The reply arrives in onSuccess with methodName "myHomeInfo".
        mPresenter.myHomeInfo(it);
        // 800 * 1024 = 819200; getTakePhoto and takeSuccess both use this config.
        compressConfig =  new CompressConfig.Builder().setMaxSize(800 * 1024) .create();


    }



    @Override
    public void onSuccess(BaseObjectBean bean, String methodName) {
        if ("tuling".equals(methodName))
        {
        }
        if ("myHomeInfo".equals(methodName))
        {
            homeSuperGod = (HomeSuperGod) bean.getData();
            if (homeSuperGod!=null)
            {
                name_tv.setText(MyStringUtil.isEmptyToStr(homeSuperGod.getNickName()));
                // Replaces the provider on the UIProvider singleton; received messages get the
                // other user's nickname and icon, sent ones get the logged-in user's from MyApp.
                UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
                    @Override
                    public void setNickAndAvatar(Context context, Message message, ImageView imageView, TextView textView) {
                        if (message.direct()== Message.Direct.RECEIVE){
                            if (textView != null){
                                textView.setText(homeSuperGod.getNickName());
                            }
                            if (imageView != null){
                                // Circle-cropped, with head_icon shown until the image loads.
                                Glide.with(context).load(homeSuperGod.getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.head_icon).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()).into(imageView);

                            }
                        }else {
                            if (imageView != null){
                                RequestOptions myOptions = new RequestOptions();
                                myOptions = myOptions.bitmapTransform(new CircleCrop());
                                myOptions.placeholder(R.mipmap.head_icon);
                                myOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                                if (textView != null){
                                    textView.setText(MyApp.getInstance().user.getNickname());
                                }
                                Glide.with(context).load(MyApp.getInstance().user.getIconUrl()).apply(myOptions).into(imageView);
                            }
                        }
                    }
                });


                // Followed state uses the gray style and hides guanzhu_tv2; otherwise the orange
                // style shows it. The follow branches below apply the same two styles.
                if (homeSuperGod.isHasFollow()) {

                    guanzhu_ll.setBackgroundResource(R.drawable.gray_99_line_999);
                    guanzhu_tv.setText("已关注");
                    guanzhu_tv.setTextColor(0xff999999);
                    UIHelper.hideViews(guanzhu_tv2);
                } else {
                    guanzhu_ll.setBackgroundResource(R.drawable.org_line_999);
                    guanzhu_tv.setText("关注");
                    guanzhu_tv.setTextColor(0xFFF96857);
                    UIHelper.showViews(guanzhu_tv2);
                }




                Bundle bundle = new Bundle();
                // The other user's id is passed as the service IM number.
                bundle.putString("extra_service_im_number", MyStringUtil.isEmptyToStr(userID));
                //设置默认指定客服
                bundle.putParcelable("extra_agent_info", ContentFactory.createAgentIdentityInfo("agent@mail.example"));

                // The chat fragment is only created once the profile has loaded. Each myHomeInfo
                // success replaces the fragment in main_container.
                chatFragment = new PeopleChatFragment();

                // The activity reference and current user's icon and nickname are set before the
                // fragment is committed.
                chatFragment.setLiaotianActivity(this);
                chatFragment.setUser( MyApp.getInstance().user.getIconUrl(), MyApp.getInstance().user.getNickname());
                chatFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container,chatFragment).commit();


            }

        }


        // The flag flips only on success, so the next tap sends follow.
        if ("remove_follower".equals(methodName)) {
            homeSuperGod.setHasFollow(false);

            guanzhu_ll.setBackgroundResource(R.drawable.org_line_999);
            guanzhu_tv.setText("关注");
            guanzhu_tv.setTextColor(0xFFF96857);
            UIHelper.showViews(guanzhu_tv2);
        }
        // After this, the next tap sends remove_follower.
        if ("follow".equals(methodName)) {
            homeSuperGod.setHasFollow(true);
            guanzhu_ll.setBackgroundResource(R.drawable.gray_99_line_999);
            guanzhu_tv.setText("已关注");
            guanzhu_tv.setTextColor(0xff999999);
            UIHelper.hideViews(guanzhu_tv2);
        }




    }

    @Override
    public void showLoading() {
        // The check keeps one shared dialog from being shown again while already visible.
        if (!getProgressDialog(this).isShowing()) {
            getProgressDialog(this).show();
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog(this).dismiss();
    }

    @Override
    public void onError(String err) {
        // The error text is ignored; the user sees a fixed network-failure toast.
        UIHelper.toastMessage(getThis(), "网络连接失败，请检查网络");
    }

    @Override
    public void onFail(String err) {
        // Unlike onError, the message from the presenter is shown as is.
        UIHelper.toastMessage(getThis(), err);
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }


    @OnClick({R.id.back, R.id.guanzhu_ll})
    public void onClick(View view) {
        // The keyboard is closed before the isSingle check, so even ignored taps hide it.
        UIHelper.closeKeyWord(getThis());
        // Returns without acting when UIHelper.isSingle(500) is true.
        if (UIHelper.isSingle(500))return;
        switch(view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.guanzhu_ll:
                if (homeSuperGod == null) break;
                Map<String, Object> it = new HashMap<>();
                it.put("userId", userID);
                // Chosen by the current flag: followed sends remove_follower, otherwise follow.
                if (homeSuperGod.isHasFollow()) {
                    mPresenter.remove_follower(it);
                } else {
                    mPresenter.follow(it);
                }
                break;


        }
    }






    @Override
    public int getLayoutId() {
        return R.layout.activity_liaotian;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the keyboard and finishes directly, then returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UIHelper.closeKeyWord(getThis());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIHelper.closeKeyWord(getThis());

    }

    public void tuling(String name) {
    }





    /**
     * Captures with the camera into a new temp file; getImageCropUri also stores that file in
     * photo for takeSuccess.
     */
    public void paizhao() {
        Uri imageUri = getImageCropUri();
        // 拍照
        getTakePhoto().onPickFromCapture(imageUri);

    }

    /**
     * Picks from the gallery; takeSuccess then takes photo from the original path.
     */
    public void tuku() {
        getTakePhoto().onPickFromGallery();

    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built through TakePhotoInvocationHandler so permission checks go through invoke
            // below.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            takePhoto.onEnableCompress(compressConfig, true);
        }
        return takePhoto;
    }



    @Override
    public void takeSuccess(TResult result) {
        String originalPath = result.getImage().getOriginalPath();
        // For camera results photo already points at the capture file, so only gallery picks reset
        // it.
        if( TImage.FromType.CAMERA != result.getImage().getFromType())
        {
            photo = new File(originalPath);

        }
        ArrayList<TImage> items = new ArrayList<>();
        Uri uri = Uri.fromFile(photo);
        TImage tImage = TImage.of(uri, result.getImage().getFromType());
        items.add(tImage);
        // A single image goes in, so only images.get(0) is read. If compression fails, the user is
        // told and no image is sent.
        CompressImageImpl.of(getThis(), compressConfig, items, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {
                // The compressed copy replaces photo and is sent by the chat fragment.
                String compressPath = images.get(0).getCompressPath();
                photo = new File(compressPath);
                chatFragment.sendImage(Uri.fromFile(photo));

            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                UIHelper.myLog(msg);
                UIHelper.toastMessage(getThis(), "图片处理失败，请重新上传");
            }
        }).compress();
    }

    @Override
    public void takeFail(TResult result, String msg) {


    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks permission for the method TakePhoto is about to run.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Mirrors onCreate, which reads the "photo" key back.
        getTakePhoto().onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto needs camera and gallery results to produce takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or fails the saved invokeParam based on the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private Uri getImageCropUri() {

        // Path is external storage plus /lianba/temp/ and the current millisecond time, so each
        // capture gets a new name.
        File file = new File(Environment.getExternalStorageDirectory(), "/lianba/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder on first use.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // Stored so takeSuccess and onSaveInstanceState see the capture target.
        photo = file;
        return imageUri;
    }









}
