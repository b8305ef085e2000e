// Stand-in for Matisse (com.zhihu.matisse, not served here): where a photo taken with the camera
// is stored, and the FileProvider authority that shares it with the camera app.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /** true: the public pictures folder; false: the app's own pictures folder. */
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
