/*
 * Renders a customizable watch-face preview: a background bitmap clipped to a circle or rounded
 * rectangle, battery and Bluetooth icons, and three vertical slots (top, middle, bottom). Each
 * slot shows either the time or one data item at a chosen horizontal position. Callers set the
 * coordinate tables with setData, the status-icon positions with setIconAxis, the data offset with
 * setBottomMargin, the slot contents with setDirection, and the shape or background with
 * setIsCircle and setBitmapBackground. onDraw then reads these shared fields, halving table values
 * and converting them from dp to pixels at draw time. getMainPageBitmap and getPreviewBitmap reuse
 * the same paint and tables to render offscreen bitmaps at the view's current size, so the view
 * must already be laid out with a non-zero size.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ralvidor.common.utils.DisplayUtil;
import com.tordarex.watch.aqgs2.R;

public class DiyView extends View {
    private static final String TAG = "DiyView";

    public DiyView(Context context) {
        super(context);
        init(context);
    }

    String timeText = "09:30";

    /**
     * Reruns init so the default background matches the new shape; this also replaces the paint
     * and discards any bitmap given earlier to setBitmapBackground.
     */
    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
        init(getContext());
        postInvalidate();
    }

    String dateText = "June 18 Web";
    /**
     * Sample values indexed by DrawDataType ordinal minus one, so STEP reads entry 0 and
     * HEART_RATE reads entry 4.
     */
    String[] dataTextArray = new String[]{"6000", "5", "300", "36.5", "70", "88%", "8时50分"};

    public enum VerticalDirection {
        TOP, // 上
        MIDDLE, // 中
        BOTTOM // 下
    }

    public enum DiyHorizontalDirection {
        LEFT, // 左
        MIDDLE, // 中
        RIGHT // 右
    }

    public enum DrawDataType {
        TIME, // 时间
        STEP, // 步数
        DISTANCE, // 距离
        CALORIE, // 卡路里
        BODY_TEMPERATURE, // 体温
        HEART_RATE // 心率
    }

    /**
     * Uses slot 0 of drawDataTypes and horizontalDirections. A null type, set by setDirection with
     * the past-the-end index, leaves the slot blank. TIME goes to drawTime and every other type
     * goes to drawData; drawCenter and drawBottom do the same for slots 1 and 2.
     */
    void drawTop(Canvas canvas) {
        DrawDataType drawDataType = drawDataTypes[0];
        if (drawDataType == null) return;
        DiyHorizontalDirection horizontalDirection = horizontalDirections[0];
        if (drawDataType == DrawDataType.TIME) {
            drawTime(canvas, drawDataType, horizontalDirection, VerticalDirection.TOP);
        } else {
            drawData(canvas, drawDataType, horizontalDirection, VerticalDirection.TOP);
        }
    }

    void drawCenter(Canvas canvas) {
        DrawDataType drawDataType = drawDataTypes[1];
        if (drawDataType == null) return;
        DiyHorizontalDirection horizontalDirection = horizontalDirections[1];
        if (drawDataType == DrawDataType.TIME) {
            drawTime(canvas, drawDataType, horizontalDirection, VerticalDirection.MIDDLE);
        } else {
            drawData(canvas, drawDataType, horizontalDirection, VerticalDirection.MIDDLE);
        }
    }

    void drawBottom(Canvas canvas) {
        DrawDataType drawDataType = drawDataTypes[2];
        if (drawDataType == null) return;
        DiyHorizontalDirection horizontalDirection = horizontalDirections[2];
        if (drawDataType == DrawDataType.TIME) {
            drawTime(canvas, drawDataType, horizontalDirection, VerticalDirection.BOTTOM);
        } else {
            drawData(canvas, drawDataType, horizontalDirection, VerticalDirection.BOTTOM);
        }
    }

    void drawData(Canvas canvas, DrawDataType drawDataType, DiyHorizontalDirection horizontalDirection, VerticalDirection verticalDirection) {
        // Ordinal minus one picks both the icon resource name and the sample text; for example,
        // CALORIE (ordinal 3) loads mipmap diy_icon_2 and the text "300".
        int index = drawDataType.ordinal() - 1;
        String resourceStr = "diy_icon_" + index;
        // getIdentifier looks the icon up by name at runtime, so each data type needs a matching
        // mipmap named diy_icon_0 onward.
        int resImgID = getContext().getResources().getIdentifier(resourceStr, "mipmap", getContext().getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resImgID);
        float x = getXAxis(horizontalDirection, verticalDirection, drawDataType);
        float y = getYAxis(verticalDirection, drawDataType);
        canvas.drawBitmap(bitmap, x, y, null);
        String text = dataTextArray[index];
        float textX = x + bitmap.getWidth();
        mTextPaint.setTextSize(dataTextSize);
        // Text starts 6dp right of the icon; adding getBaseline to the icon's vertical midpoint
        // centers the text line on the icon.
        canvas.drawText(text, textX + DisplayUtil.dp2px(getContext(), 6), y + bitmap.getHeight() / 2 + getBaseline(mTextPaint), mTextPaint);
    }

    private void drawTime(Canvas canvas, DrawDataType drawDataType, DiyHorizontalDirection horizontalDirection, VerticalDirection verticalDirection) {
        // The size is set before measuring because getTextRect and getBaseline both read
        // mTextPaint.
        mTextPaint.setTextSize(timeTextSize);
        float x = getXAxis(horizontalDirection, verticalDirection, drawDataType);
        float y = getYAxis(verticalDirection, drawDataType);
        // The table y is treated as the top of the time text; adding half the bounds height plus
        // the baseline offset moves it to the baseline that drawText expects.
        y += getTextRect(timeText).height() / 2 + getBaseline(mTextPaint);
        canvas.drawText(timeText, x, y, mTextPaint);
    }

    float getXAxis(DiyHorizontalDirection horizontalDirection, VerticalDirection verticalDirection, DrawDataType drawDataType) {
        // Time and data use separate tables indexed [horizontal][vertical]; the stored int is
        // halved with integer division before dp conversion, so 45 becomes 22dp.
        int[][] grid = drawDataType == DrawDataType.TIME ? timeHorizontalAxis : dataHorizontalAxis;
        int x = grid[horizontalDirection.ordinal()][verticalDirection.ordinal()];
        return DisplayUtil.dp2px(getContext(), x / 2);
    }

    float getYAxis(VerticalDirection verticalDirection, DrawDataType drawDataType) {
        // Row 1 of verticalAxis holds time positions and row 2 holds data positions. Data rows are
        // lifted by bottomMargin before halving, and y is a float so halving keeps fractions, e.g.
        // (200 - 20) / 2 = 90dp.
        int[] grid = drawDataType == DrawDataType.TIME ? verticalAxis[1] : verticalAxis[2];
        int margin = drawDataType == DrawDataType.TIME ? 0 : bottomMargin;
        float y = grid[verticalDirection.ordinal()] - margin;
        return DisplayUtil.dp2px(getContext(), y / 2);
    }

    public Bitmap getMainPageBitmap(Bitmap bitmap){
        // Draws the background scaled to the view, clipped to a circle when isCircle, then only
        // the slot icons on top, with no text or status icons. TIME slots are skipped by the
        // ordinal check.
        Bitmap mainPageBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas =new Canvas(mainPageBitmap);
        if (isCircle) {
            // The circle is drawn first so SRC_IN keeps only the background pixels that land
            // inside it; the mode is cleared right after so later draws are not clipped.
            canvas.drawCircle(mainPageBitmap.getWidth() / 2, mainPageBitmap.getHeight() / 2, mainPageBitmap.getWidth() / 2, mTextPaint);
            mTextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, getMatrix(bitmap), mTextPaint);
        mTextPaint.setXfermode(null);
        for (int i = 0; i < 3; i++) {
            VerticalDirection verticalDirection = VerticalDirection.values()[i];
            DiyHorizontalDirection horizontalDirection = horizontalDirections[i];
            DrawDataType drawDataType = drawDataTypes[i];
            if(drawDataType != null && drawDataType.ordinal() >= 1) {
                int index = drawDataType.ordinal() - 1;
                String resourceStr = "diy_icon_" + index;
                int resImgID = getContext().getResources().getIdentifier(resourceStr, "mipmap", getContext().getPackageName());
                Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), resImgID);
                float x = getDataHorizontalAxis(horizontalDirection, verticalDirection);
                float y = getDataVerticalAxis(verticalDirection);
                canvas.drawBitmap(iconBitmap, x, y, null);
            }
        }
        return mainPageBitmap;
    }

    float getDataHorizontalAxis(DiyHorizontalDirection horizontalDirection, VerticalDirection verticalDirection) {
        int x = dataHorizontalAxis[horizontalDirection.ordinal()][verticalDirection.ordinal()];
        return DisplayUtil.dp2px(getContext(), x / 2);
    }

    float getDataVerticalAxis(VerticalDirection verticalDirection) {
        int y = verticalAxis[2][verticalDirection.ordinal()];
        // Icons here sit 15 units higher than the raw data row, and bottomMargin is not applied,
        // unlike getYAxis.
        y = y - 15;
        return DisplayUtil.dp2px(getContext(), y / 2);
    }


    public Bitmap getPreviewBitmap(Bitmap bitmap, Bitmap bluetoothBitmap, Bitmap batteryBitmap){
        // Composes the background with the battery and Bluetooth bitmaps passed in, placed at the
        // halved icon coordinates; slot content is not drawn.
        Bitmap previewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(previewBitmap);
        if (isCircle) {
            canvas.drawCircle(previewBitmap.getWidth() / 2, previewBitmap.getHeight() / 2, previewBitmap.getWidth() / 2, mTextPaint);
            mTextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, getMatrix(bitmap), mTextPaint);

        mTextPaint.setXfermode(null);
        canvas.drawBitmap(bluetoothBitmap, DisplayUtil.dp2px(getContext(), blueToothAxis[0] / 2),
                DisplayUtil.dp2px(getContext(), blueToothAxis[1] /2), mTextPaint);
        canvas.drawBitmap(batteryBitmap, DisplayUtil.dp2px(getContext(), batteryAxis[0]/2),
                DisplayUtil.dp2px(getContext(), batteryAxis[1]/2), mTextPaint);

        return previewBitmap;
    }

    public Bitmap getPreviewBitmap(Bitmap bitmap){
        Bitmap previewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(previewBitmap);
        if (isCircle) {
            canvas.drawCircle(previewBitmap.getWidth() / 2, previewBitmap.getHeight() / 2, previewBitmap.getWidth() / 2, mTextPaint);
            mTextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, getMatrix(bitmap), mTextPaint);
        // draw runs the whole View draw pass, including onDraw, onto this canvas, so the full face
        // is painted over the passed-in background.
        draw(canvas);
        mTextPaint.setXfermode(null);

        return previewBitmap;
    }


    // 文字大小
    int timeTextSize;
    int dateTextSize;
    int dataTextSize;
    // 下边距
    int bottomMargin;

    /**
     * dp
     */
    // 纵坐标
    int[][] verticalAxis = new int[3][3];

    // 横坐标
    int[][] timeAndDateHorizontalAxis = new int[3][3];
    int[][] dataHorizontalAxis = new int[3][3];
    int[][] timeHorizontalAxis = new int[3][3];

    // 电池、蓝牙图标位置
    int[] batteryAxis = new int[2];
    int[] blueToothAxis = new int[2];

    /**
     * Corner radius in raw pixels for the rounded-rectangle shape.
     */
    int radiusInner = 64; // 圆角
    TextPaint mTextPaint;

    // 顶部、中部、底部的数据类型及水平位置
    DrawDataType[] drawDataTypes = new DrawDataType[3];
    /**
     * Index 0, 1 and 2 are the top, middle and bottom slots; both arrays start all null and are
     * filled by setDirection.
     */
    DiyHorizontalDirection[] horizontalDirections = new DiyHorizontalDirection[3];

    // 背景
    // 圆形/圆角矩形
    boolean isCircle = true;
    Bitmap bitmapBackground;

    public DiyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        postInvalidate();
    }

    /**
     * The arrays are kept by reference, each holding x at [0] and y at [1] in the same halved
     * units as the layout tables.
     */
    public void setIconAxis(int[] batteryAxis, int[] blueToothAxis) {
        this.batteryAxis = batteryAxis;
        this.blueToothAxis = blueToothAxis;
        postInvalidate();
    }

    /**
     * Only stores the tables, without requesting a redraw, so they take effect on the next draw.
     */
    public void setData(int[][] vertical, int[][] horizontal, int[][] date, int[][] time) {
        this.verticalAxis = vertical;
        this.dataHorizontalAxis = horizontal;
        this.timeAndDateHorizontalAxis = date;
        this.timeHorizontalAxis = time;
    }

    void init(Context context) {
        mTextPaint = new TextPaint();
        // A hardware layer gives the view its own buffer, so SRC_IN in drawBackground composites
        // against the drawn shape rather than whatever lies beneath the view.
        setLayerType(LAYER_TYPE_HARDWARE, mTextPaint);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);

        timeTextSize = DisplayUtil.dp2px(context, 31);
        dateTextSize = DisplayUtil.dp2px(context, 12);
        dataTextSize = DisplayUtil.dp2px(context, 16);
        // isCircle starts true, so the constructors load the circular default face.
        if(isCircle){
            bitmapBackground = BitmapFactory
                    .decodeResource(getResources(), R.mipmap.diy_face_4);
        } else {
            bitmapBackground = BitmapFactory
                    .decodeResource(getResources(), R.mipmap.diy_face_1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background goes first so the icons and slot content drawn after it stay on top.
        drawBackground(canvas);
        drawBattery(canvas);
        drawBluetooth(canvas);
        drawTop(canvas);
        drawCenter(canvas);
        drawBottom(canvas);
    }

    // 背景
    private void drawBackground(Canvas canvas) {
        float left = 0, top = 0, right = getWidth(), bottom = getHeight();
        if (isCircle) {
            // Width alone sets the radius, so a non-square view gets a circle sized to its width.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, mTextPaint);
        } else {
            RectF rectF = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(rectF, radiusInner, radiusInner, mTextPaint);
        }
        mTextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmapBackground, getMatrix(bitmapBackground), mTextPaint);
        mTextPaint.setXfermode(null);
    }

    public void setBitmapBackground(Bitmap bitmapBackground) {
        this.bitmapBackground = bitmapBackground;
        postInvalidate();
    }

    /**
     * Scales each axis independently to fill the view, so aspect ratio is not kept: a 200x100
     * bitmap in a 400x400 view gets factors 2 and 4.
     */
    private Matrix getMatrix(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        float scaleW = ((float) getWidth()) / w;
        float scaleH = ((float) getHeight()) / h;
        matrix.preScale(scaleW, scaleH);
        return matrix;
    }

    /**
     * A drawDataTypeIndex equal to the number of types (6) clears the slot; direction is a
     * DiyHorizontalDirection ordinal and position is slot 0 to 2, and other values throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setDirection(int drawDataTypeIndex, int direction, int position) {
        DrawDataType drawDataType = drawDataTypeIndex == DrawDataType.values().length ? null : DrawDataType.values()[drawDataTypeIndex];
        DiyHorizontalDirection horizontalDirection = DiyHorizontalDirection.values()[direction];
        horizontalDirections[position] = horizontalDirection;
        drawDataTypes[position] = drawDataType;
        postInvalidate();
    }

    /**
     * 获取基线偏移量
     */
    public float getBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Gives the distance from a vertical center to the baseline: with ascent -30 and descent
        // 8, 38 / 2 - 8 = 11, so drawing at center + 11 centers the glyph box.
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    Rect getTextRect(String str) {
        Rect rect = new Rect();
        mTextPaint.getTextBounds(str, 0, str.length(), rect);
        return rect;
    }

    void drawDate(Canvas canvas, float x, float y) {
        canvas.drawText(dateText, x, y, mTextPaint);
    }

    /**
     * Candidate x positions in pixels for left, centered and right time text; the centered one
     * depends on the current view width and the paint's text size.
     */
    public int[] getTimeHorizontalAxis() {
        int[] axis = new int[3];
        axis[0] = DisplayUtil.dp2px(getContext(), 12);
        int textWidth = getTextRect(timeText).width();
        axis[1] = getWidth() / 2 - textWidth / 2;
        axis[2] = DisplayUtil.dp2px(getContext(), 70);
        return axis;
    }

    void drawBattery(Canvas canvas) {
        drawIcon(canvas, R.mipmap.diy_battery, DisplayUtil.dp2px(getContext(), batteryAxis[0] / 2),
                DisplayUtil.dp2px(getContext(), batteryAxis[1] / 2));
    }

    void drawBluetooth(Canvas canvas) {
        drawIcon(canvas, R.mipmap.diy_bluetooth, DisplayUtil.dp2px(getContext(), blueToothAxis[0] / 2),
                DisplayUtil.dp2px(getContext(), blueToothAxis[1] / 2));
    }

    /**
     * Decodes the resource on every call, so each onDraw reloads both status icons.
     */
    void drawIcon(Canvas canvas, int imageResId, float x, float y) {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), imageResId);
        canvas.drawBitmap(bitmap, x, y, null);
    }
}
