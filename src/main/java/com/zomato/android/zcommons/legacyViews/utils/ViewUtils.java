/*
 * Helpers that size and style Android views: a two-pass bitmap decode that downsamples to roughly
 * a requested size, a height setter that skips no-op layout changes, and two builders for
 * rectangular solid-colour backgrounds, one with a thin stroke. Each method is static and stands
 * alone, sharing no state.
 */
package com.zomato.android.zcommons.legacyViews.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.application.services.partner.R;
import com.zomato.commons.helpers.ResourceUtils;

public class ViewUtils {
    /**
     * The first decode only reads the image bounds into options, so no pixels are allocated. The
     * second decodes with the chosen power-of-two sample size. Example: a 4000x3000 image with a
     * 500x500 request gives halves of 2000x1500, and the loop goes 1 to 2 to 4, then stops because
     * 2000/4 is not above 500, so the result is 1000x750. RGB_565 stores two bytes per pixel and
     * has no alpha, and dithering softens its colour banding.
     */
    public static Bitmap decodeSampledBitmap(int reqWidth, int reqHeight, byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles the sample size while both halved dimensions still exceed the requested size
            while (halfHeight / sampleSize > reqHeight && halfWidth / sampleSize > reqWidth) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * A null view or a view without layout params is ignored. When the height already matches,
     * setLayoutParams is skipped so no new layout pass is requested.
     */
    public static void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null || layoutParams.height == height) {
            return;
        }
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * A zero or negative cornerRadius leaves square corners. Only the second drawable is set as
     * the group's background.
     */
    public static void setGroupBackground(float cornerRadius, int color, ViewGroup viewGroup) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        if (cornerRadius > 0.0f) {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setColor(color);
        if (cornerRadius > 0.0f) {
            gradientDrawable2.setCornerRadius(cornerRadius);
        }
        viewGroup.setBackground(gradientDrawable2);
    }

    public static void setViewBackgroundWithStroke(float cornerRadius, int color, int strokeColor, View view) {
        // The stroke width comes from a dimension resource already converted to whole pixels.
        int strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        if (cornerRadius > 0.0f) {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(gradientDrawable);
    }
}
