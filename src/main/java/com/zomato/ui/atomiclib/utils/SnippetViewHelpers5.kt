package com.zomato.ui.atomiclib.utils

/**
 * This value as it is (a boxed Int read as a plain one).
 */
fun Int.toIntValue(): Int = this

/**
 * A corner radius given in dp, in pixels.
 */
fun getCornerRadiusPx(cornerRadius: Int): Float = ViewUtils2.dpToPxFloat(cornerRadius)

/**
 * A rectangle of [color] with corners of [cornerRadius] px and a [strokeWidth] px border of
 * [strokeColor] ([ViewUtils2.getRoundedRectDrawable] with whole-pixel sizes).
 */
fun getRoundedRectDrawable(
    @androidx.annotation.ColorInt color: Int,
    @androidx.annotation.ColorInt strokeColor: Int,
    cornerRadius: Int,
    strokeWidth: Int
): android.graphics.drawable.GradientDrawable =
    ViewUtils2.getRoundedRectDrawable(color, cornerRadius.toFloat(), strokeColor, strokeWidth)

/**
 * A [strokeWidth] px border of [strokeColor] round [view], over a transparent background.
 */
fun setBorderCustom(strokeWidth: Float, @androidx.annotation.ColorInt strokeColor: Int, view: android.view.View) =
    ViewUtils2.setBorder(view, android.graphics.Color.TRANSPARENT, strokeColor, strokeWidth.toInt())

/**
 * A [bgColor] background on [view] rounded by [radius] px with a [strokeWidth] px border of
 * [strokeColor] ([ViewUtils2.setBorder] with a fractional width).
 */
fun setCustomBorderConfig(
    radius: Float,
    @androidx.annotation.ColorInt bgColor: Int,
    strokeWidth: Float,
    @androidx.annotation.ColorInt strokeColor: Int,
    view: android.view.View
) = ViewUtils2.setBorder(radius, bgColor, strokeWidth.toInt(), strokeColor, view)

/**
 * [text] with the icon [iconCode] before it ([isPrefix]) or after it, at [textSize] px in
 * [textColor], the icon at [iconSize] px, in the text style [textType]
 * ([ViewUtils2.applyTextWithIcons] with one icon).
 */
fun com.zomato.ui.atomiclib.atom.ZTextView.setIconSpacingTextAndIcon(
    isPrefix: Boolean,
    iconCode: String,
    text: String,
    textSize: Float,
    @androidx.annotation.ColorInt textColor: Int,
    iconSize: Float?,
    textType: Int
) = ViewUtils2.applyTextWithIcons(this, isPrefix, iconCode, text, textSize, textColor, iconSize, null, 1, textType)

/**
 * A server size in dp (an image's width or height), in whole pixels.
 */
fun Int.resToPixels(): Int = ViewUtils2.dpToPx(this)

/**
 * The font weight this font resolves to ([ViewUtils2.getFontWeight]), as the chat buttons take it
 * (PillButtonSnippet reads it the same way).
 */
fun com.zomato.ui.atomiclib.data.text.TextSizeData.getFontSize(): Int = ViewUtils2.getFontWeight(this)

/**
 * Sets [view]'s top and bottom margins to [top] and [bottom] px; a 0 leaves that margin as it is.
 */
fun setVerticalMargins(top: Int, bottom: Int, view: android.view.View?) {
    val params = view?.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    if (top != 0) params.topMargin = top
    if (bottom != 0) params.bottomMargin = bottom
    view.layoutParams = params
}

/**
 * Shows [data]'s text (in its colour when it resolves) followed by its button's text as a
 * [clickableSpan] suffix (in the button's colour when it resolves), tappable through the link
 * movement method.
 */
fun com.zomato.ui.atomiclib.atom.ZTextView.setSubtitleData(data: com.zomato.ui.atomiclib.data.text.TextData2?, clickableSpan: android.text.style.ClickableSpan?) {
    val text = data?.text.orEmpty()
    val suffix = data?.button?.text.orEmpty()
    val builder = android.text.SpannableStringBuilder(text)
    ViewUtils2.resolveColorData(context, data?.color)?.let {
        builder.setSpan(android.text.style.ForegroundColorSpan(it), 0, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (text.isNotEmpty() && suffix.isNotEmpty()) builder.append(" ")
    val start = builder.length
    builder.append(suffix)
    clickableSpan?.let { builder.setSpan(it, start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    ViewUtils2.resolveColorData(context, data?.button?.color)?.let {
        builder.setSpan(android.text.style.ForegroundColorSpan(it), start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = builder
    movementMethod = android.text.method.LinkMovementMethod.getInstance()
}
