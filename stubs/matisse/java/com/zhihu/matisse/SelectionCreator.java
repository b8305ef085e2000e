// Stand-in for Matisse (com.zhihu.matisse, not served here): the options of one pick, and the
// request that starts the system's picker (with the camera offered beside it when asked).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * showSingleMediaType, theme, countable, originalEnable, imageEngine and showPreview set up
 * Matisse's own grid screen; the system picker has none of that, so they change nothing here.
 * Filters are not consulted either: the system picker offers every item of the chosen types.
 */
public final class SelectionCreator {
    private final Activity mActivity;
    private final Set<MimeType> mMimeTypes;
    private boolean mCapture;
    private CaptureStrategy mCaptureStrategy;
    private int mMaxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        mActivity = activity;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    /** Whether the camera is offered beside the picker; it needs a capture strategy too. */
    public SelectionCreator capture(boolean enable) {
        mCapture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mCaptureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    /** More than 1 lets the user pick several items. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator showPreview(boolean showPreview) {
        return this;
    }

    /** Starts the picker; the activity gets the result in onActivityResult with that request code. */
    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        String[] mimeTypes = new String[mMimeTypes.size()];
        int i = 0;
        for (MimeType mimeType : mMimeTypes) {
            mimeTypes[i++] = mimeType.toString();
        }
        pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        if (mMaxSelectable > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent request = pick;
        Matisse.sCaptureUri = null;
        Uri photo = mCapture && mCaptureStrategy != null ? newPhotoUri() : null;
        if (photo != null) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photo);
            camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            request = Intent.createChooser(pick, null);
            request.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            Matisse.sCaptureUri = photo;
        }
        mActivity.startActivityForResult(request, requestCode);
    }

    /** A new file for a camera photo, shared through the strategy's FileProvider; null if it cannot be. */
    private Uri newPhotoUri() {
        File dir = mCaptureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        try {
            return FileProvider.getUriForFile(mActivity, mCaptureStrategy.authority, new File(dir, name));
        } catch (IllegalArgumentException e) {
            // the provider does not share that folder: the picker alone is offered
            return null;
        }
    }
}
