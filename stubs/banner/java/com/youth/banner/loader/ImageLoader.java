// Stand-in for Banner 1.4 (com.youth.banner, not served here): how the app shows one banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** The view one page shows its image in. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /** Shows the image path (an item of the list given to Banner.setImages) in the view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
