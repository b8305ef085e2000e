package com.tordarex.watch.aqgs2.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.nio.charset.StandardCharsets;

/**
 * QR codes (invite codes, device codes). The encoder writes the text's UTF-8 bytes in byte mode
 * at error correction level M, in the smallest version from 1 to 10 that holds it (up to 213
 * bytes), with the mask of the lowest penalty, as ISO/IEC 18004 describes.
 */
public class CodeUtils {

    /** Quiet zone around the code, in modules. */
    private static final int MARGIN = 2;

    private CodeUtils() {
    }

    /**
     * A size x size picture of the QR code of content, black on white, with the logo (if not null)
     * in the middle at a fifth of the width. Null when content is empty or too long.
     */
    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        boolean[][] modules = QrEncoder.encode(content.getBytes(StandardCharsets.UTF_8));
        if (modules == null) {
            return null;
        }
        int count = modules.length + 2 * MARGIN;
        int scale = Math.max(1, size / count);
        int offset = (size - scale * count) / 2 + MARGIN * scale;
        int[] pixels = new int[size * size];
        java.util.Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < modules.length; y++) {
            for (int x = 0; x < modules.length; x++) {
                if (!modules[y][x]) {
                    continue;
                }
                for (int dy = 0; dy < scale; dy++) {
                    int py = offset + y * scale + dy;
                    if (py < 0 || py >= size) {
                        continue;
                    }
                    int row = py * size;
                    for (int dx = 0; dx < scale; dx++) {
                        int px = offset + x * scale + dx;
                        if (px >= 0 && px < size) {
                            pixels[row + px] = Color.BLACK;
                        }
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            addLogo(bitmap, logo);
        }
        return bitmap;
    }

    private static void addLogo(Bitmap bitmap, Bitmap logo) {
        int size = bitmap.getWidth();
        int logoSize = size / 5;
        int left = (size - logoSize) / 2;
        Canvas canvas = new Canvas(bitmap);
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        int border = Math.max(2, logoSize / 12);
        canvas.drawRect(new RectF(left - border, left - border, left + logoSize + border, left + logoSize + border), white);
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new Rect(left, left, left + logoSize, left + logoSize), new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    /** QR symbol encoder (byte mode, level M, versions 1-10); true = dark module. */
    static final class QrEncoder {

        /** Level M, per version 1-10: data codewords, EC codewords per block, blocks of the short group, blocks of the long (+1) group. */
        private static final int[] DATA_CODEWORDS = {0, 16, 28, 44, 64, 86, 108, 124, 154, 182, 216};
        private static final int[] EC_PER_BLOCK = {0, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26};
        private static final int[] BLOCKS = {0, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5};
        /** Format bits of level M. */
        private static final int LEVEL_M = 0;

        private final int version;
        private final int size;
        private final boolean[][] modules;
        private final boolean[][] function;

        private QrEncoder(int version) {
            this.version = version;
            this.size = version * 4 + 17;
            this.modules = new boolean[size][size];
            this.function = new boolean[size][size];
        }

        static boolean[][] encode(byte[] data) {
            for (int version = 1; version <= 10; version++) {
                int countBits = version < 10 ? 8 : 16;
                if (4 + countBits + data.length * 8 <= DATA_CODEWORDS[version] * 8 && data.length < (1 << countBits)) {
                    QrEncoder qr = new QrEncoder(version);
                    return qr.build(data, countBits);
                }
            }
            return null;
        }

        private boolean[][] build(byte[] data, int countBits) {
            drawFunctionPatterns();
            byte[] codewords = addErrorCorrection(dataCodewords(data, countBits));
            drawCodewords(codewords);
            int bestMask = 0;
            int bestPenalty = Integer.MAX_VALUE;
            for (int mask = 0; mask < 8; mask++) {
                applyMask(mask);
                drawFormatBits(mask);
                int penalty = penalty();
                if (penalty < bestPenalty) {
                    bestPenalty = penalty;
                    bestMask = mask;
                }
                applyMask(mask);
            }
            applyMask(bestMask);
            drawFormatBits(bestMask);
            return modules;
        }

        // ---- data ----

        private byte[] dataCodewords(byte[] data, int countBits) {
            int capacity = DATA_CODEWORDS[version] * 8;
            BitBuffer bits = new BitBuffer(capacity);
            bits.append(0x4, 4);
            bits.append(data.length, countBits);
            for (byte b : data) {
                bits.append(b & 0xff, 8);
            }
            bits.append(0, Math.min(4, capacity - bits.length));
            bits.append(0, (8 - bits.length % 8) % 8);
            for (int pad = 0xEC; bits.length < capacity; pad ^= 0xEC ^ 0x11) {
                bits.append(pad, 8);
            }
            return bits.toBytes();
        }

        private byte[] addErrorCorrection(byte[] data) {
            int blocks = BLOCKS[version];
            int ecLen = EC_PER_BLOCK[version];
            int total = DATA_CODEWORDS[version];
            int shortLen = total / blocks;
            int longBlocks = total % blocks;
            int shortBlocks = blocks - longBlocks;
            byte[] generator = rsGenerator(ecLen);
            byte[][] dataBlocks = new byte[blocks][];
            byte[][] ecBlocks = new byte[blocks][];
            int pos = 0;
            for (int i = 0; i < blocks; i++) {
                int len = shortLen + (i < shortBlocks ? 0 : 1);
                dataBlocks[i] = java.util.Arrays.copyOfRange(data, pos, pos + len);
                pos += len;
                ecBlocks[i] = rsRemainder(dataBlocks[i], generator);
            }
            byte[] result = new byte[total + blocks * ecLen];
            int k = 0;
            for (int i = 0; i <= shortLen; i++) {
                for (int j = 0; j < blocks; j++) {
                    if (i < dataBlocks[j].length) {
                        result[k++] = dataBlocks[j][i];
                    }
                }
            }
            for (int i = 0; i < ecLen; i++) {
                for (int j = 0; j < blocks; j++) {
                    result[k++] = ecBlocks[j][i];
                }
            }
            return result;
        }

        /** Multiplies in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1. */
        private static int gfMultiply(int x, int y) {
            int z = 0;
            for (int i = 7; i >= 0; i--) {
                z = (z << 1) ^ ((z >>> 7) * 0x11D);
                z ^= ((y >>> i) & 1) * x;
            }
            return z & 0xff;
        }

        /** Coefficients (highest power first, leading 1 dropped) of prod (x - a^i), i < degree. */
        private static byte[] rsGenerator(int degree) {
            byte[] result = new byte[degree];
            result[degree - 1] = 1;
            int root = 1;
            for (int i = 0; i < degree; i++) {
                for (int j = 0; j < result.length; j++) {
                    result[j] = (byte) gfMultiply(result[j] & 0xff, root);
                    if (j + 1 < result.length) {
                        result[j] ^= result[j + 1];
                    }
                }
                root = gfMultiply(root, 0x02);
            }
            return result;
        }

        private static byte[] rsRemainder(byte[] data, byte[] generator) {
            byte[] result = new byte[generator.length];
            for (byte b : data) {
                int factor = (b ^ result[0]) & 0xff;
                System.arraycopy(result, 1, result, 0, result.length - 1);
                result[result.length - 1] = 0;
                for (int i = 0; i < result.length; i++) {
                    result[i] ^= (byte) gfMultiply(generator[i] & 0xff, factor);
                }
            }
            return result;
        }

        // ---- function patterns ----

        private void set(int x, int y, boolean dark) {
            modules[y][x] = dark;
            function[y][x] = true;
        }

        private void drawFunctionPatterns() {
            for (int i = 0; i < size; i++) {
                set(6, i, i % 2 == 0);
                set(i, 6, i % 2 == 0);
            }
            drawFinder(3, 3);
            drawFinder(size - 4, 3);
            drawFinder(3, size - 4);
            int[] align = alignmentPositions();
            int n = align.length;
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    boolean corner = (i == 0 && j == 0) || (i == 0 && j == n - 1) || (i == n - 1 && j == 0);
                    if (!corner) {
                        drawAlignment(align[i], align[j]);
                    }
                }
            }
            // Reserve the format areas (filled per mask) and draw the version blocks.
            drawFormatBits(0);
            drawVersion();
        }

        private void drawFinder(int cx, int cy) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = cx + dx;
                    int y = cy + dy;
                    if (x < 0 || x >= size || y < 0 || y >= size) {
                        continue;
                    }
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    set(x, y, dist != 2 && dist != 4);
                }
            }
        }

        private void drawAlignment(int cx, int cy) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) {
                    set(cx + dx, cy + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }

        private int[] alignmentPositions() {
            if (version == 1) {
                return new int[0];
            }
            int count = version / 7 + 2;
            int step = (version * 4 + count * 2 + 1) / (count * 2 - 2) * 2;
            int[] result = new int[count];
            result[0] = 6;
            for (int i = count - 1, pos = size - 7; i >= 1; i--, pos -= step) {
                result[i] = pos;
            }
            return result;
        }

        private void drawFormatBits(int mask) {
            int data = LEVEL_M << 3 | mask;
            int rem = data;
            for (int i = 0; i < 10; i++) {
                rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            }
            int bits = (data << 10 | rem) ^ 0x5412;
            for (int i = 0; i <= 5; i++) {
                set(8, i, bit(bits, i));
            }
            set(8, 7, bit(bits, 6));
            set(8, 8, bit(bits, 7));
            set(7, 8, bit(bits, 8));
            for (int i = 9; i < 15; i++) {
                set(14 - i, 8, bit(bits, i));
            }
            for (int i = 0; i < 8; i++) {
                set(size - 1 - i, 8, bit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                set(8, size - 15 + i, bit(bits, i));
            }
            set(8, size - 8, true);
        }

        private void drawVersion() {
            if (version < 7) {
                return;
            }
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean dark = bit(bits, i);
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(a, b, dark);
                set(b, a, dark);
            }
        }

        private static boolean bit(int value, int index) {
            return ((value >>> index) & 1) != 0;
        }

        // ---- data placement and masks ----

        private void drawCodewords(byte[] codewords) {
            int i = 0;
            int totalBits = codewords.length * 8;
            for (int right = size - 1; right >= 1; right -= 2) {
                if (right == 6) {
                    right = 5;
                }
                boolean upward = ((right + 1) & 2) == 0;
                for (int vert = 0; vert < size; vert++) {
                    int y = upward ? size - 1 - vert : vert;
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        if (!function[y][x] && i < totalBits) {
                            modules[y][x] = ((codewords[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
                            i++;
                        }
                    }
                }
            }
        }

        private void applyMask(int mask) {
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (function[y][x]) {
                        continue;
                    }
                    boolean invert;
                    switch (mask) {
                        case 0: invert = (x + y) % 2 == 0; break;
                        case 1: invert = y % 2 == 0; break;
                        case 2: invert = x % 3 == 0; break;
                        case 3: invert = (x + y) % 3 == 0; break;
                        case 4: invert = (x / 3 + y / 2) % 2 == 0; break;
                        case 5: invert = x * y % 2 + x * y % 3 == 0; break;
                        case 6: invert = (x * y % 2 + x * y % 3) % 2 == 0; break;
                        default: invert = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                    }
                    if (invert) {
                        modules[y][x] = !modules[y][x];
                    }
                }
            }
        }

        private boolean at(int x, int y, boolean byRow) {
            return byRow ? modules[y][x] : modules[x][y];
        }

        private int penalty() {
            int result = 0;
            // Runs of five or more modules of one colour, and finder-like patterns, in rows and columns.
            for (int pass = 0; pass < 2; pass++) {
                boolean byRow = pass == 0;
                for (int line = 0; line < size; line++) {
                    int run = 1;
                    for (int i = 1; i < size; i++) {
                        if (at(i, line, byRow) == at(i - 1, line, byRow)) {
                            run++;
                        } else {
                            if (run >= 5) {
                                result += run - 2;
                            }
                            run = 1;
                        }
                    }
                    if (run >= 5) {
                        result += run - 2;
                    }
                    for (int start = 0; start + 7 <= size; start++) {
                        if (finderLike(line, start, byRow, true)) {
                            result += 40;
                        }
                        if (finderLike(line, start, byRow, false)) {
                            result += 40;
                        }
                    }
                }
            }
            // 2x2 blocks of one colour.
            for (int y = 0; y < size - 1; y++) {
                for (int x = 0; x < size - 1; x++) {
                    boolean c = modules[y][x];
                    if (c == modules[y][x + 1] && c == modules[y + 1][x] && c == modules[y + 1][x + 1]) {
                        result += 3;
                    }
                }
            }
            // Balance of dark and light.
            int dark = 0;
            for (boolean[] row : modules) {
                for (boolean m : row) {
                    if (m) {
                        dark++;
                    }
                }
            }
            int total = size * size;
            int k = (Math.abs(dark * 20 - total * 10) + total - 1) / total - 1;
            result += Math.max(0, k) * 10;
            return result;
        }

        /**
         * A 1:1:3:1:1 dark-light-dark pattern starting at start, with four light modules before
         * (or after) it; modules outside the symbol count as light.
         */
        private boolean finderLike(int line, int start, boolean byRow, boolean lightBefore) {
            final boolean[] pattern = {true, false, true, true, true, false, true};
            for (int i = 0; i < 7; i++) {
                if (moduleOrLight(line, start + i, byRow) != pattern[i]) {
                    return false;
                }
            }
            int light = lightBefore ? start - 4 : start + 7;
            for (int i = 0; i < 4; i++) {
                if (moduleOrLight(line, light + i, byRow)) {
                    return false;
                }
            }
            return true;
        }

        private boolean moduleOrLight(int line, int i, boolean byRow) {
            return i >= 0 && i < size && at(i, line, byRow);
        }
    }

    /** Appends bits most significant first. */
    private static final class BitBuffer {
        private final byte[] bytes;
        int length;

        BitBuffer(int capacityBits) {
            bytes = new byte[(capacityBits + 7) / 8];
        }

        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                if (((value >>> i) & 1) != 0) {
                    bytes[length >>> 3] |= (byte) (0x80 >>> (length & 7));
                }
                length++;
            }
        }

        byte[] toBytes() {
            return bytes;
        }
    }
}
