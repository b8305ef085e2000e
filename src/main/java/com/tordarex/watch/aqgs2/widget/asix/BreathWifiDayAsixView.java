/*
 * Draws the fixed vertical-axis labels for a per-day breath chart. The init method sets up a
 * centered text paint and spacing derived from the view_tb dimension. Each onDraw then scales a
 * 0–45 unit range to the current height and places five labels along it. The view draws text only
 * and takes no data.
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

public class BreathWifiDayAsixView extends View {

    private float tb;
    private float interval_bottom;
    private float interval_left_right;
    private Paint paint_text;
    private float base_v;

    private int textColor = Color.parseColor("#ff454545");

    public BreathWifiDayAsixView(Context context) {
        super(context);
        init();
    }

    public BreathWifiDayAsixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BreathWifiDayAsixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the spacing and paint exist before the first draw.
     * interval_left_right is 8 × tb, so the x used below (interval_left_right / 8) is simply tb,
     * and each label is centered on it.
     */
    public void init() {
        tb = getResources().getDimension(R.dimen.view_tb);
        interval_left_right = tb * 8;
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
        float v_max = 45f;
        float v_min = 0f;
        float v_min_max = 40f;
        float height = getHeight() - interval_bottom;
        // Pixels per unit are recomputed on each draw so the labels follow size changes. With 450
        // px left after the bottom margin, base_v is 10 and the "40" baseline sits at 450 − 10 ×
        // 40 = 50. Before layout the height is 0, so height goes negative and the labels land
        // off-canvas.
        base_v = height / (v_max - v_min);

        // Each offset is v_min_max minus a constant, which gives the unit value the label sits at.
        // This first label is at 2, then the others at 10, 20, 30 and 40, matching their text.
        canvas.drawText("离床", interval_left_right / 8, height - base_v * (v_min_max - 38f), paint_text);

        canvas.drawText("10", interval_left_right / 8, height - base_v * (v_min_max - 30f), paint_text);
        canvas.drawText("20", interval_left_right / 8, height - base_v * (v_min_max - 20f), paint_text);
        canvas.drawText("30", interval_left_right / 8, height - base_v * (v_min_max - 10f), paint_text);
        canvas.drawText("40", interval_left_right / 8, height - base_v * (v_min_max - 0f), paint_text);
    }


}
