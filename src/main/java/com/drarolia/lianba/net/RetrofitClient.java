/*
 * Builds the one Retrofit-backed APIService the app shares, lazily and with double-checked locking
 * on a volatile field. Responses are parsed with Gson, and calls can return RxJava 3 types.
 */
package com.drarolia.lianba.net;

import com.drarolia.lianba.bean.LoginBean;
import com.drarolia.lianba.untils.MyStringUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app. The base URL is the system property "lianba.api.url" when set, else
 * APIService.url; the logged-in user's token goes in the "token" header.
 */
public class RetrofitClient {

    private static volatile RetrofitClient instance;
    private APIService api;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    LoginBean user = MyApp.getInstance().user;
                    // The user is read on every request, so a token set after login is sent
                    // without rebuilding the client; with no user or an empty token the request
                    // goes out unchanged.
                    if (user != null && MyStringUtil.isNotEmpty(user.getToken())) {
                        request = request.newBuilder().header("token", user.getToken()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Read once when the instance is built; changing the property later has no effect.
        String url = System.getProperty("lianba.api.url");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyStringUtil.isNotEmpty(url) ? url : APIService.url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // Created once here; getApi always returns this same proxy.
        api = retrofit.create(APIService.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }
}
