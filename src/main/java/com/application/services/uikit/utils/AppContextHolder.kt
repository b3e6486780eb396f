package com.application.services.uikit.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

/**
 * mContext must be assigned before any member here is used. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var mContext: Context

    fun dpToPx(resources: Resources, dp: Float): Float {
        // The added 0.5f lets callers round by truncating. 3dp at density 1.5 gives 5.0, and toInt
        // gives 5.
        return dp * resources.displayMetrics.density + 0.5f
    }

    fun resolveThemeColor(attributeColor: Int, themedContext: Context): Int {
        val outValue = TypedValue()
        // The attribute is resolved against themedContext, but the color is then read with
        // mContext's resources and theme.
        themedContext.theme.resolveAttribute(attributeColor, outValue, true)
        if (outValue.resourceId == 0) return outValue.data
        return mContext.resources.getColor(outValue.resourceId, mContext.theme)
    }

    fun screenWidthFraction(fraction: Float): Int {
        // The result is rounded to the nearest pixel. A fraction of 0.5 on a 1080px-wide screen
        // gives 540.
        return (displayMetrics.widthPixels * fraction).roundToInt()
    }

    /** [screenWidthFraction] under the name the booster pack cards use. */
    fun getWidthForScreenFraction(fraction: Float): Int = screenWidthFraction(fraction)

    /** [screenWidthFraction] under the name the photo screens use. */
    fun getScreenWidthFraction(fraction: Float): Int = screenWidthFraction(fraction)

    fun screenHeightFraction(fraction: Float): Int {
        return (displayMetrics.heightPixels * fraction).roundToInt()
    }

    /** [screenHeightFraction] under the name the forward-flow sheet uses. */
    fun screenHeightFractionToPx(fraction: Float): Int = screenHeightFraction(fraction)

    fun getColor(@ColorRes id: Int) = mContext.resources.getColor(id, mContext.theme)

    fun getDrawable(@DrawableRes id: Int): Drawable =
        mContext.resources.getDrawable(id, mContext.theme)

    fun getString(@StringRes id: Int): String = mContext.resources.getString(id)

    fun getStringWithInt(@StringRes id: Int, arg: Int): String =
        mContext.resources.getString(id, arg)

    fun getStringFormatted(@StringRes id: Int, vararg args: Any): String =
        mContext.resources.getString(id, *args)

    fun getDimension(@DimenRes id: Int): Float = mContext.resources.getDimension(id)

    fun getDimensionPixelSize(@DimenRes id: Int): Int = mContext.resources.getDimensionPixelSize(id)

    fun getDimensionPixelOffset(@DimenRes id: Int): Int = mContext.resources.getDimensionPixelOffset(id)

    @SuppressLint("WrongConstant")
    fun getTypeface(fontId: Int): Typeface? = ResourcesCompat.getFont(mContext, fontId)

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String =
        mContext.resources.getQuantityString(id, quantity, *args)

    val displayMetrics: DisplayMetrics
        get() {
            return mContext.resources.displayMetrics
        }

    // Shorter names for the same lookups, as many callers use them.
    @get:JvmName("appContextValue")
    val appContext: Context
        get() = mContext

    @get:JvmName("contextValue")
    val context: Context
        get() = mContext

    fun getAppContext(): Context = mContext

    /** The application context (the held context's applicationContext). */
    val requireApplicationContext: Context
        get() = mContext.applicationContext

    /** The font resource as a typeface (getTypeface). */
    fun getFont(fontId: Int): Typeface? = getTypeface(fontId)

    fun getContext(): Context = mContext

    fun getDimen(@DimenRes id: Int): Float = getDimension(id)

    /** The dimension of [id] in px, or null when the resource is missing. */
    fun getDimenOrNull(@DimenRes id: Int): Float? =
        try { getDimension(id) } catch (e: android.content.res.Resources.NotFoundException) { null }

    fun getDimenPixelOffset(@DimenRes id: Int): Int = getDimensionPixelOffset(id)

    /** The plural of [id] for [quantity], without format arguments. */
    fun getPlural(@PluralsRes id: Int, quantity: Int): String = mContext.resources.getQuantityString(id, quantity)

    /** The plural of [id] for [quantity], formatted with [args]. */
    fun getPluralRes(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String = getQuantityString(id, quantity, *args)

    fun getDimenFloat(@DimenRes id: Int): Float = getDimension(id)

    fun getDimenPixelSize(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    fun getDimenInt(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    fun getDimenOffset(@DimenRes id: Int): Int = getDimensionPixelOffset(id)

    /** The string of [id] with its placeholders filled by [args]. */
    fun getStringWithArg(@StringRes id: Int, vararg args: Any?): String = mContext.getString(id, *args)

    /** [screenHeightFraction] under the name the promo sheets use. */
    fun getScreenHeightFraction(fraction: Float): Int = screenHeightFraction(fraction)

    /** The dimension of [id] in px, as a float. */
    fun getFloatDimension(@DimenRes id: Int): Float = getDimension(id)

    /** The dimension of [id] in whole px, or null when the resource is missing. */
    fun getDimensionPixelSizeOrNull(@DimenRes id: Int): Int? =
        try { getDimensionPixelSize(id) } catch (e: android.content.res.Resources.NotFoundException) { null }

    /** The dimension of [id] in whole px. */
    fun getDimenPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    /** The string of [id] (getString), under the name the order screens use. */
    fun text(@StringRes id: Int): String = getString(id)

    /** The string of [id] filled with [args] (getStringFormatted), under the name the order screens use. */
    fun formattedText(@StringRes id: Int, vararg args: Any): String = getStringFormatted(id, *args)

    /** The plural of [id] for [quantity] filled with [args] (getQuantityString), under the name the order screens use. */
    fun quantityText(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String = getQuantityString(id, quantity, *args)

    fun getStringRes(@StringRes id: Int): String = getString(id)

    fun getColorRes(@ColorRes id: Int): Int = getColor(id)

    fun colorValue(@ColorRes id: Int): Int = getColor(id)

    fun getFormattedString(@StringRes id: Int, vararg args: Any): String = getStringFormatted(id, *args)

    // The colour that the theme attribute resolves to in the held context.
    fun getColorFromAttr(attr: Int): Int = resolveThemeColor(attr, mContext)
}

/** The held application context, for callers that read it as a top-level value. */
val appContext: Context
    get() = AppContextHolder.mContext
