package com.zomato.ui.lib.utils;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import com.zomato.ui.atomiclib.utils.ViewUtils2;

/**
 * Drawable helpers for the UI library's Java views.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A ripple in the given colour over content (nothing when null), its mask a round rect with
     * the given corner radii (square corners when null).
     */
    public static RippleDrawable createRippleDrawable(int color, GradientDrawable content, float[] radii) {
        return ViewUtils2.INSTANCE.createRippleDrawable(color, content, null, radii);
    }
}
