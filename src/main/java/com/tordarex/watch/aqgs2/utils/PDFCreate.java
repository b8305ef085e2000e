/*
 * Renders a list of ECG samples as a one-page PDF and writes it to a file path. The page holds a
 * header with title, note, measurement time and average heart rate, then a faint grid, second
 * marks, and the waveform folded into rows of 5120 samples. createPdf first sets the static layout
 * fields (square size, margins, page size, stroke widths). drawReportInfo then sets startY, and
 * only after that can endY be computed and the grid, time-line and waveform helpers run, since
 * each of them reads these shared static fields.
 */
package com.tordarex.watch.aqgs2.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import com.ralvidor.ble.entity.ECGData;
import com.tordarex.watch.aqgs2.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public class PDFCreate {
    private static float width;
    private static float height;
    private static int strokeWidthTime;
    private static int strokeWidthLine;
    private static float endY;
    private static float totalHeight;
    /**
     * These initial values are overwritten by createPdf from the display density before anything
     * is drawn.
     */
    static float totalWidth = 35 * 2 + 1000;
    static float length = 20;
    static int startX = 25 + 10;
    static float endX = startX + 1000;
    /**
     * Number of samples plotted across one row, which spans 50 grid squares.
     */
    static final int maxXSize = 1024 * 5;
    private static final String TAG = "PDFCreate";
    /**
     * Top of the grid, set by drawReportInfo just below the heart-rate line; when data is null it
     * keeps whatever value it already had.
     */
    static float startY;

    public static void createPdf(String filePath, Context context, List<Integer> ecgList, ECGData data) {
        int dataSize = ecgList.size();
        // Rows needed is the sample count divided by 5120 and rounded up: 12000 samples give 2
        // full rows plus 1760 left over, so 3 rows.
        int restSize = dataSize % maxXSize;
        int dividerSize = dataSize / maxXSize;
        float pageCount;
        if (restSize != 0) {
            pageCount = dividerSize + 1;
        } else {
            pageCount = dividerSize;
        }
        // One grid square is 10 dp on each side; a row spans 50 squares from startX, and the page
        // width adds a startX margin on both sides.
        height = width = length = dip2px(context, 10);
        startX = dip2px(context, 20);
        endX = startX + length * 50;
        totalWidth = startX + endX;
        // Page height is 5 squares per row plus 110 dp for the header and labels; with 3 rows at
        // density 2 that is 20*15+220 = 520 px.
        totalHeight = height * pageCount * 5 + dip2px(context, 110);

        PdfDocument pdfDocument = new PdfDocument();
        // All rows go onto a single PDF page, page number 1, sized in pixels from the values
        // above.
        PdfDocument.PageInfo pi = new PdfDocument.PageInfo.Builder((int) totalWidth, (int) totalHeight, 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pi);

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // Second marks use a stroke three times thicker than the grid lines.
        strokeWidthTime = dip2px(context, 1.5f);
        strokeWidthLine = dip2px(context, 0.5f);
        drawReportInfo(context, canvas, paint, data);
        Path path = new Path();
        // endY depends on startY, so it can only be computed after drawReportInfo has run.
        endY = startY + height * pageCount * 5;
        paint.setTextSize(dip2px(context, 12));

        // All three helpers add to the same Path; drawAxes and drawTimeLine reset it after
        // drawing, so their lines are not stroked again with the waveform.
        drawAxes(path, canvas, paint, pageCount);
        drawTimeLine(path, canvas, paint);
        drawDataLine(context, path, canvas, paint, pageCount, ecgList);


        // The page must be finished before writeTo; if the file cannot be opened, the error is
        // only printed.
        pdfDocument.finishPage(page);
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            pdfDocument.writeTo(fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the document and the stream even when writing fails.
            pdfDocument.close();
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void drawReportInfo(Context context, Canvas canvas, Paint paint, ECGData data) {
        int paddingStart = dip2px(context, 8);
        int paddingTop = dip2px(context, 8);
        paint.setTextSize(dip2px(context, 15));
        paint.setColor(Color.parseColor("#2F2F2F"));
        paint.setStyle(Paint.Style.FILL);
        // Without data no header text is drawn and startY is not updated.
        if (data != null) {
            int paddingVertical = dip2px(context, 4);
            Rect rect = new Rect();
            String title = "心电报告(信息来源：单向导联)";
            paint.getTextBounds(title, 0, title.length(), rect);
            int titleWidth = rect.width();
            int titleHeight = rect.height();
            // Centers the title; titleWidth / 2 is integer division, so an odd width loses half a
            // pixel.
            float titleX = totalWidth / 2 - titleWidth / 2;
            float titleY = titleHeight + paddingTop;
            canvas.drawText(title, titleX, titleY, paint);

            paint.setTextSize(dip2px(context, 12));
            paint.setColor(Color.parseColor("#888888"));
            String tips = "该报告仅供参考";
            paint.getTextBounds(tips, 0, tips.length(), rect);
            int tipsWidth = rect.width();
            int tipsHeight = rect.height();
            // Secondary lines are right-aligned to the page width minus 8 dp, and each baseline
            // sits one text height plus 4 dp below the previous one.
            float tipsX = totalWidth - tipsWidth - paddingStart;
            float tipsY = titleY + titleHeight + paddingVertical;
            canvas.drawText(tips, tipsX, tipsY, paint);


            String time = data.getDate();
            // The date arrives as yyMMddHHmmss text and is reformatted with the app's localized
            // year-month-day-hour-minute pattern.
            Date date = com.ralvidor.common.utils.TimeUtils.string2Date(time, "yyMMddHHmmss");
            String timeStr = com.ralvidor.common.utils.TimeUtils.date2Str(date, context.getString(R.string.year_month_day_hour_minute_format));
            paint.setTextSize(dip2px(context, 12));
            paint.setColor(Color.parseColor("#2F2F2F"));
            paint.getTextBounds(timeStr, 0, timeStr.length(), rect);
            int timeWidth = rect.width();
            float timeX = totalWidth - timeWidth - paddingStart;
            float timeY = tipsY + tipsHeight + paddingVertical;
            canvas.drawText(timeStr, timeX, timeY, paint);

            String hearRateText = context.getString(R.string.average_heart_rate) + String.format("：%d BPM", data.getHeartRateValue());
            paint.setTextSize(dip2px(context, 12));
            paint.setColor(Color.parseColor("#2F2F2F"));
            paint.getTextBounds(hearRateText, 0, hearRateText.length(), rect);
            int hearRateWidth = rect.width();
            int hearRateHeight = rect.height();
            float hearRateX = totalWidth - hearRateWidth - paddingStart;
            float hearRateY = timeY + hearRateHeight + paddingVertical;
            canvas.drawText(hearRateText, hearRateX, hearRateY, paint);
            // Leaves 8 dp below the heart-rate text before the grid begins.
            startY = hearRateY + paddingVertical * 2;
        }
    }

    private static void drawAxes(Path path, Canvas canvas, Paint paint, float pageCount) {
        paint.setColor(Color.parseColor("#003c5b"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidthLine);
        // setAlpha after setColor keeps the color but makes the grid about 10% opaque (26 of 255).
        paint.setAlpha(26);
        // 51 vertical lines bound the 50 squares of a row.
        for (int i = 0; i < 51; i++) {
            path.moveTo(width * i + startX, startY);
            path.lineTo(width * i + startX, endY);
        }
        // pageCount*5+1 horizontal lines also close the bottom of the last row; each overhangs the
        // grid by half the time-stroke width on both sides.
        for (int i = 0; i <= pageCount * 5; i++) {
            path.moveTo(startX - (strokeWidthTime >> 1), height * i + startY);
            path.lineTo(endX + (strokeWidthTime >> 1), height * i + startY);
        }
        canvas.drawPath(path, paint);
        path.reset();
    }

    private static void drawTimeLine(Path path, Canvas canvas, Paint paint) {
        paint.setColor(Color.parseColor("#2F2F2F"));
        paint.setStrokeWidth(strokeWidthTime);
        // FILL is used for the label text; the style is switched to STROKE before the marks
        // themselves are drawn.
        paint.setStyle(Paint.Style.FILL);
        Rect textBound = new Rect();
        // Eleven marks, one every 5 squares, labeled 0s to 10s; each reaches 20 px below the grid,
        // and its label is centered on it 60 px below endY.
        for (int i = 0; i < 11; i++) {
            path.moveTo(width * (i * 5) + startX, startY);
            path.lineTo(width * (i * 5) + startX, endY + 20);
            String time = i + "s";
            paint.getTextBounds(time, 0, time.length(), textBound);
            int length = textBound.width();
            canvas.drawText(time, (i * 5) * width + startX - (length >> 1), endY + 60, paint);
        }
        paint.setColor(Color.parseColor("#003c5b"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidthLine * 2);
        paint.setAlpha(26);
        canvas.drawPath(path, paint);
        path.reset();
    }

    private static void drawDataLine(Context context, Path path, Canvas canvas, Paint paint, float pageCount, List<Integer> ecgList) {
        int dataSize = ecgList.size();
        paint.setStrokeWidth(strokeWidthLine);
        paint.setColor(context.getResources().getColor(R.color.theme_color));
        for (int j = 0; j < pageCount; j++) {
            int index = j * maxXSize;
            // Row j takes samples j*5120 through j*5120+5119 and is shifted down 5 squares per
            // row; the loop breaks at the end of the list, so the last row may be partial.
            for (int i = 0; i < maxXSize; i++) {
                if (index + i < dataSize) {
                    Integer data = ecgList.get(index + i);
                    // Each row begins a new subpath, so the rows are not joined to one another.
                    if (i == 0) {
                        path.moveTo(startX, height * j * 5 + getCanvasY(data, context));
                    }
                    // Sample i sits at startX plus i/5120 of the row width: with a 1000 px row,
                    // sample 2560 lands 500 px right of startX.
                    path.lineTo(startX + i * (endX - startX) / (float) maxXSize, height * j * 5 + getCanvasY(data, context));
                } else {
                    break;
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    // 以 8000 为基线，每 320 个采样单位对应 1dp
    private static float getCanvasY(double data, Context context) {
        // A value of 8000 maps to startY; each 320 units below it moves the point 1 dp down, so
        // 4800 lands 10 dp (one square) lower, and values above 8000 rise above startY.
        return dip2px(context, (float) ((8000 - data) * (1 / 320f))) + startY;
    }


    public static int dip2px(Context mContext, float value) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Multiplies by the display density and adds 0.5 before truncating, which rounds positive
        // values to the nearest pixel: 1.5 dp at density 3 gives 4.5+0.5, so 5.
        return (int) (value * scale + 0.5f);
    }
}
