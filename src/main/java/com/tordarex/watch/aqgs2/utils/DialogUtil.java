package com.tordarex.watch.aqgs2.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertMedicine;
import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertMode;
import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertRecorder;
import com.tordarex.watch.aqgs2.widget.dialog.DialogDateTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogImageView;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogLoading2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSelect;

/**
 * Builds the app's dialogs with their title and content filled in (the caller adds listeners and
 * shows them), and runs the one shared loading dialog: buildLoading shows it, dismiss hides it.
 */
public class DialogUtil {

    /** The loading dialog on screen, if any. */
    private static DialogLoading2 sLoadingDialog;

    private DialogUtil() {
    }

    /** Title, message and two buttons (sure and cancel). */
    public static DialogNormal buildDialogNormal(Context context, String title, String content) {
        DialogNormal dialog = new DialogNormal(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        return dialog;
    }

    /** Title, message and a single sure button. */
    public static DialogNormal2 buildDialogNormal2(Context context, String title, String content) {
        DialogNormal2 dialog = new DialogNormal2(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        return dialog;
    }

    /** A one-line text input with a title, prefilled with content. */
    public static DialogInput buildInputDialog(Context context, String title, String content) {
        DialogInput dialog = new DialogInput(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        return dialog;
    }

    /** Shows the loading dialog (replacing one already shown). */
    public static void buildLoading(Context context) {
        showLoading(context, null);
    }

    /** Shows the loading dialog with a message (string resource). */
    public static void buildLoading(Context context, int textResId) {
        showLoading(context, context.getString(textResId));
    }

    private static void showLoading(Context context, String text) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        DialogLoading2 dialog = new DialogLoading2(context);
        dialog.setContent(text);
        dialog.getTvSure().setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        sLoadingDialog = dialog;
        try {
            dialog.show();
        } catch (Exception e) {
            sLoadingDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * A loading dialog with title, message and a button, kept by the caller (not the shared one).
     * Null title or content hides that line.
     */
    public static DialogLoading2 buildLoading2(Context context, String title, String content) {
        DialogLoading2 dialog = new DialogLoading2(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        return dialog;
    }

    /** Hides the shared loading dialog, if shown. */
    public static void dismiss() {
        DialogLoading2 dialog = sLoadingDialog;
        sLoadingDialog = null;
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // The screen that showed it is already gone.
            e.printStackTrace();
        }
    }

    /** Date and/or time picker. */
    public static DialogDateTime buildDialogDateTime(Context context, String title, boolean showDate, boolean showTime) {
        DialogDateTime dialog = new DialogDateTime(context, showDate, showTime);
        dialog.setTitle(title);
        return dialog;
    }

    /** Reminder repeat picker (once or on week days), starting from the given type and cycle. */
    public static DialogAlertMode buildDialogAlertMode(Context context, String title, int alertType, String weekCycle) {
        DialogAlertMode dialog = new DialogAlertMode(context, alertType, weekCycle);
        dialog.setTitle(title);
        return dialog;
    }

    /** Voice reminder recorder, recording to recordPath; recordWebUrl is the current recording. */
    public static DialogAlertRecorder buildDialogAlertRecorder(Context context, String title, String recordPath, String recordWebUrl) {
        DialogAlertRecorder dialog = new DialogAlertRecorder(context, recordPath, recordWebUrl);
        dialog.setTitle(title);
        return dialog;
    }

    /** Medicine name input for a medicine reminder. */
    public static DialogAlertMedicine buildDialogAlertMedicine(Context context, String title, String content) {
        DialogAlertMedicine dialog = new DialogAlertMedicine(context, content);
        dialog.setTitle(title);
        return dialog;
    }

    /** Shows a picture (e.g. a QR code). */
    public static DialogImageView buildImageViewDialog(Context context, Bitmap bitmap) {
        DialogImageView dialog = new DialogImageView(context);
        dialog.setImageBitmap(bitmap);
        return dialog;
    }

    /** A title and two choices. */
    public static DialogSelect buildSelectDialog(Context context, String title, String select1, String select2) {
        DialogSelect dialog = new DialogSelect(context);
        dialog.setTitle(title);
        dialog.setSelect1(select1);
        dialog.setSelect2(select2);
        return dialog;
    }
}
