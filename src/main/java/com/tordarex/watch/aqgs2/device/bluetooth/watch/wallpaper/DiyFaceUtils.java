package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.common.utils.MD5;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds the custom face file for the V8/V3 watch from a DiyFaceData. WallPaperUpdateActivity
 * sends it as file type 2. Numbers go low byte first. Layout:
 * <pre>
 * header, 28 bytes
 *   [0]     file type 2 (wallpaper)
 *   [1]     device flag: 0x08 V8, 0x0A V3 (the face number the watch shows it under)
 *   [2]     format version 1
 *   [3]     image count (6)
 *   [4..7]  device width, device height (2 bytes each)
 *   [8..11] Bluetooth icon x, y
 *   [12..19] battery text x, y, w, h
 *   [20..23] tmpBox x, y
 *   [24]    font slot count (11)
 *   [25..27] 0
 * font slots, 48 bytes each
 *   [0] 1 when the slot is used (has a font name), [1] font size, [2..4] colour R, G, B,
 *   [5] 1 for bold, [6] align (0 left, 1 center, 2 right), [7] 0,
 *   [8..15] x, y, x2, y2 (2 bytes each), [16..47] font name, ASCII, zero padded
 * image table, 12 bytes per image (main01..main06)
 *   offset from the file start (4 bytes), width, height (2 bytes each), data length (4 bytes)
 * image data, row by row, 3 bytes a pixel: RGB565 (2 bytes) then alpha
 * MD5 of all bytes before it, 16 bytes
 * </pre>
 */
public class DiyFaceUtils {

    static final int FILE_TYPE_WALLPAPER = 2;
    static final int FORMAT_VERSION = 1;
    static final int HEADER_SIZE = 28;
    static final int FONT_SLOT_SIZE = 48;
    static final int FONT_NAME_SIZE = 32;
    static final int IMAGE_ENTRY_SIZE = 12;
    static final int BYTES_PER_PIXEL = 3;

    private final DiyFaceData mDiyFaceData;

    /**
     * The context is taken for the caller's convenience; the file is built from the data alone.
     */
    public DiyFaceUtils(Context context, DiyFaceData diyFaceData) {
        this.mDiyFaceData = diyFaceData;
    }

    /**
     * The whole face file, ending with the MD5 of the rest. The images are read from the
     * DiyFaceData's six mainBgPath files; one that cannot be decoded makes this throw
     * IllegalStateException, as does a band type other than V8 or V3.
     */
    public byte[] getDiyFaceByteArray(BandType bandType) {
        int deviceFlag;
        if (bandType == BandType.V8) {
            deviceFlag = 0x08;
        } else if (bandType == BandType.V3) {
            deviceFlag = 0x0A;
        } else {
            throw new IllegalStateException("no custom face for " + bandType);
        }
        DiyFaceData data = mDiyFaceData;
        String[] paths = data.getMainBgPath();
        int imageCount = paths.length;
        int fontCount = data.getFontNameBox().length;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //文件头
        out.write(FILE_TYPE_WALLPAPER);
        out.write(deviceFlag);
        out.write(FORMAT_VERSION);
        out.write(imageCount);
        writeShort(out, data.getDeviceWidth());
        writeShort(out, data.getDeviceHeight());
        writeShort(out, data.getTextBleX());
        writeShort(out, data.getTextBleY());
        writeShort(out, data.getTextPowerX());
        writeShort(out, data.getTextPowerY());
        writeShort(out, data.getTextPowerW());
        writeShort(out, data.getTextPowerH());
        writeShort(out, data.getTmpBoxX());
        writeShort(out, data.getTmpBoxY());
        out.write(fontCount);
        out.write(0);
        out.write(0);
        out.write(0);

        //字体
        for (int i = 0; i < fontCount; i++) {
            writeFontSlot(out, data, i);
        }

        //图片
        byte[][] pixels = new byte[imageCount][];
        int[][] sizes = new int[imageCount][];
        for (int i = 0; i < imageCount; i++) {
            Bitmap bitmap = null;
            if (paths[i] != null) {
                try (InputStream in = new FileInputStream(paths[i])) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    bitmap = null;
                }
            }
            if (bitmap == null) {
                throw new IllegalStateException("cannot read face image " + paths[i]);
            }
            sizes[i] = new int[]{bitmap.getWidth(), bitmap.getHeight()};
            pixels[i] = toPixelBytes(bitmap);
        }
        int offset = HEADER_SIZE + fontCount * FONT_SLOT_SIZE + imageCount * IMAGE_ENTRY_SIZE;
        for (int i = 0; i < imageCount; i++) {
            writeInt(out, offset);
            writeShort(out, sizes[i][0]);
            writeShort(out, sizes[i][1]);
            writeInt(out, pixels[i].length);
            offset += pixels[i].length;
        }
        for (byte[] image : pixels) {
            out.write(image, 0, image.length);
        }

        //MD5校验
        byte[] body = out.toByteArray();
        byte[] md5 = MD5.genByte(body);
        byte[] file = new byte[body.length + md5.length];
        System.arraycopy(body, 0, file, 0, body.length);
        System.arraycopy(md5, 0, file, body.length, md5.length);
        return file;
    }

    private static void writeFontSlot(ByteArrayOutputStream out, DiyFaceData data, int i) {
        String name = data.getFontNameBox()[i];
        boolean used = !TextUtils.isEmpty(name);
        out.write(used ? 1 : 0);
        out.write(data.getFontSizeBox()[i] & 0xff);
        out.write(data.getFontColorRBox()[i] & 0xff);
        out.write(data.getFontColorGBox()[i] & 0xff);
        out.write(data.getFontColorBBox()[i] & 0xff);
        out.write(TextUtils.isEmpty(data.getFontBoldBox()[i]) ? 0 : 1);
        out.write(align(data.getFontModeBox()[i]));
        out.write(0);
        writeShort(out, data.getFontPointXBox()[i]);
        writeShort(out, data.getFontPointYBox()[i]);
        writeShort(out, data.getFontPoint2XBox()[i]);
        writeShort(out, data.getFontPoint2YBox()[i]);
        byte[] nameBytes = new byte[FONT_NAME_SIZE];
        if (used) {
            byte[] ascii = name.getBytes(StandardCharsets.US_ASCII);
            // The last byte stays 0 so the name is always terminated.
            System.arraycopy(ascii, 0, nameBytes, 0, Math.min(ascii.length, FONT_NAME_SIZE - 1));
        }
        out.write(nameBytes, 0, nameBytes.length);
    }

    private static int align(String mode) {
        if ("center".equals(mode)) {
            return 1;
        }
        if ("right".equals(mode)) {
            return 2;
        }
        return 0;
    }

    /**
     * Row by row, each pixel as RGB565 (low byte first) and then its alpha. White 0xFFFFFFFF
     * gives FF FF FF, opaque red 0xFFFF0000 gives 00 F8 FF.
     */
    private static byte[] toPixelBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] bytes = new byte[argb.length * BYTES_PER_PIXEL];
        int index = 0;
        for (int color : argb) {
            int r = (color >> 16) & 0xff;
            int g = (color >> 8) & 0xff;
            int b = color & 0xff;
            int rgb565 = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
            bytes[index++] = (byte) (rgb565 & 0xff);
            bytes[index++] = (byte) ((rgb565 >> 8) & 0xff);
            bytes[index++] = (byte) ((color >>> 24) & 0xff);
        }
        return bytes;
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
        out.write((value >> 24) & 0xff);
    }
}
