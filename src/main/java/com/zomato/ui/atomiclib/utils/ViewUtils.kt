package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.BlurViewFacade
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData

/**
 * The view helpers, known to callers under this name too.
 */
typealias ViewUtils = ViewUtils2

/**
 * The text type code (weight and size) of this font, as the text views take it.
 */
fun TextSizeData.getSizeValue(): Int = ViewUtils2.buildTextSize(this)

/**
 * Shows [textData] in this view, or leaves it at [emptyVisibility] with no text when there is
 * none.
 */
@JvmOverloads
fun ZTextView.setTextData(textData: TextData3?, emptyVisibility: Int = View.GONE) =
    ViewUtils2.setTextData(this, textData, emptyVisibility)

/**
 * Shows [textData] in at most [maxLines] lines; with no text the view is gone when [goneIfEmpty],
 * else it stays visible and empty.
 */
fun ZTextView.setTextData(textData: TextData3?, goneIfEmpty: Boolean, maxLines: Int) =
    ViewUtils2.setTextData(this, textData, goneIfEmpty, maxLines)

/**
 * The colour of [colorData] in this context's theme; null when it names none.
 */
fun Context.resolveColor(colorData: ColorData?): Int? = ViewUtils2.resolveColor(this, colorData)

/**
 * The same, with the context passed first, as most callers write it.
 */
@JvmName("resolveColorOf")
fun resolveColor(context: Context, colorData: ColorData?): Int? = ViewUtils2.resolveColor(context, colorData)

fun getColorFromToken(context: Context, token: ColorToken): Int = ViewUtils2.getColorForToken(context, token)

/**
 * Shows [data] in this icon view with [colorDefault] where its colour does not resolve, or
 * leaves the view at [defaultVisibility] when there is no data.
 */
@JvmOverloads
fun ZIconFontTextView?.bindIconText(data: IconData?, defaultVisibility: Int = View.GONE, colorDefault: Int? = null) =
    ViewUtils2.setIconData(this, data, defaultVisibility, colorDefault)

/**
 * The item at [index] of [list]; null when the list is null or too short.
 */
fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

fun ZTextView.setZTextData(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

fun ZTextView.setTextDataWithOptions(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

/**
 * Gives [view] the width that shows the number of items the integer resource
 * [itemsPerScreenRes] names across [viewWidth] px.
 */
fun setItemsPerScreenWidth(view: View?, itemsPerScreenRes: Int, viewWidth: Int) =
    ViewUtils2.setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth)

fun applyDimens(view: View?, itemsPerScreenRes: Int, viewWidth: Int) =
    ViewUtils2.setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth)

/**
 * This many dp in pixels of the device's display, unrounded.
 */
fun Int.toPixelFloat(): Float = ViewUtils2.dpToPxFloat(this)

fun Float.toPixelFloat(): Float = ViewUtils2.dpToPxFloat(this)

@JvmName("toPixelFloatOf")
fun toPixelFloat(dp: Int): Float = ViewUtils2.dpToPxFloat(dp)

/**
 * Sets this view's linear layout weight; null leaves it as it is.
 */
fun View?.setLinearWeight(weight: Float?) {
    val params = this?.layoutParams as? LinearLayout.LayoutParams ?: return
    weight ?: return
    params.weight = weight
}

@JvmName("setLinearWeightOf")
fun setLinearWeight(view: View?, weight: Float?) = view.setLinearWeight(weight)

/**
 * Gives this view a size of [width] by [height] px; it must already have layout params.
 */
fun View?.setViewSize(width: Int, height: Int) {
    val params = this?.layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}

@JvmName("setViewSizeOf")
fun setViewSize(view: View?, width: Int, height: Int) = view.setViewSize(width, height)

/**
 * Sets this view's margins in pixels; a side left null keeps its margin.
 */
fun View?.setViewMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils2.setMargins(this, start, top, end, bottom)

/**
 * Loads [imageData] into this view at its own aspect ratio, else [aspectRatio], or hides the view
 * when the data has no url.
 */
@JvmOverloads
fun ImageView?.loadImageOrHide(imageData: ImageData2?, aspectRatio: Float? = null) =
    ViewUtils2.loadImageOrHide(this, imageData, aspectRatio)

/**
 * The dimension resource [id] in pixels, unrounded.
 */
fun dimenFloat(id: Int, context: Context): Float = context.resources.getDimension(id)

/**
 * Sets this view's margins given as dimension resources; a side left null keeps its margin.
 */
fun View?.setMarginDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils2.setMarginsDefaults(this, start, top, end, bottom)

/**
 * [setMarginDimens] under the name the cart page's readers use: the spacing around this view,
 * given as dimension resources.
 */
fun View?.applyDimenSpacing(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setMarginDimens(start, top, end, bottom)

/**
 * The colour of [token] in this context's theme, as an extension.
 */
@JvmName("getColorFromTokenOf")
fun Context.getColorFromToken(token: ColorToken): Int = ViewUtils2.getColorForToken(this, token)

/**
 * A rounded background of [color] with a [strokeColor] stroke of [strokeWidth] on this view.
 */
fun View.setRoundedStrokeBackground(color: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.setRoundedStrokeBackground(this, color, cornerRadius, strokeColor, strokeWidth)

/**
 * A debounced click listener on this view, tracking the click with the data [trackingData] gives.
 */
fun View.safeClick(trackingData: () -> UiTrackingData?, clickListener: View.OnClickListener?) =
    ViewUtils2.setDebouncedClickListener(this, trackingData, clickListener)

/**
 * The gravity of this alignment ("center", "left", "right" ...); start for any other value.
 */
fun String.toGravity(): Int = ViewUtils2.getGravityFromAlignment(this)

/**
 * The colour of [token] in the theme of [context].
 */
fun getColorForToken(context: Context, token: ColorToken): Int = ViewUtils2.getColorForToken(context, token)

/**
 * The colour of [token] in this context's theme, as an extension.
 */
@JvmName("getColorForTokenOf")
fun Context.getColorForToken(token: ColorToken): Int = ViewUtils2.getColorForToken(this, token)

/**
 * Clips [view] to a rounded outline of [radius], [outlineHeight] taller than the view.
 */
fun applyCornerOutline(radius: Float, outlineHeight: Int, view: View?) =
    ViewUtils2.applyCornerOutline(radius, outlineHeight, view)

/**
 * A rounded background of [color] with a [strokeColor] border of [strokeWidth] on this view.
 */
fun View.setBackground(color: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.setRoundedStrokeBackground(this, color, cornerRadius, strokeColor, strokeWidth)

/**
 * This dimension resource in whole pixels.
 */
fun Int.dimenPixels(context: Context): Int = ViewUtils2.getDimenPixels(this, context)

/**
 * This many dp in pixels.
 */
fun Int.dpValue(): Int = ViewUtils2.dpIntToPixels(this)

/**
 * The colour of [token] in the theme of [context].
 */
fun tokenColor(context: Context, token: ColorToken): Int = ViewUtils2.getColorForToken(context, token)

/**
 * The same margin, a dimension resource, on every side of this view.
 */
fun View.applyMargins(marginRes: Int) =
    ViewUtils2.setMarginsFromResources(this, marginRes, marginRes, marginRes, marginRes)

/**
 * Sets this view's margins, given in pixels for each side.
 */
fun View.applyMargins(start: Int, top: Int, end: Int, bottom: Int) =
    ViewUtils2.setMarginsPx(this, start, top, end, bottom)

/**
 * A rectangle of [bgColor] rounded by [cornerRadius] (px) with a [strokeWidth] px border of
 * [strokeColor], dashed when [dashGap] is given, as this view's background.
 */
fun View.applyBackground(
    bgColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    dashGap: Float? = null,
    dashWidth: Float? = null
) = ViewUtils2.applyBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth, dashGap, dashWidth)

/**
 * [gradient] rounded by [cornerRadius] (px) as this view's background, drawn in [orientation]
 * (left to right when none is given); without gradient colours the view takes [bgColor].
 */
fun View.applyGradientBackground(
    bgColor: ColorData?,
    gradient: com.zomato.ui.atomiclib.data.GradientColorData?,
    cornerRadius: Float,
    orientation: android.graphics.drawable.GradientDrawable.Orientation? = null
) {
    val drawable = gradient?.createBackgroundDrawable(
        context,
        orientation ?: android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT
    ) ?: context.resolveColor(bgColor)?.let { color ->
        android.graphics.drawable.GradientDrawable().apply { setColor(color) }
    }
    drawable?.cornerRadius = cornerRadius
    background = drawable
}

/**
 * Draws this image at the given colour saturation: 0 is greyscale, 1 the image as it is.
 */
fun ImageView.setSaturation(saturation: Float) {
    colorFilter = android.graphics.ColorMatrixColorFilter(android.graphics.ColorMatrix().apply { setSaturation(saturation) })
}

/**
 * The text type code of this font (size and weight), as the text views take it.
 */
fun TextSizeData.textLevel(): Int = ViewUtils2.buildTextSize(this)

/**
 * Sets [blurView] up to blur [rootView] behind it ([ViewUtils2.setupBlurView]); the returned facade
 * takes the blur radius and the overlay colour.
 */
fun createBlurController(blurView: BlurView, rootView: ViewGroup): BlurViewFacade =
    with(ViewUtils2) { blurView.setupBlurView(rootView) }

/**
 * Shows the icon [data] in this view ([ViewUtils2.setIconData]).
 */
fun ZIconFontTextView.setDataFrom(data: IconTextData?) = ViewUtils2.setIconData(this, data)

/**
 * Shows [textData]; with [shouldClipText] a text longer than its line limit ends in an ellipsis.
 */
fun ZTextView.setTextDataWithClip(textData: TextData3?, shouldClipText: Boolean) {
    ViewUtils2.setTextData(this, textData)
    if (shouldClipText) ellipsize = android.text.TextUtils.TruncateAt.END
}

/**
 * Loads [imageData] into this (circular) image view ([ViewUtils2.setImage]).
 */
fun ImageView.setCircularImage(imageData: ImageData2?) = ViewUtils2.setImage(this, imageData)

/**
 * Wires a tap on this button: [onClick] runs, with the button data [dataProvider] gives at tap time
 * read lazily (for the tap's tracking).
 */
fun com.zomato.ui.atomiclib.atom.ZButtonWithLoader.bindDataAndVisibility(
    dataProvider: () -> com.zomato.ui.atomiclib.data.button.ButtonData?,
    onClick: () -> Unit
) = ViewUtils2.setOnClickWithDataProvider(this, dataProvider) { onClick() }

/**
 * Sets the elevation with its ambient and spot shadow colours ([ViewUtils2.setElevationWithShadow]).
 */
fun View.setElevationWithColors(elevation: Float, ambientShadowColor: Int?, spotShadowColor: Int?) =
    with(ViewUtils2) { setElevationWithShadow(elevation, ambientShadowColor, spotShadowColor) }

/**
 * Binds [data] to this stepper ([ViewUtils2.setStepperData]).
 */
fun com.zomato.ui.atomiclib.molecules.ZStepper?.bindStepperData(data: com.zomato.ui.atomiclib.data.stepper.ZStepperData?) =
    ViewUtils2.setStepperData(this, data)

/**
 * Wires a tap on [view]: [onClick] runs, with the data [dataProvider] gives at tap time read lazily
 * (for the tap's tracking); [ViewUtils2.setOnClickWithDataProvider].
 */
fun <T> setupSnippetClick(view: View?, dataProvider: () -> T?, onClick: () -> Unit) =
    ViewUtils2.setOnClickWithDataProvider(view, dataProvider) { onClick() }

/**
 * Sets the given sides' margins from dimension resources; a null side keeps its margin
 * ([updateMarginsRes]).
 */
fun View?.updateMarginBySideContentsResId(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    updateMarginsRes(end = end, start = start, top = top, bottom = bottom)

/**
 * [text] with [iconPos] copies of the icon [iconName] before it ([isPrefix]) or after it
 * ([ViewUtils2.applyTextWithIcons]), kept to [maxLines] lines when given.
 */
fun ZTextView.applyTextWithIcon(
    isPrefix: Boolean,
    iconName: String,
    text: String,
    textSize: Float,
    textColor: Int,
    iconSize: Float?,
    iconColor: Int?,
    iconPos: Int,
    maxLines: Int?
) {
    ViewUtils2.applyTextWithIcons(this, isPrefix, iconName, text, textSize, textColor, iconSize, iconColor, iconPos)
    maxLines?.let { this.maxLines = it }
}

/**
 * Frames this icon in a [bgColor] background rounded by [radius] px with a [strokeWidth] px border
 * of [strokeColor]; a non-null [elevation] (px) is applied too ([ViewUtils2.applyLottieStyle]).
 */
fun View?.setIconStyle(bgColor: Int, radius: Float, strokeColor: Int, strokeWidth: Int, elevation: Float?) =
    ViewUtils2.applyLottieStyle(this, bgColor, radius, strokeColor, strokeWidth, elevation)
