package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3

/**
 * This value as it is (a boxed Float read as a plain one).
 */
fun Float.unbox(): Float = this

/**
 * This value truncated to a whole number.
 */
fun Float.toIntFromFloat(): Int = toInt()

/**
 * Shows [textData] in this view, or hides the view without a text.
 */
fun ZTextView.setTextAndApplyAutoMargins3(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

/**
 * Sizes this image from [imageData]'s aspect ratio, else [aspectRatio], at the height of
 * [defaultHeight], and loads it (hiding the view without a url).
 */
fun ImageView.loadData(imageData: ImageData2?, aspectRatio: Float, @DimenRes defaultHeight: Int) {
    ViewUtils2.applyImageAspectRatio(this, imageData, aspectRatio, defaultHeight)
    ViewUtils2.loadImageOrHide(this, imageData, null)
}

/**
 * Runs [onClick] on a tap of [view], first tracking the click of [data] when it is tracking data.
 */
fun setViewClickListener(view: View, data: Any?, onClick: () -> Unit) = ViewUtils2.bindAction(view, data, onClick)

/**
 * Aligns [textView]'s text by [gravity].
 */
fun setTextAlignmentForGravity(gravity: Int, textView: TextView?) {
    textView?.gravity = gravity
}

/**
 * Pads this view by the dimension resources given for each side.
 */
fun View.setSpacing(@DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int, @DimenRes bottom: Int) =
    ViewUtils2.setPaddingDimens(this, start, top, end, bottom)

/**
 * Runs [onClick] with the data [dataProvider] gives at tap time, after tracking the click of that
 * data.
 */
fun View.bindAction(dataProvider: () -> Any?, onClick: (Any?) -> Unit) =
    bindClickTracking(dataProvider) { onClick(dataProvider()) }

/**
 * Clips [view] to rounded corners of [radius] px, its outline offset by [offset] px.
 */
fun setupRoundedParams(radius: Float, offset: Int, view: View?) = ViewUtils2.setCornerRadius(radius, offset, view)

/**
 * Sets this view's top margin to [topSpacing] px.
 */
fun View.applyImageSpacing(topSpacing: Int) = ViewUtils2.setMargins(this, top = topSpacing)

/**
 * A rounded ([radius] px) fill in [bgColor] (resolved in this view's context) inside a
 * [strokeWidth] px border of [strokeColor].
 */
fun View.instantiateDrawable(bgColor: ColorResolver?, strokeColor: Int, radius: Float, strokeWidth: Int): Drawable =
    GradientDrawable().apply {
        cornerRadius = radius
        bgColor?.let { setColor(it.resolveColor(context)) }
        setStroke(strokeWidth, strokeColor)
    }

/**
 * Binds the button data [dataProvider] gives now (shown only when it has something to show) and
 * sets [listener] as the click listener.
 */
fun ZButton.bindButton(dataProvider: () -> ButtonData?, listener: View.OnClickListener?) {
    ZButton.setButtonData(this, dataProvider())
    setOnClickListener(listener)
}

/**
 * Binds [data] (shown only when it has something to show) and runs [onClick] on each tap.
 */
fun ZButton.bindButtonWithClick(data: ButtonData?, onClick: () -> Unit) {
    ZButton.setButtonData(this, data)
    setOnClickListener { onClick() }
}

/**
 * Sets the margins given as dimension resources; a side left null keeps its margin.
 */
fun View.setMarginAndPadding(
    @DimenRes startMargin: Int? = null,
    @DimenRes topMargin: Int? = null,
    @DimenRes endMargin: Int? = null,
    @DimenRes bottomMargin: Int? = null
) = ViewUtils2.setMarginsDefaults(this, startMargin, topMargin, endMargin, bottomMargin)
