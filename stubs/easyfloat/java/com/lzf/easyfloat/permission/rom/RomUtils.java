// Stand-in for EasyFloat (com.lzf.easyfloat, not served here): reads the phone maker's system
// properties, to tell which ROM the phone runs.
package com.lzf.easyfloat.permission.rom;

import java.lang.reflect.Method;

public final class RomUtils {
    private RomUtils() {
    }

    /** The value of a system property such as ro.build.version.emui; null if it cannot be read. */
    public static String getSystemProperty(String propName) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, propName);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
