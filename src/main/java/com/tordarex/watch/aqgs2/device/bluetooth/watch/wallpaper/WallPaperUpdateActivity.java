/*
 * Drives a Bluetooth transfer of an update file (resource, language pack, watch face or font) to a
 * band and shows its progress. On start it reads the file, checks that its trailing 16-byte MD5
 * matches the rest, cuts the payload into 4096-byte blocks and sends a check command. Device
 * replies arrive as RxBus events: the check tag starts, skips or ends the transfer, and the send
 * tag moves to the next block or repeats the current one. Each block goes out as a run of
 * CRC-framed BLE frames plus an end frame carrying the block's CRC16 and MD5. The activity returns
 * its outcome to the caller in a result Intent.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.service.BleManager;
import com.ralvidor.ble.utils.StringUtils;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.MD5;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.HashMap;

/**
 * Transfer state lives in the fields below and is shared by startUpdate, nextPackage and the two
 * RxBus subscribers, so their call order matters.
 */
public class WallPaperUpdateActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.updating_imv) private ImageView mUpdatingImv;
    @Bind(R.id.title_tv) private TextView mTitleTv;
    @Bind(R.id.ProgressBar) private ProgressBar mProgressBar;
    @Bind(R.id.update_tips_tv) private TextView mUpdateTipsTv;
    @Bind(R.id.finish_btn) private Button mFinishBtn;
    @Bind(R.id.finish_imv) private ImageView mFinishImv;
    /**
     * Defaults to -1 when the caller gives no type, which falls into the generic resource branches
     * everywhere.
     */
    private int fileType;
    private String path;
    /**
     * Replaced in initData by the "BandType" extra, so it is null if the caller omits it; after a
     * successful watch face update the style command is then not sent.
     */
    private BandType mBandType = BandType.V8;

    //文件类型 0为资源文件  1为语言包  2为表盘  3为字体
    public static final int FILETYPE_RESOURCE = 0;
    public static final int FILETYPE_LANGUAGE = 1;
    public static final int FILETYPE_WALLPAPER = 2;
    public static final int FILETYPE_FONT = 3;


    public static final String KEY_FILE_PATH = "key_file_path";
    public static final String KEY_FILE_TYPE = "key_file_type";

    public static final int UPDATE_RESULT_FAIL = 0;
    public static final int UPDATE_RESULT_SUCCESS = 1;
    public static final int UPDATE_RESULT_NO_NEED = 2;
    public static final int UPDATE_RESULT_OTHERS = 3;
    /**
     * Command byte that opens every data frame and every block end frame.
     */
    static final byte cmdSend = -109;

    /**
     * Upgrade payload with the trailing 16 MD5 bytes removed; all frame offsets and progress refer
     * to this array.
     */
    private byte[] binByte;
    /**
     * Block index to block bytes; each block is a contiguous 4096-byte slice of binByte, and only
     * the last may be shorter.
     */
    private HashMap<Integer, byte[]> hashMap;
    /**
     * Largest frame in bytes: 6 bytes of framing leave 238 payload bytes per ordinary frame.
     */
    int maxLength = 244;
    byte[] checkByteValue, endByteValue;
    /**
     * sendTotalBlockLength is the byte offset inside the current block, sendTotalPackageLength the
     * offset inside the whole payload, packageIndex the current block, and sendDataCrc the CRC16
     * of that block.
     */
    int sendDataCrc, sendTotalBlockLength, sendTotalPackageLength, packageIndex;
    byte[] sendData;
    /**
     * Frame counter within a block, written as the fourth frame byte and reset to 0 after a
     * block's final frame.
     */
    int count;
    boolean isSendFinish;
    /**
     * True once the current block's last frame is built; it stops startUpdate from recursing until
     * nextPackage or a resend clears it.
     */
    boolean isFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wallpaper_update);
        StatusBarUtil.setTransparent(this);
        //状态栏
        StatusBarUtil.setDarkMode(this);

        initView();

        initData();

        setListener();

        // Sends the check command built in initByteValue; the reply comes back through
        // subCheckWallpaper and decides whether the transfer begins.
        BleManager.getInstance().writeValue(checkByteValue);
    }

    private void initData() {
        path = getIntent().getStringExtra(KEY_FILE_PATH);
        fileType = getIntent().getIntExtra(KEY_FILE_TYPE, -1);

        // Only watch face updates use this, to pick the style command sent after success.
        mBandType = (BandType) getIntent().getSerializableExtra("BandType");

        if (fileType == FILETYPE_RESOURCE) {
            mTitleTv.setText(R.string.ui_resource_package_upgrade);
            mUpdatingImv.setImageResource(R.mipmap.resource_language_update);
            mUpdateTipsTv.setText(R.string.ui_resource_upgrade_success);
        } else if (fileType == FILETYPE_LANGUAGE) {
            mTitleTv.setText(R.string.language_package_upgrade);
            mUpdatingImv.setImageResource(R.mipmap.resource_language_update);
            mUpdateTipsTv.setText(R.string.language_package_upgrade_success);
        } else if (fileType == FILETYPE_WALLPAPER) {
            mTitleTv.setText(R.string.new_dial_in_the_making);
            mUpdatingImv.setImageResource(R.mipmap.mainpage_update);
            mUpdateTipsTv.setText(getString(R.string.tips_setting_success));
        } else {
            mTitleTv.setText(R.string.resource_upgrade);
            mUpdatingImv.setImageResource(R.mipmap.resource_language_update);
            mUpdateTipsTv.setText(R.string.resource_upgrade_success);
        }
        initByteValue();
    }

    private void setListener() {
        mFinishBtn.setOnClickListener(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Empty on purpose of behaviour: the back key does nothing, so the screen can only be left
     * through the finish button or a dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish_btn:
                Intent intent = new Intent();
                // Every exit path uses RESULT_OK and reports the real outcome in the "result"
                // extra as one of the UPDATE_RESULT values.
                intent.putExtra("result", UPDATE_RESULT_SUCCESS);
                intent.putExtra(KEY_FILE_TYPE, fileType);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initByteValue() {
        // Expects a valid path; a missing file only shows a dialog whose OK button returns
        // UPDATE_RESULT_FAIL.
        File file = new File(this.path);
        if (file.exists()) {
            byte[] binByte = readFile(file);

            //取出升级文件类型
            byte deviceFlag = binByte[1];

            byte[] md5Bytes = new byte[16];

            // The file layout is payload followed by a 16-byte MD5 of that payload; e.g. a
            // 10016-byte file gives a 10000-byte payload and uses bytes 10000..10015 as the
            // digest.
            this.binByte = new byte[binByte.length - md5Bytes.length];

            System.arraycopy(binByte, 0, this.binByte, 0, this.binByte.length);
            System.arraycopy(binByte, binByte.length - md5Bytes.length, md5Bytes, 0, md5Bytes.length);

            byte[] genByte = MD5.genByte(this.binByte);

            String genMd5Hex = StringUtils.byte2Hex(genByte);

            String fileMd5Hex = StringUtils.byte2Hex(md5Bytes);

            //校验文件
            if (genMd5Hex.equals(fileMd5Hex)) {

            } else {
                showUpdateStatus(getString(R.string.dialog_tips), "文件校验失败");
                return;
            }

            //差错码
            checkByteValue = CheckUtils.checkUpdateFile(this.binByte, genByte, fileType);
            endByteValue = CheckUtils.endUpdateFile(this.binByte, genByte, fileType);

            int span;
            span = 4096;
            // Ceiling division: 10000 bytes give quotient 2 with remainder 1808, so 3 blocks of
            // 4096, 4096 and 1808 bytes.
            int remainder = this.binByte.length % span;
            int quotient = this.binByte.length / span;
            if (remainder != 0) {
                quotient += 1;
            }
            hashMap = new HashMap<>();
            LogUtils.i(TAG, "initByteValue: " + quotient);
            for (int i = 0; i < quotient; i++) {
                int startIndex = i * span;
                int length = span;
                if (startIndex + length > this.binByte.length) {
                    length = this.binByte.length - startIndex;
                }

                byte[] sendData = new byte[length];
                System.arraycopy(this.binByte, startIndex, sendData, 0, sendData.length);

                hashMap.put(i, sendData);
            }
            // Prepares block 0 (packageIndex starts at 0) and its CRC so startUpdate can run as
            // soon as the device agrees.
            sendData = hashMap.get(packageIndex);
            sendDataCrc = CheckUtils.calcCRC16(sendData, sendData.length);
        } else {
            if (fileType == FILETYPE_RESOURCE) {
                showUpdateStatus(getString(R.string.dialog_tips),
                        getString(R.string.ui_resource_configuration_file_does_not_exist));
            } else if (fileType == FILETYPE_LANGUAGE) {
                showUpdateStatus(getString(R.string.dialog_tips), getString(R.string.language_configuration_not_exist));
            } else if (fileType == FILETYPE_WALLPAPER) {
                showUpdateStatus(getString(R.string.dialog_tips), getString(R.string.dial_config_not_exist));
            } else {
                showUpdateStatus(getString(R.string.dialog_tips), getString(R.string.configuration_file_not_exist));
            }
        }
    }

    /**
     * Modal dialog that cannot be cancelled; its only button ends the activity with
     * UPDATE_RESULT_FAIL, so it is used for every error stop.
     */
    private void showUpdateStatus(String title, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                intent.putExtra("result", UPDATE_RESULT_FAIL);
                                intent.putExtra(KEY_FILE_TYPE, fileType);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                );

        alertDialog.create().show();
    }

    private void showProgressView(boolean isShow) {
        mProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void updateProgress() {
        // Ratio of payload bytes sent to total; after two full blocks of a 10000-byte payload this
        // is 8192/10000, shown as 81.
        float percent = (sendTotalPackageLength + 0.0f) / this.binByte.length;
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(0);
        mProgressBar.setIndeterminate(false);
        mProgressBar.setProgress((int) (percent * 100));
    }

    /**
     * 文件转byte
     *
     * @param file
     * @return file content as bytes, or null
     */
    public static byte[] readFile(File file) {
        // Returns null for a path that is not a regular file or when reading throws IOException;
        // otherwise the whole file is read in 1024-byte chunks.
        if (file.isFile()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] buffer = new byte[1024];
                int len = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                return bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * 最后一包升级文件包
     */
    private void endUpdateFile() {
        // Sent once nextPackage finds no further block; the device's final verdict then arrives as
        // a check event with first value 2.
        BleManager.getInstance().writeValue(endByteValue);
    }

    private void startUpdate() {
        // Returns at once while a block's final frame has been built, so later calls do nothing
        // until nextPackage or a resend clears isFinish.
        if (maxLength == 0) return;
        if (isFinish) return;
        if (sendData == null) {
            endUpdateFile();
            return;
        }

        // Builds one frame of the current block, queues it, and recurses until the block is done,
        // then queues the end frame and flushes the queue with writeValue().
        int dataLength = sendData.length;
        int currentLength = 0;

        //发送分包和序号还站两位
        if (isFinish) {
            currentLength = maxLength - 8;
        } else {
            currentLength = maxLength - 6;
        }

        isFinish = false;

        // For a 4096-byte block: 17 frames of 238 bytes reach 4046, then 4046+238 ≥ 4096 so the
        // last frame carries 50 bytes and the block offset resets to 0.
        if (sendTotalBlockLength + currentLength >= dataLength) {
            currentLength = dataLength - sendTotalBlockLength;
            sendTotalBlockLength = 0;
            isFinish = true;
        } else {
            sendTotalBlockLength += currentLength;
        }

        // Clamps at the end of the whole payload so the copy below never reads past binByte.
        if (sendTotalPackageLength + currentLength >= this.binByte.length) {
            currentLength = this.binByte.length - sendTotalPackageLength;
            isSendFinish = true;
        }

        byte[] sendInfo = null;

        int index = 0;

        if (isFinish) {
            sendInfo = new byte[currentLength + 8];
        } else {
            sendInfo = new byte[currentLength + 6];
        }

        // Frame layout: command, block index low and high byte, frame counter, payload, then on
        // the final frame the block CRC16, and always a CRC16 of everything before it.
        sendInfo[index++] = cmdSend;
        //包序号
        sendInfo[index++] = (byte) (packageIndex & 0xff);
        sendInfo[index++] = (byte) ((packageIndex >> 8) & 0xff);

        //分包序号
        sendInfo[index++] = (byte) (count++ & 0xff);
        // Copies from the whole payload at the global offset; this equals the current block's
        // bytes because blocks are cut contiguously and sent in order.
        System.arraycopy(this.binByte, sendTotalPackageLength, sendInfo, index, currentLength);

        index += currentLength;

        // Only the final frame of a block is 8 bytes longer, e.g. 50 payload bytes give a 58-byte
        // frame; ordinary frames are 238+6 = 244 bytes.
        if (isFinish) {
            //包crc
            sendInfo[index++] = (byte) (sendDataCrc & 0xff);
            sendInfo[index++] = (byte) ((sendDataCrc >> 8) & 0xff);
        }

        //crc
        int crc16 = CheckUtils.calcCRC16(sendInfo, sendInfo.length - 2);
        sendInfo[index++] = (byte) (crc16 & 255);
        sendInfo[index++] = (byte) ((crc16 >> 8) & 255);

        sendTotalPackageLength += currentLength;

        BleManager.getInstance().offerValue(sendInfo);

        // Frames are only queued with offerValue; the argumentless writeValue sends the queue
        // after the end frame is added, and the device answers through subSendWallpaper.
        if (isFinish) {
            count = 0;
            BleManager.getInstance().offerValue(getEnd(packageIndex, sendDataCrc));
            BleManager.getInstance().writeValue();
        } else {
            startUpdate();
        }


    }

    /**
     * Advances to the next block and computes its CRC; returns null after the last block, which
     * callers treat as the end of the transfer.
     */
    private byte[] nextPackage() {
        isFinish = false;

        packageIndex += 1;

        byte[] sendData = hashMap.get(packageIndex);
        if (sendData != null) {
            sendDataCrc = CheckUtils.calcCRC16(sendData, sendData.length);
        }
        return sendData;
    }

    private byte[] getEnd(int packageIndex, int crcValue) {

        // The end frame carries the MD5 of the block itself, not of the whole file.
        byte[] packageMd5Value = MD5.genByte(hashMap.get(packageIndex));

        LogUtils.i(TAG, "getEnd: " + packageMd5Value.length);

        // 24 bytes: command, block index (2), 0xff marker in the counter slot, block CRC (2), MD5
        // (16), frame CRC (2).
        byte[] packetEnd = new byte[24];

        int index = 0;
        //命令字
        packetEnd[index++] = cmdSend;
        //包序号
        packetEnd[index++] = (byte) (packageIndex & 0xff);
        packetEnd[index++] = (byte) ((packageIndex >> 8) & 0xff);

        //分包标示
        packetEnd[index++] = (byte) 0xff;

        //包crc值
        packetEnd[index++] = (byte) (crcValue & 0xff);
        packetEnd[index++] = (byte) ((crcValue >> 8) & 0xff);

        //MD5值
        System.arraycopy(packageMd5Value, 0, packetEnd, index, packageMd5Value.length);
        index += packageMd5Value.length;

        //crc
        int crc16 = CheckUtils.calcCRC16(packetEnd, packetEnd.length - 2);
        packetEnd[index++] = (byte) (crc16 & 255);
        packetEnd[index++] = (byte) ((crc16 >> 8) & 255);

        return packetEnd;
    }


    /**
     * Receives the device's answer after a block: 1 moves to the next block, 0 resends the current
     * one; other values are ignored.
     */
    @Subscribe(tags = {@Tag("ble_data_send_wallpaper")})
    public void subSendWallpaper(Object object) {
        int state = (int) object;

        // Progress is updated after advancing, so it counts the block just confirmed.
        if (state == 1) {
            sendData = nextPackage();
            updateProgress();
            if (sendData == null) {
                endUpdateFile();
            } else {
                startUpdate();
            }
        } else if (state == 0) {
            LogUtils.i(TAG, "resolveData: 重发" + packageIndex);
            isFinish = false;
            sendData = hashMap.get(packageIndex);
            if (sendData == null) return;
            sendDataCrc = CheckUtils.calcCRC16(sendData, sendData.length);
            // Rewinds the global offset by the full block length so the resent frames copy the
            // same bytes again; the block offset is already 0 after the block's final frame.
            sendTotalPackageLength -= sendData.length;

            startUpdate();
        }
    }




    /**
     * Receives an int pair: the first value says which phase replied (1 pre-check, 2 final result,
     * 112 request to resend the check command; 3 and 16 are only logged), the second gives that
     * phase's outcome.
     */
    @Subscribe(tags = {@Tag("ble_data_check_wallpaper")})
    public void subCheckWallpaper(Object object) {
        if (object == null) return;

        int[] wallpaperResult = (int[]) object;

        // Pre-check reply: second value 1 means the device already has the file, 0 starts sending,
        // 2 stops with a firmware-first dialog.
        if (wallpaperResult[0] == 1) {
            showProgressView(true);

            //是否需要更新
            if (wallpaperResult[1] == 1) {
                //不需要更新
                if (fileType == FILETYPE_RESOURCE || fileType == FILETYPE_LANGUAGE) {

                } else if (fileType == FILETYPE_WALLPAPER) {
                    ToastUtils.showLong(R.string.dial_exist);
                } else {
                    ToastUtils.showLong(R.string.resource_exist);
                }
                // Finishing is delayed 2000 ms so the toast stays visible.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("result", UPDATE_RESULT_NO_NEED);
                    intent.putExtra(KEY_FILE_TYPE, fileType);
                    setResult(RESULT_OK, intent);
                    finish();
                }, 2000);
                LogUtils.i(TAG, "resolveData: 不需要升级");
            } else if (wallpaperResult[1] == 0) {
                //需要更新
                startUpdate();
            } else if (wallpaperResult[1] == 2) {
                //"需要先升级固件文件"
                showUpdateStatus(getString(R.string.dialog_tips), getString(R.string.upgrade_firmware_files_first));
                LogUtils.i(TAG, "resolveData: 需要先升级固件文件");
            }
        } else if (wallpaperResult[0] == 2) {
            showProgressView(false);

            if (wallpaperResult[1] == 0) {
                showUpdateStatus(getString(R.string.dialog_tips), "升级失败");
            } else if (wallpaperResult[1] == 1) {
                // Only a watch face update stays open to show the completion view and send a style
                // command; other types return UPDATE_RESULT_SUCCESS at once.
                if (fileType == FILETYPE_WALLPAPER) {
                    mFinishBtn.setVisibility(View.VISIBLE);
                    mUpdateTipsTv.setVisibility(View.VISIBLE);
                    mFinishImv.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    mUpdatingImv.setVisibility(View.GONE);
                    mTitleTv.setText(R.string.update_completed);
                    if (mBandType == BandType.V8)
                        BleManager.getInstance().writeValue(setWatchFaceStyle(0x08));
                    else if (mBandType == BandType.V3)
                        BleManager.getInstance().writeValue(setWatchFaceStyle(0x0A));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", UPDATE_RESULT_SUCCESS);
                    intent.putExtra(KEY_FILE_TYPE, fileType);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else if (wallpaperResult[0] == 3) {
            LogUtils.i(TAG, "resolveData: crc检测");
        } else if (wallpaperResult[0] == 16) {
            LogUtils.i(TAG, "resolveData: 超时");
        } else if (wallpaperResult[0] == 112) {
            // 升级相关信息重新发送
            BleManager.getInstance().writeValue(checkByteValue);
        }
    }

    /**
     * Builds a 16-byte command with 0x03 in byte 0 and num+0x80 in byte 12; e.g. num 0x08 gives
     * 0x88 there and a checksum byte of 0x8B.
     */
    public byte[] setWatchFaceStyle(int num) {

        byte[] data = new byte[16];
        // 设置表盘命令
        data[0] = 0x03;
        // 设置编号
        data[12] = (byte) (num + 0x80);

        crcValue(data);
        return data;
    }

    public void crcValue(byte[] data) {
        byte crc = 0;
        // Sums every byte except the last into a byte, so the total wraps modulo 256; the last
        // slot, excluded from the sum, receives it.
        for (int i = 0; i < data.length - 1; i++) {
            crc += data[i];
        }

        data[data.length - 1] = (byte) (crc & 0xFF);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the keep-screen-on flag set in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void initView() {

    }
}
