package com.zomato.sushilib.utils.theme

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Reads colours and fonts from the theme of a context. An attribute the theme does not define
 * gives 0 (a colour) or null (a font).
 */
object ThemeUtils {

    /**
     * The colour the theme sets for [attr]; 0 when the theme does not set it.
     */
    @JvmStatic
    @ColorInt
    fun resolveColorAttr(@AttrRes attr: Int, context: Context): Int {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attr, typedValue, true)) return 0
        return if (typedValue.resourceId != 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    @JvmStatic
    @ColorInt
    fun getThemeColor(@AttrRes attr: Int, context: Context): Int = resolveColorAttr(attr, context)

    /**
     * [getThemeColor] for callers that pass the context first.
     */
    @JvmStatic
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int = getThemeColor(attr, context)

    @JvmStatic
    @ColorInt
    fun getColorFromAttr(@AttrRes attr: Int, context: Context): Int = resolveColorAttr(attr, context)

    @JvmStatic
    @ColorInt
    fun getThemeAttrColor(@AttrRes attr: Int, context: Context): Int = resolveColorAttr(attr, context)

    @JvmStatic
    @ColorInt
    fun resolveThemeColor(@AttrRes attr: Int, context: Context): Int = resolveColorAttr(attr, context)

    @JvmStatic
    @ColorInt
    fun attrIdToColor(@AttrRes attr: Int, context: Context): Int = resolveColorAttr(attr, context)

    /**
     * The colour resource [colorRes] in the context's theme; without a context, the app's.
     */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context?, @ColorRes colorRes: Int): Int =
        if (context != null) ContextCompat.getColor(context, colorRes) else com.zomato.commons.helpers.ResourceUtils.getColor(colorRes)

    @JvmStatic
    @ColorInt
    fun getColorRes(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    @ColorInt
    fun getThemedColor(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    /**
     * The font resource that the theme sets for [attr]; null when it sets none or the font can't
     * be loaded.
     */
    @JvmStatic
    fun getFontFromAttr(@AttrRes attr: Int, context: Context): Typeface? {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attr, typedValue, true) || typedValue.resourceId == 0) return null
        return try {
            ResourcesCompat.getFont(context, typedValue.resourceId)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getTypefaceFromAttr(@AttrRes attr: Int, context: Context): Typeface? = getFontFromAttr(attr, context)

    @JvmStatic
    fun resolveFontAttribute(@AttrRes attr: Int, context: Context): Typeface? = getFontFromAttr(attr, context)

    @JvmStatic
    fun getFontTypeface(@AttrRes attr: Int, context: Context): Typeface? = getFontFromAttr(attr, context)

    /**
     * [context] wrapped in the style [styleRes].
     */
    @JvmStatic
    fun getThemedContext(@StyleRes styleRes: Int, context: Context): Context = ContextThemeWrapper(context, styleRes)

    @JvmStatic
    fun createThemedContext(@StyleRes styleRes: Int, context: Context): Context = getThemedContext(styleRes, context)

    /**
     * True when the system runs in night mode.
     */
    @JvmStatic
    fun isDarkTheme(): Boolean {
        val mode = android.content.res.Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }
}
