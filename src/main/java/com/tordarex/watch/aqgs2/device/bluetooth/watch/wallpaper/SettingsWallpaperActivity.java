/*
 * Lists the preset wallpapers for the connected band model and sends the chosen one to the device.
 * initData picks the V8 or V3 list from the stored device type and asks the band for its current
 * basic parameters. Each answer arrives on an RxBus tag and is stored in the shared mBandDB.
 * Picking a preset sends every basic parameter back with the item's position as the wallpaper
 * index, and the record is saved to the database only after the band confirms. The final item
 * opens the custom-wallpaper screen once permissions are granted and location is on.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.SystemUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.WallpaperAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.WallPaperType;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SettingsWallpaperActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private WallpaperAdapter mAdapter;

    private List<WallPaperType> mDataList = new ArrayList<>();
    /**
     * Stays V8 when there is no current device or its type is neither V8 nor V3.
     */
    private BandType mBandType = BandType.V8;
    private DeviceDB mDeviceDB;
    /**
     * Band settings record shared by the click handler and both bus subscribers; it stays null
     * without a device that has a MAC address, and then selections are not sent.
     */
    private BandDB mBandDB;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_wallpaper);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_settings_wallpaper);
    }

    private void initData() {
        // The adapter holds mDataList itself, so the items added below appear after
        // notifyDataSetChanged.
        mAdapter = new WallpaperAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mDeviceDB = DataUtils.getCurrentDeviceDB();
        if (null != mDeviceDB && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);

            if (DeviceType.BAND_V8.getType().equals(mDeviceDB.getType())) {
                mBandType = BandType.V8;
            } else if (DeviceType.BAND_V3.getType().equals(mDeviceDB.getType())) {
                mBandType = BandType.V3;
            }

            // Only requests the values; they come back through subGetBasicParameters.
            BleOrderUtil.getBasicParameters();
        }

        if (mBandType == BandType.V8) {
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v8_01,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v8_02,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v8_03,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v8_04,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v8_05,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v8_06,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v8_07,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v8_08,mBandType));
        } else if (mBandType == BandType.V3) {
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_01,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_02,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_03,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_04,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_05,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_06,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_07,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_08,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_09,mBandType));
            mDataList.add(new WallPaperType(R.mipmap.bg_wallpaper_v3_10,mBandType));
        }

        // Image id -1 marks the last item as the custom-wallpaper entry rather than a preset.
        mDataList.add(new WallPaperType(-1,mBandType));

        mAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            if (mDataList.get(position).getImageId() != -1) {
                if (null != mBandDB) {
                    // The list position is the wallpaper number sent to the band, so preset order
                    // must match the device's numbering, e.g. the third V3 image sends 2. The
                    // record changes in memory here but is only saved once the band confirms.
                    mBandDB.setWallpaper(position);
                    setBasicParameters(mBandDB);
                }
            } else {
                getPermission();
            }
        });
    }

    /**
     * Sends all ten basic parameters, not just the wallpaper, so the others must already hold the
     * band's current values; the argument order matches the indexes read in subGetBasicParameters.
     */
    private void setBasicParameters(BandDB db) {
        BleOrderUtil.setBasicParameters(db.getDistanceUnit(), db.getTimeMode()
                , db.getRaiseHandEnable() ? 1 : 0, db.getTemperatureUnit(), db.getNightMode()
                , db.getANCS(), db.getHeartRateBaseValue(), db.getBrightness(), db.getWallpaper(), db.getLanguage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn: {
                onBackPressed();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Subscribe(tags = {@Tag("ble_data_set_basic_parameters")})
    public void subSetBasicParameters(Object data) {
        if (null != data) {
            boolean result = (Boolean) data;
            if (result) {
                if (null != mBandDB) {
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("ble_data_get_basic_parameters")})
    public void subGetBasicParameters(Object data) {
        if (null != data) {
            int[] basicParameterList = (int[]) data;
            if (null != mBandDB) {
                mBandDB.setDistanceUnit(basicParameterList[0]);
                mBandDB.setTimeMode(basicParameterList[1]);
                mBandDB.setRaiseHandEnable(basicParameterList[2] != 0);
                mBandDB.setTemperatureUnit(basicParameterList[3]);
                mBandDB.setNightMode(basicParameterList[4]);
                mBandDB.setANCS(basicParameterList[5]);
                mBandDB.setHeartRateBaseValue(basicParameterList[6]);
                mBandDB.setBrightness(basicParameterList[7]);
                mBandDB.setWallpaper(basicParameterList[8]);
                mBandDB.setLanguage(basicParameterList[9]);

                DataUtils.insertOrUpdateBandDB(mBandDB);
            }
        }
    }

    /**
     * Chooses the permission set by SDK level: Android 13 (TIRAMISU) and up asks for media read
     * and new Bluetooth permissions, 12 (S) to 12L asks for storage read and new Bluetooth
     * permissions, and older versions ask for legacy Bluetooth and location. CAMERA is requested
     * in every case.
     */
    private void getPermission() {
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,};

        String[] PERMISSIONS_SdkVERSION_ANDRO12 = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.CAMERA,};

        String[] PERMISSIONS_SdkVERSION = {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.CAMERA,};

        String[] myPermission = PERMISSIONS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            myPermission = PERMISSIONS_SdkVERSION;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            myPermission = PERMISSIONS_SdkVERSION_ANDRO12;
        }

        PermissionReq.with(SettingsWallpaperActivity.this)
                .permissions(myPermission)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        // mContext and mSwipeBackHelper are inherited from BaseActivity; the
                        // custom-wallpaper screen opens only when location services are on.
                        boolean isOPen = SystemUtils.isOPenGPS(mContext);
                        if (isOPen) {
                            mSwipeBackHelper.forward(DiyWallpaperActivity.class);
                        } else {
                            showGPSDlg();
                        }
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.permission_file_or_camera_location_deny));
                    }
                })
                .request();
    }

    public final static int REQUEST_CODE_GPS = 0x0002;

    /**
     * Explains that location services are off and can open the system location settings; Cancel
     * just closes the dialog.
     */
    protected void showGPSDlg() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.dialog_tips));
        alertDialog.setMessage(R.string.location_service_not_open);
        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.setPositiveButton(getString(R.string.to_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // REQUEST_CODE_GPS tags this settings launch so the result can be told apart in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_GPS);
            }
        });
        alertDialog.show();
    }
}
