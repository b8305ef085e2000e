package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

/**
 * Frames and checksums of the file transfer to the V8/V3 watch (wallpaper, UI resources,
 * language, font). Before the 0x93 data frames the phone sends a check frame (0x92 0x01), which
 * the watch answers with 92 01 x (0 send, 1 not needed, 2 firmware first); after the last block
 * it sends the end frame (0x92 0x02), answered with 92 02 x (0 failed, 1 done). Multi-byte
 * numbers go low byte first, as the block index and CRCs of the 0x93 frames do.
 */
public class CheckUtils {

    static final byte CMD_CHECK = (byte) 0x92;
    static final byte CHECK = 0x01;
    static final byte END = 0x02;
    /**
     * Size of the blocks the file is sent in, see WallPaperUpdateActivity.
     */
    static final int BLOCK_SIZE = 4096;

    private CheckUtils() {
    }

    /**
     * CRC-16/MODBUS (reflected polynomial 0xA001, start 0xFFFF) over the first len bytes, as an
     * int from 0 to 0xFFFF. "123456789" gives 0x4B37.
     */
    public static int calcCRC16(byte[] data, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * The check frame sent before a file, 27 bytes: 0x92, 0x01, file type, file length (4 bytes),
     * number of 4096-byte blocks (2 bytes), the file's 16-byte MD5 and a CRC16 of all bytes before
     * it. The watch compares the MD5 with what it has to decide whether the file is needed.
     */
    public static byte[] checkUpdateFile(byte[] bin, byte[] md5, int fileType) {
        byte[] frame = new byte[2 + 1 + 4 + 2 + 16 + 2];
        int index = 0;
        frame[index++] = CMD_CHECK;
        frame[index++] = CHECK;
        frame[index++] = (byte) (fileType & 0xff);
        index = putLength(frame, index, bin.length);
        int blocks = (bin.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
        frame[index++] = (byte) (blocks & 0xff);
        frame[index++] = (byte) ((blocks >> 8) & 0xff);
        System.arraycopy(md5, 0, frame, index, 16);
        index += 16;
        putCrc(frame, index);
        return frame;
    }

    /**
     * The end frame sent after the last block, 25 bytes: 0x92, 0x02, file type, file length
     * (4 bytes), the file's 16-byte MD5 and a CRC16 of all bytes before it. The watch checks the
     * whole file it received against this MD5 before it answers.
     */
    public static byte[] endUpdateFile(byte[] bin, byte[] md5, int fileType) {
        byte[] frame = new byte[2 + 1 + 4 + 16 + 2];
        int index = 0;
        frame[index++] = CMD_CHECK;
        frame[index++] = END;
        frame[index++] = (byte) (fileType & 0xff);
        index = putLength(frame, index, bin.length);
        System.arraycopy(md5, 0, frame, index, 16);
        index += 16;
        putCrc(frame, index);
        return frame;
    }

    private static int putLength(byte[] frame, int index, int length) {
        frame[index++] = (byte) (length & 0xff);
        frame[index++] = (byte) ((length >> 8) & 0xff);
        frame[index++] = (byte) ((length >> 16) & 0xff);
        frame[index++] = (byte) ((length >> 24) & 0xff);
        return index;
    }

    private static void putCrc(byte[] frame, int index) {
        int crc16 = calcCRC16(frame, index);
        frame[index++] = (byte) (crc16 & 0xff);
        frame[index] = (byte) ((crc16 >> 8) & 0xff);
    }
}
