package com.tordarex.watch.aqgs2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.ralvidor.common.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordarex.watch.aqgs2.entity.WechatUser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat calls this screen back after a login authorisation or a share. For a login (state
 * "ralvidor_app_user_login") the returned code is exchanged for an access token and the user's
 * profile, which is posted on RxBus "ralvidor_wechat_user_info_received" as a WechatUser; the
 * login and account-linking screens take it from there. If the exchange fails an empty
 * WechatUser is posted, which those screens report as a failed authorisation. A cancelled or
 * denied authorisation posts nothing. The screen has no UI and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String LOGIN_STATE = "ralvidor_app_user_login";
    private static final String USER_INFO_TAG = "ralvidor_wechat_user_info_received";

    private IWXAPI mWXApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWXApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        try {
            mWXApi.handleIntent(intent, this);
        } catch (Exception e) {
            LogUtils.e(TAG, "handleIntent: " + e.getMessage());
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // WeChat does not start requests in this app.
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            // Share results need no handling.
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !LOGIN_STATE.equals(authResp.state)) {
            LogUtils.i(TAG, "auth not completed, errCode:" + resp.errCode);
            return;
        }
        fetchUserInfo(authResp.code);
    }

    /**
     * Code → access token and openid (sns/oauth2/access_token) → profile (sns/userinfo).
     */
    private void fetchUserInfo(String code) {
        final OkHttpClient client = new OkHttpClient();
        HttpUrl tokenUrl = HttpUrl.parse("https://api.weixin.qq.com/sns/oauth2/access_token").newBuilder()
                .addQueryParameter("appid", APP_ID)
                .addQueryParameter("secret", APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        client.newCall(new Request.Builder().url(tokenUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postUser(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    JsonObject token = new Gson().fromJson(body, JsonObject.class);
                    if (token == null || !token.has("access_token") || !token.has("openid")) {
                        postUser(null);
                        return;
                    }
                    HttpUrl infoUrl = HttpUrl.parse("https://api.weixin.qq.com/sns/userinfo").newBuilder()
                            .addQueryParameter("access_token", token.get("access_token").getAsString())
                            .addQueryParameter("openid", token.get("openid").getAsString())
                            .build();
                    Response info = client.newCall(new Request.Builder().url(infoUrl).build()).execute();
                    String infoBody = info.body() == null ? "" : info.body().string();
                    postUser(new Gson().fromJson(infoBody, WechatUser.class));
                } catch (Exception e) {
                    LogUtils.e(TAG, "user info: " + e.getMessage());
                    postUser(null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postUser(WechatUser user) {
        final WechatUser result = user == null ? new WechatUser() : user;
        new Handler(Looper.getMainLooper()).post(() -> RxBus.get().post(USER_INFO_TAG, result));
    }
}
