package com.zomato.ui.atomiclib.utils

import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.config.SpacingConfigData

/**
 * Clips this view to an outline rounded by [radius] px, moved by [offset] px (none when null).
 */
fun View.applyRoundedOutlineDefault(radius: Number, offset: Int?) =
    ViewUtils2.setCornerRadius(radius.toFloat(), offset ?: 0, this)

/**
 * Sets [scaleType] on [view]; a null scale type keeps the view's own.
 */
fun applyScaleType(view: ImageView?, scaleType: ImageView.ScaleType?) {
    if (view != null && scaleType != null) view.scaleType = scaleType
}

/**
 * Pads this view by [config]'s sides in dp; a null side keeps its padding.
 */
fun View.applySpacingConfig(config: SpacingConfigData?) = ViewUtils2.setPaddingFromSpacing(this, config)

/**
 * Sizes this view [maxHeight] px high and [aspectRatio] times as wide.
 */
fun View.applyAspectRatio(aspectRatio: Float, maxHeight: Int) {
    val params = layoutParams ?: return
    params.height = maxHeight
    params.width = (maxHeight * aspectRatio).toInt()
    layoutParams = params
}

/**
 * Shows [icon] in this icon-font view (see [ViewUtils2.bindIconData]).
 */
fun com.zomato.ui.atomiclib.atom.ZIconFontTextView.bindIconFont(icon: com.zomato.ui.atomiclib.data.IconData?) =
    ViewUtils2.bindIconData(this, icon)

/**
 * Clips [view] to an outline rounded by [radius] px, moved by [offset] px.
 */
fun roundedCorners(radius: Float, offset: Int, view: View?) = ViewUtils2.setCornerRadius(radius, offset, view)

/**
 * Rounds only the top corners of [view] by [radius] px, the outline moved by [offset] px.
 */
fun setTopRoundedCorners(radius: Float, offset: Int, view: View?) {
    view ?: return
    ViewUtils2.applyRoundedOutline(view, radius, OutlineType.TOP, offset)
}

/**
 * Rounds only the bottom corners of [view] by [radius] px.
 */
fun setBottomRoundedCorners(view: View?, radius: Float) {
    view ?: return
    ViewUtils2.applyRoundedOutline(view, radius, OutlineType.BOTTOM)
}

/**
 * A [bgColor] background rounded by [cornerRadius] px with a [borderWidth] px border of [borderColor].
 */
fun View.setBackgroundAndBorder(bgColor: Int, cornerRadius: Float, borderColor: Int, borderWidth: Int) =
    ViewUtils2.applyBackground(this, bgColor, cornerRadius, borderColor, borderWidth)

/**
 * A [bgColor] background that shows a [rippleColor] ripple when pressed.
 */
fun View.setBackgroundAndRipple(bgColor: Int, rippleColor: Int) {
    background = android.graphics.drawable.RippleDrawable(
        android.content.res.ColorStateList.valueOf(rippleColor),
        android.graphics.drawable.ColorDrawable(bgColor),
        null
    )
}

/**
 * A square [fillColor] background with a [strokeWidth] px border of [strokeColor].
 */
fun setBorderedBackground(view: View?, strokeWidth: Int, strokeColor: Int, fillColor: Int) {
    view ?: return
    ViewUtils2.applyBackground(view, fillColor, 0f, strokeColor, strokeWidth)
}

/**
 * [gradient] drawn in [orientation] as this view's background; a gradient without colours clears it.
 */
fun View.setBackgroundDrawable(
    gradient: com.zomato.ui.atomiclib.data.GradientColorData?,
    orientation: android.graphics.drawable.GradientDrawable.Orientation = android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT
) {
    background = gradient?.let {
        com.zomato.ui.atomiclib.data.GradientColorData.createBackgroundDrawable(it, context, orientation)
    }
}

/**
 * Sets the margins given as dimension resources; a side left null keeps its margin.
 */
fun View.setMarginsFromDimen(
    @androidx.annotation.DimenRes start: Int? = null,
    @androidx.annotation.DimenRes top: Int? = null,
    @androidx.annotation.DimenRes end: Int? = null,
    @androidx.annotation.DimenRes bottom: Int? = null,
) = ViewUtils2.setMarginDimens(this, start, top, end, bottom)

/**
 * Pads all four sides of this view by the dimension resource [padding].
 */
fun View.setPaddingDimen(@androidx.annotation.DimenRes padding: Int) {
    val px = resources.getDimensionPixelOffset(padding)
    setPadding(px, px, px, px)
}

/**
 * Shows [textData] in this text view (see [ViewUtils2.setTextData]).
 */
fun com.zomato.ui.atomiclib.atom.ZTextView.setModel(textData: com.zomato.ui.atomiclib.data.text.TextData3?) =
    ViewUtils2.setTextData(this, textData)

/**
 * Loads [imageData] into this view at [aspectRatio] (see [ViewUtils2.setResolvedImageData]).
 */
fun ImageView.setImageFromResolvedData(imageData: com.zomato.ui.atomiclib.data.image.ZImageData?, aspectRatio: Float?) =
    ViewUtils2.setResolvedImageData(this, imageData, aspectRatio)

/**
 * Binds the button data [dataProvider] gives now and sets [listener] as the click listener.
 */
fun com.zomato.ui.atomiclib.atom.ZButton.setClickActionListener(
    dataProvider: () -> com.zomato.ui.atomiclib.data.button.ButtonData?,
    listener: View.OnClickListener?
) = bindButton(dataProvider, listener)

/**
 * Sets the margins of [view] given as dimension resources; a side left null keeps its margin.
 */
fun setMarginsDimen(
    view: View?,
    @androidx.annotation.DimenRes start: Int? = null,
    @androidx.annotation.DimenRes top: Int? = null,
    @androidx.annotation.DimenRes end: Int? = null,
    @androidx.annotation.DimenRes bottom: Int? = null,
) = ViewUtils2.setMarginDimens(view, start, top, end, bottom)
