/*
 * Image-load callback that, once a bitmap arrives, applies a chosen scale type to a fixed
 * ImageView and then shows the bitmap in it; start and failure events are ignored.
 */
package com.zomato.ui.lib.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

/**
 * Loader listener that changes scale type of image view
 */
public final class ScaleTypeLoadListener implements ZImageLoader.ImageLoadingListener {

    public final ImageView.ScaleType scaleType;
    public final ImageView imageView;

    public ScaleTypeLoadListener(ImageView.ScaleType scaleType, ImageView imageView) {
        this.scaleType = scaleType;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadingComplete(View view, Bitmap loadedImage) {
        // The view passed in by the loader is not used; the stored imageView always receives the
        // bitmap, with FIT_XY when no scale type was given.
        if(scaleType != null) {
            imageView.setScaleType(scaleType);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setImageBitmap(loadedImage);
    }

    @Override
    public final void onLoadingFailed(View view, Exception e, List<Throwable> exceptions) {

    }

    @Override
    public final void onLoadingStarted(View view) {
    }

}
