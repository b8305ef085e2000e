package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

/**
 * Explains that WeChat and QQ alerts need notification access and offers to open the system page
 * where the user grants it to this app.
 */
public class DialogNotificationSettings extends BaseDialog {

    public DialogNotificationSettings(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_normal, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        TextView sure = view.findViewById(R.id.tv_sure);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        title.setText(R.string.dialog_tips);
        content.setText(R.string.permission_notification);
        sure.setText(R.string.to_setting);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No such settings page on this phone: fall back to the app's own details page.
                Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        android.net.Uri.parse("package:" + getContext().getPackageName()));
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(details);
            }
            dismiss();
        });
        setContentView(view);
    }
}
