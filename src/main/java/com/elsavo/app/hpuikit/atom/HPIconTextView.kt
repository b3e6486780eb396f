package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Text view of the ordering module's UI kit that carries icons as compound drawables next to its
 * text: the drawables are set by loaders (StartDrawableApplier, EndDrawableApplier, IconUrlLoader),
 * which then call [onCompoundDrawablesSet].
 */
open class HPIconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HPTextView(context, attrs, defStyleAttr) {

    /**
     * Called once new compound drawables are in place: keeps a gap between the icons and the text
     * and lays the view out again for their size.
     */
    fun onCompoundDrawablesSet() {
        if (compoundDrawablePadding == 0) {
            compoundDrawablePadding = (DRAWABLE_PADDING_DP * resources.displayMetrics.density).toInt()
        }
        requestLayout()
        invalidate()
    }

    /**
     * Shows the text as a tag: coloured text on a coloured background whose corners are rounded
     * by the given radii (dp, clockwise from top-left). The view is gone when showClose is false.
     */
    fun show(
        title: String?,
        textColor: String? = null,
        bgColor: String? = null,
        tl: Float = 0f,
        tr: Float = 0f,
        bl: Float = 0f,
        br: Float = 0f,
        showClose: Boolean = true
    ) {
        visibility = if (showClose) View.VISIBLE else View.GONE
        if (!showClose) return
        text = title
        textColor?.let { setTextColor(Color.parseColor(it)) }
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            bgColor?.let { setColor(Color.parseColor(it)) }
            cornerRadii = floatArrayOf(
                tl * density, tl * density,
                tr * density, tr * density,
                br * density, br * density,
                bl * density, bl * density
            )
        }
    }

    /**
     * Fills the view from server values. Callers name the same setting in several ways, so the
     * aliases are read together: the view is gone when the first given of isVisible, visible,
     * visibility, show, textVisible, isTextVisible, shouldIconDisappearIfTextEmpty is false (shown
     * when none is given); the text is text or iconTitle, read as HTML with parseHtml, isHtml or
     * formatText; textColor is a hex string or a colour int (applied unless textColorState is
     * false); a background (fill, border, corner radii in px) is drawn when a fill or border colour
     * is given; topPadding/bottomPadding/horizontalPadding/verticalPadding are px, paddingStart/Top/
     * End/Bottom dp. Icons: drawable resources (startDrawable or drawableRes at the start, at the end
     * with isStartAndEndRotated; endDrawable at the end, drawableSize px square) and image urls
     * (startIcon, iconUrl, imagePath, imageURL, imageUrl at the start; endIcon, rightImage at the
     * end, width x height px when given), unless hideIcon, or iconsVisible/showIcon false.
     * handleVisibility and isCustomTextActive only mark that the caller drives the visibility.
     */
    fun setData(
        text: CharSequence? = null,
        textSize: Float? = null,
        textColor: Any? = null,
        textColorHex: String? = null,
        colorHex: String? = null,
        textColorState: Boolean? = null,
        textColorData: ColorData? = null,
        backgroundColor: String? = null,
        bgColor: String? = null,
        gradientColors: String? = null,
        borderColor: String? = null,
        borderWidth: Int? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        startDrawable: Int? = null,
        endDrawable: Int? = null,
        drawableRes: Int? = null,
        drawableSize: Int? = null,
        isStartAndEndRotated: Boolean = false,
        startIcon: String? = null,
        endIcon: String? = null,
        iconUrl: String? = null,
        imagePath: String? = null,
        imageURL: String? = null,
        imageUrl: String? = null,
        rightImage: String? = null,
        showIcon: Boolean? = null,
        hideIcon: Boolean? = null,
        iconsVisible: Boolean? = null,
        iconColor: String? = null,
        width: Int? = null,
        height: Int? = null,
        isVisible: Boolean? = null,
        visible: Boolean? = null,
        visibility: Boolean? = null,
        show: Boolean? = null,
        textVisible: Boolean? = null,
        isTextVisible: Boolean? = null,
        shouldIconDisappearIfTextEmpty: Boolean? = null,
        iconTitle: CharSequence? = null,
        parseHtml: Boolean = false,
        isHtml: Boolean = false,
        formatText: Boolean = false,
        topPadding: Number? = null,
        bottomPadding: Number? = null,
        horizontalPadding: Number? = null,
        verticalPadding: Number? = null,
        paddingStart: Number? = null,
        paddingTop: Number? = null,
        paddingEnd: Number? = null,
        paddingBottom: Number? = null,
        isTapAllowed: Boolean? = null,
        handleVisibility: Boolean? = null,
        isTextViewVisible: Boolean? = null,
        isViewVisible: Boolean? = null,
        iconPath: String? = null,
        iconImageUrl: String? = null,
        colorData: ColorData? = null,
        iconWidth: Int? = null,
        iconHeight: Int? = null,
        drawableWidth: Int? = null,
        drawableHeight: Int? = null,
        isUnderline: Boolean = false,
        isBoldText: Boolean = false,
        isSingleLineText: Boolean = false,
        ignoreEllipsize: Boolean = false,
        isIconVisible: Boolean? = null,
        leftDrawable: String? = null,
        shouldUpdateVisibility: Boolean? = null,
        shouldUpdateText: Boolean? = null,
        isCustomTextActive: Boolean? = null,
        isCustomStyle: Boolean? = null,
        backgroundDrawableColor: String? = null,
        enabled: Boolean? = null,
        iconRightRes: Int? = null,
        isShowIcon: Boolean? = null,
        paddingHorizontal: Number? = null,
        paddingVertical: Number? = null,
        isTextColorEnable: Boolean? = null,
        singleLine: Boolean = false
    ) {
        val shown = isVisible ?: visible ?: visibility ?: show ?: textVisible ?: isTextVisible
            ?: shouldIconDisappearIfTextEmpty ?: isTextViewVisible ?: isViewVisible ?: isIconVisible ?: isCustomStyle ?: enabled
            ?: if (shouldUpdateVisibility == true) !(text ?: iconTitle).isNullOrBlank() else true
        this.visibility = if (shown) View.VISIBLE else View.GONE
        if (!shown) return

        val value = text ?: iconTitle
        if (shouldUpdateText != false) this.text = if (value != null && (parseHtml || isHtml || formatText)) {
            HtmlCompat.fromHtml(value.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            value
        }
        textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        if (textColorState != false && isTextColorEnable != false) {
            when (val color = textColor ?: textColorHex ?: colorHex) {
                is Int -> setTextColor(color)
                is String -> if (color.isNotBlank()) setTextColor(Color.parseColor(color))
            }
            (textColorData ?: colorData)?.let { data -> getColorFromData(context, data)?.let { setTextColor(it) } }
        }
        if (isUnderline) paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        if (isBoldText) setTypeface(typeface, android.graphics.Typeface.BOLD)
        if (isSingleLineText || singleLine) isSingleLine = true
        if (ignoreEllipsize) ellipsize = null
        isTapAllowed?.let {
            isEnabled = it
            isClickable = it
        }

        val density = resources.displayMetrics.density
        val fill = backgroundColor ?: bgColor ?: gradientColors ?: backgroundDrawableColor
        if (!fill.isNullOrBlank() || !borderColor.isNullOrBlank()) {
            background = GradientDrawable().apply {
                fill?.takeIf { it.isNotBlank() }?.let { setColor(Color.parseColor(it)) }
                borderColor?.takeIf { it.isNotBlank() }?.let {
                    setStroke(((borderWidth ?: 1) * density).toInt(), Color.parseColor(it))
                }
                cornerRadii = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                )
            }
        }

        if (topPadding != null || bottomPadding != null || horizontalPadding != null || verticalPadding != null ||
            paddingHorizontal != null || paddingVertical != null ||
            paddingStart != null || paddingTop != null || paddingEnd != null || paddingBottom != null
        ) {
            // paddingStart/Top/End/Bottom: a Float is dp, an Int already px.
            fun px(value: Number?): Int? = when (value) {
                null -> null
                is Int -> value
                else -> (value.toFloat() * density).toInt()
            }
            setPaddingRelative(
                px(paddingStart) ?: horizontalPadding?.toInt() ?: px(paddingHorizontal) ?: getPaddingStart(),
                px(paddingTop) ?: topPadding?.toInt() ?: verticalPadding?.toInt() ?: px(paddingVertical) ?: getPaddingTop(),
                px(paddingEnd) ?: horizontalPadding?.toInt() ?: px(paddingHorizontal) ?: getPaddingEnd(),
                px(paddingBottom) ?: bottomPadding?.toInt() ?: verticalPadding?.toInt() ?: px(paddingVertical) ?: getPaddingBottom()
            )
        }

        if (hideIcon == true || iconsVisible == false || showIcon == false || isShowIcon == false) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            return
        }
        val startRes = if (isStartAndEndRotated) null else startDrawable ?: drawableRes
        val endRes = endDrawable ?: iconRightRes ?: if (isStartAndEndRotated) startDrawable ?: drawableRes else null
        if (startRes != null || endRes != null) {
            val startDrawableValue = startRes?.let { ContextCompat.getDrawable(context, it) }
            val endDrawableValue = endRes?.let { ContextCompat.getDrawable(context, it) }
            drawableSize?.let { size ->
                startDrawableValue?.setBounds(0, 0, size, size)
                endDrawableValue?.setBounds(0, 0, size, size)
                setCompoundDrawablesRelative(startDrawableValue, null, endDrawableValue, null)
            } ?: setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawableValue, null, endDrawableValue, null)
            onCompoundDrawablesSet()
        }
        iconColor?.takeIf { it.isNotBlank() }?.let {
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(Color.parseColor(it)))
        }
        val startUrl = startIcon ?: iconUrl ?: imagePath ?: imageURL ?: imageUrl ?: iconPath ?: iconImageUrl ?: leftDrawable
        val endUrl = endIcon ?: rightImage
        val iconW = width ?: iconWidth ?: drawableWidth
        val iconH = height ?: iconHeight ?: drawableHeight
        startUrl?.takeIf { it.isNotBlank() }?.let { loadIcon(it, iconW, iconH, StartDrawableApplier(this)) }
        endUrl?.takeIf { it.isNotBlank() }?.let { loadIcon(it, iconW, iconH, EndDrawableApplier(this)) }
    }

    /** [setData] of [text]; hidden when [isVisible] is false. */
    fun bindText(text: CharSequence?, isVisible: Boolean? = null) = setData(text, isVisible = isVisible)

    /** [setData] of [text], bold when [bold]. */
    fun setTextWithOptions(text: CharSequence?, bold: Boolean = false) =
        setData(text, isBoldText = bold)

    /**
     * [setData] of [iconText] in [colorString], bold when [isBold], with the image at [drawableEnd]
     * after the text; hidden when [visibility] is false.
     */
    fun bindTextView(
        iconText: CharSequence? = null,
        colorString: String? = null,
        drawableEnd: String? = null,
        isBold: Boolean = false,
        visibility: Boolean? = null
    ) = setData(iconText, textColor = colorString, endIcon = drawableEnd, isBoldText = isBold, isVisible = visibility)

    /** [setData] of [text]; hidden when [visibility] is false. */
    fun setFontAttr(text: CharSequence?, visibility: Boolean? = null) =
        setData(text, isVisible = visibility)

    /**
     * The popup body's form of [setData]: [text] in the hex [textColor] (applied when
     * [isIconTextView]), the image at [imageURL] at the start, on a [viewTypeAttr] hex background.
     */
    fun setText(
        text: CharSequence?,
        textColor: String?,
        imageURL: String?,
        isIconTextView: Boolean,
        viewTypeAttr: String?
    ) = setData(
        text = text, textColor = textColor, textColorState = isIconTextView, imageURL = imageURL,
        backgroundColor = viewTypeAttr
    )

    /**
     * Sets [text] in [fontColor] (or [actionTextColor]/[iconTextColor]) at [iconSize] sp, painted
     * with [colorGradient] when two or more colours are given and with a soft drop shadow when
     * [isDropShadowReq]; the background is [bgColor] (or [bgIconColor]) with a [borderColor] border
     * and the corner radii in dp; [iconUrl] at the start; paddings as in [setData] (a Float is dp,
     * an Int px: [padALl] all sides, then [padH]/[padV], then [padT]/[padR]/[padB]). The view
     * hides when [isVisible], [shouldShow] or [hasText] is false; [isSelectable] makes the text
     * selectable and [forceRequestLayout] lays the view out again.
     */
    fun setText(
        text: CharSequence? = null,
        fontColor: String? = null,
        actionTextColor: String? = null,
        iconTextColor: String? = null,
        bgColor: String? = null,
        bgIconColor: String? = null,
        borderColor: String? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        iconSize: Float? = null,
        colorGradient: List<String>? = null,
        isDropShadowReq: Boolean = false,
        iconUrl: String? = null,
        padALl: Number? = null,
        padH: Number? = null,
        padV: Number? = null,
        padT: Number? = null,
        padR: Number? = null,
        padB: Number? = null,
        isSelectable: Boolean? = null,
        forceRequestLayout: Boolean = false,
        isVisible: Boolean? = null,
        shouldShow: Boolean? = null,
        hasText: Boolean? = null
    ) {
        val density = resources.displayMetrics.density
        setData(
            text,
            textSize = iconSize,
            textColor = fontColor ?: actionTextColor ?: iconTextColor,
            backgroundColor = bgColor ?: bgIconColor,
            borderColor = borderColor,
            topLeftRadius = topLeftRadius * density,
            topRightRadius = topRightRadius * density,
            bottomRightRadius = bottomRightRadius * density,
            bottomLeftRadius = bottomLeftRadius * density,
            iconUrl = iconUrl,
            paddingStart = padH ?: padALl,
            paddingEnd = padR ?: padH ?: padALl,
            paddingTop = padT ?: padV ?: padALl,
            paddingBottom = padB ?: padV ?: padALl,
            isVisible = isVisible ?: shouldShow ?: hasText
        )
        isSelectable?.let { setTextIsSelectable(it) }
        if (isDropShadowReq) setShadowLayer(DROP_SHADOW_RADIUS, 0f, DROP_SHADOW_DY, DROP_SHADOW_COLOR)
        val colors = colorGradient?.mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }
        val value = text?.toString()
        paint.shader = if (colors != null && colors.size > 1 && value != null) {
            android.graphics.LinearGradient(
                0f, 0f, paint.measureText(value), 0f,
                colors.toIntArray(), null, android.graphics.Shader.TileMode.CLAMP
            )
        } else {
            null
        }
        if (forceRequestLayout) requestLayout()
    }

    /**
     * Binds a text block: [bodyText] (or [text]) at [bodyFontSize] sp in [textColor], painted with
     * [bodyTextGradientColors] when two or more colours are given; the background is
     * [bgColor] (or [backgroundColorGradient]) with a [strokeColor] border and the corner radii
     * given as start/end or left/right names; [iconUrl] at the start, [endIconImage] at the end.
     * The text is left empty when [isBodyVisible] is false; the view hides when [isVisible] is false.
     */
    fun bindData(
        text: CharSequence? = null,
        bodyText: CharSequence? = null,
        bodyFontSize: Float? = null,
        bodyTextGradientColors: List<String>? = null,
        isBodyVisible: Boolean? = null,
        textColor: String? = null,
        bgColor: String? = null,
        backgroundColorGradient: String? = null,
        strokeColor: String? = null,
        iconUrl: String? = null,
        endIconImage: Int? = null,
        topStart: Float? = null,
        topEnd: Float? = null,
        bottomStart: Float? = null,
        bottomEnd: Float? = null,
        topLeftCornerRadius: Float? = null,
        topRightCornerRadius: Float? = null,
        bottomLeftCornerRadius: Float? = null,
        bottomRightCornerRadius: Float? = null,
        horizontalPadding: Int? = null,
        verticalPadding: Int? = null,
        isVisible: Boolean? = null
    ) {
        val density = resources.displayMetrics.density
        val value = if (isBodyVisible == false) null else bodyText ?: text
        setData(
            value,
            textSize = bodyFontSize,
            textColor = textColor,
            backgroundColor = bgColor ?: backgroundColorGradient,
            borderColor = strokeColor,
            topLeftRadius = (topLeftCornerRadius ?: topStart ?: 0f) * density,
            topRightRadius = (topRightCornerRadius ?: topEnd ?: 0f) * density,
            bottomRightRadius = (bottomRightCornerRadius ?: bottomEnd ?: 0f) * density,
            bottomLeftRadius = (bottomLeftCornerRadius ?: bottomStart ?: 0f) * density,
            endDrawable = endIconImage,
            iconUrl = iconUrl,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            isVisible = isVisible
        )
        val colors = bodyTextGradientColors?.mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }
        val bodyValue = value?.toString()
        paint.shader = if (colors != null && colors.size > 1 && bodyValue != null) {
            android.graphics.LinearGradient(
                0f, 0f, paint.measureText(bodyValue), 0f,
                colors.toIntArray(), null, android.graphics.Shader.TileMode.CLAMP
            )
        } else {
            null
        }
    }

    /**
     * Shows a code/tag pill: [codeText] in [codeTextColor] on [codeBackground] (or [iconBgColor]),
     * padded in dp, with an optional start icon ([iconUrl] or [imageUrl]), at most [maxLines]
     * lines, bold when [isBold]; a [codeFontGradient] paints the text with that gradient.
     * Hidden when [isVisible] is false.
     */
    fun setCodeV2(
        codeText: CharSequence? = null,
        codeTextColor: String? = null,
        codeBackground: String? = null,
        codeFontGradient: Any? = null,
        paddingStart: Number? = null,
        paddingEnd: Number? = null,
        paddingTop: Number? = null,
        paddingBottom: Number? = null,
        iconUrl: String? = null,
        imageUrl: String? = null,
        iconBgColor: String? = null,
        maxLines: Int? = null,
        isBold: Boolean = false,
        isVisible: Boolean? = null
    ) {
        setData(
            codeText,
            textColor = codeTextColor,
            backgroundColor = codeBackground ?: iconBgColor,
            paddingStart = paddingStart,
            paddingEnd = paddingEnd,
            paddingTop = paddingTop,
            paddingBottom = paddingBottom,
            iconUrl = iconUrl,
            imageUrl = imageUrl,
            isBoldText = isBold,
            isVisible = isVisible
        )
        maxLines?.let { setMaxLines(it) }
        val text = codeText?.toString()
        paint.shader = if (codeFontGradient is GradientColorData && text != null) {
            codeFontGradient.createLinearGradient(context, text, paint.measureText(text), textSize)
        } else {
            null
        }
    }

    /** [setData] under the name some screens use. */
    fun applyConfig(
        text: CharSequence? = null,
        textSize: Float? = null,
        textColor: Any? = null,
        textColorHex: String? = null,
        colorHex: String? = null,
        textColorState: Boolean? = null,
        textColorData: ColorData? = null,
        backgroundColor: String? = null,
        bgColor: String? = null,
        gradientColors: String? = null,
        borderColor: String? = null,
        borderWidth: Int? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        startDrawable: Int? = null,
        endDrawable: Int? = null,
        drawableRes: Int? = null,
        drawableSize: Int? = null,
        isStartAndEndRotated: Boolean = false,
        startIcon: String? = null,
        endIcon: String? = null,
        iconUrl: String? = null,
        imagePath: String? = null,
        imageURL: String? = null,
        imageUrl: String? = null,
        rightImage: String? = null,
        showIcon: Boolean? = null,
        hideIcon: Boolean? = null,
        iconsVisible: Boolean? = null,
        iconColor: String? = null,
        width: Int? = null,
        height: Int? = null,
        isVisible: Boolean? = null,
        visible: Boolean? = null,
        visibility: Boolean? = null,
        show: Boolean? = null,
        textVisible: Boolean? = null,
        isTextVisible: Boolean? = null,
        shouldIconDisappearIfTextEmpty: Boolean? = null,
        iconTitle: CharSequence? = null,
        parseHtml: Boolean = false,
        isHtml: Boolean = false,
        formatText: Boolean = false,
        topPadding: Number? = null,
        bottomPadding: Number? = null,
        horizontalPadding: Number? = null,
        verticalPadding: Number? = null,
        paddingStart: Number? = null,
        paddingTop: Number? = null,
        paddingEnd: Number? = null,
        paddingBottom: Number? = null,
        isTapAllowed: Boolean? = null,
        handleVisibility: Boolean? = null,
        isTextViewVisible: Boolean? = null,
        isViewVisible: Boolean? = null,
        iconPath: String? = null,
        iconImageUrl: String? = null,
        colorData: ColorData? = null,
        iconWidth: Int? = null,
        iconHeight: Int? = null,
        drawableWidth: Int? = null,
        drawableHeight: Int? = null,
        isUnderline: Boolean = false,
        isBoldText: Boolean = false,
        isSingleLineText: Boolean = false,
        ignoreEllipsize: Boolean = false,
        isIconVisible: Boolean? = null,
        leftDrawable: String? = null,
        shouldUpdateVisibility: Boolean? = null,
        shouldUpdateText: Boolean? = null,
        isCustomTextActive: Boolean? = null,
        isCustomStyle: Boolean? = null,
        backgroundDrawableColor: String? = null,
        enabled: Boolean? = null,
        iconRightRes: Int? = null,
        isShowIcon: Boolean? = null,
        paddingHorizontal: Number? = null,
        paddingVertical: Number? = null,
        isTextColorEnable: Boolean? = null,
        singleLine: Boolean = false
    ) = setData(
        text = text, textSize = textSize, textColor = textColor, textColorHex = textColorHex, colorHex = colorHex, textColorState = textColorState, textColorData = textColorData, backgroundColor = backgroundColor, bgColor = bgColor, gradientColors = gradientColors, borderColor = borderColor, borderWidth = borderWidth, topLeftRadius = topLeftRadius, topRightRadius = topRightRadius, bottomRightRadius = bottomRightRadius, bottomLeftRadius = bottomLeftRadius, startDrawable = startDrawable, endDrawable = endDrawable, drawableRes = drawableRes, drawableSize = drawableSize, isStartAndEndRotated = isStartAndEndRotated, startIcon = startIcon, endIcon = endIcon, iconUrl = iconUrl, imagePath = imagePath, imageURL = imageURL, imageUrl = imageUrl, rightImage = rightImage, showIcon = showIcon, hideIcon = hideIcon, iconsVisible = iconsVisible, iconColor = iconColor, width = width, height = height, isVisible = isVisible, visible = visible, visibility = visibility, show = show, textVisible = textVisible, isTextVisible = isTextVisible, shouldIconDisappearIfTextEmpty = shouldIconDisappearIfTextEmpty, iconTitle = iconTitle, parseHtml = parseHtml, isHtml = isHtml, formatText = formatText, topPadding = topPadding, bottomPadding = bottomPadding, horizontalPadding = horizontalPadding, verticalPadding = verticalPadding, paddingStart = paddingStart, paddingTop = paddingTop, paddingEnd = paddingEnd, paddingBottom = paddingBottom, isTapAllowed = isTapAllowed, handleVisibility = handleVisibility, isTextViewVisible = isTextViewVisible, isViewVisible = isViewVisible, iconPath = iconPath, iconImageUrl = iconImageUrl, colorData = colorData, iconWidth = iconWidth, iconHeight = iconHeight, drawableWidth = drawableWidth, drawableHeight = drawableHeight, isUnderline = isUnderline, isBoldText = isBoldText, isSingleLineText = isSingleLineText, ignoreEllipsize = ignoreEllipsize, isIconVisible = isIconVisible, leftDrawable = leftDrawable, shouldUpdateVisibility = shouldUpdateVisibility, shouldUpdateText = shouldUpdateText, isCustomTextActive = isCustomTextActive, isCustomStyle = isCustomStyle, backgroundDrawableColor = backgroundDrawableColor, enabled = enabled, iconRightRes = iconRightRes, isShowIcon = isShowIcon, paddingHorizontal = paddingHorizontal, paddingVertical = paddingVertical, isTextColorEnable = isTextColorEnable, singleLine = singleLine
    )

    /** [setData] under the name some screens use. */
    fun applyData(
        text: CharSequence? = null,
        textSize: Float? = null,
        textColor: Any? = null,
        textColorHex: String? = null,
        colorHex: String? = null,
        textColorState: Boolean? = null,
        textColorData: ColorData? = null,
        backgroundColor: String? = null,
        bgColor: String? = null,
        gradientColors: String? = null,
        borderColor: String? = null,
        borderWidth: Int? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        startDrawable: Int? = null,
        endDrawable: Int? = null,
        drawableRes: Int? = null,
        drawableSize: Int? = null,
        isStartAndEndRotated: Boolean = false,
        startIcon: String? = null,
        endIcon: String? = null,
        iconUrl: String? = null,
        imagePath: String? = null,
        imageURL: String? = null,
        imageUrl: String? = null,
        rightImage: String? = null,
        showIcon: Boolean? = null,
        hideIcon: Boolean? = null,
        iconsVisible: Boolean? = null,
        iconColor: String? = null,
        width: Int? = null,
        height: Int? = null,
        isVisible: Boolean? = null,
        visible: Boolean? = null,
        visibility: Boolean? = null,
        show: Boolean? = null,
        textVisible: Boolean? = null,
        isTextVisible: Boolean? = null,
        shouldIconDisappearIfTextEmpty: Boolean? = null,
        iconTitle: CharSequence? = null,
        parseHtml: Boolean = false,
        isHtml: Boolean = false,
        formatText: Boolean = false,
        topPadding: Number? = null,
        bottomPadding: Number? = null,
        horizontalPadding: Number? = null,
        verticalPadding: Number? = null,
        paddingStart: Number? = null,
        paddingTop: Number? = null,
        paddingEnd: Number? = null,
        paddingBottom: Number? = null,
        isTapAllowed: Boolean? = null,
        handleVisibility: Boolean? = null,
        isTextViewVisible: Boolean? = null,
        isViewVisible: Boolean? = null,
        iconPath: String? = null,
        iconImageUrl: String? = null,
        colorData: ColorData? = null,
        iconWidth: Int? = null,
        iconHeight: Int? = null,
        drawableWidth: Int? = null,
        drawableHeight: Int? = null,
        isUnderline: Boolean = false,
        isBoldText: Boolean = false,
        isSingleLineText: Boolean = false,
        ignoreEllipsize: Boolean = false,
        isIconVisible: Boolean? = null,
        leftDrawable: String? = null,
        shouldUpdateVisibility: Boolean? = null,
        shouldUpdateText: Boolean? = null,
        isCustomTextActive: Boolean? = null,
        isCustomStyle: Boolean? = null,
        backgroundDrawableColor: String? = null,
        enabled: Boolean? = null,
        iconRightRes: Int? = null,
        isShowIcon: Boolean? = null,
        paddingHorizontal: Number? = null,
        paddingVertical: Number? = null,
        isTextColorEnable: Boolean? = null,
        singleLine: Boolean = false
    ) = setData(
        text = text, textSize = textSize, textColor = textColor, textColorHex = textColorHex, colorHex = colorHex, textColorState = textColorState, textColorData = textColorData, backgroundColor = backgroundColor, bgColor = bgColor, gradientColors = gradientColors, borderColor = borderColor, borderWidth = borderWidth, topLeftRadius = topLeftRadius, topRightRadius = topRightRadius, bottomRightRadius = bottomRightRadius, bottomLeftRadius = bottomLeftRadius, startDrawable = startDrawable, endDrawable = endDrawable, drawableRes = drawableRes, drawableSize = drawableSize, isStartAndEndRotated = isStartAndEndRotated, startIcon = startIcon, endIcon = endIcon, iconUrl = iconUrl, imagePath = imagePath, imageURL = imageURL, imageUrl = imageUrl, rightImage = rightImage, showIcon = showIcon, hideIcon = hideIcon, iconsVisible = iconsVisible, iconColor = iconColor, width = width, height = height, isVisible = isVisible, visible = visible, visibility = visibility, show = show, textVisible = textVisible, isTextVisible = isTextVisible, shouldIconDisappearIfTextEmpty = shouldIconDisappearIfTextEmpty, iconTitle = iconTitle, parseHtml = parseHtml, isHtml = isHtml, formatText = formatText, topPadding = topPadding, bottomPadding = bottomPadding, horizontalPadding = horizontalPadding, verticalPadding = verticalPadding, paddingStart = paddingStart, paddingTop = paddingTop, paddingEnd = paddingEnd, paddingBottom = paddingBottom, isTapAllowed = isTapAllowed, handleVisibility = handleVisibility, isTextViewVisible = isTextViewVisible, isViewVisible = isViewVisible, iconPath = iconPath, iconImageUrl = iconImageUrl, colorData = colorData, iconWidth = iconWidth, iconHeight = iconHeight, drawableWidth = drawableWidth, drawableHeight = drawableHeight, isUnderline = isUnderline, isBoldText = isBoldText, isSingleLineText = isSingleLineText, ignoreEllipsize = ignoreEllipsize, isIconVisible = isIconVisible, leftDrawable = leftDrawable, shouldUpdateVisibility = shouldUpdateVisibility, shouldUpdateText = shouldUpdateText, isCustomTextActive = isCustomTextActive, isCustomStyle = isCustomStyle, backgroundDrawableColor = backgroundDrawableColor, enabled = enabled, iconRightRes = iconRightRes, isShowIcon = isShowIcon, paddingHorizontal = paddingHorizontal, paddingVertical = paddingVertical, isTextColorEnable = isTextColorEnable, singleLine = singleLine
    )

    /** The tag form of [show]: rounded by the four radii (dp), gone unless [closeText]. */
    fun bindCta(
        text: String?,
        textColor: String?,
        bgColor: String?,
        leftCornerRadius: Float,
        rightCornerRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float,
        closeText: Boolean
    ) = show(text, textColor, bgColor, leftCornerRadius, rightCornerRadius, bottomLeftRadius, bottomRightRadius, closeText)

    /** [title], bold when [isBold]. */
    fun update(title: CharSequence?, isBold: Boolean) = setData(text = title, isBoldText = isBold)

    /** [text] with the drawable [trailingDrawable] at its end. */
    fun update(text: CharSequence?, trailingDrawable: Int?) = setData(text = text, endDrawable = trailingDrawable)

    /** [text] (read as HTML when [isHtml]), shown only when [hasValue]. */
    fun hpSetText(text: CharSequence?, isHtml: Boolean = false, hasValue: Boolean) =
        setData(text = text, isHtml = isHtml, isVisible = hasValue)

    /** [primaryText], shown only when [showLabel]. */
    fun applyIconText(primaryText: CharSequence?, showLabel: Boolean) = setData(text = primaryText, isVisible = showLabel)

    /** [text] in the colour resource [textColor]. */
    fun setState(text: CharSequence?, textColor: Int) =
        setData(text = text, textColor = androidx.core.content.ContextCompat.getColor(context, textColor))

    /**
     * Shows [text] when [gone] is true (the callers pass whether there is text) and hides the view
     * otherwise.
     */
    fun hideOrLoad(text: CharSequence?, gone: Boolean) = setData(text = text, isVisible = gone)

    /**
     * Shows [title] when [removeText] is true (the callers pass whether there is a title) and
     * hides the view otherwise.
     */
    fun setTitle(title: CharSequence?, removeText: Boolean) = setData(text = title, isVisible = removeText)

    /**
     * [text] at [size] sp; when [updateVisibility], the view shows only if [visibility].
     */
    fun setTextWithVisibility(text: CharSequence?, size: Float?, updateVisibility: Boolean, visibility: Boolean) =
        setData(text = text, textSize = size, isVisible = visibility.takeIf { updateVisibility })

    /**
     * A tag: [text] in the hex [textColor] on a rounded background filled with
     * [backgroundColorStateList] (or the [gradientState] colours, when two or more parse) and
     * bordered in [strokeState]; the radii are in dp.
     */
    fun setData(
        text: CharSequence?,
        textColor: String?,
        backgroundColorStateList: String?,
        strokeState: String?,
        gradientState: List<String>?,
        topStartRadius: Float,
        topEndRadius: Float,
        bottomStartRadius: Float,
        bottomEndRadius: Float
    ) {
        setData(text = text, textColor = textColor)
        val density = resources.displayMetrics.density
        val gradientColors = gradientState?.mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }
        background = GradientDrawable().apply {
            if (gradientColors != null && gradientColors.size >= 2) {
                colors = gradientColors.toIntArray()
            } else {
                backgroundColorStateList?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let { setColor(it) }
            }
            strokeState?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let {
                setStroke(density.toInt().coerceAtLeast(1), it)
            }
            cornerRadii = floatArrayOf(
                topStartRadius, topStartRadius, topEndRadius, topEndRadius,
                bottomEndRadius, bottomEndRadius, bottomStartRadius, bottomStartRadius
            ).map { it * density }.toFloatArray()
        }
    }

    /** [text] in [textColor], shown only when [isTextVisible] (the listing's cart count badge). */
    fun updateState(text: CharSequence?, isTextVisible: Boolean, textColor: ColorData?) =
        setData(text = text, isTextVisible = isTextVisible, textColorData = textColor)

    /**
     * [text] in the hex colour [style]; when [updateVisibility] the view shows only with a text;
     * [disableTouch] stops taps on it.
     */
    fun setTextWithStyle(text: CharSequence?, style: String?, updateVisibility: Boolean, disableTouch: Boolean) =
        setData(
            text = text,
            textColor = style,
            isVisible = (!text.isNullOrBlank()).takeIf { updateVisibility },
            isTapAllowed = !disableTouch
        )

    /**
     * The popup heading form of [setData]: the text [iconCode] (read as HTML when [size]), shown
     * only when [isVisible].
     */
    fun setIcon(iconCode: CharSequence?, size: Boolean, isVisible: Boolean) =
        setData(text = iconCode, parseHtml = size, isVisible = isVisible)

    /**
     * The tag form of [setData]: [data] in the hex [textColor].
     */
    fun bind(data: CharSequence?, textColor: String?) = setData(text = data, textColor = textColor)

    /**
     * [text] as the home header's tip shows it; [showShimmer] asks for a loading shimmer, which
     * this view does not draw.
     */
    fun setData(text: CharSequence?, showShimmer: Boolean) = setData(text = text)

    /**
     * [text] with the image at [imageUrl] sized [iconWidth] x [iconHeight] px; [supportLTR] lays the
     * row out left to right whatever the locale's direction.
     */
    /** [text] with the image at [icon]; [rtl] lays the row out right to left. */
    fun setData(text: CharSequence?, icon: String? = null, rtl: Boolean) {
        setData(text = text, imageUrl = icon)
        layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    fun setData(text: CharSequence?, imageUrl: String?, iconWidth: Int?, iconHeight: Int?, supportLTR: Boolean) {
        setData(text = text, imageUrl = imageUrl, iconWidth = iconWidth, iconHeight = iconHeight)
        if (supportLTR) layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /** A CTA's text in the hex [textColor], under the name the cart's banner uses. */
    fun setCtaData(text: CharSequence?, textColor: String?) = setData(text = text, textColor = textColor)

    /** [text], shown only when [shouldShow] (the account widget's organisation header). */
    fun init(text: CharSequence?, shouldShow: Boolean) = setData(text = text, isVisible = shouldShow)

    /** [setData] under the name some screens use. */
    fun bind(
        text: CharSequence? = null,
        textSize: Float? = null,
        textColor: Any? = null,
        textColorHex: String? = null,
        colorHex: String? = null,
        textColorState: Boolean? = null,
        textColorData: ColorData? = null,
        backgroundColor: String? = null,
        bgColor: String? = null,
        gradientColors: String? = null,
        borderColor: String? = null,
        borderWidth: Int? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        startDrawable: Int? = null,
        endDrawable: Int? = null,
        drawableRes: Int? = null,
        drawableSize: Int? = null,
        isStartAndEndRotated: Boolean = false,
        startIcon: String? = null,
        endIcon: String? = null,
        iconUrl: String? = null,
        imagePath: String? = null,
        imageURL: String? = null,
        imageUrl: String? = null,
        rightImage: String? = null,
        showIcon: Boolean? = null,
        hideIcon: Boolean? = null,
        iconsVisible: Boolean? = null,
        iconColor: String? = null,
        width: Int? = null,
        height: Int? = null,
        isVisible: Boolean? = null,
        visible: Boolean? = null,
        visibility: Boolean? = null,
        show: Boolean? = null,
        textVisible: Boolean? = null,
        isTextVisible: Boolean? = null,
        shouldIconDisappearIfTextEmpty: Boolean? = null,
        iconTitle: CharSequence? = null,
        parseHtml: Boolean = false,
        isHtml: Boolean = false,
        formatText: Boolean = false,
        topPadding: Number? = null,
        bottomPadding: Number? = null,
        horizontalPadding: Number? = null,
        verticalPadding: Number? = null,
        paddingStart: Number? = null,
        paddingTop: Number? = null,
        paddingEnd: Number? = null,
        paddingBottom: Number? = null,
        isTapAllowed: Boolean? = null,
        handleVisibility: Boolean? = null,
        isTextViewVisible: Boolean? = null,
        isViewVisible: Boolean? = null,
        iconPath: String? = null,
        iconImageUrl: String? = null,
        colorData: ColorData? = null,
        iconWidth: Int? = null,
        iconHeight: Int? = null,
        drawableWidth: Int? = null,
        drawableHeight: Int? = null,
        isUnderline: Boolean = false,
        isBoldText: Boolean = false,
        isSingleLineText: Boolean = false,
        ignoreEllipsize: Boolean = false,
        isIconVisible: Boolean? = null,
        leftDrawable: String? = null,
        shouldUpdateVisibility: Boolean? = null,
        shouldUpdateText: Boolean? = null,
        isCustomTextActive: Boolean? = null,
        isCustomStyle: Boolean? = null,
        backgroundDrawableColor: String? = null,
        enabled: Boolean? = null,
        iconRightRes: Int? = null,
        isShowIcon: Boolean? = null,
        paddingHorizontal: Number? = null,
        paddingVertical: Number? = null,
        isTextColorEnable: Boolean? = null,
        singleLine: Boolean = false
    ) = setData(
        text = text, textSize = textSize, textColor = textColor, textColorHex = textColorHex, colorHex = colorHex, textColorState = textColorState, textColorData = textColorData, backgroundColor = backgroundColor, bgColor = bgColor, gradientColors = gradientColors, borderColor = borderColor, borderWidth = borderWidth, topLeftRadius = topLeftRadius, topRightRadius = topRightRadius, bottomRightRadius = bottomRightRadius, bottomLeftRadius = bottomLeftRadius, startDrawable = startDrawable, endDrawable = endDrawable, drawableRes = drawableRes, drawableSize = drawableSize, isStartAndEndRotated = isStartAndEndRotated, startIcon = startIcon, endIcon = endIcon, iconUrl = iconUrl, imagePath = imagePath, imageURL = imageURL, imageUrl = imageUrl, rightImage = rightImage, showIcon = showIcon, hideIcon = hideIcon, iconsVisible = iconsVisible, iconColor = iconColor, width = width, height = height, isVisible = isVisible, visible = visible, visibility = visibility, show = show, textVisible = textVisible, isTextVisible = isTextVisible, shouldIconDisappearIfTextEmpty = shouldIconDisappearIfTextEmpty, iconTitle = iconTitle, parseHtml = parseHtml, isHtml = isHtml, formatText = formatText, topPadding = topPadding, bottomPadding = bottomPadding, horizontalPadding = horizontalPadding, verticalPadding = verticalPadding, paddingStart = paddingStart, paddingTop = paddingTop, paddingEnd = paddingEnd, paddingBottom = paddingBottom, isTapAllowed = isTapAllowed, handleVisibility = handleVisibility, isTextViewVisible = isTextViewVisible, isViewVisible = isViewVisible, iconPath = iconPath, iconImageUrl = iconImageUrl, colorData = colorData, iconWidth = iconWidth, iconHeight = iconHeight, drawableWidth = drawableWidth, drawableHeight = drawableHeight, isUnderline = isUnderline, isBoldText = isBoldText, isSingleLineText = isSingleLineText, ignoreEllipsize = ignoreEllipsize, isIconVisible = isIconVisible, leftDrawable = leftDrawable, shouldUpdateVisibility = shouldUpdateVisibility, shouldUpdateText = shouldUpdateText, isCustomTextActive = isCustomTextActive, isCustomStyle = isCustomStyle, backgroundDrawableColor = backgroundDrawableColor, enabled = enabled, iconRightRes = iconRightRes, isShowIcon = isShowIcon, paddingHorizontal = paddingHorizontal, paddingVertical = paddingVertical, isTextColorEnable = isTextColorEnable, singleLine = singleLine
    )

    /** [setData] under the name some screens use. */
    fun setIconText(
        text: CharSequence? = null,
        textSize: Float? = null,
        textColor: Any? = null,
        textColorHex: String? = null,
        colorHex: String? = null,
        textColorState: Boolean? = null,
        textColorData: ColorData? = null,
        backgroundColor: String? = null,
        bgColor: String? = null,
        gradientColors: String? = null,
        borderColor: String? = null,
        borderWidth: Int? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        startDrawable: Int? = null,
        endDrawable: Int? = null,
        drawableRes: Int? = null,
        drawableSize: Int? = null,
        isStartAndEndRotated: Boolean = false,
        startIcon: String? = null,
        endIcon: String? = null,
        iconUrl: String? = null,
        imagePath: String? = null,
        imageURL: String? = null,
        imageUrl: String? = null,
        rightImage: String? = null,
        showIcon: Boolean? = null,
        hideIcon: Boolean? = null,
        iconsVisible: Boolean? = null,
        iconColor: String? = null,
        width: Int? = null,
        height: Int? = null,
        isVisible: Boolean? = null,
        visible: Boolean? = null,
        visibility: Boolean? = null,
        show: Boolean? = null,
        textVisible: Boolean? = null,
        isTextVisible: Boolean? = null,
        shouldIconDisappearIfTextEmpty: Boolean? = null,
        iconTitle: CharSequence? = null,
        parseHtml: Boolean = false,
        isHtml: Boolean = false,
        formatText: Boolean = false,
        topPadding: Number? = null,
        bottomPadding: Number? = null,
        horizontalPadding: Number? = null,
        verticalPadding: Number? = null,
        paddingStart: Number? = null,
        paddingTop: Number? = null,
        paddingEnd: Number? = null,
        paddingBottom: Number? = null,
        isTapAllowed: Boolean? = null,
        handleVisibility: Boolean? = null,
        isTextViewVisible: Boolean? = null,
        isViewVisible: Boolean? = null,
        iconPath: String? = null,
        iconImageUrl: String? = null,
        colorData: ColorData? = null,
        iconWidth: Int? = null,
        iconHeight: Int? = null,
        drawableWidth: Int? = null,
        drawableHeight: Int? = null,
        isUnderline: Boolean = false,
        isBoldText: Boolean = false,
        isSingleLineText: Boolean = false,
        ignoreEllipsize: Boolean = false,
        isIconVisible: Boolean? = null,
        leftDrawable: String? = null,
        shouldUpdateVisibility: Boolean? = null,
        shouldUpdateText: Boolean? = null,
        isCustomTextActive: Boolean? = null,
        isCustomStyle: Boolean? = null,
        backgroundDrawableColor: String? = null,
        enabled: Boolean? = null,
        iconRightRes: Int? = null,
        isShowIcon: Boolean? = null,
        paddingHorizontal: Number? = null,
        paddingVertical: Number? = null,
        isTextColorEnable: Boolean? = null,
        singleLine: Boolean = false
    ) = setData(
        text = text, textSize = textSize, textColor = textColor, textColorHex = textColorHex, colorHex = colorHex, textColorState = textColorState, textColorData = textColorData, backgroundColor = backgroundColor, bgColor = bgColor, gradientColors = gradientColors, borderColor = borderColor, borderWidth = borderWidth, topLeftRadius = topLeftRadius, topRightRadius = topRightRadius, bottomRightRadius = bottomRightRadius, bottomLeftRadius = bottomLeftRadius, startDrawable = startDrawable, endDrawable = endDrawable, drawableRes = drawableRes, drawableSize = drawableSize, isStartAndEndRotated = isStartAndEndRotated, startIcon = startIcon, endIcon = endIcon, iconUrl = iconUrl, imagePath = imagePath, imageURL = imageURL, imageUrl = imageUrl, rightImage = rightImage, showIcon = showIcon, hideIcon = hideIcon, iconsVisible = iconsVisible, iconColor = iconColor, width = width, height = height, isVisible = isVisible, visible = visible, visibility = visibility, show = show, textVisible = textVisible, isTextVisible = isTextVisible, shouldIconDisappearIfTextEmpty = shouldIconDisappearIfTextEmpty, iconTitle = iconTitle, parseHtml = parseHtml, isHtml = isHtml, formatText = formatText, topPadding = topPadding, bottomPadding = bottomPadding, horizontalPadding = horizontalPadding, verticalPadding = verticalPadding, paddingStart = paddingStart, paddingTop = paddingTop, paddingEnd = paddingEnd, paddingBottom = paddingBottom, isTapAllowed = isTapAllowed, handleVisibility = handleVisibility, isTextViewVisible = isTextViewVisible, isViewVisible = isViewVisible, iconPath = iconPath, iconImageUrl = iconImageUrl, colorData = colorData, iconWidth = iconWidth, iconHeight = iconHeight, drawableWidth = drawableWidth, drawableHeight = drawableHeight, isUnderline = isUnderline, isBoldText = isBoldText, isSingleLineText = isSingleLineText, ignoreEllipsize = ignoreEllipsize, isIconVisible = isIconVisible, leftDrawable = leftDrawable, shouldUpdateVisibility = shouldUpdateVisibility, shouldUpdateText = shouldUpdateText, isCustomTextActive = isCustomTextActive, isCustomStyle = isCustomStyle, backgroundDrawableColor = backgroundDrawableColor, enabled = enabled, iconRightRes = iconRightRes, isShowIcon = isShowIcon, paddingHorizontal = paddingHorizontal, paddingVertical = paddingVertical, isTextColorEnable = isTextColorEnable, singleLine = singleLine
    )

    /**
     * Shows [text] in [colorData]'s colour; with [shouldAnimate] the new text fades in (as a count
     * badge does when its number changes).
     */
    fun setIconText(text: CharSequence?, shouldAnimate: Boolean, colorData: ColorData?) {
        setData(text = text, colorData = colorData)
        if (shouldAnimate) {
            alpha = 0f
            animate().alpha(1f).setDuration(200L).start()
        }
    }

    /** [setData] under the name some screens use. */
    fun createIconTextView(
        text: CharSequence? = null,
        textSize: Float? = null,
        textColor: Any? = null,
        textColorHex: String? = null,
        colorHex: String? = null,
        textColorState: Boolean? = null,
        textColorData: ColorData? = null,
        backgroundColor: String? = null,
        bgColor: String? = null,
        gradientColors: String? = null,
        borderColor: String? = null,
        borderWidth: Int? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        startDrawable: Int? = null,
        endDrawable: Int? = null,
        drawableRes: Int? = null,
        drawableSize: Int? = null,
        isStartAndEndRotated: Boolean = false,
        startIcon: String? = null,
        endIcon: String? = null,
        iconUrl: String? = null,
        imagePath: String? = null,
        imageURL: String? = null,
        imageUrl: String? = null,
        rightImage: String? = null,
        showIcon: Boolean? = null,
        hideIcon: Boolean? = null,
        iconsVisible: Boolean? = null,
        iconColor: String? = null,
        width: Int? = null,
        height: Int? = null,
        isVisible: Boolean? = null,
        visible: Boolean? = null,
        visibility: Boolean? = null,
        show: Boolean? = null,
        textVisible: Boolean? = null,
        isTextVisible: Boolean? = null,
        shouldIconDisappearIfTextEmpty: Boolean? = null,
        iconTitle: CharSequence? = null,
        parseHtml: Boolean = false,
        isHtml: Boolean = false,
        formatText: Boolean = false,
        topPadding: Number? = null,
        bottomPadding: Number? = null,
        horizontalPadding: Number? = null,
        verticalPadding: Number? = null,
        paddingStart: Number? = null,
        paddingTop: Number? = null,
        paddingEnd: Number? = null,
        paddingBottom: Number? = null,
        isTapAllowed: Boolean? = null,
        handleVisibility: Boolean? = null,
        isTextViewVisible: Boolean? = null,
        isViewVisible: Boolean? = null,
        iconPath: String? = null,
        iconImageUrl: String? = null,
        colorData: ColorData? = null,
        iconWidth: Int? = null,
        iconHeight: Int? = null,
        drawableWidth: Int? = null,
        drawableHeight: Int? = null,
        isUnderline: Boolean = false,
        isBoldText: Boolean = false,
        isSingleLineText: Boolean = false,
        ignoreEllipsize: Boolean = false,
        isIconVisible: Boolean? = null,
        leftDrawable: String? = null,
        shouldUpdateVisibility: Boolean? = null,
        shouldUpdateText: Boolean? = null,
        isCustomTextActive: Boolean? = null,
        isCustomStyle: Boolean? = null,
        backgroundDrawableColor: String? = null,
        enabled: Boolean? = null,
        iconRightRes: Int? = null,
        isShowIcon: Boolean? = null,
        paddingHorizontal: Number? = null,
        paddingVertical: Number? = null,
        isTextColorEnable: Boolean? = null,
        singleLine: Boolean = false
    ) = setData(
        text = text, textSize = textSize, textColor = textColor, textColorHex = textColorHex, colorHex = colorHex, textColorState = textColorState, textColorData = textColorData, backgroundColor = backgroundColor, bgColor = bgColor, gradientColors = gradientColors, borderColor = borderColor, borderWidth = borderWidth, topLeftRadius = topLeftRadius, topRightRadius = topRightRadius, bottomRightRadius = bottomRightRadius, bottomLeftRadius = bottomLeftRadius, startDrawable = startDrawable, endDrawable = endDrawable, drawableRes = drawableRes, drawableSize = drawableSize, isStartAndEndRotated = isStartAndEndRotated, startIcon = startIcon, endIcon = endIcon, iconUrl = iconUrl, imagePath = imagePath, imageURL = imageURL, imageUrl = imageUrl, rightImage = rightImage, showIcon = showIcon, hideIcon = hideIcon, iconsVisible = iconsVisible, iconColor = iconColor, width = width, height = height, isVisible = isVisible, visible = visible, visibility = visibility, show = show, textVisible = textVisible, isTextVisible = isTextVisible, shouldIconDisappearIfTextEmpty = shouldIconDisappearIfTextEmpty, iconTitle = iconTitle, parseHtml = parseHtml, isHtml = isHtml, formatText = formatText, topPadding = topPadding, bottomPadding = bottomPadding, horizontalPadding = horizontalPadding, verticalPadding = verticalPadding, paddingStart = paddingStart, paddingTop = paddingTop, paddingEnd = paddingEnd, paddingBottom = paddingBottom, isTapAllowed = isTapAllowed, handleVisibility = handleVisibility, isTextViewVisible = isTextViewVisible, isViewVisible = isViewVisible, iconPath = iconPath, iconImageUrl = iconImageUrl, colorData = colorData, iconWidth = iconWidth, iconHeight = iconHeight, drawableWidth = drawableWidth, drawableHeight = drawableHeight, isUnderline = isUnderline, isBoldText = isBoldText, isSingleLineText = isSingleLineText, ignoreEllipsize = ignoreEllipsize, isIconVisible = isIconVisible, leftDrawable = leftDrawable, shouldUpdateVisibility = shouldUpdateVisibility, shouldUpdateText = shouldUpdateText, isCustomTextActive = isCustomTextActive, isCustomStyle = isCustomStyle, backgroundDrawableColor = backgroundDrawableColor, enabled = enabled, iconRightRes = iconRightRes, isShowIcon = isShowIcon, paddingHorizontal = paddingHorizontal, paddingVertical = paddingVertical, isTextColorEnable = isTextColorEnable, singleLine = singleLine
    )

    /** [setData] under the name some screens use. */
    fun setTextData(
        text: CharSequence? = null,
        textSize: Float? = null,
        textColor: Any? = null,
        textColorHex: String? = null,
        colorHex: String? = null,
        textColorState: Boolean? = null,
        textColorData: ColorData? = null,
        backgroundColor: String? = null,
        bgColor: String? = null,
        gradientColors: String? = null,
        borderColor: String? = null,
        borderWidth: Int? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        startDrawable: Int? = null,
        endDrawable: Int? = null,
        drawableRes: Int? = null,
        drawableSize: Int? = null,
        isStartAndEndRotated: Boolean = false,
        startIcon: String? = null,
        endIcon: String? = null,
        iconUrl: String? = null,
        imagePath: String? = null,
        imageURL: String? = null,
        imageUrl: String? = null,
        rightImage: String? = null,
        showIcon: Boolean? = null,
        hideIcon: Boolean? = null,
        iconsVisible: Boolean? = null,
        iconColor: String? = null,
        width: Int? = null,
        height: Int? = null,
        isVisible: Boolean? = null,
        visible: Boolean? = null,
        visibility: Boolean? = null,
        show: Boolean? = null,
        textVisible: Boolean? = null,
        isTextVisible: Boolean? = null,
        shouldIconDisappearIfTextEmpty: Boolean? = null,
        iconTitle: CharSequence? = null,
        parseHtml: Boolean = false,
        isHtml: Boolean = false,
        formatText: Boolean = false,
        topPadding: Number? = null,
        bottomPadding: Number? = null,
        horizontalPadding: Number? = null,
        verticalPadding: Number? = null,
        paddingStart: Number? = null,
        paddingTop: Number? = null,
        paddingEnd: Number? = null,
        paddingBottom: Number? = null,
        isTapAllowed: Boolean? = null,
        handleVisibility: Boolean? = null,
        isTextViewVisible: Boolean? = null,
        isViewVisible: Boolean? = null,
        iconPath: String? = null,
        iconImageUrl: String? = null,
        colorData: ColorData? = null,
        iconWidth: Int? = null,
        iconHeight: Int? = null,
        drawableWidth: Int? = null,
        drawableHeight: Int? = null,
        isUnderline: Boolean = false,
        isBoldText: Boolean = false,
        isSingleLineText: Boolean = false,
        ignoreEllipsize: Boolean = false,
        isIconVisible: Boolean? = null,
        leftDrawable: String? = null,
        shouldUpdateVisibility: Boolean? = null,
        shouldUpdateText: Boolean? = null,
        isCustomTextActive: Boolean? = null,
        isCustomStyle: Boolean? = null,
        backgroundDrawableColor: String? = null,
        enabled: Boolean? = null,
        iconRightRes: Int? = null,
        isShowIcon: Boolean? = null,
        paddingHorizontal: Number? = null,
        paddingVertical: Number? = null,
        isTextColorEnable: Boolean? = null,
        singleLine: Boolean = false
    ) = setData(
        text = text, textSize = textSize, textColor = textColor, textColorHex = textColorHex, colorHex = colorHex, textColorState = textColorState, textColorData = textColorData, backgroundColor = backgroundColor, bgColor = bgColor, gradientColors = gradientColors, borderColor = borderColor, borderWidth = borderWidth, topLeftRadius = topLeftRadius, topRightRadius = topRightRadius, bottomRightRadius = bottomRightRadius, bottomLeftRadius = bottomLeftRadius, startDrawable = startDrawable, endDrawable = endDrawable, drawableRes = drawableRes, drawableSize = drawableSize, isStartAndEndRotated = isStartAndEndRotated, startIcon = startIcon, endIcon = endIcon, iconUrl = iconUrl, imagePath = imagePath, imageURL = imageURL, imageUrl = imageUrl, rightImage = rightImage, showIcon = showIcon, hideIcon = hideIcon, iconsVisible = iconsVisible, iconColor = iconColor, width = width, height = height, isVisible = isVisible, visible = visible, visibility = visibility, show = show, textVisible = textVisible, isTextVisible = isTextVisible, shouldIconDisappearIfTextEmpty = shouldIconDisappearIfTextEmpty, iconTitle = iconTitle, parseHtml = parseHtml, isHtml = isHtml, formatText = formatText, topPadding = topPadding, bottomPadding = bottomPadding, horizontalPadding = horizontalPadding, verticalPadding = verticalPadding, paddingStart = paddingStart, paddingTop = paddingTop, paddingEnd = paddingEnd, paddingBottom = paddingBottom, isTapAllowed = isTapAllowed, handleVisibility = handleVisibility, isTextViewVisible = isTextViewVisible, isViewVisible = isViewVisible, iconPath = iconPath, iconImageUrl = iconImageUrl, colorData = colorData, iconWidth = iconWidth, iconHeight = iconHeight, drawableWidth = drawableWidth, drawableHeight = drawableHeight, isUnderline = isUnderline, isBoldText = isBoldText, isSingleLineText = isSingleLineText, ignoreEllipsize = ignoreEllipsize, isIconVisible = isIconVisible, leftDrawable = leftDrawable, shouldUpdateVisibility = shouldUpdateVisibility, shouldUpdateText = shouldUpdateText, isCustomTextActive = isCustomTextActive, isCustomStyle = isCustomStyle, backgroundDrawableColor = backgroundDrawableColor, enabled = enabled, iconRightRes = iconRightRes, isShowIcon = isShowIcon, paddingHorizontal = paddingHorizontal, paddingVertical = paddingVertical, isTextColorEnable = isTextColorEnable, singleLine = singleLine
    )

    /** Loads the image at url (width x height px when given) and hands it to apply. */
    private fun loadIcon(url: String, width: Int?, height: Int?, apply: (Drawable) -> Unit) {
        val request = Glide.with(context).load(url)
        (if (width != null && height != null) request.override(width, height) else request)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    apply(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    companion object {
        private const val DRAWABLE_PADDING_DP = 4
        private const val DROP_SHADOW_RADIUS = 4f
        private const val DROP_SHADOW_DY = 2f
        private const val DROP_SHADOW_COLOR = 0x40000000

        /**
         * The cart button's form of [setData]: [text] at [textSize] sp in the hex [textColor],
         * with the image at [imageW] before the text when [isImageFirst] (after it otherwise),
         * shown only when [isImageVisible].
         */
        @JvmStatic
        fun setCartButtonData(
            view: HPIconTextView,
            text: CharSequence?,
            textSize: Float,
            textColor: String?,
            imageW: String? = null,
            isImageFirst: Boolean = true,
            isImageVisible: Boolean = true
        ) {
            view.setData(
                text = text, textSize = textSize, textColor = textColor,
                startIcon = imageW.takeIf { isImageFirst }, endIcon = imageW.takeUnless { isImageFirst },
                showIcon = isImageVisible
            )
        }

        /**
         * The positional form of [setData] the text-image snippet's primary CTA calls: [text] in the
         * hex [textColor] with the image at [imageUrl] before it (on an HPIconTextView), shown when
         * [isTextVisible]; the other slots stay at their defaults ([mask] tells which ones the caller
         * left out).
         */
        @JvmStatic
        fun setIconTextData(
            view: android.widget.TextView, text: CharSequence?, unused2: Any?, textColor: String?, unused4: Any?,
            imageUrl: String?, unused6: Any?, unused7: Any?, unused8: Any?, unused9: Any?, unused10: Any?,
            unused11: Any?, unused12: Any?, unused13: Int, unused14: Any?, unused15: Any?, unused16: Any?,
            unused17: Any?, unused18: Any?, unused19: Any?, unused20: Any?, unused21: Any?, unused22: Boolean,
            isTextVisible: Boolean, unused24: Any?, unused25: Boolean, mask: Int
        ) {
            if (view is HPIconTextView) {
                view.setData(text = text, textColor = textColor, imageURL = imageUrl, isVisible = isTextVisible)
            } else {
                view.text = text
                textColor?.let { view.setTextColor(Color.parseColor(it)) }
                view.visibility = if (isTextVisible) View.VISIBLE else View.GONE
            }
        }

        /** [setData] on [v], in the static form. */
        @JvmStatic
        fun setData(
            v: HPIconTextView,
            text: CharSequence? = null,
            textColor: String? = null,
            textColorHex: String? = null,
            imagePath: String? = null,
            iconUrl: String? = null,
            showIcon: Boolean? = null,
            iconsVisible: Boolean? = null,
            width: Int? = null,
            height: Int? = null,
            isVisible: Boolean? = null,
            textVisible: Boolean? = null
        ) {
            v.setData(
                text = text, textColor = textColor, textColorHex = textColorHex, imagePath = imagePath,
                iconUrl = iconUrl, showIcon = showIcon, iconsVisible = iconsVisible, width = width,
                height = height, isVisible = isVisible, textVisible = textVisible
            )
        }


        /**
         * Fills the view from server values: the view shows only when isTextVisible; colours are
         * hex strings, paddings are in dp, and the background (fill and a 1dp stroke) is drawn
         * only when one of its colours is given. With isVisible the image at leftImageUrl is
         * loaded as the start icon.
         */
        @JvmStatic
        fun bind(
            view: HPIconTextView,
            text: CharSequence?,
            textColor: String? = null,
            backgroundColor: String? = null,
            paddingTop: Float = 0f,
            paddingBottom: Float = 0f,
            paddingRight: Float = 0f,
            paddingLeft: Float = 0f,
            isVisible: Boolean = false,
            isTextVisible: Boolean = true,
            leftImageUrl: String? = null,
            strokeColor: String? = null
        ) {
            view.visibility = if (isTextVisible) View.VISIBLE else View.GONE
            view.text = text
            textColor?.let { view.setTextColor(Color.parseColor(it)) }
            val density = view.resources.displayMetrics.density
            view.setPadding(
                (paddingLeft * density).toInt(),
                (paddingTop * density).toInt(),
                (paddingRight * density).toInt(),
                (paddingBottom * density).toInt()
            )
            if (backgroundColor != null || strokeColor != null) {
                view.background = GradientDrawable().apply {
                    backgroundColor?.let { setColor(Color.parseColor(it)) }
                    strokeColor?.let { setStroke(density.toInt(), Color.parseColor(it)) }
                }
            }
            if (isVisible && !leftImageUrl.isNullOrBlank()) {
                Glide.with(view.context).load(leftImageUrl).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        StartDrawableApplier(view).invoke(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }
    }
}
