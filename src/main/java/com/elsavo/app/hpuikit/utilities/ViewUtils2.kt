package com.elsavo.app.hpuikit.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * View helpers of the B2B UI kit.
 */
object ViewUtils2 {

    /** VISIBLE for true, GONE for false or null. */
    @JvmStatic
    fun toVisibility(visible: Boolean?): Int = if (visible == true) View.VISIBLE else View.GONE

    /** The same as [toVisibility]. */
    @JvmStatic
    fun visibilityOf(visible: Boolean?): Int = toVisibility(visible)

    /** The light tap feedback that the kit's buttons give on a click. */
    @JvmStatic
    fun performHapticClick(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** The colour of a "#RRGGBB" or "#AARRGGBB" string; null for a null or malformed one. */
    @JvmStatic
    fun parseColorOrNull(color: String?): Int? {
        if (color.isNullOrBlank()) return null
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** Closes the soft keyboard opened for the window that holds [view]. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows [text], read as HTML, in [view]. */
    @JvmStatic
    fun setHtmlText(view: TextView, text: String) = view.setHtmlText(text)

    /** Sets [onClick] as the click listener of [view]. */
    @JvmStatic
    fun setOnViewClick(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener { onClick(it) }
    }

    /** Tints an image, or colours the glyph of an icon font, with a colour resource. */
    @JvmStatic
    fun setTint(view: View?, @ColorRes colorRes: Int) {
        val context = view?.context ?: return
        val color = ContextCompat.getColor(context, colorRes)
        when (view) {
            is ImageView -> view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            is TextView -> view.setTextColor(color)
        }
    }

    /** A filled background with the given corner radii and an optional border. */
    @JvmStatic
    fun setRoundedBackground(
        view: View?,
        color: Int,
        cornerRadius: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Int? = null
    ) = view.setRoundedBackground(color, cornerRadius, strokeColor, strokeWidth)

    /** Clips the view to rounded corners; null when there is no view. */
    @JvmStatic
    fun setRoundedOutline(view: ViewGroup?, cornerRadius: Float): Unit? =
        view?.setRoundedOutline(cornerRadius)

    /** [setTint] for an image, under the name the listing's cart icon uses. */
    @JvmStatic
    fun setImageTint(view: ImageView?, @ColorRes colorRes: Int) = setTint(view, colorRes)

    /** Rounds the corners of the view's shape background (a GradientDrawable) to [radius] px. */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Float) {
        (view?.background as? GradientDrawable)?.cornerRadius = radius
    }

    /** Tints the image with the hex colour; an unparseable or null colour leaves it as it is. */
    @JvmStatic
    fun setTintFromString(view: com.elsavo.app.hpuikit.atom.HPImageView, colorCode: String?) =
        view.setTintFromString(colorCode)

    /** [setGradientBackground] on [view], in the static form. */
    @JvmStatic
    fun setGradientBackground(
        view: View,
        color: String? = null,
        startColor: String? = null,
        colorHex: String? = null,
        solidColor: String? = null,
        backgroundColor: String? = null,
        bgColor: String? = null,
        bgColorString: String? = null,
        gradient: List<String>? = null,
        gradientList: List<String>? = null,
        gradientColors: List<String>? = null,
        gradientColor: List<String>? = null,
        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        topLeftRadius: Float? = null,
        topRightRadius: Float? = null,
        bottomLeftRadius: Float? = null,
        bottomRightRadius: Float? = null,
        topLeft: Float? = null,
        topRight: Float? = null,
        bottomLeft: Float? = null,
        bottomRight: Float? = null,
        topStart: Float? = null,
        topEnd: Float? = null,
        bottomStart: Float? = null,
        bottomEnd: Float? = null,
        topStartRadius: Float? = null,
        topEndRadius: Float? = null,
        bottomStartRadius: Float? = null,
        bottomEndRadius: Float? = null,
        topLeftCornerRadius: Float? = null,
        topRightCornerRadius: Float? = null,
        bottomLeftCornerRadius: Float? = null,
        bottomRightCornerRadius: Float? = null,
        topLeftRadiusPx: Float? = null,
        topRightRadiusPx: Float? = null,
        bottomLeftRadiusPx: Float? = null,
        bottomRightRadiusPx: Float? = null,
        strokeWidth: Int? = null,
        strokeWidthPx: Int? = null,
        strokeColor: String? = null,
        strokeColorString: String? = null,
        strokeColorHex: String? = null
    ) = view.setGradientBackground(
        color = color, startColor = startColor, colorHex = colorHex, solidColor = solidColor, backgroundColor = backgroundColor, bgColor = bgColor, bgColorString = bgColorString, gradient = gradient, gradientList = gradientList, gradientColors = gradientColors, gradientColor = gradientColor, gradientOrientation = gradientOrientation, topLeftRadius = topLeftRadius, topRightRadius = topRightRadius, bottomLeftRadius = bottomLeftRadius, bottomRightRadius = bottomRightRadius, topLeft = topLeft, topRight = topRight, bottomLeft = bottomLeft, bottomRight = bottomRight, topStart = topStart, topEnd = topEnd, bottomStart = bottomStart, bottomEnd = bottomEnd, topStartRadius = topStartRadius, topEndRadius = topEndRadius, bottomStartRadius = bottomStartRadius, bottomEndRadius = bottomEndRadius, topLeftCornerRadius = topLeftCornerRadius, topRightCornerRadius = topRightCornerRadius, bottomLeftCornerRadius = bottomLeftCornerRadius, bottomRightCornerRadius = bottomRightCornerRadius, topLeftRadiusPx = topLeftRadiusPx, topRightRadiusPx = topRightRadiusPx, bottomLeftRadiusPx = bottomLeftRadiusPx, bottomRightRadiusPx = bottomRightRadiusPx, strokeWidth = strokeWidth, strokeWidthPx = strokeWidthPx, strokeColor = strokeColor, strokeColorString = strokeColorString, strokeColorHex = strokeColorHex
    )

    /** [colorToHexString] in the static form. */
    @JvmStatic
    fun toHexColorString(color: Int, context: android.content.Context): String = colorToHexString(color, context)

    /** The named-settings [setRoundedBackground] on [view], in the static form. */
    @JvmStatic
    fun setRoundedBackground(
        view: View?,
        backgroundColor: Int? = null,
        bgColor: Int? = null,
        cornerRadii: FloatArray? = null,
        borderColor: Int? = null,
        strokeColor: Int? = null,
        colorOutline: Int? = null,
        borderWidth: Int? = null,
        strokeWidth: Int? = null
    ) = view.setRoundedBackground(
        backgroundColor = backgroundColor, bgColor = bgColor, cornerRadii = cornerRadii, borderColor = borderColor,
        strokeColor = strokeColor, colorOutline = colorOutline, borderWidth = borderWidth, strokeWidth = strokeWidth
    )

    /**
     * [loadIconUrl] on [tvText], in the static form: the icon from [imageUrl], tinted with
     * [textColor] when it parses, [textSize] dp square, at [iconGravity].
     */
    @JvmStatic
    fun loadIconUrl(
        tvText: com.google.android.material.button.MaterialButton,
        imageUrl: String?,
        textColor: String? = null,
        textSize: Float = 20f,
        iconGravity: Int = com.google.android.material.button.MaterialButton.ICON_GRAVITY_TEXT_START
    ) = tvText.loadIconUrl(imageUrl, textColor, textSize, iconGravity)

    /** [getStringOrNull] of the colour resource [colorRes], in the static form. */
    @JvmStatic
    fun getStringOrNull(colorRes: Int?, context: Context): String? = colorRes.getStringOrNull(context)

    /** [setCornerRadiusBackground] on [view], in the static form. */
    @JvmStatic
    fun setCornerRadiusBackground(
        view: View?,
        backgroundColor: Int,
        cornerRadius: Float,
        colorOutline: Int? = null,
        strokeWidth: Int? = null
    ) = view.setCornerRadiusBackground(backgroundColor, cornerRadius, colorOutline, strokeWidth)

    /** [setCornerRadiusBackground] under the name the cards call it by. */
    @JvmStatic
    fun setBorderBackground(view: View?, backgroundColor: Int, cornerRadius: Float, strokeColor: Int?, strokeWidth: Int?) =
        setCornerRadiusBackground(view, backgroundColor, cornerRadius, strokeColor, strokeWidth)

    /** Whether [view] is still inside the short click block that [lockClick] set. */
    @JvmStatic
    fun isClickLocked(view: View): Boolean = view.isClickBlocked()

    /** Ignores clicks on [view] for a short while, so a second tap or the change it fires is dropped. */
    @JvmStatic
    fun lockClick(view: View) = view.blockClicksTemporarily()

    /**
     * Whether a check change on [view] falls inside its click block, so it came from the handled
     * tap's own update rather than from the user.
     */
    @JvmStatic
    fun isProgrammaticCheck(view: View): Boolean = view.isClickBlocked()

    /** [HPImageView.setGrayscale] in the static form: the image drawn without colour. */
    @JvmStatic
    fun setGrayscale(view: com.elsavo.app.hpuikit.atom.HPImageView) = view.setGrayscale()

    /** [HPImageView.clearGrayscale] in the static form: the image's colours back. */
    @JvmStatic
    fun clearGrayscale(view: com.elsavo.app.hpuikit.atom.HPImageView) = view.clearGrayscale()
}
