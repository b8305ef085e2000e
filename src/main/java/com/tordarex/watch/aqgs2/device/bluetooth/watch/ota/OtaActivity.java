/*
 * Runs an over-the-air update of the current watch: it asks the watch for its software version,
 * stores it, asks the server for the latest package and offers an update when the server version
 * compares greater. Pressing update downloads the package into the OTA directory, or reuses a file
 * of the same name already there, then treats it as a bare bin or a zip holding firmware, resource
 * and language parts, and unzips the zip. Firmware goes through the GATT DFU adapter, whose
 * callback chains initialize, connect and transfer. Resource and language files follow one at a
 * time through WallPaperUpdateActivity, moved along by bus connection events and activity results.
 * Fields such as mFileType, mResPath, the part names and two finish flags carry state between
 * these asynchronous steps, and the show*Layout methods switch the screen between stages.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.ota;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.service.BleManager;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper.WallPaperUpdateActivity;
import com.tordarex.watch.aqgs2.entity.Bluetoothsoft;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.FileUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;
import com.realsil.sdk.dfu.utils.ConnectParams;
import com.realsil.sdk.dfu.utils.DfuAdapter;
import com.realsil.sdk.dfu.utils.GattDfuAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * The show*Layout methods switch the screen between stages by setting panel visibility, and the
 * top back button's visibility also acts as the flag that lets onBackPressed leave.
 */
public class OtaActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.back_btn)
    private Button mBackBtn;
    @Bind(R.id.update_btn)
    private Button mUpdateBtn;
    @Bind(R.id.update_bg_imv)
    private ImageView mUpdateBgImv;
    @Bind(R.id.update_status_imv)
    private ImageView mStatusImv;
    @Bind(R.id.update_success_layout)
    private LinearLayout mUpdateSuccessLayout;
    @Bind(R.id.update_fail_layout)
    private LinearLayout mUpdateFailLayout;
    @Bind(R.id.new_version_layout)
    private LinearLayout mNewVersionLayout;
    @Bind(R.id.no_update_tv)
    private TextView mNoUpdateTv;
    @Bind(R.id.new_version_name_tv)
    private TextView mNewVersionNameTv;
    @Bind(R.id.updating_layout)
    private LinearLayout mUpdatingLayout;
    @Bind(R.id.progress_tv)
    private TextView mProgressTv;
    @Bind(R.id.tips_tv)
    private TextView mTipsTv;
    @Bind(R.id.progressbar)
    private ProgressBar mProgressBar;

    /**
     * Its MAC is used to reconnect the watch through BleOrderUtil after a transfer, while
     * mBandDB's MAC is the address used for DFU.
     */
    private DeviceDB mDeviceDB;
    private BandDB mBandDB;
    /**
     * Latest package record from the server; it stays null until getBTSoft succeeds.
     */
    private Bluetoothsoft mBluetoothsoft;
    protected String version;
    /**
     * Stays V8 when the device type matches neither V8 nor V3; it selects the type string sent to
     * the server and the type passed when reconnecting.
     */
    private BandType mBandType = BandType.V8;
    /**
     * For a bin package this holds the full file path; for a zip it holds the OTA directory, and
     * each part name is appended to it.
     */
    private String mResPath = "";
    /**
     * Reset to NONE at the start of each updateFileInfo call. When firmware reaches 100%,
     * FIRMWARE_RESOURCE and FIRMWARE_RESOURCE_LANGUAGE continue to the resource step, and only
     * FIRMWARE_RESOURCE_LANGUAGE goes on to language.
     */
    private ZipUtils.FileType mFileType = ZipUtils.FileType.NONE;
    /**
     * These three names come from indices 0, 1 and 2 of the zip's part-name list. An empty
     * firmware name makes the firmware path mResPath alone, and an empty resource or language name
     * makes its start method return.
     */
    private String mFirmwareName;
    private String mResourceName;
    private String mLanguageName;
    /**
     * Obtained in updateFileInfo and closed in onDestroy.
     */
    private GattDfuAdapter mDfuAdapter;
    private boolean isFinishFirmwareOTA;//是否已经完成升级
    /**
     * Set when the resource step succeeded in a three-part package and the language step is still
     * due; connectChange clears it before acting on it.
     */
    private boolean isFinishResourceOTA;
    /**
     * Used for both the resource and the language launch; onActivityResult tells them apart by the
     * KEY_FILE_TYPE extra in the returned data.
     */
    public final static int REQUEST_CODE_UPDATE = 0x11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from timing out while this activity is in front, across the download
        // and transfer steps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_ota);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        // Requests the watch's software version. The reply is handled by subGetSoftVersion on the
        // "ble_data_soft_version" tag, which relies on initData having already set mBandDB and
        // mBandType.
        BleOrderUtil.getSoftVersion();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_ota);
    }

    private void initData() {
        //从本地DeviceDB表中得到type和mac数据
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        // With no current device or MAC, mBandDB stays null, so the version reply is ignored and
        // no server query is made.
        if (mDeviceDB == null || TextUtils.isEmpty(mDeviceDB.getMac())) {
            return;
        }
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        // The constant's equals is called, so a null device type matches neither branch and the V8
        // default stands.
        if (DeviceType.BAND_V8.getType().equals(mDeviceDB.getType())) {
            //v8芯片
            mBandType = BandType.V8;
            mUpdateBgImv.setImageResource(R.mipmap.ic_v8_blank);
        } else if (DeviceType.BAND_V3.getType().equals(mDeviceDB.getType())) {
            //v3
            mBandType = BandType.V3;
            mUpdateBgImv.setImageResource(R.mipmap.ic_v3_blank);
        }
    }


    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mUpdateBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both back buttons go through onBackPressed so its visibility gate applies to them too.
        if (id == R.id.back_btn || id == R.id.top_back_btn) {
            onBackPressed();
        } else if (id == R.id.update_btn) {
            // The updating layout is shown before startUpdate, so both back buttons are hidden
            // during the download as well as the transfer.
            showUpdatingLayout();
            startUpdate();
        }
    }

    @Subscribe(tags = {@Tag("ble_data_soft_version")})
    public void subGetSoftVersion(Object softVersion) {
        if (softVersion == null) {
            return;
        }
        // The payload is an array with the version name at index 0 and the version time at index
        // 1, both cast to String.
        Object[] params = (Object[]) softVersion;
        //这里拿到的是软件版本versionName，上传到数据库
        if (mBandDB != null) {
            mBandDB.setVersionName((String) params[0]);
            mBandDB.setVersionTime((String) params[1]);
            DataUtils.insertOrUpdateBandDB(mBandDB);
            // The server is queried only after the fresh version name is saved, so showData
            // compares against the watch's current value.
            if (mBandType == BandType.V8) {
                getBTSoft("V8");
            } else if (mBandType == BandType.V3) {
                getBTSoft("V3");
            }
        }
    }

    private void getBTSoft(String type) {
        new RetrofitHelperApi5().getBTSoft(type).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // getData() is turned back into JSON and parsed again, so whatever
                        // structure Gson produced for it becomes a Bluetoothsoft.
                        Object data = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), Bluetoothsoft.class);
                        mBluetoothsoft = (Bluetoothsoft) data;
                        showData();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // An unauthorized status also logs the user out, after the server's
                        // message has been shown.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, including one from a null body, ends with the JSON error
                    // toast and no layout change.
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    private void startUpdate() {
        // Without a server record there is nothing to download, so the screen closes.
        if (mBluetoothsoft == null) {
            finish();
        } else {
            String url = mBluetoothsoft.getUpdate_download();
            // The last path segment is the local file name, e.g. "a/b/pkg.zip" gives "pkg.zip"
            // under FileUtils.OTA_PATH.
            String[] arr = url.split("\\/");
            String fileName = arr[arr.length - 1];
            File file = new File(FileUtils.OTA_PATH + fileName);
            if (!file.exists()) {
                //文件不存在，则从网络下载
                downloadFile(mBluetoothsoft.getUpdate_download(), fileName);
            } else {
                // A file already on disk under that name is used directly, with no new download.
                updateFileInfo(file);
            }
        }
    }

    private void downloadFile(String url, String fileName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The full download URL is passed to a helper built on the base host.
        new RetrofitHelper(URL.BASE_HOST).downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    boolean isSuccess = writeResponseBodyToDisk(response.body(), fileName);
                    if (isSuccess) {
                        // Calling startUpdate again now finds the file on disk and goes on to
                        // updateFileInfo.
                        startUpdate();
                    } else {
                        showFailLayout();
                    }
                } else {
                    showFailLayout();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
                showFailLayout();
            }
        });
    }

    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File futureStudioIconFile = new File(FileUtils.OTA_PATH + fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The body is copied in 4096-byte chunks until read returns -1 at end of stream.
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                // The partial file is removed so the next startUpdate does not take a truncated
                // file as already downloaded.
                futureStudioIconFile.delete();
                return false;
            } finally {
                // An IOException from either close() replaces the pending return value, and the
                // outer catch turns it into false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    private void showData() {
        // String.compareTo works character by character, e.g. server "V1.2" against watch "V1.1"
        // gives a positive result and the update layout appears, while equal strings give 0 and
        // the no-update layout.
        if (mBluetoothsoft == null
                //接口返回的没有版本号
                || TextUtils.isEmpty(mBluetoothsoft.getVersion())
                //本机没有当前版本
                || TextUtils.isEmpty(mBandDB.getVersionName())
                //接口返回的新版本没有大于本机版本
                || mBluetoothsoft.getVersion().compareTo(mBandDB.getVersionName()) <= 0) {
            //直接显示最新版本
            showNoUpdateVersionLayout();
        } else {
            //否则进入需要升级界面
            showNewVersionLayout();
        }
    }

    private void showNoUpdateVersionLayout() {
        mStatusImv.setImageResource(R.mipmap.ic_ota_update);
        mUpdateSuccessLayout.setVisibility(View.GONE);
        mUpdateFailLayout.setVisibility(View.GONE);
        mNewVersionLayout.setVisibility(View.VISIBLE);
        mNoUpdateTv.setVisibility(View.VISIBLE);
        mNewVersionNameTv.setVisibility(View.GONE);
        mUpdatingLayout.setVisibility(View.GONE);
        mUpdateBtn.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.GONE);
        mTopBackBtn.setVisibility(View.VISIBLE);
    }

    private void showNewVersionLayout() {
        mStatusImv.setImageResource(R.mipmap.ic_ota_update);
        mUpdateSuccessLayout.setVisibility(View.GONE);
        mUpdateFailLayout.setVisibility(View.GONE);
        mNewVersionLayout.setVisibility(View.VISIBLE);
        mNoUpdateTv.setVisibility(View.GONE);
        mNewVersionNameTv.setVisibility(View.VISIBLE);
        mUpdatingLayout.setVisibility(View.GONE);
        mUpdateBtn.setVisibility(View.VISIBLE);
        mBackBtn.setVisibility(View.GONE);
        mTopBackBtn.setVisibility(View.VISIBLE);
        if (mBluetoothsoft != null && !TextUtils.isEmpty(mBluetoothsoft.getUpdate_download())) {
            try {
                String update = mBluetoothsoft.getUpdate_download();
                String[] arr = update.split("\\/");
                //取下载文件名（去掉扩展名）作为新版本名
                String newVersionStr = arr[arr.length - 1].split("\\.")[0];
                mNewVersionNameTv.setText(getString(R.string.discover_new_version) + newVersionStr);
            } catch (Exception e) {
            }
        }
    }

    private void showUpdatingLayout() {
        //隐藏其他layout，显示升级中界面
        mStatusImv.setImageResource(R.mipmap.ic_ota_updating);
        mUpdateSuccessLayout.setVisibility(View.GONE);
        mUpdateFailLayout.setVisibility(View.GONE);
        mNewVersionLayout.setVisibility(View.GONE);
        mUpdatingLayout.setVisibility(View.VISIBLE);
        mUpdateBtn.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.GONE);
        mTopBackBtn.setVisibility(View.GONE);
        // Progress and text are cleared so a retry does not start from the previous run's values.
        mProgressBar.setProgress(0);
        mProgressTv.setText("");
        mTipsTv.setText(R.string.upgrade__);
    }

    private void showSuccessLayout() {
        mStatusImv.setImageResource(R.mipmap.ic_ota_success);
        mUpdateSuccessLayout.setVisibility(View.VISIBLE);
        mUpdateFailLayout.setVisibility(View.GONE);
        mNewVersionLayout.setVisibility(View.GONE);
        mUpdatingLayout.setVisibility(View.GONE);
        mUpdateBtn.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.VISIBLE);
        mTopBackBtn.setVisibility(View.VISIBLE);
    }

    private void showFailLayout() {
        mStatusImv.setImageResource(R.mipmap.ic_ota_fail);
        mUpdateSuccessLayout.setVisibility(View.GONE);
        mUpdateFailLayout.setVisibility(View.VISIBLE);
        mNewVersionLayout.setVisibility(View.GONE);
        mUpdatingLayout.setVisibility(View.GONE);
        mUpdateBtn.setVisibility(View.GONE);
        mBackBtn.setVisibility(View.VISIBLE);
        mTopBackBtn.setVisibility(View.VISIBLE);
    }

    //更新要升级的文件信息
    private void updateFileInfo(File file) {
        // Any exception from reading or unzipping resets the type to NONE, which the check after
        // this block treats as a bad file.
        try {
            final String filePath = file.getAbsolutePath();
            String fileName = file.getName();
            //1.判断是否为bin/zip结尾，是则获取文件类型
            mFileType = ZipUtils.FileType.NONE;
            if (!TextUtils.isEmpty(filePath)) {
                // The extension is tested on the file name; any name ending in "zip" is classified
                // by ZipUtils.needUnZip.
                if (fileName.endsWith("zip")) {
                    mFileType = ZipUtils.needUnZip(filePath);
                } else if (fileName.endsWith("bin")) {
                    // A bin skips unzipping: mResPath becomes the file itself and mFileType stays
                    // NONE, so the NONE check below is bypassed by returning early, and at 100%
                    // the firmware callback shows success.
                    mResPath = filePath;
                    //bin不需要解压，直接升级固件
                    mDfuAdapter = GattDfuAdapter.getInstance(this);
                    mDfuAdapter.initialize(callback);
                    return;
                }
                switch (mFileType) {
                    case NONE:
                        break;
                    //资源包，需要解压
                    case RESOURCE:
                    case FIRMWARE_RESOURCE:
                    case FIRMWARE_RESOURCE_LANGUAGE:
                        // Parts are unzipped into the OTA directory and their names read from the
                        // archive, so mResPath plus a name gives each part's path.
                        mResPath = FileUtils.OTA_PATH;
                        ZipUtils.upZipFile(filePath, mResPath);
                        String[] upZipNameList = ZipUtils.getFirmwareResourceLanguageName(filePath);
                        mFirmwareName = upZipNameList[0];
                        mResourceName = upZipNameList[1];
                        mLanguageName = upZipNameList[2];
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mFileType = ZipUtils.FileType.NONE;
        }
        // null covers a classification that returned no type; both cases show the failure layout
        // instead of starting DFU.
        if (mFileType == null || mFileType == ZipUtils.FileType.NONE) {
            ToastUtils.show("文件错误");
            showFailLayout();
            return;
        }
        mDfuAdapter = GattDfuAdapter.getInstance(this);
        mDfuAdapter.initialize(callback);
    }

    private void startUpdateFirmware() {
        // For a zip this is the directory plus the firmware name; for a bin, mFirmwareName is
        // usually empty and mResPath already names the file.
        String filePath = TextUtils.isEmpty(mFirmwareName) ? mResPath
                : mResPath + mFirmwareName;
        DfuConfig dfuConfig = new DfuConfig();
        dfuConfig.setChannelType(0);
        // The DFU address is built from the band record's MAC through ShowUtils.formatMAC.
        dfuConfig.setAddress(ShowUtils.formatMAC(mBandDB.getMac()));//连接固件升级的地址
        dfuConfig.setFilePath(filePath);
        dfuConfig.setOtaWorkMode(mDfuAdapter.getPriorityWorkMode(16)
                .getWorkmode());
        dfuConfig.setVersionCheckEnabled(false);
        mDfuAdapter.startOtaProcedure(dfuConfig, mDfuAdapter.getOtaDeviceInfo(), true);
    }

    DfuAdapter.DfuHelperCallback callback = new DfuAdapter.DfuHelperCallback() {
        @Override
        public void onStateChanged(final int state) {
            LogUtils.e("onStateChanged", "State:" + state);
            // The DFU chain runs initialize, then state 258 connects and state 527 starts the
            // firmware transfer; any other state is only logged here.
            if (state == 258) {
                //DFU初始化完成，连接设备
                connectRemoteDevice(ShowUtils.formatMAC(mBandDB.getMac()));
            }
            if (state == 527) {
                //连接成功，开始固件升级
                startUpdateFirmware();
            }
        }

        @Override
        public void onError(final int type, final int code) {
            LogUtils.e("OnError", DfuHelperImpl.parseError(getApplicationContext(), type, code));
            // Errors may arrive off the UI thread, so the failure layout is posted with
            // runOnUiThread.
            runOnUiThread(() -> showFailLayout());
        }

        @Override
        public void onTargetInfoChanged(OtaDeviceInfo info) {
        }

        @Override
        public void onProcessStateChanged(int state, final Throughput throughput) {
            LogUtils.e("onProcessStateChanged", "State:" + state);
            // These two process states only change the tips text and reset the progress bar; other
            // states are logged only.
            if (state == 517) {
                mTipsTv.setText(R.string.ready_to_upgrade);
            } else if (state == 521) {
                mProgressBar.setIndeterminate(false);
                mProgressBar.setProgress(0);
                mProgressTv.setText("0%");
                mTipsTv.setText(R.string.firmware_upgrade_in_progress);
            }
        }

        @Override
        public void onProgressChanged(DfuProgressInfo dfuProgressInfo) {
            LogUtils.e("onProgressChanged", dfuProgressInfo.toString());
            mProgressBar.setProgress(dfuProgressInfo.getProgress());
            // The label reads back the bar's own value, e.g. progress 42 shows "42%", since %%
            // prints a literal percent sign.
            mProgressTv.setText(String.format("%d%%", mProgressBar.getProgress()));
            mTipsTv.setText(R.string.firmware_upgrade_in_progress);
            // Reaching 100 ends the firmware stage: multi-part packages go on to the resource
            // step, and RESOURCE, NONE or a bin show success.
            if (dfuProgressInfo.getProgress() == 100) {
                if (mFileType != null && (mFileType == ZipUtils.FileType.FIRMWARE_RESOURCE
                        || mFileType == ZipUtils.FileType.FIRMWARE_RESOURCE_LANGUAGE)) {
                    //固件升级完成，还需升级资源
                    isFinishFirmwareOTA = true;
                    mTipsTv.setText(R.string.wait_for_reset_connectting);
                    mProgressTv.setText("");
                    //重新连接手表
                    BleOrderUtil.connectDevice(ShowUtils.formatMAC(mDeviceDB.getMac()), mBandType);
                } else {
                    showSuccessLayout();
                    mTipsTv.setText("");
                }
            }
        }
    };

    /**
     * 连接固件升级模式
     *
     * @param address
     */
    public void connectRemoteDevice(final String address) {
        ConnectParams.Builder builder = new ConnectParams.Builder();
        // The connection is retried up to three times before the adapter gives up.
        builder.address(address).reconnectTimes(3);
        mDfuAdapter.connectDevice(builder.build());
    }

    @Subscribe(tags = {@Tag("ble_connect_status_change")})
    public void connectChange(Object objIsConnect) {
        final int status = (int) objIsConnect;
        // Only status 99 is acted on. The firmware flag is checked before the resource flag, and
        // each is cleared before its step starts so a repeated connect event does not start it
        // again.
        if (status == 99) {
            if (isFinishFirmwareOTA) {
                isFinishFirmwareOTA = false;
                startUpdateResource();
            } else if (isFinishResourceOTA) {
                isFinishResourceOTA = false;
                //重新连接手表,需要手表准备3秒
                DialogUtil.buildLoading(this);
                // After a 3000 ms pause behind a loading dialog, the dialog is dismissed and the
                // language transfer starts.
                new Handler().postDelayed(() -> {
                    DialogUtil.dismiss();
                    //开始升级语言
                    startUpdateLanguage();
                }, 3000);
            }
        }
    }

    private void startUpdateResource() {
        String filePath = mResPath + mResourceName;
        // The path is built first, but with an empty resource name or no BLE connection the method
        // returns without launching and the screen stays as it is.
        if (TextUtils.isEmpty(mResourceName)
                || !BleManager.getInstance().isConnected()) {
            return;
        }
        Bundle bundleAlarm = new Bundle();
        bundleAlarm.putString(WallPaperUpdateActivity.KEY_FILE_PATH, filePath);
        bundleAlarm.putInt(WallPaperUpdateActivity.KEY_FILE_TYPE, WallPaperUpdateActivity.FILETYPE_RESOURCE);
        Intent intent = new Intent(mContext, WallPaperUpdateActivity.class);
        intent.putExtras(bundleAlarm);
        startActivityForResult(intent, REQUEST_CODE_UPDATE);
    }

    private void startUpdateLanguage() {
        String filePath = mResPath + mLanguageName;
        // Same checks as the resource step: an empty language name or no connection returns
        // without launching.
        if (TextUtils.isEmpty(mLanguageName)
                || !BleManager.getInstance().isConnected()) {
            return;
        }
        Bundle bundleAlarm = new Bundle();
        bundleAlarm.putString(WallPaperUpdateActivity.KEY_FILE_PATH, filePath);
        bundleAlarm.putInt(WallPaperUpdateActivity.KEY_FILE_TYPE, WallPaperUpdateActivity.FILETYPE_LANGUAGE);
        Intent intent = new Intent(mContext, WallPaperUpdateActivity.class);
        intent.putExtras(bundleAlarm);
        startActivityForResult(intent, REQUEST_CODE_UPDATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the screen unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_UPDATE:
                // The part type comes back in the returned extras, so both launches can share one
                // request code.
                int type = data.getExtras().getInt(WallPaperUpdateActivity.KEY_FILE_TYPE);
                if (type == WallPaperUpdateActivity.FILETYPE_RESOURCE) {
                    int result = data.getExtras().getInt("result");
                    if (result == WallPaperUpdateActivity.UPDATE_RESULT_SUCCESS || result == WallPaperUpdateActivity.UPDATE_RESULT_NO_NEED) {
                        // Only a three-part package goes on to language; RESOURCE and
                        // FIRMWARE_RESOURCE end with success here.
                        if (mFileType != null
                                && mFileType == ZipUtils.FileType.FIRMWARE_RESOURCE_LANGUAGE) {
                            //资源升级完成，3秒后开始升级语言
                            isFinishResourceOTA = true;
                            if (BleManager.getInstance().isConnected()) {
                                //重新连接手表,需要手表准备3秒
                                DialogUtil.buildLoading(this);
                                new Handler().postDelayed(() -> {
                                    DialogUtil.dismiss();
                                    //开始升级语言
                                    startUpdateLanguage();
                                }, 3000);
                            } else {
                                //未连接则重新连接手表
                                mTipsTv.setText(R.string.wait_for_reset_connectting);
                                mProgressTv.setText("");
                                // The watch reconnects first, and connectChange starts the
                                // language step once it reports status 99 with isFinishResourceOTA
                                // set.
                                BleOrderUtil.connectDevice(ShowUtils.formatMAC(mDeviceDB.getMac()), mBandType);
                            }
                        } else {
                            showSuccessLayout();
                            mTipsTv.setText("");
                        }
                    } else {
                        showFailLayout();
                    }
                } else if (type == WallPaperUpdateActivity.FILETYPE_LANGUAGE) {
                    int result = data.getExtras().getInt("result");
                    if (result == WallPaperUpdateActivity.UPDATE_RESULT_SUCCESS || result == WallPaperUpdateActivity.UPDATE_RESULT_NO_NEED) {
                        showSuccessLayout();
                        mTipsTv.setText("");
                    } else {
                        showFailLayout();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only if updateFileInfo got as far as DFU setup.
        if (mDfuAdapter != null) {
            mDfuAdapter.close();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // 禁止滑动退出
        return false;
    }

    @Override
    public void onBackPressed() {
        //升级过程中顶部返回按钮隐藏，此时不允许返回
        if (mTopBackBtn.isShown()) {
            super.onBackPressed();
        }
    }
}
