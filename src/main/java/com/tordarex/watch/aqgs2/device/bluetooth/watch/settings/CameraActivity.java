/*
 * Shows a live camera preview with tap-to-focus and takes a photo when the on-screen capture
 * button is tapped or when an int[] order of 0x02, 0x00 arrives on the
 * "ble_data_receive_device_order" RxBus tag. onResume opens the camera through preView and onPause
 * releases it through stopPreView. A capture goes takePhoto, then the JPEG callback, which
 * releases the camera, then savePhoto, which writes and re-orients the file, shows a thumbnail,
 * asks the media scanner to index it and reopens the preview. The flags isCameraBack, isTakePhoto,
 * isPaused and isFocusing are shared by these steps and decide which of them may run.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.utils.VibrateUtil;
import com.tordarex.watch.aqgs2.widget.camera.BitmapUtils;
import com.tordarex.watch.aqgs2.widget.camera.CameraPreview;
import com.tordarex.watch.aqgs2.widget.camera.OverCameraView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import soup.neumorphism.NeumorphFloatingActionButton;

public class CameraActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.camera_preview_layout)
    private FrameLayout mPreviewLayout;

    @Bind(R.id.cancel_layout)
    private LinearLayout mCancelLayout;

    @Bind(R.id.capture_layout)
    private LinearLayout mCaptureLayout;

    /**
     * Debounce timestamps for capture (1500 ms) and camera switch (1000 ms); being static, they
     * carry over to any later instance of this activity.
     */
    private static long clickCaptureTime;
    private static long clickSwitchTime;

    @Bind(R.id.switch_camera_layout)
    private LinearLayout mSwitchCameraLayout;

    @Bind(R.id.capture_photo_imv)
    private ImageView mCapturePhotoImv;

    private Camera mCamera;
    private boolean isCameraBack;
    /**
     * Set when a capture starts and cleared only by preView; while set, further captures and
     * tap-to-focus are ignored.
     */
    private boolean isTakePhoto;
    /**
     * Lets savePhoto know not to reopen the camera after onPause has released it.
     */
    private boolean isPaused;
    private CameraPreview mCameraPreview;

    private Handler mHandler;

    private OverCameraView mOverCameraView;
    /**
     * True from a touch-down until the focus callback or the 3 s fallback clears it; touches in
     * between start no new focus.
     */
    private boolean isFocusing;
    private Runnable mRunnable;

    private Camera.AutoFocusCallback autoFocusCallback;

    /**
     * Built during construction, so its looper is the one of the thread that created the activity,
     * and orders from the bus are handed to that thread.
     */
    private MyHandler myHandler = new MyHandler();

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only the String "takePhoto" is acted on; any other object is ignored.
            String order = (String) msg.obj;
            if ("takePhoto".equals(order)) {
                // 手表拍照
                takePhoto();
            }
        }
    }

    public CameraActivity() {
        this.isCameraBack = true;
        mHandler = new Handler();
        // When focusing finishes, hides the focus frame and cancels the pending 3 s fallback, so
        // its toast is not shown.
        autoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                //聚焦结束后去掉聚焦框
                isFocusing = false;
                mOverCameraView.setFoucuing(false);
                mOverCameraView.disDrawTouchFocusRect();
                mHandler.removeCallbacks(mRunnable);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_camera);
    }

    private void initData() {
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mCancelLayout.setOnClickListener(this);
        mCaptureLayout.setOnClickListener(this);
        mSwitchCameraLayout.setOnClickListener(this);
        mCapturePhotoImv.setOnClickListener(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
            case R.id.cancel_layout:
                onBackPressed();
                break;
            case R.id.capture_layout:
                takePhoto();
                break;
            // Opens the gallery app and finishes this screen in the same step.
            case R.id.capture_photo_imv:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_APP_GALLERY);
                mSwipeBackHelper.forwardAndFinish(intent);// 结束当前页面并跳到相册
                break;
            case R.id.switch_camera_layout:
                // At most one switch per second: if the last switch was at t=10000 ms, taps up to
                // t=11000 do nothing. The current camera is released before the other one is
                // opened.
                if ((clickSwitchTime + 1000) < System.currentTimeMillis()) {
                    isCameraBack = !isCameraBack;
                    stopPreView();
                    preView();
                    clickSwitchTime = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The 3 s fallback is posted even when no camera is open or a capture is running, so
        // isFocusing is always cleared again after a touch-down.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isFocusing == false) {
            float x = event.getX();
            float y = event.getY();
            isFocusing = true;
            if (mCamera != null && isTakePhoto == false) {
                mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
            }
            mRunnable = () -> {
                //3秒后无论是否聚焦成功，都去掉聚焦框
                Toast.makeText(CameraActivity.this, R.string.auto_focus_take_photo, Toast.LENGTH_SHORT).show();
                isFocusing = false;
                mOverCameraView.setFoucuing(false);
                mOverCameraView.disDrawTouchFocusRect();
            };
            mHandler.postDelayed(mRunnable, 3000);
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        preView();
        // Paired with BleOrderUtil.setBackHome in onDestroy.
        BleOrderUtil.setTakePhotoMode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        stopPreView();
    }

    /**
     * Each call opens a camera and adds a new preview and overlay to the layout, so callers run
     * stopPreView first to keep only one camera and one pair of views.
     */
    private void preView() {
        if (isCameraBack) {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        } else {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }

        mCameraPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        mPreviewLayout.addView(mCameraPreview);
        mPreviewLayout.addView(mOverCameraView);
        // Re-enables capture now that a fresh camera is open.
        isTakePhoto = false;
    }

    private void stopPreView() {
        // Removes both views that preView added.
        if (mCameraPreview != null) {
            mPreviewLayout.removeView(mCameraPreview);
            mPreviewLayout.removeView(mOverCameraView);
            mCameraPreview = null;
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void takePhoto() {
        // The gap is measured from the last accepted call, and the timestamp is updated even when
        // a capture is already in progress or no camera is open. With a last call at t=5000 ms, a
        // call at 6000 is dropped and one at 6600 is accepted.
        if ((clickCaptureTime + 1500) < System.currentTimeMillis()) {
            if (!isTakePhoto) {
                isTakePhoto = true;

                if (mCamera != null) {
                    // 200 ms vibration as feedback that the shot was taken.
                    VibrateUtil.vibrate(mContext, 200);
                    // Only the JPEG callback is given. The camera is released before saving, and
                    // savePhoto reopens it at the end unless the screen has paused meanwhile
                    // (onResume reopens it then).
                    mCamera.takePicture(null, null, null, (data, camera) -> {
                        stopPreView();
                        savePhoto(data);
                    });
                }
            }
            clickCaptureTime = System.currentTimeMillis();
        }
    }

    private void savePhoto(byte[] data) {
        // 保存图片
        String exDirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "Camera";
        File exDir = new File(exDirPath);
        if (!exDir.exists()) {
            exDir.mkdirs();
        }
        // Names have one-second resolution, for example IMG_yyyyMMdd_HHmmss.jpg, and
        // FileOutputStream replaces any file already at that path.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "IMG_" + date + ".jpg";
        String picPath = exDir.getAbsolutePath() + File.separator + fileName;
        File imageFile = new File(picPath);
        FileOutputStream outputStream = null;
        // Becomes true only after the raw bytes are written; it gates the re-orientation, the
        // thumbnail and the media scan.
        boolean saved = false;
        try {
            outputStream = new FileOutputStream(imageFile);
            // 写入SD卡
            outputStream.write(data);
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                    if (saved) {
                        // Decodes the saved JPEG, re-orients it through BitmapUtils with 0 for the
                        // back camera or 1 for the front, and overwrites the same file. The
                        // thumbnail is shown only if that second save succeeds and is hidden
                        // otherwise.
                        Bitmap b = BitmapFactory.decodeFile(picPath);
                        b = BitmapUtils.setTakePicktrueOrientation(isCameraBack ? 0 : 1, b);
                        if (BitmapUtils.saveBitmap(b, picPath)) {
                            mCapturePhotoImv.setVisibility(View.VISIBLE);
                            // Caches are skipped so that each new bitmap is displayed as it is
                            // loaded.
                            Glide.with(MyApplication.getInstance())
                                    .load(b)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .dontAnimate()
                                    .into(mCapturePhotoImv);
                        } else {
                            mCapturePhotoImv.setVisibility(View.GONE);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 更新到相册
        if (saved) {
            // Gives the media scanner the file: URI of the new image so gallery apps can list it.
            mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + imageFile.getPath())));
        }

        if (!isPaused) {
            preView();
        }
    }

    @Subscribe(tags = {@Tag("ble_data_receive_device_order")})
    public void subReceiveDeviceOrder(Object obj) {
        if (obj != null) {
            // The object must be an int[] of at least two entries; only the pair 0x02, 0x00
            // triggers a capture.
            int[] orders = (int[]) obj;
            if (orders[0] == 0x02 && orders[1] == 0x00) {
                // 拍照
                Message msg = new Message();
                msg.obj = "takePhoto";
                // Hands the order to myHandler so that takePhoto runs on that handler's thread
                // instead of the bus callback's.
                myHandler.sendMessage(msg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart of BleOrderUtil.setTakePhotoMode in onResume, but it runs only when the
        // activity is destroyed.
        BleOrderUtil.setBackHome();
    }
}
