/*
 * Gathers one-line wrappers over platform APIs for view inspection, media, audio, window insets
 * and layout attributes. Most of them register an inspectable property with a PropertyMapper under
 * a name and an attribute id, and return the int id the mapper assigns. The rest read a media
 * format's height, build a performance point or an insets builder, set a capture policy, turn off
 * status bar contrast enforcement, or save styleable attribute data. Each method stands alone and
 * holds no state.
 */
package androidx.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.application.services.partner.R;

public final class k_2 {
    public static int A(PropertyMapper mapper) {
        return mapper.mapBoolean("showText", R.attr.showText);
    }

    public static int B(PropertyMapper mapper) {
        return mapper.mapObject("collapseContentDescription", R.attr.collapseContentDescription);
    }

    public static int C(PropertyMapper mapper) {
        return mapper.mapInt("contentInsetLeft", R.attr.contentInsetLeft);
    }

    public static int D(PropertyMapper mapper) {
        return mapper.mapObject("logoDescription", R.attr.logoDescription);
    }

    public static int b(MediaFormat format) {
        // Returns -1 instead of throwing when the format has no "height" key.
        return format.getInteger("height", -1);
    }

    public static int c(PropertyMapper mapper) {
        return mapper.mapObject("backgroundTintMode", R.attr.backgroundTintMode);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint d(int width, int height, int frameRate) {
        // Describes a video workload as width by height at frameRate frames per second. For
        // example, 1920, 1080 and 30 stand for 1080p at 30 fps.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static WindowInsets.Builder e() {
        return new WindowInsets.Builder();
    }

    public static void i(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void j(Window window) {
        // Passing false keeps the system from enforcing contrast behind the status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void k(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void n(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr) {
        // The trailing 0 is the default style resource, so only defStyleAttr is recorded as a
        // default source.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, 0);
    }

    public static int r(PropertyMapper mapper) {
        return mapper.mapObject("buttonTint", R.attr.buttonTint);
    }

    public static int u(PropertyMapper mapper) {
        return mapper.mapObject("navigationIcon", R.attr.navigationIcon);
    }

    public static int v(PropertyMapper mapper) {
        return mapper.mapInt("titleMarginEnd", R.attr.titleMarginEnd);
    }

    public static int w(PropertyMapper mapper) {
        return mapper.mapObject("tintMode", R.attr.tintMode);
    }

    public static int x(PropertyMapper mapper) {
        // Unlike the other mappers here, this one uses the framework's android.R.attr.gravity
        // instead of the app's R.attr.
        return mapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int y(PropertyMapper mapper) {
        return mapper.mapBoolean("measureWithLargestChild", R.attr.measureWithLargestChild);
    }

    public static int z(PropertyMapper mapper) {
        return mapper.mapObject("track", R.attr.track);
    }
}
