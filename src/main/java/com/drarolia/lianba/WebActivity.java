/*
 * Hosts a web page or an HTML string in a web view and exposes a JavaScript bridge named "lianba"
 * so the page can drive native UI: titles, toasts, loading dialogs, closing, re-login, handing
 * over the user token and picking a photo. A photo request opens a camera/gallery dialog, and
 * TakePhoto delivers the picked image to takeSuccess. That image is compressed and passed to the
 * presenter's upload, and a successful "upload" reply is pushed back to the page through setPhoto.
 * The TakePhoto instance shares this activity's lifecycle, activity results and permission
 * callbacks, so each of those is forwarded to it.
 */
package com.drarolia.lianba;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarolia.lianba.base.BaseMvpActivity;
import com.drarolia.lianba.bean.BaseObjectBean;
import com.drarolia.lianba.contract.MainContract;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.presenter.MainPresenter;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.drarolia.lianba.view.X5WebView;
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

public class WebActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Raw HTML from the "data" extra, loaded only when no "url" extra is present.
     */
    String data;
    @BindView(R.id.title_tv)
    TextView title_tv;
    String url;
    String title;
    @BindView(R.id.webview)
    X5WebView webview;
    /**
     * Set by the page through isLoadEnd and never cleared; on the "公会中心" screen it makes Back call
     * the page's own goBack() instead of history navigation.
     */
    boolean isLoad;
    /**
     * Call held by invoke while a permission answer is pending (WAIT), so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    Dialog dialog;
    File photo;
    TakePhoto takePhoto;
    private Uri imageUri;
    private CompressConfig compressConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets the saved state before the base class runs its own setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        title_tv.setText(title);
        data = getIntent().getStringExtra("data");
        // A non-empty URL wins over the HTML extra; with no URL, url stays null, so getToken never
        // answers.
        if (MyStringUtil.isNotEmpty(url)) {
            webview.loadUrl(url);
        } else {
            webview.loadData(data, "text/html", "UTF-8");
        }
        webview.addJavascriptInterface(this, "lianba");
        // Caps compressed photos at 800 * 1024 = 819,200 bytes.
        compressConfig = new CompressConfig.Builder().setMaxSize(800 * 1024).create();
    }

    @JavascriptInterface
    public void takePhoto() {
        // Bridge methods are not called on the main thread, so each posts its UI work to the web
        // view, which runs it on the UI thread.
        webview.post(new Runnable() {
            @Override
            public void run() {
                dialog = UIHelper.showPhotoDialog(getThis(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both choices set a fresh target file under the temp folder, but only the
                        // camera branch passes it to TakePhoto.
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
            }
        });
    }

    @JavascriptInterface
    public void showLoading() {
        webview.post(new Runnable() {
            @Override
            public void run() {
                if (!getProgressDialog(WebActivity.this).isShowing()) {
                    getProgressDialog(WebActivity.this).show();
                }
            }
        });
    }

    @JavascriptInterface
    public void getToken() {
        webview.post(new Runnable() {
            @Override
            public void run() {
                String current = webview.getUrl();
                // The token goes out only while the page shown has the same host as the URL the
                // activity opened with. For example, start at a.example/x and navigate to
                // b.example/y: the hosts differ and nothing is sent.
                String host = url == null ? null : Uri.parse(url).getHost();
                if (host == null || current == null || !host.equals(Uri.parse(current).getHost())) {
                    return;
                }
                // Answers by calling the page's global setToken with the logged-in user's token as
                // a quoted string.
                webview.loadUrl("javascript:setToken('"+MyApp.getInstance().user.getToken()+"')");
            }
        });
    }

    @JavascriptInterface
    public void isLoadEnd() {
        // Runs on the bridge thread and only flips the flag.
        isLoad = true;
    }

    @JavascriptInterface
    public void setTitle(final String title) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                title_tv.setText(title);
            }
        });
    }

    @JavascriptInterface
    public void closeWeb() {
        webview.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    public void toast(final String str) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                UIHelper.toastMessage(getThis(), str);
            }
        });
    }

    /**
     * Same effect as closeWeb; the page may call either name.
     */
    @JavascriptInterface
    public void webFinfish() {
        webview.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    public void reLogin() {
        webview.post(new Runnable() {
            @Override
            public void run() {
                goLogin();
            }
        });
    }

    @JavascriptInterface
    public void hideLoading() {
        webview.post(new Runnable() {
            @Override
            public void run() {
                getProgressDialog(WebActivity.this).dismiss();
            }
        });
    }

    @Override
    public void goLogin() {
        gogoLogin();
    }

    @Override
    public void onSuccess(BaseObjectBean bean, String tag) {
        if (tag.equals("upload")) {
            // The reply payload is passed to the page's setPhoto as a single-quoted string.
            webview.loadUrl("javascript:setPhoto('" + bean.getData().toString() + "')");
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // On the "公会中心" screen, once the page has reported loading, Back is handed to the
                // page's goBack(). Otherwise Back walks the web history and closes the activity
                // when no history is left.
                if ("公会中心".equals(title)) {
                    if (isLoad) {
                        webview.loadUrl("javascript:goBack()");
                    } else {
                        if (webview.canGoBack()) {
                            webview.goBack();
                        } else {
                            finish();
                        }
                    }
                } else {
                    if (webview.canGoBack()) {
                        webview.goBack();
                    } else {
                        finish();
                    }
                }

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is handled here; every other key goes to the default handling. The rules match
        // the on-screen back button.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if ("公会中心".equals(title)) {
            if (isLoad) {
                webview.loadUrl("javascript:goBack()");
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                    webview.goBack();//返回上一页面
                } else {
                    finish();
                }
            }
            // Returning true consumes Back, so the system never closes the activity by itself.
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            //返回上一页面
        } else {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Releases the web view's resources once the activity is gone.
            webview.destroy();
        }
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so TakePhoto calls first go
     * through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Wraps the original image in a one-item list because the compressor works on lists; on
        // success the first compressed path is uploaded.
        String pathOr = result.getImage().getOriginalPath();
        photo = new File(pathOr);
        ArrayList< TImage > list = new ArrayList<>();
        list.add(TImage.of(Uri.fromFile(photo),result.getImage().getFromType()));
        CompressImageImpl.of(getThis(), compressConfig, list, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {
                String path = images.get(0).getCompressPath();
                photo = new File(path);
                mPresenter.upload(photo);
             }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                UIHelper.myLog(msg);
                UIHelper.toastMessage(getThis(), "图片处理失败，请重新上传");
            }
        }).compress();
        // The picker dialog closes as soon as compression starts, without waiting for its result.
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

    /**
     * TakePhoto调用了startActivityForResult方法后，要执行该方法才能获取到图片。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the answer is WAIT, a permission request is pending, so the call is kept for replay
        // after the user responds.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the stored call according to the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private Uri getImageCropUri() {
        // Unique name per call, taken from the current time in milliseconds, for example <external
        // storage>/lianba/temp/1700000000000.jpg.
        File file = new File(Environment.getExternalStorageDirectory(), "/" + "lianba" + "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            //如果父目录不存在，创建父目录
            file.getParentFile().mkdirs();
        }
        // Also records the target as the current photo, which takeSuccess later replaces with the
        // picked and then compressed file.
        photo = file;
        return Uri.fromFile(file);
    }
}
