package com.tordarex.watch.aqgs2.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BridgeWebActivity;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SimCardInfoCheck;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.user.simcard.SimInfoActivity;
import com.tordarex.watch.aqgs2.user.simcard.SimTopUpActivity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ways out of the current screen: the dialer, the browser, the bridge web page, the SIM top-up
 * screens and the AMap app.
 */
public class CommonUtils {

    /** care5 status of check_card for a card the server does not manage (treated as type 0). */
    private static final int STATUS_CARD_NOT_FOUND = 40000024;

    private CommonUtils() {
    }

    /** Opens the dialer with the number filled in (the user places the call). */
    public static void dial(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number == null ? "" : number.trim())));
        startOutside(context, intent);
    }

    /** Opens the url in the phone's browser. */
    public static void goToBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startOutside(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the url in the app's bridge web page (JS calls such as payment), with the title. */
    public static void goToBridgeWeb(BaseActivity activity, String url, String title) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, BridgeWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        activity.mSwipeBackHelper.forward(intent);
    }

    /**
     * Top-up for a SIM card: asks the server about the card (iot/check_card); a card of agent 4
     * opens its card info screen (packages to buy), any other card the top-up hints for its
     * operator type.
     */
    public static void toTopup(Context context, String iccid) {
        if (TextUtils.isEmpty(iccid)) {
            openTopUpTips(context, 0);
            return;
        }
        String cardId = iccid.trim().replace(" ", "");
        new RetrofitHelperApi5().checkSimCardInfo(cardId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = new String(response.body().bytes());
                    ResultMessage<?> result = new Gson().fromJson(json, ResultMessage.class);
                    if (result.isSuccess()) {
                        SimCardInfoCheck info = new Gson().fromJson(new Gson().toJson(result.getData()), SimCardInfoCheck.class);
                        Integer agent = info == null ? null : info.getSim_phone_agent();
                        if (agent != null && agent == 4) {
                            Intent intent = new Intent(context, SimInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("iccid", TextUtils.isEmpty(info.getIccid()) ? cardId : info.getIccid());
                            intent.putExtras(bundle);
                            startInside(context, intent);
                        } else {
                            openTopUpTips(context, agent == null ? 0 : agent);
                        }
                    } else if (result.getStatus() == STATUS_CARD_NOT_FOUND) {
                        openTopUpTips(context, 0);
                    } else if (result.getStatus() == com.tordarex.watch.aqgs2.constants.HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                        DataUtils2.logout(context);
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.show(context.getString(R.string.tips_json_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.show(context.getString(R.string.tips_request_fail) + t.getMessage());
            }
        });
    }

    private static void openTopUpTips(Context context, int simType) {
        Intent intent = new Intent(context, SimTopUpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sim_type", simType);
        intent.putExtras(bundle);
        startInside(context, intent);
    }

    /**
     * Shows the place in the AMap app (a marker with the address); without the app, on AMap's web
     * map in the browser.
     */
    public static void goToAMap(Context context, String lat, String lon, String address) {
        String name = address == null ? "" : address;
        Uri appUri = Uri.parse("androidamap://viewMap?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, appUri);
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            goToBrowser(context, "https://uri.amap.com/marker?position=" + lon + "," + lat
                    + "&name=" + Uri.encode(name) + "&src=" + Uri.encode(context.getPackageName()));
        }
    }

    private static void startInside(Context context, Intent intent) {
        if (context instanceof BaseActivity && ((BaseActivity) context).mSwipeBackHelper != null) {
            ((BaseActivity) context).mSwipeBackHelper.forward(intent);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void startOutside(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
