package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Image and background helpers of the UI library, forwarding to [ViewUtils2].
 */
object UiLibUtils {

    /**
     * Sizes [imageView] from [imageData] (width, height and aspect ratio, less its border); the
     * dimension resources [defaultWidth] and [defaultHeight] stand in for what the data lacks.
     */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData2?, @DimenRes defaultWidth: Int, @DimenRes defaultHeight: Int) =
        ViewUtils2.applyImageSize(imageView, imageData, defaultWidth, defaultHeight)

    /**
     * An image's overlay [icon] in [iconView] over its backdrop [overlay]; both hidden without an
     * icon (as loadIcon).
     */
    @JvmStatic
    fun setIcons(overlay: View?, iconView: ZIconFontTextView?, icon: IconData?) = loadIcon(overlay, iconView, icon)

    /**
     * Sizes [imageView] to [widthRes] by [heightRes] and loads [imageData] into it.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, imageData: ImageData2?, @DimenRes widthRes: Int, @DimenRes heightRes: Int) =
        ViewUtils2.setImageWithSize(imageView, imageData, widthRes, heightRes)

    /**
     * Shows [imageView] with [imageData] loaded, sized [defaultSize] square (a dimension
     * resource); [container] is the frame it sits in, left as it is.
     */
    @JvmStatic
    fun bindImage2(imageView: ImageView, @Suppress("UNUSED_PARAMETER") container: View?, imageData: ImageData2?, @DimenRes defaultSize: Int) {
        imageView.visibility = View.VISIBLE
        loadImage(imageView, imageData, defaultSize, defaultSize)
    }

    /**
     * Draws [gradientData] in [orientation] as the background of [view], with corners of
     * [cornerRadius] pixels.
     */
    @JvmStatic
    fun applyGradientBackground(
        view: View,
        gradientData: GradientColorData,
        cornerRadius: Float,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    ) = ViewUtils2.setGradientBackground(view, gradientData, orientation = orientation, cornerRadius = cornerRadius)

    /**
     * [applyGradientBackground] with a [borderWidth] px border of [borderColor].
     */
    @JvmStatic
    fun applyGradientBackground(
        view: View,
        gradientData: GradientColorData,
        cornerRadius: Float,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        borderColor: Int,
        borderWidth: Int,
    ) = ViewUtils2.setGradientBackgroundWithStroke(view, gradientData, FloatArray(8) { cornerRadius }, orientation, borderColor, borderWidth)

    /**
     * [ViewUtils2.setGradientBackgroundWithStroke] as the res cards call it.
     */
    @JvmStatic
    fun setGradientBackgroundWithStroke(
        view: View,
        gradientData: GradientColorData,
        radius: FloatArray,
        orientation: GradientDrawable.Orientation,
        strokeColor: Int,
        borderWidth: Int
    ) = ViewUtils2.setGradientBackgroundWithStroke(view, gradientData, radius, orientation, strokeColor, borderWidth)

    /**
     * A ripple of the colour resource [colorRes] drawn over [view] (its foreground) on touch.
     */
    @JvmStatic
    fun setForegroundRippleDefault(view: View?, colorRes: Int) {
        view ?: return
        val color = androidx.core.content.ContextCompat.getColor(view.context, colorRes)
        view.foreground = android.graphics.drawable.RippleDrawable(
            android.content.res.ColorStateList.valueOf(color), null, android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE)
        )
    }
}
