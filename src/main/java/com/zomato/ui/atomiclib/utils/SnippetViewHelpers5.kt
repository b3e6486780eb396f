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
