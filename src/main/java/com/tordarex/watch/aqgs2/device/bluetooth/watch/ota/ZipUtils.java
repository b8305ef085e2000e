package com.tordarex.watch.aqgs2.device.bluetooth.watch.ota;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Inspects and unpacks an OTA package (zip). A package holds up to three files, told apart by
 * name: a language pack (name contains "lang"), a UI resource pack (name contains "resource" or
 * "res" as a word of its own, as in "ui_res.bin") and the firmware image (any other file). The firmware goes to the watch through the Realtek DFU, the
 * resource and language packs through WallPaperUpdateActivity (file types 0 and 1).
 */
public class ZipUtils {

    /**
     * What an OTA package holds, which decides the update steps: firmware first, then resources,
     * then language.
     */
    public enum FileType {
        //不是可用的升级包
        NONE,
        //只有资源包
        RESOURCE,
        //固件+资源包
        FIRMWARE_RESOURCE,
        //固件+资源包+语言包
        FIRMWARE_RESOURCE_LANGUAGE
    }

    private static final int FIRMWARE = 0;
    private static final int RESOURCE = 1;
    private static final int LANGUAGE = 2;
    private static final Pattern RESOURCE_NAME = Pattern.compile("resource|(^|[^a-z])res([^a-z]|$)");

    private ZipUtils() {
    }

    /**
     * Reads the package's file list and tells what it holds. A file that is not a readable zip, or
     * a zip with no resource pack, gives NONE. For example {fw.bin, res.bin, lang.bin} gives
     * FIRMWARE_RESOURCE_LANGUAGE and {fw.bin, res.bin} gives FIRMWARE_RESOURCE.
     */
    public static FileType needUnZip(String zipPath) {
        String[] names;
        try {
            names = getFirmwareResourceLanguageName(zipPath);
        } catch (IOException e) {
            return FileType.NONE;
        }
        if (names[RESOURCE] == null) {
            return FileType.NONE;
        }
        if (names[FIRMWARE] == null) {
            return FileType.RESOURCE;
        }
        return names[LANGUAGE] == null ? FileType.FIRMWARE_RESOURCE : FileType.FIRMWARE_RESOURCE_LANGUAGE;
    }

    /**
     * Unpacks every file of the zip into outDir, keeping the folders inside the zip, so that
     * outDir + a name from getFirmwareResourceLanguageName is the unpacked file. Existing files are
     * overwritten. An entry that would land outside outDir is refused.
     */
    public static void upZipFile(String zipPath, String outDir) throws IOException {
        File dir = new File(outDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + outDir);
        }
        String dirPath = dir.getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            byte[] buffer = new byte[4096];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(dirPath)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = zipFile.getInputStream(entry);
                     OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    /**
     * Names (paths inside the zip) of the firmware, the resource pack and the language pack, in
     * that order; an entry is null when the package has no such file. Folders and hidden entries
     * (such as __MACOSX/) are skipped, and the first file of each kind wins.
     */
    public static String[] getFirmwareResourceLanguageName(String zipPath) throws IOException {
        String[] names = new String[3];
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || name.startsWith("__MACOSX") || new File(name).getName().startsWith(".")) {
                    continue;
                }
                String lower = new File(name).getName().toLowerCase(Locale.ROOT);
                int kind;
                if (lower.contains("lang")) {
                    kind = LANGUAGE;
                } else if (RESOURCE_NAME.matcher(lower).find()) {
                    kind = RESOURCE;
                } else {
                    kind = FIRMWARE;
                }
                if (names[kind] == null) {
                    names[kind] = name;
                }
            }
        }
        return names;
    }
}
