/*
 * Draws the fixed vertical-axis labels for a per-day heart-rate chart, using the same setup as the
 * breath axis view. The init method builds a centered text paint and tb-based spacing. The onDraw
 * method then places four text labels on a 0–100 unit range scaled to the view height.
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

public class HeartrateWifiDayAsixView extends View {

    private float tb;
    private float interval_bottom;
    private float interval_left_right;
    private Paint paint_text;
    private float base_v;
    private int textColor = Color.parseColor("#ff454545");

    public HeartrateWifiDayAsixView(Context context) {
        super(context);
        init();
    }

    public HeartrateWifiDayAsixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeartrateWifiDayAsixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        tb = getResources().getDimension(R.dimen.view_tb);
        interval_left_right = tb * 8;
        // This bottom margin of 1.15 × tb is subtracted from the view height before scaling, so
        // unit 0 sits that far above the bottom edge.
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
        float v_max = 100f;
        float v_min = 0f;
        float v_min_max = 40f;
        float height = getHeight() - interval_bottom;
        // One unit here is height / 100, so 500 px after the margin gives a base_v of 5. Each
        // numeric label reads 30 more than its unit position: "60" sits at 30 units, "90" at 60
        // and "120" at 90. The "120" baseline is therefore 500 − 5 × 90 = 50.
        base_v = height / (v_max - v_min);

        // This first label sits 2 units above unit 0, the same offset the breath axis uses.
        canvas.drawText("离床", interval_left_right / 8, height - base_v * (v_min_max - 38f), paint_text);

        canvas.drawText("60", interval_left_right / 8, height - base_v * (v_min_max - 10f), paint_text);
        canvas.drawText("90", interval_left_right / 8, height - base_v * (v_min_max + 20f), paint_text);
        canvas.drawText("120", interval_left_right / 8, height - base_v * (v_min_max + 50f), paint_text);
    }

}
