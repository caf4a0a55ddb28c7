// Stand-in for the app-update library's UpdateAppUtils (package update). update() shows the custom
// layout from UiConfig as a dialog over the current activity (ids looked up by name: tv_update_title,
// tv_update_content, btn_update_sure, btn_update_cancel; cancel hidden when forced). "Sure" downloads
// apkUrl with HttpURLConnection on a background thread into the cache folder "update", reports to the
// UpdateDownloadListener on the main thread, then opens the package installer on the APK.
package update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static UpdateAppUtils instance;
    private static Application application;
    private static WeakReference<Activity> topActivity;

    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private UpdateDownloadListener downloadListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean downloading;
    private File apkFile;

    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == application) {
            return;
        }
        application = app;
        // Remembers the activity in front, which the update dialog is shown over.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity != null && topActivity.get() == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public static synchronized UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    /**
     * Shows a plain Dialog over the activity last created or resumed, where the library opens its
     * own update activity. If init was never called, or that activity is gone or finishing, this
     * returns without showing anything.
     */
    public void update() {
        final Activity activity = topActivity != null ? topActivity.get() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        apkFile = null;
        final boolean force = updateConfig.isForce();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Always inflates the custom layout, whatever uiType was set. The library uses this layout
        // only for its custom UI type and otherwise shows its own built-in layouts.
        View view = LayoutInflater.from(activity).inflate(uiConfig.getCustomLayoutId(), null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        TextView title = find(activity, view, "tv_update_title");
        if (title != null) {
            title.setText(updateTitle);
        }
        TextView content = find(activity, view, "tv_update_content");
        if (content != null) {
            content.setText(updateContent);
        }
        View cancel = find(activity, view, "btn_update_cancel");
        if (cancel != null) {
            if (force) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
        final TextView sure = find(activity, view, "btn_update_sure");
        if (sure != null) {
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = activity.getApplicationContext();
                    if (apkFile != null && apkFile.isFile()) {
                        install(context, apkFile);
                        return;
                    }
                    if (downloading) {
                        return;
                    }
                    if (updateConfig.isCheckWifi() && !isWifi(context)) {
                        Toast.makeText(context, "当前为非WiFi网络，将使用移动数据下载", Toast.LENGTH_SHORT).show();
                    }
                    boolean keepDialog = force || updateConfig.isAlwaysShowDownLoadDialog();
                    if (!keepDialog) {
                        dialog.dismiss();
                    }
                    download(context, keepDialog ? sure : null);
                }
            });
        }
        dialog.show();
    }

    private void download(final Context context, final TextView progressView) {
        downloading = true;
        final String url = apkUrl;
        final UpdateDownloadListener listener = downloadListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                });
                try {
                    final File file = fetch(context, url, listener, progressView);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloading = false;
                            apkFile = file;
                            if (progressView != null) {
                                progressView.setText("安装");
                            }
                            if (listener != null) {
                                listener.onFinish();
                            }
                            install(context, file);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloading = false;
                            if (progressView != null) {
                                progressView.setText("重新下载");
                            }
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private File fetch(Context context, String url, final UpdateDownloadListener listener, final TextView progressView) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = conn.getContentLength();
            File dir = new File(context.getCacheDir(), "update");
            dir.mkdirs();
            File part = new File(dir, "update.apk.part");
            File file = new File(dir, "update.apk");
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        final int progress = (int) (done * 100 / total);
                        if (progress != last) {
                            last = progress;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressView != null) {
                                        progressView.setText("下载中 " + progress + "%");
                                    }
                                    if (listener != null) {
                                        listener.onDownload(progress);
                                    }
                                }
                            });
                        }
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (total > 0 && part.length() != total) {
                throw new IOException("incomplete download: " + part.length() + " of " + total + " bytes");
            }
            if (file.exists() && !file.delete() || !part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }

    private void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UpdateFileProvider.getUri(context, file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Activity activity, View root, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id == 0 ? null : (T) root.findViewById(id);
    }
}
