/*
 * Draws one week cell. A filled gradient circle sits behind the text when its WeekBean is flagged
 * as the selected week. Over it go three centred lines: the week's start date as MM/dd, a dash,
 * and the end date, all taken from the range string returned by getStrWeek. onSizeChanged records
 * the size and rebuilds the gradient to span the cell. setData supplies the bean that onDraw
 * reads, so it must be called before the view is drawn.
 */
package com.tordarex.watch.aqgs2.widget.calendar.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;

import java.util.Date;

/**
 * 每一周的item的具体view
 */
public class WeekItemView extends View {
    private int width;
    private int height;
    private Paint circlePaint;//选中周的圆形背景
    private TextPaint textPaint;
    private int baseY;
    private WeekBean weekBean;
    private int circleWidth;
    private Context context;

    public WeekItemView(Context context) {
        this(context, null);
    }

    public WeekItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WeekItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.text_size_small2));
        //绘制圆圈
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] colorList = new int[]{Color.parseColor("#FDBE6C"), Color.parseColor("#FF6320")};
        // The gradient is rebuilt in onSizeChanged with the view's measured width and height.
        Shader shader = new LinearGradient(0, 0, width, height, colorList, null, Shader.TileMode.MIRROR);
        circlePaint.setShader(shader);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (weekBean.isThisWeek()) {
            // The radius is half the height, so the circle touches the top and bottom edges of the
            // cell and is centred horizontally.
            canvas.drawCircle(width / 2, height / 2, height / 2.0f, circlePaint);
            textPaint.setColor(getResources().getColor(R.color.white));
        } else {
            textPaint.setColor(getResources().getColor(R.color.default_text));
        }
        // Baseline that centres text vertically: ascent is negative and descent positive, so
        // subtracting their average moves the baseline down. For example, height 100, ascent -30
        // and descent 8 give 50 - (-22)/2 = 61.
        baseY = (int) (height / 2 - (textPaint.descent() + textPaint.ascent()) / 2);

        canvas.drawText("—", width / 2, baseY, textPaint);

        String strWeek = weekBean.getStrWeek();
        // The range is split on '-' and each half is parsed as yyyyMMdd; if the split does not
        // give two parts, only the dash is drawn.
        String[] split = strWeek.split("\\-");
        if (split.length == 2) {
            Date startDate = TimeUtils.string2Date(split[0],"yyyyMMdd");
            Date endDate = TimeUtils.string2Date(split[1],"yyyyMMdd");

            // The start and end dates sit one font height divided by 1.6 above and below the
            // dash's baseline.
            canvas.drawText(TimeUtils.date2Str(startDate, "MM/dd"), width / 2, baseY - DisplayUtil.getFontHeight(textPaint) / 1.6f, textPaint);
            canvas.drawText(TimeUtils.date2Str(endDate, "MM/dd"), width / 2, baseY + DisplayUtil.getFontHeight(textPaint) / 1.6f, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The gradient runs corner to corner over the current size, so it is recreated whenever
        // the size changes.
        int[] colorList = new int[]{Color.parseColor("#FDBE6C"), Color.parseColor("#FF6320")};
        circlePaint.setShader(new LinearGradient(0, 0, width, height, colorList, null, Shader.TileMode.MIRROR));
    }

    public void setData(WeekBean weekBean) {
        this.weekBean = weekBean;
    }

    public WeekBean getData() {
        return weekBean;
    }
}
