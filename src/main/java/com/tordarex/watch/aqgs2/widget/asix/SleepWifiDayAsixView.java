/*
 * Draws the sleep-stage labels for a per-day sleep chart's vertical axis. The init method builds a
 * centered text paint and tb-based spacing. The onDraw method scales a 0–17.5 unit range to the
 * view height and stacks five labels on it. Four come from string resources read through
 * StringUtils, and a literal "REM" label sits on top.
 */
package com.tordarex.watch.aqgs2.widget.asix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralvidor.common.utils.DisplayUtil;
import com.tordarex.watch.aqgs2.R;
import com.blankj.utilcode.util.StringUtils;

public class SleepWifiDayAsixView extends View {

    private float tb;
    private float interval_bottom;
    private float interval_left_right;
    private Paint paint_text;
    private float base_v;
    private int textColor = Color.parseColor("#ff454545");

    public SleepWifiDayAsixView(Context context) {
        super(context);
        init();
    }

    public SleepWifiDayAsixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SleepWifiDayAsixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        tb = getResources().getDimension(R.dimen.view_tb);
        interval_left_right = tb * 8;
        // Margin kept below unit 0, subtracted from getHeight() on every draw.
        interval_bottom = tb * 1.15f;
        paint_text = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_text.setStrokeWidth(tb * 2.5f);
        paint_text.setTextSize(DisplayUtil.dp2px(getContext(), 10f));
        paint_text.setColor(textColor);
        paint_text.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStraightLine(canvas);
    }

    public void drawStraightLine(Canvas canvas) {
        float v_max = 17.5f;
        float v_min = 0f;
        float v_min_max = 4f;
        float height = getHeight() - interval_bottom;
        // Offsets from v_min_max (4) put the labels at 1.25, 4, 7.5, 10 and 13 units, from bottom
        // to top. With 350 px after the margin, base_v is 20, so the REM baseline is 350 − 20 × 13
        // = 90 and the leave-bed baseline is 325.
        base_v = height / (v_max - v_min);

        // Labels go from bottom to top with uneven gaps of 2.75, 3.5, 2.5 and 3 units between
        // them. Changing one offset moves only that label.
        canvas.drawText(StringUtils.getString(R.string.leave_bed), interval_left_right / 8, height - base_v * (v_min_max - 2.75f), paint_text);
        canvas.drawText(StringUtils.getString(R.string.awake), interval_left_right / 8, height - base_v * (v_min_max - 0f), paint_text);
        canvas.drawText(StringUtils.getString(R.string.light_sleep), interval_left_right / 8, height - base_v * (v_min_max + 3.5f), paint_text);
        canvas.drawText(StringUtils.getString(R.string.deep_sleep), interval_left_right / 8, height - base_v * (v_min_max + 6f), paint_text);
        canvas.drawText("REM", interval_left_right / 8, height - base_v * (v_min_max + 9f), paint_text);
    }


}
