/*
 * Lets the user compose a custom watch face for the connected band and hands the resulting binary
 * file to an upload screen. onCreate picks V8 or V3 from the stored device, loads that model's
 * layout tables into DiyView and writes six default PNG assets to the cache "shot" folder. The
 * top, middle and bottom rows choose what each slot shows, kept as indexes in mVerticalSelected.
 * Tapping the preview replaces the background with a camera or gallery photo. Saving renders the
 * preview and icons over some of those PNGs, fills eleven font slots from the choices, builds
 * bytes with DiyFaceUtils and forwards the saved file path.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.service.BleManager;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.FileUtils;
import com.tordarex.watch.aqgs2.utils.SchedulersTransformer;
import com.tordarex.watch.aqgs2.widget.DiyView;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSelect;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * The activity is its own click listener; mHeadBitmap, mVerticalSelected and the font boxes are
 * the state shared between the UI callbacks and the save path.
 */
public class DiyWallpaperActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.bottom_layout)
    private LinearLayout mBottomLayout;
    @Bind(R.id.bottom_tv)
    private TextView mBottomTv;
    @Bind(R.id.change_bg_layout)
    private LinearLayout mChangeBgLayout;
    private DeviceDB mDeviceDB;
    @Bind(R.id.diy_view)
    private DiyView mDiyView;
    /**
     * Model-specific tables for V8 or V3, set in initDiyFaceData; every axis array and icon size
     * used later comes from it.
     */
    DiyWatchFaceData mDiyWatchFaceData;
    /**
     * Background chosen by the user; null until a camera or gallery result arrives, in which case
     * createMainPage falls back to a bundled face image.
     */
    private Bitmap mHeadBitmap;
    @Bind(R.id.middle_layout)
    private LinearLayout mMiddleLayout;
    @Bind(R.id.middle_tv)
    private TextView mMiddleTv;
    @Bind(R.id.save_layout)
    private NeumorphCardView mSaveLayout;
    private DialogSelect mSelectDialog;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_layout)
    private LinearLayout mTopLayout;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_tv)
    private TextView mTopTv;
    private DialogTextPicker mWallPaperItemDialog;
    /**
     * Item labels from resources; the last entry is treated as showing nothing by initFontData and
     * is never reserved by getShowItemList.
     */
    private List<String> mWallPaperItemList;
    /**
     * Position tables copied from mDiyWatchFaceData; the horizontal ones are indexed
     * [selection][slot] and verticalAxis is indexed [mode group][slot].
     */
    int[][] timeAndDateHorizontalAxis;
    int[][] timeHorizontalAxis;
    int[][] verticalAxis;
    /**
     * Request codes matched in onActivityResult.
     */
    private final int HEAD_RESULT_FOR_CAMERA = 0;
    private final int HEAD_RESULT_FOR_CAMERA_CUT = 1;
    private final int HEAD_RESULT_FOR_GALLERY = 2;
    private BandType mBandType = BandType.V8;
    /**
     * Set by openCameraOld; cutFileUri below is set by startPhotoZoom and read back for
     * HEAD_RESULT_FOR_CAMERA_CUT.
     */
    private Uri cameraFileUri = null;
    private Uri cutFileUri = null;
    /**
     * Only read in this class, so each slot is laid out with horizontal selection 0.
     */
    private int[] mHorizontalSelected = {0, 0, 0};
    /**
     * One entry per slot (0 top, 1 middle, 2 bottom) holding an index into mWallPaperItemList; -1
     * means nothing has been chosen for that slot.
     */
    private int[] mVerticalSelected = {-1, -1, -1};
    /**
     * Six icon sizes indexed like the files main01 to main06; these literals only hold until
     * initDiyFaceData replaces both arrays.
     */
    int[] deviceWidths = {320, 20, 20, 190, 21, 30};
    int[] deviceHeights = {360, 6, 6, 214, 26, 16};
    int[][] dataHorizontalAxis;
    /**
     * Collects everything DiyFaceUtils serialises; the same instance is refilled on every save.
     */
    DiyFaceData diyFaceData = new DiyFaceData();
    /**
     * Eleven font slots; initFontData decides which slot each chosen item writes to.
     */
    int[] fontColorRBox = new int[11];
    String[] fontModeBox = new String[11];
    int[] fontColorGBox = new int[11];
    String[] fontBoldBox = new String[11];
    int[] fontColorBBox = new int[11];
    String[] fontNameBox = new String[11];
    int[] fontPointXBox = new int[11];
    int[] fontPointYBox = new int[11];
    int[] fontPoint2XBox = new int[11];
    int[] fontPoint2YBox = new int[11];
    int[] fontSizeBox = new int[11];
    /**
     * Path returned when the bytes are written; toResUpdateActivity does nothing while it is empty
     * or null.
     */
    String binPath;

    /**
     * Clears positions, names, styles and sizes before each save so a slot cleared since the last
     * save leaves no stale text; the colour boxes are not touched here.
     */
    void initAllFontData() {
        this.fontModeBox = new String[11];
        this.fontNameBox = new String[11];
        this.fontBoldBox = new String[11];
        this.fontPointXBox = new int[11];
        this.fontPointYBox = new int[11];
        this.fontPoint2XBox = new int[11];
        this.fontPoint2YBox = new int[11];
        this.fontSizeBox = new int[11];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy_wallpaper);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // initData must run before initDiyFaceData because mBandType decides which face data is
        // built, and copyFileToPhone must come last because it scales the defaults to the sizes
        // initDiyFaceData loads.
        initData();
        setListener();
        initDiyFaceData();
        copyFileToPhone();
    }

    private void initView() {
        this.mTopTitleTv.setText(R.string.activity_diy_wallpaper);
    }

    /**
     * With no stored device or an empty MAC, mBandType keeps its V8 default and the round or
     * square preview flag is left unset.
     */
    private void initData() {
        this.mWallPaperItemList = Arrays.asList(getResources().getStringArray(R.array.bt_watch_wall_paper_items));
        this.mDeviceDB = DataUtils.getCurrentDeviceDB();
        if (this.mDeviceDB != null && !TextUtils.isEmpty(this.mDeviceDB.getMac())) {
            if (DeviceType.BAND_V8.getType().equals(this.mDeviceDB.getType())) {
                this.mBandType = BandType.V8;
                this.mDiyView.setIsCircle(true);
            } else if (DeviceType.BAND_V3.getType().equals(this.mDeviceDB.getType())) {
                this.mBandType = BandType.V3;
                this.mDiyView.setIsCircle(false);
            }
        }
    }

    private void setListener() {
        this.mTopBackBtn.setOnClickListener(this);
        this.mDiyView.setOnClickListener(this);
        this.mTopLayout.setOnClickListener(this);
        this.mMiddleLayout.setOnClickListener(this);
        this.mBottomLayout.setOnClickListener(this);
        this.mSaveLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The three rows map to slots 0 (top), 1 (middle) and 2 (bottom).
        switch (view.getId()) {
            case R.id.bottom_layout:
                showWallPaperItemDialog(2);
                return;
            case R.id.diy_view:
                showSelectDialog();
                return;
            case R.id.middle_layout:
                showWallPaperItemDialog(1);
                return;
            case R.id.save_layout:
                save();
                return;
            case R.id.top_back_btn:
                onBackPressed();
                return;
            case R.id.top_layout:
                showWallPaperItemDialog(0);
                return;
            default:
                return;
        }
    }

    /**
     * Any band type other than V8 or V3 calls finish(), yet the method still goes on to read
     * mDiyWatchFaceData below.
     */
    void initDiyFaceData() {
        if (this.mBandType == BandType.V8) {
            this.mDiyWatchFaceData = new DiyWatchFaceV8();
        } else if (this.mBandType == BandType.V3) {
            this.mDiyWatchFaceData = new DiyWatchFaceV3();
        } else {
            finish();
        }
        ViewGroup.LayoutParams layoutParams = this.mDiyView.getLayoutParams();
        // Keeps the preview at the watch aspect ratio using integer math, e.g. width 600 with a
        // 320 by 360 watch gives height 600 * 360 / 320 = 675.
        layoutParams.height = (layoutParams.width * this.mDiyWatchFaceData.getWatchHeight()) / this.mDiyWatchFaceData.getWatchWidth();
        this.mDiyView.setLayoutParams(layoutParams);
        this.deviceWidths = this.mDiyWatchFaceData.getDeviceIconWidth();
        this.deviceHeights = this.mDiyWatchFaceData.getDeviceIconHeight();
        this.verticalAxis = this.mDiyWatchFaceData.getVerticalAxis();
        this.dataHorizontalAxis = this.mDiyWatchFaceData.getDataHorizontalAxis();
        this.timeAndDateHorizontalAxis = this.mDiyWatchFaceData.getTimeAndDateHorizontalAxis();
        this.timeHorizontalAxis = this.mDiyWatchFaceData.getTimeHorizontalAxis();
        // DiyView receives the same tables that initFontData later reads, so the preview and the
        // saved layout use one set of coordinates.
        this.mDiyView.setData(this.verticalAxis, this.dataHorizontalAxis, this.timeAndDateHorizontalAxis, this.timeHorizontalAxis);
        int bottomMargin = this.mDiyWatchFaceData.getBottomMargin();
        int[] batteryAxis = this.mDiyWatchFaceData.getBatteryAxis();
        int[] blueToothAxis = this.mDiyWatchFaceData.getBlueToothAxis();
        this.mDiyView.setBottomMargin(bottomMargin);
        this.mDiyView.setIconAxis(batteryAxis, blueToothAxis);
    }

    /**
     * Opens a picker for one slot, listing only items not already taken by the other two slots,
     * and records the choice in mVerticalSelected and in the slot's label.
     */
    public void showWallPaperItemDialog(final int verticalDirection) {
        if (isFinishing()) {
            return;
        }
        // Only one picker is kept; a previous one is dismissed before the field is replaced.
        if (this.mWallPaperItemDialog != null) {
            this.mWallPaperItemDialog.dismiss();
        }
        final List<String> showItemList = getShowItemList(verticalDirection);
        this.mWallPaperItemDialog = new DialogTextPicker(this.mContext);
        this.mWallPaperItemDialog.setTitle(getString(R.string.select_show_item));
        this.mWallPaperItemDialog.setCanceledOnTouchOutside(false);
        this.mWallPaperItemDialog.setDataList(showItemList);
        this.mWallPaperItemDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        this.mWallPaperItemDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        // Preselects the slot's current item by matching its label inside the filtered list, since
        // positions in showItemList differ from indexes in mWallPaperItemList.
        if (this.mVerticalSelected[verticalDirection] >= 0 && this.mVerticalSelected[verticalDirection] < this.mWallPaperItemList.size()) {
            for (int i = 0; i < showItemList.size(); i++) {
                if (showItemList.get(i).equals(this.mWallPaperItemList.get(this.mVerticalSelected[verticalDirection]))) {
                    this.mWallPaperItemDialog.setSelected(i);
                    break;
                }
            }
        }
        this.mWallPaperItemDialog.setOnChooseListener(position -> {
            this.mWallPaperItemDialog.dismiss();
            this.mChangeBgLayout.setVisibility(View.GONE);
            String item = showItemList.get(position);
            // The picker position is turned back into an index in the full list; indexOf returns
            // the first match, so labels are expected to be distinct.
            int itemIndex = this.mWallPaperItemList.indexOf(item);
            this.mVerticalSelected[verticalDirection] = itemIndex;
            // The middle argument is the horizontal selection, always 0 here.
            this.mDiyView.setDirection(itemIndex, 0, verticalDirection);
            if (verticalDirection == 0) {
                this.mTopTv.setText(item);
            } else if (verticalDirection == 1) {
                this.mMiddleTv.setText(item);
            } else if (verticalDirection == 2) {
                this.mBottomTv.setText(item);
            }
        });
        this.mWallPaperItemDialog.show();
    }

    /**
     * Collects the labels chosen in the other slots and returns the full list without them.
     * Example: with seven items and slots {0, -1, 3}, asking for slot 1 removes items 0 and 3,
     * ignores -1, and offers the remaining five.
     */
    List<String> getShowItemList(int verticalDirection) {
        List<String> itemList = new ArrayList<>();
        for (int i = 0; i < this.mVerticalSelected.length; i++) {
            if (i != verticalDirection) {
                int selected = this.mVerticalSelected[i];
                // The upper bound is size() - 1, so the last item is never excluded and can be
                // chosen in several slots at once.
                if (selected >= 0 && selected < this.mWallPaperItemList.size() - 1) {
                    itemList.add(this.mWallPaperItemList.get(this.mVerticalSelected[i]));
                }
            }
        }
        List<String> showItemList = new ArrayList<>();
        for (String item : this.mWallPaperItemList) {
            if (!itemList.contains(item)) {
                showItemList.add(item);
            }
        }
        return showItemList;
    }

    /**
     * True as soon as any slot is not -1, including a slot set to the last item, which produces no
     * text.
     */
    private boolean hasData() {
        int i = 0;
        while (true) {
            if (i >= this.mVerticalSelected.length) {
                return false;
            }
            if (this.mVerticalSelected[i] != -1) {
                return true;
            }
            i++;
        }
    }

    /**
     * Requires a live connection and at least one chosen slot; otherwise only an info dialog is
     * shown.
     */
    private void save() {
        if (BleManager.getInstance().isConnected()) {
            if (!hasData()) {
                showInfoDialog(getString(R.string.dialog_tips), getString(R.string.choose_your_accessories));
            } else {
                // toGetDiyBytes runs inside the Observable; an exception thrown there reaches
                // onError, which only dismisses the loading dialog, so no navigation happens.
                Observable.create(emitter -> {
                    toGetDiyBytes();
                    emitter.onComplete();
                }).compose(SchedulersTransformer.io2MainObservable()).doOnSubscribe(disposable -> DialogUtil.buildLoading(DiyWallpaperActivity.this))
                        .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DialogUtil.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        DialogUtil.dismiss();
                        // Navigation happens only after the file has been written, since binPath
                        // is set at the end of toGetDiyBytes.
                        DiyWallpaperActivity.this.toResUpdateActivity();
                    }
                });
            }
        } else {
            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.bt_disconnected));
        }
    }

    /**
     * Builds the face file in a fixed order: render and save the PNGs, reset the font boxes,
     * refill them per slot, then copy every box and icon position into diyFaceData before
     * serialising.
     */
    private void toGetDiyBytes() {
        createMainPage();
        initAllFontData();
        for (int i = 0; i < this.mVerticalSelected.length; i++) {
            // values()[i].ordinal() is i itself, so slot i is passed straight through; it needs
            // DiyView.VerticalDirection to have at least three constants.
            initFontData(this.mHorizontalSelected[i], DiyView.VerticalDirection.values()[i].ordinal(), this.mVerticalSelected[i]);
        }
        for (int i = 0; i < 11; i++) {
            // All 11 slots are white. Colors are not reset by initAllFontData; they are rewritten
            // here on every save.
            this.fontColorRBox[i] = Color.red(Color.WHITE);
            this.fontColorGBox[i] = Color.green(Color.WHITE);
            this.fontColorBBox[i] = Color.blue(Color.WHITE);
        }
        // The reported device size is twice the watch size from the face data, e.g. 320 by 360
        // becomes 640 by 720.
        this.diyFaceData.setDeviceHeight(this.mDiyWatchFaceData.getWatchHeight() * 2);
        this.diyFaceData.setDeviceWidth(this.mDiyWatchFaceData.getWatchWidth() * 2);
        this.diyFaceData.setFontPointXBox(this.fontPointXBox);
        this.diyFaceData.setFontPointYBox(this.fontPointYBox);
        this.diyFaceData.setFontPoint2XBox(this.fontPoint2XBox);
        this.diyFaceData.setFontPoint2YBox(this.fontPoint2YBox);
        this.diyFaceData.setFontColorRBox(this.fontColorRBox);
        this.diyFaceData.setFontModeBox(this.fontModeBox);
        this.diyFaceData.setFontColorGBox(this.fontColorGBox);
        this.diyFaceData.setFontColorBBox(this.fontColorBBox);
        this.diyFaceData.setFontSizeBox(this.fontSizeBox);
        this.diyFaceData.setFontBoldBox(this.fontBoldBox);
        this.diyFaceData.setFontNameBox(this.fontNameBox);
        int[] blueToothAxis = this.mDiyWatchFaceData.getBlueToothAxis();
        int[] batteryAxis = this.mDiyWatchFaceData.getBatteryAxis();
        this.diyFaceData.setTextBleX(blueToothAxis[0]);
        this.diyFaceData.setTextBleY(blueToothAxis[1]);
        this.diyFaceData.setTextPowerX(batteryAxis[0]);
        // The battery text position gets the model's extra top margin; the Bluetooth position is
        // used unchanged.
        this.diyFaceData.setTextPowerY(batteryAxis[1] + this.mDiyWatchFaceData.getBatteryTopMargin());
        // main01, main04, main05 and main06 are rewritten by createMainPage on each save, while
        // main02 and main03 keep the defaults written by copyFileToPhone.
        String[] mainBgPaths = new String[6];
        String shotDir = getExternalCacheDir().getAbsolutePath() + "/shot/";
        for (int i = 0; i < 6; i++) {
            mainBgPaths[i] = shotDir + "main0" + (i + 1) + ".png";
        }
        this.diyFaceData.setMainBgPath(mainBgPaths);
        byte[] bytes = new DiyFaceUtils(this, this.diyFaceData).getDiyFaceByteArray(this.mBandType);
        // The file name is the current time in milliseconds followed by a fixed suffix, so each
        // save writes a new file.
        this.binPath = SDUtil.saveBTLog(this, System.currentTimeMillis() + "2025e.bin", bytes);
        LogUtils.i(this.TAG, "toGetDiyBytes: " + this.binPath);
    }

    /**
     * Renders the face images for the file: the main page to size slot 0, the preview to slot 3,
     * and the Bluetooth and battery icons, then writes them over the matching default PNGs.
     */
    private void createMainPage() {
        Bitmap headBitmap = this.mHeadBitmap;
        if (headBitmap == null) {
            if (this.mBandType == BandType.V8) {
                headBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.diy_face_4);
            } else {
                headBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.diy_face_1);
            }
        }
        Bitmap previewBitmap = this.mDiyView.getPreviewBitmap(headBitmap);
        Bitmap mainBitmap = this.mDiyView.getMainPageBitmap(headBitmap);
        Bitmap btMapped = getScaleBitmap(previewBitmap, this.deviceWidths[3], this.deviceHeights[3]);
        Bitmap mappedMain = getScaleBitmap(mainBitmap, this.deviceWidths[0], this.deviceHeights[0]);
        Bitmap bleBitmap;
        Bitmap powerBitmap;
        // When the model needs it, the icons are cut out of a full preview drawn with both icons
        // at their axis positions, so they carry the background beneath them; otherwise they are
        // drawn fresh on a transparent bitmap.
        if (this.mDiyWatchFaceData.needConvertBitmap()) {
            Bitmap bleBp = BitmapFactory.decodeResource(getResources(), R.mipmap.diy_bluetooth);
            Bitmap powerBp = getBatteryBitmap(30, 16, 2);
            Bitmap watchBp = this.mDiyView.getPreviewBitmap(headBitmap, bleBp, powerBp);
            int[] bleSize = {bleBp.getWidth(), bleBp.getHeight()};
            int[] powerSize = {powerBp.getWidth(), powerBp.getHeight()};
            Bitmap blueToothBp2 = getBitmap(bleSize, this.mDiyWatchFaceData.getBlueToothAxis(), watchBp);
            bleBitmap = getScaleBitmap(blueToothBp2, this.deviceWidths[4], this.deviceHeights[4]);
            Bitmap powerBp2 = getBitmap(powerSize, this.mDiyWatchFaceData.getBatteryAxis(), watchBp);
            powerBitmap = getScaleBitmap(powerBp2, this.deviceWidths[5], this.deviceHeights[5]);
        } else {
            bleBitmap = getBleBitmap(this.deviceWidths[4], this.deviceHeights[4], 2);
            // This battery icon is not scaled to size slot 5; it stays at the size
            // getBatteryBitmap produces, 34 by 18.
            powerBitmap = getBatteryBitmap(30, 16, 2);
        }
        // Fixed battery text box reported to the device regardless of band type.
        this.diyFaceData.setTextPowerH(14);
        this.diyFaceData.setTextPowerW(28);
        savePic(mappedMain, "main01.png");
        savePic(btMapped, "main04.png");
        savePic(bleBitmap, "main05.png");
        savePic(powerBitmap, "main06.png");
    }

    /**
     * Crops an icon-sized region out of watchBp. The axis is halved with integer division before
     * the dp conversion, e.g. axis x 41 becomes 20 dp, and the crop size is the icon's own pixel
     * size.
     */
    Bitmap getBitmap(int[] iconSize, int[] iconAxis, Bitmap watchBp) {
        return Bitmap.createBitmap(watchBp, DisplayUtil.dp2px(this, iconAxis[0] / 2), DisplayUtil.dp2px(this, iconAxis[1] / 2), iconSize[0], iconSize[1]);
    }

    /**
     * Scales separately on each axis to exactly width by height, e.g. 640 by 720 to 320 by 360
     * uses 0.5 on both, with filtering on.
     */
    private Bitmap getScaleBitmap(Bitmap bitmap, float width, float height) {
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        float scaleWidth = width / imgWidth;
        float scaleHeight = height / imgHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight, matrix, true);
    }

    /**
     * Draws a white outlined battery body with a filled terminal. For 30, 16, 2 the bitmap is 34
     * by 18, the body spans (1,1) to (31,17), and the terminal spans x 32 to 34 and y 5 to 12.
     */
    private Bitmap getBatteryBitmap(int width, int height, int strokeWidth) {
        Bitmap blackBitmap = Bitmap.createBitmap(width + strokeWidth + 2, height + strokeWidth, Bitmap.Config.ARGB_8888);
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.WHITE);
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(strokeWidth);
        Rect rect = new Rect();
        rect.top = strokeWidth - 1;
        rect.left = strokeWidth - 1;
        rect.right = rect.left + width;
        rect.bottom = rect.top + height;
        Canvas canvas = new Canvas(blackBitmap);
        canvas.drawBitmap(blackBitmap, 0.0f, 0.0f, null);
        canvas.drawRect(rect, rectPaint);
        rectPaint.setStyle(Paint.Style.FILL);
        // battery terminal on the right side of the body
        Rect smallRect = new Rect();
        int h = height / 2;
        smallRect.top = rect.top + h - 4;
        smallRect.left = rect.right + 1;
        smallRect.right = smallRect.left + 2;
        smallRect.bottom = rect.top + h + 3;
        canvas.drawRect(smallRect, rectPaint);
        return blackBitmap;
    }

    /**
     * Draws the Bluetooth rune as five white strokes at fixed coordinates up to x 20 and y 25; the
     * bitmap is the given size plus the stroke, e.g. 21 by 26 becomes 23 by 28, whatever size is
     * passed.
     */
    private Bitmap getBleBitmap(int width, int height, int strokeWidth) {
        Bitmap blackBitmap = Bitmap.createBitmap(width + strokeWidth, height + strokeWidth, Bitmap.Config.ARGB_8888);
        Paint linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        Canvas canvas = new Canvas(blackBitmap);
        canvas.drawBitmap(blackBitmap, 0.0f, 0.0f, null);
        canvas.drawLine(10.0f, 1.0f, 10.0f, 25.0f, linePaint);
        canvas.drawLine(10.0f, 1.0f, 20.0f, 8.0f, linePaint);
        canvas.drawLine(20.0f, 8.0f, 1.0f, 18.0f, linePaint);
        canvas.drawLine(1.0f, 7.0f, 20.0f, 17.0f, linePaint);
        canvas.drawLine(20.0f, 17.0f, 10.0f, 25.0f, linePaint);
        return blackBitmap;
    }

    /**
     * Looks up the mipmaps main01 to main06 by name and writes each one scaled to its entry in
     * deviceWidths and deviceHeights, index i - 1.
     */
    private void copyFileToPhone() {
        for (int i = 1; i < 7; i++) {
            String fileName = "main0" + i;
            int resId = getResources().getIdentifier(fileName, "mipmap", getPackageName());
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, this.deviceWidths[i - 1], this.deviceHeights[i - 1], true);
            savePic(scaleBitmap, fileName + ".png");
        }
    }

    /**
     * Replaces any existing file of that name with a lossless PNG; any failure is only logged, so
     * a save can continue with an older or missing image.
     */
    public void savePic(Bitmap bitmap, String file) {
        try {
            String dirPath = getExternalCacheDir().getAbsolutePath() + "/shot/";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File picFile = new File(dirPath + file);
            if (picFile.exists()) {
                picFile.delete();
            }
            picFile.createNewFile();
            try (FileOutputStream out = new FileOutputStream(picFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            LogUtils.i(this.TAG, "saveShotPic: " + e.getMessage());
        }
    }

    /**
     * For the time item (mode 0) the x comes from timeHorizontalAxis; any other item uses
     * dataHorizontalAxis shifted right by 59.
     */
    int getModeXAxis(int selectIndex, int verticalIndex, int modeX) {
        if (modeX == 0) {
            return this.timeHorizontalAxis[selectIndex][verticalIndex];
        }
        return this.dataHorizontalAxis[selectIndex][verticalIndex] + 59;
    }

    /**
     * Example: mode 3 maps to group 2 through getModeIndex and returns verticalAxis[2][slot] + 6;
     * mode 0 returns verticalAxis[0][slot] with no shift.
     */
    int getModeYAxis(int verticalIndex, int modeX) {
        int modeIndex = getModeIndex(modeX);
        int[] modes = this.verticalAxis[modeIndex];
        return modeX >= 1 ? modes[verticalIndex] + 6 : modes[verticalIndex];
    }

    /**
     * Writes the font slots for one chosen item at that slot's position; -1 and the last item
     * write nothing, which is why initAllFontData has to clear the boxes first.
     */
    private void initFontData(int selectIndex, int verticalIndex, int modeX) {
        int index = 0;
        if (modeX == -1 || modeX == this.mWallPaperItemList.size() - 1) {
            return;
        }
        int modeXAxis = getModeXAxis(selectIndex, verticalIndex, modeX);
        int modeYAxis = getModeYAxis(verticalIndex, modeX);
        // The time item fills slots 0 to 3, and only slots 0 and 1 get a second point. Example at
        // (40, 100): slot 0 at (40, 100) with second point (90, 100), slot 1 at (160, 100) with
        // (195, 100), slot 2 at (135, 100), slot 3 at (240, 135) in size 28.
        if (modeX == 0) {
            this.fontPoint2XBox[0] = modeXAxis + 50;
            this.fontPoint2YBox[0] = modeYAxis;
            setFontData(0, modeXAxis, modeYAxis, "Brandon_bld.otf", "", 78, "left");
            this.fontPoint2XBox[1] = modeXAxis + 155;
            this.fontPoint2YBox[1] = modeYAxis;
            setFontData(1, modeXAxis + 120, modeYAxis, "Brandon_bld.otf", "", 78, "left");
            setFontData(2, modeXAxis + 95, modeYAxis, "Brandon_bld.otf", "", 78, "left");
            setFontData(3, modeXAxis + 200, modeYAxis + 35, "Brandon_bld.otf", "", 28, "left");
            return;
        }
        // Other items each own one slot: 1 to 7, 2 to 10, 3 to 9, 4 to 6, 5 to 8; any other value
        // keeps index 0. Slots 4 and 5 are not written here.
        if (modeX == 1) {
            index = 7;
        } else if (modeX == 2) {
            index = 10;
        } else if (modeX == 3) {
            index = 9;
        } else if (modeX == 4) {
            index = 6;
        } else if (modeX == 5) {
            index = 8;
        }
        setFontData(index, modeXAxis, modeYAxis, "Brandon_bld.otf", "", 32, "left");
    }

    /**
     * Writes one slot across all six parallel boxes at the same index; itemIndex must be below 11.
     */
    void setFontData(int itemIndex, int x, int y, String fontName, String bod, int font, String alin) {
        this.fontPointXBox[itemIndex] = x;
        this.fontPointYBox[itemIndex] = y;
        this.fontNameBox[itemIndex] = fontName;
        this.fontBoldBox[itemIndex] = bod;
        this.fontSizeBox[itemIndex] = font;
        this.fontModeBox[itemIndex] = alin;
    }

    private void toResUpdateActivity() {
        // The connection is checked again, since it may drop while the file is being built.
        if (!TextUtils.isEmpty(this.binPath) && BleManager.getInstance().isConnected()) {
            Bundle bundle = new Bundle();
            bundle.putString(WallPaperUpdateActivity.KEY_FILE_PATH, this.binPath);
            bundle.putInt(WallPaperUpdateActivity.KEY_FILE_TYPE, WallPaperUpdateActivity.FILETYPE_WALLPAPER);
            bundle.putSerializable("BandType", this.mBandType);
            Intent intent = new Intent(this.mContext, WallPaperUpdateActivity.class);
            intent.putExtras(bundle);
            this.mSwipeBackHelper.forward(intent);
        }
    }

    /**
     * Offers a choice between taking a photo and picking from the album; a previous dialog is
     * dismissed first.
     */
    private void showSelectDialog() {
        if (this.mSelectDialog != null) {
            this.mSelectDialog.dismiss();
        }
        this.mSelectDialog = DialogUtil.buildSelectDialog(this.mContext, getString(R.string.select), getString(R.string.photography), getString(R.string.Select_from_album));
        this.mSelectDialog.setSelect1tListener(view -> {
            this.mSelectDialog.dismiss();
            openCamera();
        });
        this.mSelectDialog.setSelect2tListener(view -> {
            this.mSelectDialog.dismiss();
            openGallery();
        });
        this.mSelectDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and leave the current background in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HEAD_RESULT_FOR_CAMERA:
                    // openCamera passes no output location, so the result carries only the
                    // camera's small thumbnail in the "data" extra, downsampled here toward 454 by
                    // 454.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    this.mHeadBitmap = com.xuexiang.xutil.display.ImageUtils.compressBySampleSize(bitmap, 454, 454);
                    this.mDiyView.setBitmapBackground(this.mHeadBitmap);
                    this.mChangeBgLayout.setVisibility(View.GONE);
                    return;
                case HEAD_RESULT_FOR_CAMERA_CUT:
                    try {
                        // Reads the crop written to cutFileUri; if opening fails the bitmap is
                        // left as it was, and only a null bitmap shows the error toast.
                        this.mHeadBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(this.cutFileUri));
                    } catch (FileNotFoundException e) {
                    }
                    if (this.mHeadBitmap != null) {
                        this.mDiyView.setBitmapBackground(this.mHeadBitmap);
                        this.mChangeBgLayout.setVisibility(View.GONE);
                        return;
                    }
                    ToastUtils.show(getString(R.string.tips_get_photo_error));
                    return;
                case HEAD_RESULT_FOR_GALLERY:
                    if (data != null) {
                        // The stream is closed by try-with-resources; any decoding or reading
                        // error is printed and the background stays unchanged.
                        try (InputStream pickedStream = getContentResolver().openInputStream(data.getData())) {
                            Bitmap pickedBitmap = BitmapFactory.decodeStream(pickedStream);
                            this.mHeadBitmap = ImageUtils.compressBySampleSize(pickedBitmap, 454, 454);
                            this.mDiyView.setBitmapBackground(this.mHeadBitmap);
                            this.mChangeBgLayout.setVisibility(View.GONE);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }

    private void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // If no app can take pictures, nothing happens and the user gets no message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, HEAD_RESULT_FOR_CAMERA);
        }
    }

    /**
     * Asks the camera to write a full image to a FileProvider URI for avatar.jpg, creating its
     * parent folder first.
     */
    public void openCameraOld() {
        String IMG_FILE_PATH = FileUtils.IMG_FILE_PATH + "ralvidor/";
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(IMG_FILE_PATH + "avatar.jpg");
        file.getParentFile().mkdirs();
        ContentValues values = new ContentValues(1);
        values.put("_data", file.getAbsolutePath());
        this.cameraFileUri = FileProvider.getUriForFile(this, "com.tordarex.watch.aqgs2.fileprovider", file);
        cameraIntent.putExtra("output", this.cameraFileUri);
        startActivityForResult(cameraIntent, HEAD_RESULT_FOR_CAMERA);
    }

    /**
     * Picks any image type; the chosen URI comes back in onActivityResult under
     * HEAD_RESULT_FOR_GALLERY.
     */
    public void openGallery() {
        Intent galleryIntent = new Intent("android.intent.action.PICK");
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, HEAD_RESULT_FOR_GALLERY);
    }

    /**
     * Requests a square 1:1 crop of output at 454 by 454, saved as JPEG.
     */
    private void startPhotoZoom(Uri output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(output, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 454);
        intent.putExtra("outputY", 454);
        // The crop result is written here and read back under HEAD_RESULT_FOR_CAMERA_CUT.
        this.cutFileUri = Uri.parse("file:///" + FileUtils.IMG_FILE_PATH + "small.jpg");
        intent.putExtra("output", this.cutFileUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, HEAD_RESULT_FOR_CAMERA_CUT);
    }

    /**
     * Groups modes for verticalAxis rows: 0 to row 0, 1 to row 1, and every other value to row 2.
     */
    int getModeIndex(int mode) {
        if (mode == 0) {
            return 0;
        }
        return mode == 1 ? 1 : 2;
    }
}
