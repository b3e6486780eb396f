package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ShimmerView
import java.util.Locale

// View helpers for padding, backgrounds, gradients, colour lookup and text-with-icon building.
object ViewUtils2 {
    @JvmStatic
    fun setGradientBackground(
        view: View,
        data: GradientColorData?,
        @ColorRes endColorRes: Int = R.color.sushi_blue_500,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        @DimenRes cornerRadiusDimenRes: Int = R.dimen.sushi_tag_rounded_corner_radius,
        cornerRadius: Float? = null
    ) {
        if (data == null) return
        val colors = data.colors
        // Two or more colours build a full gradient. With zero or one, a solid rounded background
        // is used, coloured from the first entry or from endColorRes.
        if (colors != null && colors.size >= 2) {
            val context = view.context
            view.background = data.createBackgroundDrawable(context, orientation = orientation)
            return
        }
        var endColor = ContextCompat.getColor(view.context, endColorRes)
        // getOrNull keeps an empty colour list from failing on index 0.
        if (data.colors?.let { CommonUtils.getOrNull(0, it) } != null) {
            endColor = resolveColorData(
                view.context,
                data.colors?.let { CommonUtils.getOrNull(0, it) }
            ) ?: ContextCompat.getColor(view.context, endColorRes)
        }
        // An explicit cornerRadius skips the dimension lookup.
        val radius = cornerRadius
            ?: com.google.android.gms.internal.icing.a.f(view, "getContext(...)", cornerRadiusDimenRes)
        view.background = createBackgroundDrawable(radius, endColor, view)
    }

    @JvmStatic
    fun setCornerRadiusDimenBackground(
        view: View?,
        @ColorInt color: Int,
        cornerRadius: CornerRadiusData?
    ) {
        val radiusDp = cornerRadius?.radius ?: 0
        // The radius is given in dp; for example, 8 dp at density 2.0 gives 16 px.
        val radiusPx = dpIntToPixels(radiusDp).toFloat()

        val topLeft = cornerRadius?.topLeft == true
        val topRight = cornerRadius?.topRight == true
        val bottomLeft = cornerRadius?.bottomLeft == true
        val bottomRight = cornerRadius?.bottomRight == true
        val rounded = cornerRadius?.rounded == true

        // Each corner takes an x/y pair of values. All zeros gives square corners, which is the
        // result for a null cornerRadius or when no flag is set.
        val finalRadius = FloatArray(8)

        // rounded overrides the individual corner flags.
        if (rounded) {
            for (i in finalRadius.indices) finalRadius[i] = radiusPx
        } else {
            if (topLeft) {
                finalRadius[0] = radiusPx
                finalRadius[1] = radiusPx
            }
            if (topRight) {
                finalRadius[2] = radiusPx
                finalRadius[3] = radiusPx
            }
            if (bottomLeft) {
                finalRadius[4] = radiusPx
                finalRadius[5] = radiusPx
            }
            if (bottomRight) {
                finalRadius[6] = radiusPx
                finalRadius[7] = radiusPx
            }
        }

        setRoundedBackground(view, color, finalRadius)
    }

    @JvmStatic
    fun setCornerRadiusBackground(
        view: View?,
        @ColorInt color: Int,
        cornerRadius: CornerRadiusData?
    ) {
        val radiusDp = cornerRadius?.radius ?: 0
        // Unlike setCornerRadiusDimenBackground, the radius is used as pixels with no dp
        // conversion.
        val radiusPx = radiusDp.toFloat()

        val topLeft = cornerRadius?.topLeft == true
        val topRight = cornerRadius?.topRight == true
        val bottomLeft = cornerRadius?.bottomLeft == true
        val bottomRight = cornerRadius?.bottomRight == true
        val rounded = cornerRadius?.rounded == true

        val finalRadius = FloatArray(8)

        if (rounded) {
            for (i in finalRadius.indices) finalRadius[i] = radiusPx
        } else {
            if (topLeft) {
                finalRadius[0] = radiusPx
                finalRadius[1] = radiusPx
            }
            if (topRight) {
                finalRadius[2] = radiusPx
                finalRadius[3] = radiusPx
            }
            if (bottomLeft) {
                finalRadius[4] = radiusPx
                finalRadius[5] = radiusPx
            }
            if (bottomRight) {
                finalRadius[6] = radiusPx
                finalRadius[7] = radiusPx
            }
        }

        setRoundedBackground(view, color, finalRadius)
    }

    @JvmStatic
    fun setPaddingFromSpacing(view: View?, padding: SpacingConfigData?) {
        if (padding == null || view == null) return

        // Only the sides given in the config change, converted from dp. Null sides keep the view's
        // current padding.
        val startPx = padding.startPadding?.let { dpIntToPixels(it) } ?: view.paddingStart
        val topPx = padding.topPadding?.let { dpIntToPixels(it) } ?: view.paddingTop
        val endPx = padding.endPadding?.let { dpIntToPixels(it) } ?: view.paddingEnd
        val bottomPx = padding.bottomPadding?.let { dpIntToPixels(it) } ?: view.paddingBottom

        view.setPadding(startPx, topPx, endPx, bottomPx)
    }

    @JvmStatic
    fun setPaddingFromSnippet(
        view: View?,
        padding: SnippetPaddingConfigData?,
        fallback: Int?
    ) {
        if (view == null) return

        // For each side the order is: snippet value in dp, then fallback used as pixels without
        // conversion, then the current padding.
        val start = padding?.startPadding?.let { dpIntToPixels(it) } ?: fallback ?: view.paddingStart
        val top = padding?.topPadding?.let { dpIntToPixels(it) } ?: fallback ?: view.paddingTop
        val end = padding?.endPadding?.let { dpIntToPixels(it) } ?: fallback ?: view.paddingEnd
        val bottom = padding?.bottomPadding?.let { dpIntToPixels(it) } ?: fallback ?: view.paddingBottom

        view.setPadding(start, top, end, bottom)
    }

    @JvmStatic
    fun setPaddingFromConfig(view: View?, layoutConfigData: LayoutConfigData?) {
        // A null config leaves padding untouched. These values are dimension resource IDs, not dp
        // amounts.
        layoutConfigData?.let {
            val mStartPadding: Int? = it.paddingStart
            val mTopPadding: Int? = it.paddingTop
            val mEndPadding: Int? = it.paddingEnd
            val mBottomPadding: Int? = it.paddingBottom

            setPaddingDimens(view, mStartPadding, mTopPadding, mEndPadding, mBottomPadding)
        }
    }

    @JvmStatic
    fun disableParentClipping(view: View) {
        // A ViewGroup starts with itself and a plain View with its parent. The loop climbs until
        // the parent is no longer a ViewGroup, so every ancestor may draw children outside its
        // bounds and padding.
        var parent: ViewParent? = if (view is ViewGroup) {
            view
        } else {
            view.parent
        }

        while (parent is ViewGroup) {
            parent.clipChildren = false
            parent.clipToPadding = false
            parent = parent.parent
        }
    }

    @JvmStatic
    fun runWhenLaidOut(view: View?, action: () -> Unit) {
        if (view == null) return;
        androidx.core.view.x.a(view, Runnable { action() })
    }

    @JvmStatic
    fun getThemeColor(attrRes: Int, context: Context): Int {
        return ThemeUtils.getColorFromAttr(attrRes, context)
    }

    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? {
        return resolveColorData(context, colorData)
    }

    @JvmStatic
    fun setChildrenAlpha(viewGroup: ViewGroup?, alpha: Float) {
        if (viewGroup == null) return

        // Only direct children are changed; grandchildren keep their own alpha.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child.alpha != alpha) {
                child.alpha = alpha
            }
        }
    }

    @JvmStatic
    fun parseGravity(align: String): Int {
        // Matching is exact and case-sensitive. Any other value, including "center", gives
        // Gravity.CENTER.
        return when (align) {
            "top"  -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            "center_vertical"  -> Gravity.CENTER_VERTICAL
            else       -> Gravity.CENTER
        }
    }

    @JvmStatic
    fun setAlphaRecursive(viewGroup: ViewGroup, alpha: Float) {
        // Only leaf views receive the alpha. ViewGroups keep their own value, so faded containers
        // do not multiply the fade on their children.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                // 재귀적으로 모든 child에 대해 호출
                setAlphaRecursive(child, alpha)
            } else {
                // 개별 View는 따로 alpha 설정
                child.alpha = alpha
            }
        }
    }

    @JvmStatic
    fun setAlphaExcluding(
        viewGroup: ViewGroup?,
        alpha: Float,
        excludeView: ShimmerView?,
        vararg excludeViews: View
    ) {
        if (viewGroup == null) return

        // With no excludeViews, excludeView is not honoured either, because setAlphaRecursive has
        // no exclusion check.
        if (excludeViews.isEmpty()) {
            setAlphaRecursive(viewGroup, alpha)
            return
        }

        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            // The excludeView subtree is skipped entirely. A ViewPager gets the alpha on itself
            // instead of on its descendants, so its pages fade as one.
            if (child is ViewGroup && child != excludeView) {
                if (child is ViewPager && child.alpha != alpha) {
                    child.alpha = alpha
                } else {
                    setAlphaExcluding(child, alpha, excludeView, *excludeViews)
                }
            } else if (child !is ViewGroup && !excludeViews.contains(child)) {
                if (child.alpha != alpha) {
                    child.alpha = alpha
                }
            }
        }
    }

    @JvmStatic
    fun getColorByName(colorName: String?): Int {
        // A null or empty name returns 0, a fully transparent colour int. Other names are trimmed
        // and lowercased with Locale.ROOT, and anything unrecognised falls back to sushi_black.
        if (TextUtils.isEmpty(colorName)) {
            return 0
        }
        return when (colorName?.trim()?.lowercase(Locale.ROOT)) {
            "grey" -> AtomicLibUtils.getColor(R.color.z_color_grey)
            "light-grey" -> AtomicLibUtils.getColor(R.color.z_color_divider)
            "dark-grey" -> AtomicLibUtils.getColor(R.color.z_color_divider)
            "red" -> AtomicLibUtils.getColor(R.color.z_red)
            "dark-red" -> AtomicLibUtils.getColor(R.color.sushi_color_dark_red)
            "light-red" -> AtomicLibUtils.getColor(R.color.color_light_red)
            "green" -> AtomicLibUtils.getColor(R.color.sushi_color_green)
            "light-blue" -> AtomicLibUtils.getColor(R.color.blue_light_gradient)
            "blue" -> AtomicLibUtils.getColor(R.color.sushi_color_blue)
            "dark-blue" -> AtomicLibUtils.getColor(R.color.sushi_black)
            "gold" -> AtomicLibUtils.getColor(R.color.z_gold_text_color)
            "light-gold" -> AtomicLibUtils.getColor(R.color.gold_light)
            "white" -> AtomicLibUtils.getColor(R.color.sushi_white)
            "orange" -> AtomicLibUtils.getColor(R.color.runnr_orange)
            "light-orange" -> AtomicLibUtils.getColor(R.color.color_light_orange)
            "pink" -> AtomicLibUtils.getColor(R.color.color_pink_separator)
            else -> {
                AtomicLibUtils.getColor(R.color.sushi_black)
            }
        }
    }

    // Adds a word to the current line; once the line no longer fits, the line is closed
    // and the word starts a new one.
    @JvmStatic
    fun addWordToLines(
        maxWidth: Float,
        paint: Paint,
        lines: ArrayList<String>,
        currentLine: ArrayList<String>,
        word: String
    ) {
        currentLine.add(word)
        // When the new word makes the line reach maxWidth, the earlier words are closed as a line
        // and the word starts the next one. If the first word alone is too wide, an empty string
        // is added to lines. The last partial line always stays in currentLine for the caller to
        // flush.
        if (paint.measureText(TextUtils.join(" ", currentLine)) >= maxWidth) {
            currentLine.removeAt(currentLine.size - 1)
            lines.add(TextUtils.join(" ", currentLine))
            currentLine.clear()
            currentLine.add(word)
        }
    }

    @JvmStatic
    fun createCircleDrawable(
        @ColorInt fillColor: Int,
        strokeWidth: Int,
        cornerRadius: Float,
        @ColorInt strokeColor: Int
    ): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.OVAL)
        drawable.setCornerRadius(cornerRadius)
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.setColor(fillColor)
        return drawable
    }

    @JvmStatic
    fun setPaddingDimens(
        view: View?,
        @DimenRes pStart: Int? = null,
        @DimenRes pTop: Int? = null,
        @DimenRes pEnd: Int? = null,
        @DimenRes pBottom: Int? = null
    ) {
        if (view == null) return
        val res: Resources? = view.resources
        // Each side is resolved with getDimensionPixelOffset, which truncates. An unset side keeps
        // its current padding.
        val start: Int = if (pStart != null)
            res?.getDimensionPixelOffset(pStart) ?: view.paddingStart
        else
            view.paddingStart
        val top: Int = if (pTop != null)
            res?.getDimensionPixelOffset(pTop) ?: view.paddingTop
        else
            view.paddingTop
        val end: Int = if (pEnd != null)
            res?.getDimensionPixelOffset(pEnd) ?: view.paddingEnd
        else
            view.paddingEnd
        val bottom: Int = if (pBottom != null)
            res?.getDimensionPixelOffset(pBottom) ?: view.paddingBottom
        else
            view.paddingBottom
        view.setPadding(start, top, end, bottom)
    }

    @JvmStatic
    fun createIconText(
        context: Context?,
        iconFirst: Boolean,
        icon: String,
        text: CharSequence = "",
        textSize: Float,
        @ColorInt textColor: Int,
        @ColorInt iconColor: Int? = null,
        iconDimens: FloatArray? = null
    ): CharSequence? {
        // Without a context the text is returned with no icon.
        if (context == null) return text
        val builder = SpannableStringBuilder()
        val iconList = arrayListOf<String>()

        if (iconFirst) {
            // "$" marks the icon position, with one space between icon and text.
            builder.append("\$")
            builder.append(" ")
            builder.append(text)
        } else {
            builder.append(text)
            builder.append(" ")
            builder.append("\$")
        }

        iconList.add(icon)

        return TextIconSupportUtils.applyIconSpans(
            context,
            builder,
            iconList.toTypedArray(),
            iconColor?.let { intArrayOf(it) },
            iconDimens,
            textSize,
            textColor,
            false
        )
    }

    @JvmStatic
    fun createTextWithIcons(
        context: Context,
        text: CharSequence?,
        @ColorInt textColor: Int,
        endIcon: String?,
        startIcon: String?,
        textSize: Float?,
        addSpace: Boolean,
        iconColors: IntArray?,
        iconDimens: FloatArray?,
        alignIconsToText: Boolean
    ): CharSequence? {
        val builder = SpannableStringBuilder()
        val iconList = arrayListOf<String>()

        // Null or empty icons add neither a placeholder nor a space. The "$" placeholders appear
        // in the same order as iconList, start icon first.
        if (!startIcon.isNullOrEmpty()) {
            builder.append("\$")
            if (addSpace) {
                builder.append(" ")
            }
            iconList.add(startIcon)
        }
        builder.append(text)
        if (!endIcon.isNullOrEmpty()) {
            if (addSpace) {
                builder.append(" ")
            }
            builder.append("\$")
            iconList.add(endIcon)
        }

        // A null textSize falls back to sushi_textsize_300 in pixels.
        val finalTextSize = textSize ?: getDimenPixels(R.dimen.sushi_textsize_300, context).toFloat()
        return TextIconSupportUtils.applyIconSpans(
            context,
            builder,
            iconList.toTypedArray(),
            iconColors,
            iconDimens,
            finalTextSize,
            textColor,
            alignIconsToText
        )
    }

    @JvmStatic
    fun setRoundedBackground(view: View?, @ColorInt color: Int, cornerRadius: FloatArray) {
        val shape = GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            setColor(color)
            // cornerRadii takes x/y pairs for four corners, so the array must hold at least 8
            // values. For a null view the drawable is built and then dropped.
            this.cornerRadii = cornerRadius
        }
        view?.background = shape
    }

    @JvmStatic
    fun resolveColorData(context: Context, colorData: ColorData?): Int? {
        if (colorData == null) return null

        // A null or zero transparency means fully opaque; any other value is subtracted from 1, so
        // a transparency of 0.25 gives an alpha of 0.75.
        var alpha: Double =
            if ((colorData.transparency ?: 0.0) == 0.0)
                1.0
            else
                1 - (colorData.transparency ?: 0.0)
        // An explicit alpha other than 1 overrides the transparency
        if ((colorData.alpha ?: 1.0) != 1.0) {
            alpha = colorData.alpha ?: 1.0
        }

        // A theme token that resolves wins. The tint/type path runs only when there is no token or
        // it resolves to null. Alpha is scaled to 0..255 and truncated (0.75 * 255 = 191.25
        // becomes 191), so it must stay within 0.0..1.0 or setAlphaComponent throws.
        return colorData.themeBucket
            ?.tokenData
            ?.let { DesignTokenResolver.resolveColorToken(context, it) }
            ?.let { baseColor ->
                ColorUtils.setAlphaComponent(
                    baseColor,
                    (alpha * 255).toInt()
                )
            }
            ?: if (colorData.tint.isNullOrEmpty().not()
                || colorData.type.isNullOrEmpty().not()
            ) {
                val color = ColorResolver(context).apply {
                    colorName = CommonUtils.orEmptyString(colorData.type)
                    // A non-numeric tint throws NumberFormatException here. It is swallowed, so
                    // shade stays unset while colorName from type still applies.
                    try {
                        // A null shouldInvertForTheme counts as true and keeps the tint weight as
                        // given. Only an explicit false mirrors it, and any weight not in the
                        // table then becomes 500.
                        val keepWeight = colorData.shouldInvertForTheme ?: true
                        colorData.tint?.let {
                            shade = if (keepWeight)
                                it.toInt()
                            else
                                // Mirror the weight around 500
                                when (it.toInt()) {
                                    50 -> 900
                                    100 -> 800
                                    200 -> 700
                                    300 -> 600
                                    400 -> 500
                                    500 -> 400
                                    600 -> 300
                                    700 -> 200
                                    800 -> 100
                                    900 -> 50
                                    else -> 500
                                }
                        }
                    } catch (ignored: NumberFormatException) {
                    }
                }.resolveColor()

                ColorUtils.setAlphaComponent(
                    color,
                    (alpha * 255).toInt()
                )
            } else {
                // With no token, tint or type there is no colour to resolve, and callers get null
                // to apply their own default.
                null
            }
    }
}
