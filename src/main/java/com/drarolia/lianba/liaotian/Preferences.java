package com.drarolia.lianba.liaotian;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarolia.lianba.net.MyApp;

/**
 * Chat settings kept in SharedPreferences: the chat login name and the customer-service account.
 */
public class Preferences {

    private static final String KEY_LOGIN_USER_NAME = "login_user_name";
    private static final String KEY_CUSTOMER_ACCOUNT = "customer_account";
    // The customer-service IM number the app chats with
    private static final String CUSTOMER_ACCOUNT = "23";

    private static Preferences instance;
    private SharedPreferences preferences;

    private Preferences(Context context) {
        preferences = context.getSharedPreferences("liaotian", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new Preferences(context.getApplicationContext());
        }
    }

    // Works before init too (logout runs even when no user ever logged in).
    public static Preferences getInstance() {
        if (instance == null) {
            init(MyApp.getInstance());
        }
        return instance;
    }

    public void saveLoginUserName(String userName) {
        preferences.edit().putString(KEY_LOGIN_USER_NAME, userName).commit();
    }

    public String getCustomerAccount() {
        return preferences.getString(KEY_CUSTOMER_ACCOUNT, CUSTOMER_ACCOUNT);
    }

    // Forgets the logged-in chat user.
    public void exit() {
        preferences.edit().remove(KEY_LOGIN_USER_NAME).commit();
    }
}
