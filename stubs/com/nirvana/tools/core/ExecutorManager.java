// Stand-in for com.nirvana.tools.core.ExecutorManager (shipped with Aliyun one-key login): runs tasks on the main thread.
package com.nirvana.tools.core;

import android.os.Handler;
import android.os.Looper;

public class ExecutorManager {
    private static ExecutorManager instance;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ExecutorManager getInstance() {
        if (instance == null) {
            instance = new ExecutorManager();
        }
        return instance;
    }

    public void postMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
