/*
 * Lazily builds one Retrofit client and the two request interfaces, and rebuilds them when
 * RequestApi.HOST differs from the host of the last build. Callers use getInstance() and then
 * getMainRequest() or getMyRequest(), each of which runs that host check first. The token header
 * is looked up per request, so signing in or out needs no rebuild.
 */
package com.study.base.net;

import com.study.base.net.path.RequestApi;
import com.study.base.store.TokenStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the two request interfaces, built on RequestApi.HOST; every request carries the header token.
 */
public class HttpManager {
    private static HttpManager instance;
    /**
     * Host the current interfaces were built for; null until the first build, which therefore
     * always runs once.
     */
    private String host;
    private MainRequest mainRequest;
    private MyRequest myRequest;

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    private synchronized void build() {
        if (RequestApi.HOST.equals(host)) {
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Read at send time rather than at build time, so the current sign-in is used;
                    // with no stored user the header is left out.
                    String token = TokenStore.getToken();
                    Request.Builder request = chain.request().newBuilder();
                    if (token != null) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RequestApi.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mainRequest = retrofit.create(MainRequest.class);
        myRequest = retrofit.create(MyRequest.class);
        // Set only after both interfaces exist, so a build that throws is tried again on the next
        // call.
        host = RequestApi.HOST;
    }

    public MainRequest getMainRequest() {
        // Checks the host on every call, so a changed HOST yields interfaces on the new base URL.
        build();
        return mainRequest;
    }

    public MyRequest getMyRequest() {
        build();
        return myRequest;
    }
}
