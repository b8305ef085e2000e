/*
 * Draws one night of sleep as rounded blocks on a time strip, built from a list of exactly two
 * BandStepSleepData records. setValue stores the list and schedules a redraw, onSizeChanged
 * derives the grid from the view size, and onDraw paints the blocks, then a grey strip over the
 * bottom sixth, then six time labels above that strip. When the list is null or not of size two,
 * or its summed sleep totals reach 900, a centred no-data message replaces the blocks.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.BandStepSleepData;
import com.tordarex.watch.aqgs2.entity.BandStepSleepDetail;

import java.util.Arrays;
import java.util.List;

public class SleepBandDayChart extends View {

    private Context mContext;

    private float scrWidth, scrHeight;

    private Paint paintLine, paintGradientLine, paintXText, paintSleep, paintPillar, paintBottom;

    private float margin = 20;

    /**
     * Set in onSizeChanged and zero until then: ySpacing is one sixth of the height, xWithStart
     * and xWithEnd sit three margins in from each side, and xSpacing divides that span into 60
     * block slots.
     */
    private float ySpacing, xSpacing, xWithStart, xWithEnd;

    private List<String> xData = Arrays.asList("21:00", "00:00", "03:00", "06:00", "09:00", "12:00");

    public SleepBandDayChart(Context context) {
        super(context);
        init(context);
    }

    public SleepBandDayChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        mContext = context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initPaint(context);
    }

    /**
     * 画笔初始化
     *
     * @param context
     */
    private void initPaint(Context context) {
        //-----------------初始化线或点的画笔----------------------
        paintLine = new Paint();
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(1);
        paintLine.setColor(context.getResources().getColor(R.color.default_text_green));
        paintGradientLine = new Paint();
        paintGradientLine.setStyle(Paint.Style.STROKE);
        paintGradientLine.setStrokeWidth(1);
        //----------------初始化坐标数字画笔-------------------------
        paintXText = new Paint();
        paintXText.setAntiAlias(true);
        paintXText.setStrokeWidth(1);
        // The 12dp size is converted to pixels and truncated to a whole number before use.
        paintXText.setTextSize((int) getDimension(TypedValue.COMPLEX_UNIT_DIP, 12));
        paintXText.setTextAlign(Paint.Align.CENTER);

        paintLine.setColor(context.getResources().getColor(R.color.default_text));

        paintSleep = new Paint();
        paintSleep.setStyle(Paint.Style.FILL);
        paintSleep.setAntiAlias(true);
        paintSleep.setColor(context.getResources().getColor(R.color.default_text_blue));

        paintPillar = new Paint();
        paintPillar.setStyle(Paint.Style.FILL);
        paintPillar.setAntiAlias(true);
        paintPillar.setColor(context.getResources().getColor(R.color.default_text_red));

        paintBottom = new Paint();
        paintBottom.setStyle(Paint.Style.FILL);
        paintBottom.setAntiAlias(true);
        paintBottom.setColor(Color.parseColor("#F2F2F2"));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        scrWidth = getWidth();
        scrHeight = getHeight();
        ySpacing = scrHeight / 6;

        xWithStart = margin * 3;
        xWithEnd = scrWidth - margin * 3;
        // Example: a 1080 by 300 view gives ySpacing 50, xWithStart 60, xWithEnd 1020 and xSpacing
        // 16, so slot 59 ends exactly at 1020.
        xSpacing = (xWithEnd - xWithStart) / 60f;
    }

    private List<BandStepSleepData> bandStepSleepDataList;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画柱状
        drawPillar(canvas);

        // Drawn after the blocks and before the labels, so it covers anything below 5 * ySpacing
        // while the labels stay on top.
        canvas.drawRect(new RectF(0, 5 * ySpacing, scrWidth, scrHeight), paintBottom);
        drawX(canvas);
    }

    private void drawPillar(Canvas canvas) {
        // 数据不是两天或总睡眠时长不小于900时显示无数据
        if (bandStepSleepDataList == null || bandStepSleepDataList.size() != 2) {
            drawNoData(canvas);
        } else {
            BandStepSleepData bandStepSleepData1 = bandStepSleepDataList.get(0);
            BandStepSleepData bandStepSleepData2 = bandStepSleepDataList.get(1);

            int totalSleepTime = 0;
            int sleepDeep = 0, sleepMedium = 0, sleepLight = 0;
            if (bandStepSleepData1 != null) {
                // The first record adds its getSleepDeep1, getSleepMedium1 and getSleepLight1
                // values and the second its matching 2 values; a null record adds nothing but
                // still counts toward the size check above.
                sleepDeep += bandStepSleepData1.getSleepDeep1();
                sleepMedium += bandStepSleepData1.getSleepMedium1();
                sleepLight += bandStepSleepData1.getSleepLight1();
            }

            if (bandStepSleepData2 != null) {
                sleepDeep += bandStepSleepData2.getSleepDeep2();
                sleepMedium += bandStepSleepData2.getSleepMedium2();
                sleepLight += bandStepSleepData2.getSleepLight2();
            }

            totalSleepTime += (sleepDeep + sleepMedium + sleepLight);

            // Any summed total at or above 900 shows the no-data message; only a total below it
            // draws the blocks.
            if (totalSleepTime >= 900) {
                drawNoData(canvas);
            } else {
                if (bandStepSleepData1 != null && bandStepSleepData1.getSleepDatas() != null) {
                    for (BandStepSleepDetail sleepDetail : bandStepSleepData1.getSleepDatas()) {
                        /**
                         * index 0-47 为前一天
                         */
                        int k = sleepDetail.getIndex();
                        // Only first-record indices below 48 are drawn, shifted 12 slots right, so
                        // index 0 lands in slot 12 and index 47 in slot 59.
                        if (k < 48) {
                            float w = 0;
                            float h = 0;
                            float h2 = 0;
                            int sleepData = 0;
                            Integer[] datas = sleepDetail.getDatas();
                            for (int i = 0; i < datas.length; i++) {
                                sleepData += datas[i];
                            }
                            // A slot's values are summed to pick its band: a sum of 45 gives the
                            // lower band, rows 2 to 3 of six, while 61 gives the band above it,
                            // rows 1 to 2, each with its own colour.
                            if (sleepData <= 60) {
                                /**
                                 * <=60 深度睡眠
                                 */
                                h = 2 * ySpacing;
                                h2 = 3 * ySpacing;

                                paintSleep.setColor(Color.parseColor("#c05dfc"));
                                paintPillar.setColor(Color.parseColor("#d6b9f1"));
                            } else {
                                h = 1 * ySpacing;
                                h2 = 2 * ySpacing;

                                paintSleep.setColor(Color.parseColor("#00cb62"));
                                paintPillar.setColor(Color.parseColor("#e8c3f1"));
                            }
                            w = k + 12;
                            // With xSpacing 16 and xWithStart 60, index 0 (slot 12) spans x 252 to
                            // 268, and ySpacing 50 puts a block with a sum of at most 60 at y 100
                            // to 150; the corner radius is 10 pixels.
                            canvas.drawRoundRect(new RectF(w * xSpacing + xWithStart, h, (w + 1) * xSpacing + xWithStart, h2), 10, 10, paintSleep);
                        }
                    }
                }

                if (bandStepSleepData2 != null && bandStepSleepData2.getSleepDatas() != null) {
                    // 第二天睡眠时间
                    for (BandStepSleepDetail sleepDetail : bandStepSleepData2.getSleepDatas()) {
                        /**
                         * 只取 index 大于 83 的数据
                         */
                        int k = sleepDetail.getIndex();
                        // From the second record only indices above 83 are drawn, moved 84 slots
                        // left, so index 84 lands in slot 0 and index 95 in slot 11, just before
                        // the first record's index 0.
                        if (k > 83) {
                            float w = 0;
                            float h = 0;
                            float h2 = 0;
                            int sleepData = 0;
                            Integer[] datas = sleepDetail.getDatas();
                            for (int i = 0; i < datas.length; i++) {
                                sleepData += datas[i];
                            }
                            if (sleepData <= 60) {
                                /**
                                 * <=60 深度睡眠
                                 */
                                h = 2 * ySpacing;
                                h2 = 3 * ySpacing;

                                paintSleep.setColor(Color.parseColor("#c05dfc"));
                                paintPillar.setColor(Color.parseColor("#d6b9f1"));
                            } else {
                                h = 1 * ySpacing;
                                h2 = 2 * ySpacing;

                                paintSleep.setColor(Color.parseColor("#00cb62"));
                                paintPillar.setColor(Color.parseColor("#e8c3f1"));
                            }
                            w = k - 84;
                            canvas.drawRoundRect(new RectF(w * xSpacing + xWithStart, h, (w + 1) * xSpacing + xWithStart, h2), 10, 10, paintSleep);
                        }
                    }
                }
            }
        }
    }

    private void drawNoData(Canvas canvas){
        paintXText.setTypeface(Typeface.DEFAULT);
        // The centre alignment of paintXText centres the message on x, and y is its baseline at
        // half the height.
        canvas.drawText("没有睡眠数据", scrWidth / 2, scrHeight / 2, paintXText);
    }

    /**
     * 画x轴
     *
     * @param canvas
     */
    private void drawX(Canvas canvas) {
        float x,y;
        // This local spacing shadows the block-slot field: the span is split into five gaps for
        // six labels, so 960 pixels gives 192 and labels at 60, 252, 444 and so on up to 1020.
        float xSpacing = (xWithEnd - xWithStart) / (xData.size() - 1);
        for (int i = 0; i < xData.size(); i++) {
            x = xWithStart + i * xSpacing;
            // The baseline sits 10dp above 5 * ySpacing, the top of the grey strip, so the labels
            // appear above the strip.
            y = 5 * ySpacing - getDimension(TypedValue.COMPLEX_UNIT_DIP, 10);
            canvas.drawText(xData.get(i), x, y, paintXText);
        }
    }

    /**
     * The list is kept by reference, and postInvalidate lets this be called off the main thread;
     * the new data shows on the next onDraw.
     */
    public void setValue(List<BandStepSleepData> bandStepSleepDataList) {
        this.bandStepSleepDataList = bandStepSleepDataList;
        //刷新
        postInvalidate();
    }

    private float getDimension(int unit, float size) {
        return TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
    }
}
