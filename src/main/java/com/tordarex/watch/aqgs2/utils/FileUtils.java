package com.tordarex.watch.aqgs2.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.tordarex.watch.aqgs2.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * The app's file folders (all in the app's own external files folder, each ending with "/") and
 * file helpers: copy an asset out, find a picked file, save a bitmap, save a download.
 */
public class FileUtils {

    /** Voice reminder recordings and the built-in reminder sounds. */
    public static final String ALERT_FILE_PATH = folder("alert");
    /** ECG reports (PDF). */
    public static final String ECG_PATH = folder("ecg");
    /** Ambient sound recordings and watch face files. */
    public static final String ENVIRONMENT_FILE_PATH = folder("environment");
    /** Avatars and cropped pictures. */
    public static final String IMG_FILE_PATH = folder("image");
    /** Firmware files for watch updates. */
    public static final String OTA_PATH = folder("ota");

    private FileUtils() {
    }

    private static String folder(String name) {
        File base = null;
        MyApplication app = MyApplication.getInstance();
        if (app != null) {
            base = app.getExternalFilesDir(null);
            if (base == null) {
                base = app.getFilesDir();
            }
        }
        File dir = base == null ? new File(name) : new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Copies the asset fileName into destDir (once; an existing copy is kept) and returns the
     * copy's path, or null when the copy fails.
     */
    public static String copyFileFromAssets(String destDir, String fileName) {
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dest = new File(dir, fileName);
        if (dest.exists() && dest.length() > 0) {
            return dest.getAbsolutePath();
        }
        try (InputStream in = MyApplication.getInstance().getAssets().open(fileName);
             OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return null;
        }
        return dest.getAbsolutePath();
    }

    /**
     * A file path for a picked or cropped picture: the path of a file: URI, the media store's path
     * of a content: URI when it has one, else a copy of the content in the app's cache folder.
     * Null when the URI cannot be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (Exception e) {
            // No DATA column (scoped storage); fall back to a copy.
        }
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                String base = new File(cursor.getString(0)).getName();
                if (!base.isEmpty() && !".".equals(base) && !"..".equals(base)) {
                    name = base;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
            return copy.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the bitmap as a JPEG file at path (its folder is created).
     */
    public static void saveBitmapFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a downloaded body to dir/fileName (the folder is created) and returns the file, or
     * null when there is no body or writing fails.
     */
    public static File writeResponseBodyToDisk(ResponseBody body, String dir, String fileName) {
        if (body == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try (InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }
}
