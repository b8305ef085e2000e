/*
 * Turns a JSON object string into a TsModel of twelve string fields, returning null for empty
 * input or text that does not parse as a JSON object.
 */
package com.tordarex.watch.aqgs2.utils;

import android.text.TextUtils;

import com.tordarex.watch.aqgs2.entity.TsModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserUtil {

    public static TsModel paserTsModel(String info) {
        // Null or empty input returns null without any parsing.
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        TsModel model = null;
        try {
            JSONObject jsonObject = new JSONObject(info);
            // Every key is optional: a missing key becomes an empty string, and getString also
            // turns number or boolean values into their text.
            String type = jsonObject.has("type") ? jsonObject.getString("type") : "";
            String gid = jsonObject.has("gid") ? jsonObject.getString("gid") : "";
            String imei = jsonObject.has("imei") ? jsonObject.getString("imei") : "";
            String pid = jsonObject.has("pid") ? jsonObject.getString("pid") : "";
            String url = jsonObject.has("url") ? jsonObject.getString("url") : "";
            String label_id = jsonObject.has("label_id") ? jsonObject.getString("label_id") : "";
            String device_type = jsonObject.has("device_type") ? jsonObject.getString("device_type") : "";
            String title = jsonObject.has("title") ? jsonObject.getString("title") : "";
            String content = jsonObject.has("content") ? jsonObject.getString("content") : "";
            String notif_type = jsonObject.has("notif_type") ? jsonObject.getString("notif_type") : "";
            String action = jsonObject.has("action") ? jsonObject.getString("action") : "";
            String notification_id = jsonObject.has("notification_id") ? jsonObject.getString("notification_id") : "";

            // Values are passed to the constructor positionally in this fixed order, so adding or
            // moving a field means updating both this call and the constructor.
            model = new TsModel(type,gid,imei,pid,url,label_id,device_type,title,content,notif_type,action,notification_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }
}
