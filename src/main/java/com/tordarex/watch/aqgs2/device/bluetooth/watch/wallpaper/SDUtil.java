/*
 * Provides storage helpers for a log folder, binary log files, file sharing and date formatting.
 * The log folder is the app's external cache directory on Android 11 (R) and above, and a
 * package-named folder under the shared environment path below that. Text logs are appended to
 * "<log>/<name>.txt". Binary logs go through createOrRenameFile, which picks a free numbered name
 * and copies the existing file into it before the bytes are written.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SDUtil {
	/**
	 * Root folder for the log path before Android 11.
	 */
	private final static String baseDir = FileUtils.ENVIRONMENT_FILE_PATH + "com.tordarex.watch.aqgs2";
	private final static File CacheDir = MyApplication.getInstance().getExternalCacheDir();
	/**
	 * Resolved once, when the class loads. On R and later it concatenates the cache File, whose
	 * toString is its path, so the value is "<cacheDir>/log/".
	 */
	public final static String log = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ? CacheDir : baseDir) +"/log/";

	private static double MB = 1024;
	private static double FREE_SD_SPACE_NEEDED_TO_CACHE = 10;
	private static double IMAGE_EXPIRE_TIME = 10;
	
	public static String getDateString(Date date) {
		return formatDate(date, "yyyy-MM-dd");
	}
	
	/**
	 * Returns null when the pattern is invalid or the date is null, because any exception is
	 * swallowed; callers must handle a null result.
	 */
	public static String formatDate(Date date, String format) {
		String dateString = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			dateString = sdf.format(date);
		} catch (Exception e) {

		}
		return dateString;
	}
	
	/**
	 * 创建文件
	 */
	public static void createFile(String logFile) {
		if (logFile == null)
			return;
		File folder = new File(log);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		String logPath = log + logFile + ".txt";
		File file = new File(logPath);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 写文件
	 */
	public static void saveBTLog(String logFile, String text) {
		if (text == null)
			return;
		if (logFile == null)
			return;
		File folder = new File(log);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		String logPath = log + logFile + ".txt";
		File file = new File(logPath);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			OutputStreamWriter outw = new OutputStreamWriter(new FileOutputStream(file, true));
			outw.write("\r\n" + text);
			outw.flush();
			outw.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the system chooser to send any file through the app's FileProvider authority; the path
	 * must lie inside a directory that the provider exposes, or getUriForFile throws.
	 */
	public static void sharePdfByPhone(Activity activity, String path) {
		Intent share_intent = new Intent();
		Uri uri = FileProvider.getUriForFile(activity, "com.tordarex.watch.aqgs2.fileprovider", new File(path));
		share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
		share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
		share_intent.putExtra(Intent.EXTRA_STREAM, uri);//添加分享内容
		// The wildcard type lets every app that accepts a stream show up, whatever the file's
		// format.
		share_intent.setType("*/*");//设置分享内容的类型
		activity.startActivity(Intent.createChooser(share_intent, "share"));
	}

	public static boolean existSDCard() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Writes the bytes to a fresh file in "<external files>/log" and returns its absolute path, or
	 * "" if storage is missing, unmounted or an argument is null. A name that is already taken
	 * gets a numbered variant, so earlier logs are not overwritten.
	 */
	public static String saveBTLog(Context context, String logFile, byte[] text) {
		File filesDir = context.getExternalFilesDir("");
		if (filesDir == null)
			return "";
		String path = filesDir.getAbsolutePath();
		if (text == null)
			return "";
		if (logFile == null)
			return "";
		if (!existSDCard())
			return "";

		File folder = new File(path, "log");
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File file = createOrRenameFile(new File(folder, logFile));
		try {
			// Append is false, so the bytes replace the copy that createOrRenameFile put into the
			// new file.
			FileOutputStream outputStream = new FileOutputStream(file, false);
			outputStream.write(text);
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return file.getAbsolutePath();
	}
	
	
	/**
	 * Splits at the last dot, keeping the dot in the suffix: "a.v2.png" gives ["a.v2", ".png"],
	 * "readme" gives ["readme", ""], ".cfg" gives ["", ".cfg"].
	 */
	public static String[] getFileInfo(File file) {
		String fileName = file.getName();
		String name = fileName;
		String suffix = "";
		int lastPoint = fileName.lastIndexOf(".");
		if(lastPoint==-1) {
			suffix = "";
		} else {
			name = fileName.substring(0, lastPoint);
			suffix = fileName.substring(lastPoint, fileName.length());
		}
		String [] fullName = new String[2];
		fullName[0] = name;
		fullName[1] = suffix;
		
		return fullName;
	}
	
	public static File createOrRenameFile(File srcFile) {
		String[] fullName = getFileInfo(srcFile);
		return createOrRenameFile(srcFile, fullName[0], fullName[1]);
	}
	
	/**
	 * Uses "name+suffix" if it is free, otherwise tries "name(1)suffix", "name(2)suffix" and so
	 * on; e.g. with "a.bin" and "a(1).bin" present it returns "a(2).bin". srcFile is then copied
	 * into the chosen file. When the original name is free the target is srcFile itself, so the
	 * copy just creates it empty.
	 */
	public static File createOrRenameFile(File srcFile, String name, String suffix) {
		File folder = srcFile.getParentFile();
		if(!folder.exists()) {
			// mkdir creates only the last folder level, so the grandparent must already exist.
			folder.mkdir();
		}

		int count = 1;
		File file = new File(folder, name + suffix);
		while(file.exists() && count < Integer.MAX_VALUE) {
			file = new File(folder, name + "(" + count + ")" + suffix);
			count++;
		}

		try {
			copy(srcFile, file);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return file;
	}
	
	/**
	 * Creates the target, then maps the whole source read-only and writes that buffer through the
	 * target's channel.
	 */
	private static void copy(File source, File target) throws IOException  {         
		 target.createNewFile();  
		 RandomAccessFile inS  = new RandomAccessFile(source, "r");  
		 RandomAccessFile outS = new RandomAccessFile(target, "rw");  
		 MappedByteBuffer in  = inS.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, source.length());  
		 outS.getChannel().write(in);
		 inS.close();
		 outS.close();
	 }
}
