/*
 * Static helpers for image views: one clips a view to a rounded rectangle, the other fills an
 * ImageView either from a ready bitmap or by loading a string through ZImageLoader, with
 * ScaleTypeLoadListener swapping the scale type when the load completes.
 */
package com.zomato.ui.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.zimageloader.ZImageLoader;

public class ViewModelBindings {

    public static void applyRoundedOutline(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read at each outline query, so the rounded rectangle
                // follows later size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would shape only shadows, not the drawn content.
        view.setClipToOutline(true);
    }

    public static void bindImage(final ImageView imageView, String imgString, Bitmap bitmapBg, ImageView.ScaleType scaleType, ImageView.ScaleType bitmapScaleType){
        // A null or empty string leaves the view untouched, even when a bitmap is supplied.
        if (!TextUtils.isEmpty(imgString)) {
            if(scaleType != null) {
                imageView.setScaleType(scaleType);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (bitmapBg != null) {
                if(bitmapScaleType != null) {
                    imageView.setScaleType(bitmapScaleType);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                imageView.setImageBitmap(bitmapBg);
            } else {

                // Until the load completes the view uses scaleType; the listener then switches it
                // to bitmapScaleType, or FIT_XY when that is null, just as the bitmap branch above
                // does at once.
                ZImageLoader.loadUrlWithPlaceholder(imageView, null, imgString, 5,
                        new ScaleTypeLoadListener(bitmapScaleType, imageView), -2147483647, -2147483647,
                        ViewUtils2.createPlaceholderDrawable(null, imageView, false), null, null, true);
            }
        }
    }
}
