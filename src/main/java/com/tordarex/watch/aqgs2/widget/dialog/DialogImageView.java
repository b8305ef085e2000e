/*
 * Shows a single image in a BaseDialog: the constructor inflates the image layout and keeps its
 * ImageView, and the two setters then change what that view displays.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tordarex.watch.aqgs2.R;

/**
 * 功能介绍：图片展示
 */
public class DialogImageView extends BaseDialog {

    private ImageView mImageView;

    /**
     * Usable only after the constructor has run initView, since mImageView is assigned there.
     */
    public void setImageResource(int id) {
        mImageView.setImageResource(id);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    public DialogImageView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_imageview, null);
        mImageView = inflate.findViewById(R.id.image);
        setContentView(inflate);
    }
}
