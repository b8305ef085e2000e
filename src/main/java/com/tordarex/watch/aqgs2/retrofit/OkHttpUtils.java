/*
 * Builds one shared OkHttpClient on first use and hands it out from getInstance. The private
 * constructor does all the setup and stores the result in the static field, so creating an
 * instance only serves to run that setup. getInstance is its only caller and runs it at most once,
 * under a class lock.
 */
package com.tordarex.watch.aqgs2.retrofit;

import com.tordarex.watch.aqgs2.network.interceptor.HeaderInterceptor;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 功能：okHttp封装
 */
public class OkHttpUtils {

    //连接超时时间，单位：秒
    private static final int CONNECT_TIMEOUT = 60;
    //读取超时时间，单位：秒
    private static final int READ_TIMEOUT = 100;
    //写入超时时间，单位：秒
    private static final int WRITE_TIMEOUT = 60;
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built client, not a
     * partly published reference.
     */
    private static volatile OkHttpClient okHttpClient = null;

    private OkHttpUtils() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new RxHttpInterceptor());
        // Debug builds log full request and response bodies through RxHttpInterceptor; other
        // builds log nothing.
        httpLoggingInterceptor.setLevel(AppUtils.isAppDebug()
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        LogUtils.i(httpLoggingInterceptor.toString());
        okHttpBuilder.addInterceptor(httpLoggingInterceptor);
        // Application interceptors run in the order they are added, so the logger sees each
        // request before HeaderInterceptor changes it.
        okHttpBuilder.addInterceptor(new HeaderInterceptor());

        //设置读取超时时间
        okHttpBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        //设置连接超时时间
        okHttpBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        //设置写入超时时间
        okHttpBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        // 连接池
        okHttpBuilder.connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES));
        // 使用http1.1协议
        okHttpBuilder.protocols(Arrays.asList(Protocol.HTTP_1_1));
        okHttpBuilder.dns(new DNSSelector(DNSSelector.IPvMode.IPV4_FIRST));

        okHttpClient = okHttpBuilder.build();
    }

    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two clients.
            synchronized (OkHttpUtils.class) {
                if (okHttpClient == null) {
                    new OkHttpUtils();
                    return okHttpClient;
                }
            }
        }
        return okHttpClient;
    }

}
