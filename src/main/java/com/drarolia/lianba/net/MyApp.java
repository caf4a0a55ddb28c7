/*
 * Acts as the process-wide application object that holds login state and cached data, restores
 * them from the "lianba" preferences file at startup, and writes every change back to it. Each
 * update method sets a field first and then stores it as JSON with a synchronous commit, so other
 * code can read either the field or the saved copy. The push and chat clients are started only
 * after a user is known, through initUser or updateUser. exitUser logs out of both clients, wipes
 * the saved file and clears the in-memory user data.
 */
package com.drarolia.lianba.net;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.HomeDetailBean;
import com.drarolia.lianba.bean.LIshiMessageBean;
import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.bean.YouxiInfo;
import com.drarolia.lianba.liaotian.DemoHelper;
import com.drarolia.lianba.liaotian.Preferences;
import com.drarolia.lianba.untils.CountDownTimerUtils;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import update.UpdateAppUtils;

public class MyApp extends MultiDexApplication{

    /**
     * Set in onCreate and returned by getInstance, so it is null until the application object has
     * been created.
     */
    static MyApp app;
    SharedPreferences preferences;
    public LoginBean user;
    public List<YouxiInfo> youxiInfo;
    public Map<String,Integer> gameIcon=new HashMap<String,Integer>();
    public Map<String,Integer> gameBg=new HashMap<String,Integer>();
    public HomeDetailBean homeDetailBean;
    /**
     * A LinkedHashMap keeps entries in insertion order, and that order survives the JSON round
     * trip through "lishiMap".
     */
    public LinkedHashMap<String,LIshiMessageBean> lishi=new LinkedHashMap<>();
    public boolean haveNews;
    public LIshiMessageBean limess;
    /**
     * Holds a decimal counter as text, because updateIszhaohu parses and increments it.
     */
    public String iszhaohu="0";
    public String isqiangdan="0";

    public CountDownTimerUtils mCountDownTimerUtils;
    public int topMargin;
    public int bottomMargin;
    public long codeLoginTime;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by everything that runs later.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance works for any code reached during the rest of startup.
        app = this;
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        preferences=getSharedPreferences("lianba", 0);
        PushServiceFactory.init(this);
        String tempYouxi=preferences.getString("YouxiInfo","");
        iszhaohu=preferences.getString("iszhaohu","0");
        if (MyStringUtil.isNotEmpty(tempYouxi)){
            // Each cache is restored only when its key holds non-empty text; otherwise the field
            // keeps its declared default, such as null here.
            youxiInfo=new Gson().fromJson(tempYouxi, new TypeToken<List<YouxiInfo>>() {}.getType());
        }
        String tempHD=preferences.getString("HomeDetailBean", "");
        if (MyStringUtil.isNotEmpty(tempHD)){
            homeDetailBean = new Gson().fromJson(tempHD, HomeDetailBean.class);
        }
        String lishiMap=preferences.getString("lishiMap","");
        if (MyStringUtil.isNotEmpty(lishiMap)){
            lishi= new Gson().fromJson(lishiMap, new TypeToken<LinkedHashMap<String, LIshiMessageBean>>() {}.getType());
        }
        // Gson returns null for the JSON text "null", which updateLishi stores if it is given
        // null, so the map is rebuilt to keep lishi non-null.
        if (lishi==null){
            lishi=new LinkedHashMap<>();
        }
        // Icons and backgrounds are keyed by the game's display name, and both maps use the same
        // eight names; any other name looks up to null.
        gameIcon.put("王者荣耀",R.mipmap.icon_wzry);
        gameIcon.put("英雄联盟",R.mipmap.icon_lol);
        gameIcon.put("LOL手游",R.mipmap.icon_lolsy);
        gameIcon.put("和平精英",R.mipmap.iocn_hpjy);
        gameIcon.put("绝地求生",R.mipmap.iocn_jdqs);
        gameIcon.put("永劫无间",R.mipmap.icon_yjwj);
        gameIcon.put("APEX英雄",R.mipmap.icon_zyzd);
        gameIcon.put("穿越火线",R.mipmap.icon_cyhx);

        gameBg.put("王者荣耀",R.mipmap.img_dsjn_wzry);
        gameBg.put("英雄联盟",R.mipmap.img_dsjn_yxlm);
        gameBg.put("LOL手游",R.mipmap.img_dsjn_yxlmsy);
        gameBg.put("和平精英",R.mipmap.img_dsjn_hpjy);
        gameBg.put("绝地求生",R.mipmap.img_dsjn_jdqs);
        gameBg.put("永劫无间",R.mipmap.img_dsjn_yjwj);
        gameBg.put("APEX英雄",R.mipmap.img_dsjn_apex);
        gameBg.put("穿越火线",R.mipmap.img_dsjn_cyhx);
    }

    public void updateIszhaohu(String i){
        // With a null or empty argument the stored counter is incremented instead. For example,
        // "3" becomes "4". Text that is not an integer makes parseInt throw NumberFormatException.
        if (!MyStringUtil.isNotEmpty(i)){
            i=""+(Integer.parseInt(iszhaohu)+1);
        }
        iszhaohu=i;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("iszhaohu", iszhaohu);
        editor.commit();
    }
    public void updateYouxi(List<YouxiInfo> mlist){
        youxiInfo=mlist;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("YouxiInfo",new Gson().toJson(youxiInfo));
        editor.commit();
    }

    public void updateHomeDetailBean(HomeDetailBean homeDetailBean) {
        this.homeDetailBean = homeDetailBean;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("HomeDetailBean",new Gson().toJson(homeDetailBean));
        editor.commit();
    }


    /**
     * Replaces the whole history map, saves it, and then increments iszhaohu by one, so every
     * history update bumps that counter.
     */
    public void updateLishi(LinkedHashMap<String,LIshiMessageBean> lishi){
        this.lishi=lishi;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lishiMap",new Gson().toJson(this.lishi));
        editor.commit();
        updateIszhaohu(null);
    }

    public void init(){
        // Crash reporting starts before user initialization, so failures during initUser can be
        // reported.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        //用户初始化
        initUser();
        //app版本更新用
        UpdateAppUtils.init(this);
    }


    private void initCloudChannel(final Context applicationContext) {
        // 初始化阿里云推送服务
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The alias is added only inside the register success callback, because binding needs a
        // registered device. The alias is the user's mobile number, or the literal "alias" when no
        // user is set.
        pushService.setLogLevel(2);
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // 绑定别名
                PushServiceFactory.getCloudPushService().addAlias(user!=null?user.getMobile():"alias", new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        //绑定成功回调
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        //绑定失败回调
                    }
                });
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    public void initUser(){
        String userStr=preferences.getString("user","");
        // The push and chat clients are started only when a saved user exists; on a fresh install
        // neither is started here.
        if (MyStringUtil.isNotEmpty(userStr)){
            user = new Gson().fromJson(userStr, LoginBean.class);
            //初始化阿里云推送
            initCloudChannel(this);
            initLitian();
        }
    }

    public String getVersionName(){
        return getPackageInfo(this).versionName;
    }

    public int getVersionCode(){
        return getPackageInfo(this).versionCode;
    }

    public PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            // Returns null if the lookup throws, and getVersionName and getVersionCode read from
            // that result directly.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 判断当前进程是否为应用的主进程
     */
    public boolean isMainProcess(Context context) {
        // The main process is the one whose name equals the package name. If the current pid is
        // not in the list, the method returns false.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : processes) {
            if (procInfo.pid == pid) {
                return context.getApplicationInfo().packageName.equals(procInfo.processName);
            }
        }
        return false;
    }

    private void createRandomAccountThenLoginChatServer() {
        Preferences.getInstance().saveLoginUserName(user.getUserId());
        final String account = user.getUserId();
        // Registers a chat account named after the user id, then logs in. Error code 203 is
        // treated as "account already exists", so it also goes straight to login; any other error
        // stops here.
        ChatClient.getInstance().register(account, "123456", new Callback() {
            @Override
            public void onSuccess() {
                login(account, "123456");
            }

            @Override
            public void onError(int i, String s) {
                // 账号已存在时直接登录
                if (i == 203){
                    login(account, "123456");
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private void login(String account,String password){
        ChatClient.getInstance().login(account, password, new Callback() {
            @Override
            public void onSuccess() {
                // After login succeeds, the server-side profile is updated from the local
                // LoginBean; both results of that update are ignored.
                Preferences.getInstance().saveLoginUserName(user.getUserId());
                EMUserInfo info = new EMUserInfo();
                info.setUserId(user.getUserId());
                info.setNickname(user.getNickname());
                info.setAvatarUrl(user.getIconUrl());
                info.setPhoneNumber(user.getMobile());
                info.setGender(user.getSex());
                EMClient.getInstance().userInfoManager().updateOwnInfo(info, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {

                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                    }
                });
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    void initLitian(){
        // Preferences and DemoHelper are set up in every process, while the profile update and
        // push listener run only in the main process. The method reads user, so user must be
        // non-null before it is called.
        Preferences.init(this);
        DemoHelper.getInstance().init(this);
        if (isMainProcess(this)) {
            Preferences.getInstance().saveLoginUserName(user.getUserId());
            EMUserInfo info = new EMUserInfo();
            info.setUserId(user.getUserId());
            info.setNickname(user.getNickname());
            info.setAvatarUrl(user.getIconUrl());
            info.setPhoneNumber(user.getMobile());
            info.setGender(user.getSex());
            EMClient.getInstance().userInfoManager().updateOwnInfo(info, new EMValueCallBack<String>() {
                @Override
                public void onSuccess(String value) {

                }

                @Override
                public void onError(int error, String errorMsg) {

                }
            });
            EMPushHelper.getInstance().setPushListener(new PushListener() {
                @Override
                public void onError(EMPushType pushType, long errorCode) {
                }
            });
        }
    }


    public static MyApp getInstance(){
        return app;
    }
    public void updateUser(LoginBean user){
        // The field is set before initCloudChannel and initLitian because both read user; it is
        // saved to disk afterwards.
        this.user=user;
        initCloudChannel(this);
        initLitian();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user",new Gson().toJson(user));
        editor.commit();
    }
    public void exitUser(){
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().translationManager().logout();
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        // editor.clear removes every key in the "lianba" file, including the cached game list,
        // home detail, history and counter. The in-memory iszhaohu keeps its value until it is
        // next overwritten.
        Preferences.getInstance().exit();
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        // With no user there are no conversations or alias to remove, so only the in-memory state
        // is reset. Setting user to null here has no effect, since it is already null.
        if (user==null){
            user=null;
            homeDetailBean=null;
            limess=null;
            lishi.clear();
            return;
        }
        // Clears the conversation with id "23" as well as the one named after the current user id.
        ChatClient.getInstance().chatManager().clearConversation("23");
        ChatClient.getInstance().chatManager().clearConversation(user.getUserId());
        PushServiceFactory.getCloudPushService().removeAlias(user!=null?user.getMobile():"alias", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                UIHelper.myLog(s);
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        user=null;
        homeDetailBean=null;
        limess=null;
        lishi.clear();
    }

    private boolean isMain(Application application){
        int pid = android.os.Process.myPid();
        String process = "";
        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // Unlike isMainProcess, this checks for a null process list and returns false. When no
        // entry matches the pid, process stays "" and the comparison fails.
        if (mActivityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    process = appProcess.processName;
                    break;
                }
            }
            String packageName = application.getPackageName(); //包名
            if (process.equals(packageName)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }




}
