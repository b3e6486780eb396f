package com.zomato.commons.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Reads resources through the application context that the app sets at start-up
 * (ResourceUtils.context = application).
 */
object ResourceUtils {

    @SuppressLint("StaticFieldLeak")
    @get:JvmName("getContextValue")
    lateinit var context: Context

    val appContext: Context
        get() = context

    val resources: Resources
        get() = context.resources

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColorFromRes(@ColorRes colorRes: Int): Int = getColor(colorRes)

    /**
     * Resolves a theme attribute against the context's theme; 0 when the theme does not define it.
     */
    @JvmStatic
    fun getColorFromAttr(@AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attr, typedValue, true)) return 0
        return if (typedValue.resourceId != 0) getColor(typedValue.resourceId) else typedValue.data
    }

    @JvmStatic
    fun getAttrColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

    @JvmStatic
    fun getThemeColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

    /**
     * Black with the given alpha (0..1).
     */
    @JvmStatic
    fun getBlackWithAlpha(alpha: Float): Int =
        Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0)

    @JvmStatic
    fun getTransparentBlack(alpha: Float): Int = getBlackWithAlpha(alpha)

    @JvmStatic
    fun resolveColor(alpha: Float): Int = getBlackWithAlpha(alpha)

    @JvmStatic
    fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)

    @JvmStatic
    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any?): String =
        context.getString(stringRes, *formatArgs)

    @JvmStatic
    fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any?): String =
        context.getString(stringRes, *formatArgs)

    @JvmStatic
    fun getQuantityString(@PluralsRes pluralsRes: Int, quantity: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) resources.getQuantityString(pluralsRes, quantity)
        else resources.getQuantityString(pluralsRes, quantity, *formatArgs)

    @JvmStatic
    fun getDimension(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

    @JvmStatic
    fun getDimens(@DimenRes dimenRes: Int): Float = getDimension(dimenRes)

    @JvmStatic
    fun getFloatDimension(@DimenRes dimenRes: Int): Float = getDimension(dimenRes)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimensionOffset(@DimenRes dimenRes: Int): Int = getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimen(@DimenRes dimenRes: Int): Int = getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = resources.displayMetrics
}
