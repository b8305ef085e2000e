/*
 * Base for the app's fragments. onCreate captures the host activity as mContext and registers with
 * RxBus, and onDestroy undoes the registration. onActivityCreated binds annotated views before
 * running the subclass hooks initView and setListener. Subclasses get shared dialogs for info
 * text, missing permissions, service renewal and editing the device SIM number. The SIM dialog
 * sends the new number through editDevice and, on success, writes it into both locally cached
 * device records.
 */
package com.tordarex.watch.aqgs2.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralvidor.common.binding.ViewBinder;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.renew.ServiceRecordActivity;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogRenew;
import com.hwangjr.rxbus.RxBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Static, so every subclass shares it; it holds the simple class name of whichever fragment
     * instance ran onCreate most recently.
     */
    protected static String TAG;
    /**
     * Set in onCreate from getActivity(). Every dialog below is built on it, so none may be shown
     * before onCreate.
     */
    protected Context mContext;
    private DialogNormal mPermissionDialog;
    private DialogNormal2 mInfoDialog;
    private DialogRenew mRenewDialog;
    private DialogInput mSimPhoneDialog;

    /**
     * Hook run after view binding, so subclasses can use their bound fields here; the default does
     * nothing.
     */
    protected void initView(Bundle savedInstanceState) {

    }

    protected void setListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TAG = getClass().getSimpleName();
        mContext = getActivity();
        // Pairs with the unregister in onDestroy, so subscriber methods in subclasses get events
        // for the whole created lifetime, including while the view is gone.
        RxBus.get().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding must come before initView and setListener so both hooks see populated view
        // fields; getView() is the view returned by onCreateView.
        ViewBinder.bind(this, getView());
        initView(savedInstanceState);
        setListener();
    }

    /**
     * Unlike the other dialogs, this one is built once and reused. Later calls only replace its
     * title, content and OK handler, which just dismisses it. Nothing is shown while the host
     * activity is finishing.
     */
    public void showInfoDialog(String title, String content) {
        if (getActivity().isFinishing()) {
            return;
        }

        if (mInfoDialog == null) {
            mInfoDialog = DialogUtil.buildDialogNormal2(mContext, title, content);
            mInfoDialog.setCanceledOnTouchOutside(false);
        }
        mInfoDialog.setTitle(title);
        mInfoDialog.setContent(content);
        mInfoDialog.setSureListener(v -> mInfoDialog.dismiss());
        mInfoDialog.show();
    }

    public DialogNormal2 getInfoDialog() {
        return mInfoDialog;
    }

    /**
     * Rebuilt on every call, and any previous instance is dismissed first so two permission
     * dialogs never stack. The sure button, relabelled to the settings text, opens the system
     * app-details page for this package.
     */
    public void showPermissionDialog(String title, String content) {
        if (getActivity().isFinishing()) {
            return;
        }

        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
        mPermissionDialog = DialogUtil.buildDialogNormal(mContext, title, content);
        mPermissionDialog.setCanceledOnTouchOutside(false);
        mPermissionDialog.setSure("设置");
        mPermissionDialog.setSureListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            mPermissionDialog.dismiss();
        });
        mPermissionDialog.show();
    }

    /**
     * Same dismiss-and-rebuild pattern; confirming opens ServiceRecordActivity and closes the
     * dialog.
     */
    public void showRenewDialog() {
        if (getActivity().isFinishing()) {
            return;
        }

        if (mRenewDialog != null) {
            mRenewDialog.dismiss();
        }
        mRenewDialog = new DialogRenew(mContext);
        mRenewDialog.setCanceledOnTouchOutside(false);
        mRenewDialog.setSureListener(v -> {
            Intent intent = new Intent(mContext, ServiceRecordActivity.class);
            mContext.startActivity(intent);
            mRenewDialog.dismiss();
        });
        mRenewDialog.show();
    }

    /**
     * The field is prefilled with phone; when phone is empty it is cleared and hintContent is
     * shown as a placeholder instead. The current Device is looked up when the dialog is built,
     * and that captured value decides later whether confirming sends anything.
     */
    public void showSimPhoneDialog(String phone, String hintContent) {
        DeviceDB deviceDB = DataUtils.getCurrentDeviceDB();
        Device device = DataUtils2.getCurrentDevice();

        if (getActivity().isFinishing()) {
            return;
        }

        if (mSimPhoneDialog != null) {
            mSimPhoneDialog.dismiss();
        }

        mSimPhoneDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.device_sim_card_number), phone);
        if (TextUtils.isEmpty(phone)) {
            mSimPhoneDialog.setContent("");
            mSimPhoneDialog.setContentHint(hintContent);
        }
        mSimPhoneDialog.setCanceledOnTouchOutside(false);
        mSimPhoneDialog.setSureListener(v -> {
            // Trimmed, so input of only spaces counts as empty and keeps the dialog open with a
            // toast. Otherwise the dialog closes and the number is sent, but only if a Device
            // existed at build time.
            String newPhone = mSimPhoneDialog.getContent().trim();
            if (!TextUtils.isEmpty(newPhone)) {
                mSimPhoneDialog.dismiss();

                if (device != null) {
                    try {
                        editDevice("sim_phone", newPhone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ToastUtils.show(getString(R.string.enter_number));
            }
        });
        mSimPhoneDialog.show();
    }

    /**
     * Does nothing unless the cached DeviceDB has a non-empty device id. The request is
     * asynchronous; on success the value is written into the SIM phone field of both records
     * whatever key was sent, which matches the sim_phone key used above.
     */
    private void editDevice(String key, Object value) {
        DeviceDB deviceDB = DataUtils.getCurrentDeviceDB();
        if (deviceDB != null && !TextUtils.isEmpty(deviceDB.getDeviceId())) {
            RetrofitHelperApi5 b5 = new RetrofitHelperApi5();
            b5.editDevice(deviceDB.getDeviceId(), deviceDB.getType(), key, value).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage result = response.body();
                        if (result != null && result.isSuccess()) {
                            ToastUtils.show(R.string.tips_edit_success);

                            // Re-read inside the callback so the update lands on the records
                            // current when the reply arrives, not those from when the request was
                            // made.
                            DeviceDB deviceDB = DataUtils.getCurrentDeviceDB();
                            Device device = DataUtils2.getCurrentDevice();
                            if (deviceDB != null) {
                                deviceDB.setSimPhone(value.toString());
                                DataUtils.updateDeviceDB(deviceDB);
                            }

                            if (device != null) {
                                device.setSim_phone(value.toString());
                                DataUtils2.updateDevice(device);
                            }
                        } else {
                            // A failure reply shows the server's message; a missing body shows the
                            // generic request-failed text.
                            ToastUtils.show(result != null ? result.getMessage() : getString(R.string.tips_request_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionReq receives the results of permission requests started from
        // fragments.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Uses the child manager, so the container id must belong to this fragment's own view. Any
     * exception, such as committing after state was saved, is printed and the swap is skipped.
     */
    protected void replace(androidx.fragment.app.Fragment newFragment) {
        try {
            androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container_view_fragment, newFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the manager holding this fragment's parent fragment, so the new fragment replaces
     * content one level up. Without a parent fragment, getParentFragment() is null and the
     * resulting exception is caught and printed.
     */
    protected void replaceFromParent(androidx.fragment.app.Fragment newFragment) {
        try {
            androidx.fragment.app.FragmentManager fragmentManager = getParentFragment().getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container_view_fragment, newFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getUserVisibleHint();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            getUserVisibleHint();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no RxBus event reaches the fragment while it is
        // torn down.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
