package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.UiTrackingData

/*
 * The view helpers of [ViewUtils2] in the forms the screens call them: as extensions of the view
 * they act on, and as plain functions of this package taking the view first.
 */

/**
 * Loads [imageData] into this view at [aspectRatio], or hides the view when there is no image.
 */
@JvmOverloads
fun ImageView?.setImageData(imageData: ImageData2?, aspectRatio: Float? = null) =
    ViewUtils2.loadImage(this, imageData, aspectRatio)

@JvmName("setImageDataOf")
@JvmOverloads
fun setImageData(view: ImageView?, imageData: ImageData2?, aspectRatio: Float? = null) =
    ViewUtils2.loadImage(view, imageData, aspectRatio)

/**
 * Shows resolved [imageData] in this view (see [ViewUtils2.setImage]). Non-null so that a bare null
 * keeps resolving to the ImageData2 form.
 */
@JvmName("setResolvedImageData")
fun ImageView?.setImageData(imageData: ZImageData, aspectRatio: Float? = null) =
    ViewUtils2.setImage(this, imageData, aspectRatio)

@JvmName("loadResolvedImage")
fun ImageView?.loadImage(imageData: ZImageData, aspectRatio: Float? = null) =
    ViewUtils2.setImage(this, imageData, aspectRatio)

@JvmOverloads
fun ImageView?.loadImage(imageData: ImageData2?, aspectRatio: Float? = null) =
    ViewUtils2.loadImage(this, imageData, aspectRatio)

@JvmName("loadImageOf")
@JvmOverloads
fun loadImage(view: ImageView?, imageData: ImageData2?, aspectRatio: Float? = null) =
    ViewUtils2.loadImage(view, imageData, aspectRatio)

@JvmOverloads
fun ImageView?.setImage(imageData: ImageData2?, aspectRatio: Float? = null) =
    ViewUtils2.setImage(this, imageData, aspectRatio)

/**
 * Shows [imageData] with [backgroundColorData] painted behind it, which shows while the image loads.
 */
fun ImageView?.setImage(imageData: ImageData2?, aspectRatio: Float? = null, backgroundColorData: com.zomato.ui.atomiclib.data.ColorData?) {
    this?.let { view -> ViewUtils2.resolveColorData(view.context, backgroundColorData)?.let { view.setBackgroundColor(it) } }
    ViewUtils2.setImage(this, imageData, aspectRatio)
}

/**
 * Shows [data] in this icon view with [defaultColor] where its colour does not resolve, or hides
 * the view when there is no icon.
 */
@JvmOverloads
fun ZIconFontTextView?.setIconData(data: IconData?, defaultColor: Int? = null) =
    ViewUtils2.setIconData(this, data, defaultColor)

fun ZIconFontTextView?.setIconData(data: IconTextData?) = ViewUtils2.setIconData(this, data)

/**
 * Sets the icon font size ([size] in px) and [color] (a colour int) of [view].
 */
fun setIconSizeAndColor(size: Int, color: Int, view: ZIconFontTextView?) {
    view?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    view?.setTextColor(color)
}

@JvmName("setIconDataOf")
@JvmOverloads
fun setIconData(view: ZIconFontTextView?, data: IconData?, defaultColor: Int? = null) =
    ViewUtils2.setIconData(view, data, defaultColor)

/**
 * Shows [textData] in this view, or hides the view when there is no text.
 */
fun ZTextView?.bindTextData(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

fun ZTextView?.bindTextData(textData: TextData2?) = ViewUtils2.bindTextData(this, textData)

fun ZTextView?.setData(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

fun ZTextView?.setData(textData: TextData2?) = ViewUtils2.bindTextData(this, textData)

@JvmName("setTextDataOfModel")
fun ZTextView?.setTextData(textData: TextData2?) = ViewUtils2.bindTextData(this, textData)

/**
 * Fills this view with [color], its corners rounded by [cornerRadii] (x/y pairs of the four
 * corners).
 */
fun View?.setRoundedBackground(color: Int, cornerRadii: FloatArray) =
    ViewUtils2.setRoundedBackground(this, color, cornerRadii)

/**
 * Fills this view with [bgColor], its corners rounded by [radius] pixels, inside a
 * [borderWidth] pixel border of [borderColor].
 */
fun View.setRoundedBackground(bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int) =
    ViewUtils2.applyBackground(this, bgColor, radius, borderColor, borderWidth)

@JvmName("setRoundedBackgroundOf")
fun setRoundedBackground(view: View?, color: Int, cornerRadii: FloatArray) =
    ViewUtils2.setRoundedBackground(view, color, cornerRadii)

@JvmName("setRoundedBackgroundOf")
fun setRoundedBackground(view: View, bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int) =
    ViewUtils2.applyBackground(view, bgColor, radius, borderColor, borderWidth)

/**
 * Sets the given margins of this view in pixels; the others stay.
 */
fun View?.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils2.setMargins(this, start, top, end, bottom)

/**
 * Sets the given paddings of this view from dimension resources; the others stay.
 */
fun View?.setPaddingDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils2.setPaddingDimens(this, start, top, end, bottom)

@JvmName("setPaddingDimensOf")
fun setPaddingDimens(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils2.setPaddingDimens(view, start, top, end, bottom)

/**
 * This dimension resource in pixels.
 */
fun Int.getDimenPixels(context: Context): Int = ViewUtils2.getDimenPixels(this, context)

@JvmName("getDimenPixelsOf")
fun getDimenPixels(id: Int, context: Context): Int = ViewUtils2.getDimenPixels(id, context)

fun Int.getDimenPx(context: Context): Int = ViewUtils2.getDimenPx(this, context)

@JvmName("getDimenPxOf")
fun getDimenPx(id: Int, context: Context): Int = ViewUtils2.getDimenPx(id, context)

/**
 * The width of the screen in pixels.
 */
fun getScreenWidth(): Int = ViewUtils2.getScreenWidth()

fun Context.getScreenWidth(): Int = ViewUtils2.getScreenWidth(this)

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = ViewUtils2.getScreenWidth(context)

/**
 * The colour of [colorData] in this context's theme; null when it names none.
 */
fun Context.resolveColorData(colorData: ColorData?): Int? = ViewUtils2.resolveColorData(this, colorData)

@JvmName("resolveColorDataOf")
fun resolveColorData(context: Context, colorData: ColorData?): Int? = ViewUtils2.resolveColorData(context, colorData)

/**
 * This many dp in pixels.
 */
fun Int.toPx(): Int = ViewUtils2.toPx(this)

fun Float.toPx(): Int = ViewUtils2.toPx(this)

fun Int.toPixels(): Int = ViewUtils2.toPixels(this)

fun Float.toPixels(): Int = ViewUtils2.toPixels(this)

/**
 * Sizes this view so that the number of items per screen named by [itemsPerScreenRes] fit the
 * width (see ViewUtils2.setWidthForItemsPerScreen).
 */
fun View?.setLayoutParamsWithWidthRes(itemsPerScreenRes: Int, viewWidth: Int) =
    ViewUtils2.setWidthForItemsPerScreen(this, itemsPerScreenRes, viewWidth)

fun View?.applyWidth(itemsPerScreenRes: Int, viewWidth: Int) =
    ViewUtils2.setWidthForItemsPerScreen(this, itemsPerScreenRes, viewWidth)

/**
 * Sizes this image view from [imageData]'s aspect ratio, else [fallbackAspectRatio], with the
 * height given by [dimenRes] (see [ViewUtils2.applyImageAspectRatio]).
 */
fun ImageView?.setAspectRatio(imageData: ImageData2?, fallbackAspectRatio: Float, dimenRes: Int) =
    ViewUtils2.applyImageAspectRatio(this, imageData, fallbackAspectRatio, dimenRes)

/**
 * Shows resolved [imageData] in this view (see [ViewUtils2.setImage]).
 */
fun ImageView?.setZImageData(imageData: ZImageData?, aspectRatio: Float? = null) =
    ViewUtils2.setImage(this, imageData, aspectRatio)

/**
 * Shows [textData] in this view, or hides it when there is no text.
 */
fun ZTextView?.applyTextData(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

@JvmName("applyTextDataOf")
fun applyTextData(view: ZTextView?, textData: TextData3?) = ViewUtils2.setTextData(view, textData)

/**
 * Shows the icon [data] in this view, or hides it when there is no icon text.
 */
fun ZIconFontTextView?.setIconTextData(data: IconTextData?) = ViewUtils2.bindIconTextData(this, data)

@JvmName("setIconTextDataOf")
fun setIconTextData(view: ZIconFontTextView?, data: IconTextData?) = ViewUtils2.bindIconTextData(view, data)

/**
 * Sets this view's margins given as dimension resources; a side left null keeps its margin, and
 * [all] stands for each side not given.
 */
fun View?.setMarginsDefaults(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
    all: Int? = null,
) = ViewUtils2.setMarginsDefaults(this, start ?: all, top ?: all, end ?: all, bottom ?: all)

/**
 * The dimension resource [id] in pixels, as an offset.
 */
fun getDimensionPixelOffset(id: Int, context: Context): Int = ViewUtils2.getDimensionPixelOffset(id, context)

/**
 * The dimension resource [id] in whole pixels.
 */
@JvmName("dimenToPxOf")
fun dimenToPx(id: Int, context: Context): Int = ViewUtils2.dimenToPx(id, context)

fun Int.dimenToPx(context: Context): Int = ViewUtils2.dimenToPx(this, context)

/**
 * This many dp in pixels.
 */
fun Int.dimenToPx(): Int = ViewUtils2.dimenToPx(this)

fun resolveDimen(id: Int, context: Context): Int = ViewUtils2.resolveDimen(id, context)

/**
 * The colour [colorData] names in this context's theme; null when it names none.
 */
fun toColorInt(context: Context, colorData: ColorData?): Int? = ViewUtils2.resolveColorData(context, colorData)

fun parseColorData(context: Context, colorData: ColorData?): Int? = ViewUtils2.resolveColorData(context, colorData)

/**
 * Sets this view's margins given as dimension resources; a side left null keeps its margin.
 */
fun View?.updateMarginsRes(end: Int? = null, start: Int? = null, top: Int? = null, bottom: Int? = null) =
    ViewUtils2.setMarginsDefaults(this, start, top, end, bottom)

fun View?.setMarginsRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils2.setMarginsDefaults(this, start, top, end, bottom)

/**
 * A click listener on this view that tracks the click with the data [trackingData] gives at the
 * time of the click.
 */
fun View.setLazyTrackedClickListener(trackingData: (() -> UiTrackingData?)?, clickListener: View.OnClickListener? = null) =
    ViewUtils2.setLazyTrackedClickListener(this, trackingData, clickListener)

/**
 * Shows [textData] in this view, or hides it when there is no text.
 */
fun ZTextView?.setTextViewData(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

/**
 * A gradient background from [data] on this view (see [ViewUtils2.setGradientBackground]); nothing
 * when the view or the data is null.
 */
fun View?.setGradientBackground(
    data: GradientColorData?,
    endColorRes: Int = com.application.services.partner.R.color.sushi_blue_500,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    cornerRadiusDimenRes: Int = com.application.services.partner.R.dimen.sushi_tag_rounded_corner_radius,
    cornerRadius: Float? = null,
) {
    this ?: return
    ViewUtils2.setGradientBackground(this, data, endColorRes, orientation, cornerRadiusDimenRes, cornerRadius)
}

/**
 * Gives this view the width of one of [itemsPerScreen] items across [viewWidth] px.
 */
fun View?.setItemsPerScreenWidth(itemsPerScreen: Float, viewWidth: Int) {
    this ?: return
    if (itemsPerScreen <= 0f) return
    val width = (viewWidth / itemsPerScreen).toInt()
    val params = layoutParams ?: android.view.ViewGroup.LayoutParams(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width
    layoutParams = params
}

/**
 * The dimension resource [id] in whole pixels.
 */
fun getDimensionPixels(id: Int, context: Context): Int = ViewUtils2.getDimenPixels(id, context)

/**
 * Sets the margins given as dimension resources; a side left null keeps its margin.
 */
fun View?.setMarginsFromResources(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils2.setMarginsFromResources(this, start, top, end, bottom)

/**
 * Shows [textData] (its text and colour) in this view, or hides the view when there is no text.
 */
fun ZTextView?.setTextAndColor(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

/**
 * Loads [imageData] into this view at its own aspect ratio, else [aspectRatio].
 */
fun ImageView?.setimage(imageData: ImageData2?, aspectRatio: Float? = null) = ViewUtils2.setImage(this, imageData, aspectRatio)

/**
 * Sets [view]'s padding in pixels: [left], [top], [right] and [bottom].
 */
fun setPaddings(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
    view?.setPadding(left, top, right, bottom)
}

/**
 * Shows [textData] in this view with the default options, or hides the view when there is no text.
 */
fun ZTextView?.setTextDataDefaults(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

/**
 * Shows [textData] in this view, or hides the view when there is no text.
 */
fun ZTextView?.bind(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

/**
 * Loads [imageData] into this view at its own aspect ratio, else [aspectRatio].
 */
fun ImageView?.bind(imageData: ImageData2?, aspectRatio: Float? = null) = ViewUtils2.setImage(this, imageData, aspectRatio)

/**
 * Stops [recyclerView]'s running scroll and returns it to [position] (the start, for 0).
 */
fun stopScroll(recyclerView: androidx.recyclerview.widget.RecyclerView?, position: Int) {
    recyclerView?.stopScroll()
    recyclerView?.scrollToPosition(position)
}

/**
 * Runs [onClick] on a tap, first tracking the click of the data [trackingData] gives at tap time
 * (when it is tracking data).
 */
fun View.bindClickTracking(trackingData: () -> Any?, onClick: () -> Unit) {
    setOnClickListener {
        (trackingData() as? UiTrackingData)?.let {
            com.zomato.ui.atomiclib.init.AtomicLibUtils.provider?.getUiTracker()?.trackClick(it)
        }
        onClick()
    }
}

/**
 * Runs [onClick] on a tap of this text (the view that shows [iconData]), tracking the click of
 * [iconData] when it is tracking data.
 */
fun View.bindIconClick(iconData: IconData?, onClick: () -> Unit) = bindClickTracking({ iconData }, onClick)

/**
 * Sets [onClick] on this view; a tap first tracks the click of the icon [iconData] gives at tap
 * time (when it is tracking data).
 */
fun View.bindIconClick(iconData: () -> IconData?, onClick: View.OnClickListener) {
    setOnClickListener { view ->
        (iconData() as? UiTrackingData)?.let {
            com.zomato.ui.atomiclib.init.AtomicLibUtils.provider?.getUiTracker()?.trackClick(it)
        }
        onClick.onClick(view)
    }
}

/**
 * Binds [data] to this separator in [defaultColorRes] unless the data has its own colour; with
 * [colorToken] and no colour in the data, the separator takes the token's colour.
 */
fun com.zomato.ui.atomiclib.atom.ZSeparator.bindSeparator(
    data: com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator?,
    @androidx.annotation.ColorRes defaultColorRes: Int = com.application.services.partner.R.color.sushi_grey_300,
    colorToken: com.zomato.ui.atomiclib.data.ColorToken? = null
) {
    ViewUtils2.setupSeparator(this, data, defaultColorRes)
    if (data?.colorData == null && colorToken != null) {
        setSeparatorColor(context.resolveColorToken(colorToken))
    }
}

/**
 * A background of [colorInt] on [contextView] with each corner rounded by its own radius in px
 * (corners left out stay square).
 */
fun setCornerBackground(
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f,
    colorInt: Int,
    contextView: View?
) {
    contextView ?: return
    contextView.background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        )
        setColor(colorInt)
    }
}

/** A rounded background of [backgroundColor] with [cornerRadius] px corners and a stroke. */
fun View.setCornerBackground(backgroundColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
    setRoundedBackground(this, backgroundColor, cornerRadius, strokeColor, strokeWidth)

/** Sets the padding given as dimension resources; a side left null keeps its padding. */
fun applyPadding(
    view: View?,
    @androidx.annotation.DimenRes start: Int? = null,
    @androidx.annotation.DimenRes top: Int? = null,
    @androidx.annotation.DimenRes end: Int? = null,
    @androidx.annotation.DimenRes bottom: Int? = null
) = ViewUtils2.setPaddingRes(view, start, top, end, bottom)

/** This size in dp, in whole pixels. */
val Int.toDimenPx: Int
    get() = ViewUtils2.dpToPx(this)

/** Pads [view] by [horizontal] px on the left and right and [vertical] px at the top and bottom. */
fun applyPadding(horizontal: Float, vertical: Int, view: View?) =
    view?.setPadding(horizontal.toInt(), vertical, horizontal.toInt(), vertical)

/** Shows [iconData]'s icon in this view. */
fun ZIconFontTextView?.setIcon(iconData: IconData?) = ViewUtils2.setIcon(this, iconData)

/**
 * A gradient background through the colour resources [gradientColorList] along [orientation],
 * rounded by [cornerRadius] px.
 */
fun View.setViewBackground(
    gradientColorList: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    cornerRadius: Float = 0f
) {
    background = GradientDrawable(
        orientation,
        gradientColorList.map { androidx.core.content.ContextCompat.getColor(context, it) }.toIntArray()
    ).apply { this.cornerRadius = cornerRadius }
}

/**
 * The view's background: [bgColor] with corners of [cornerRadius] px and a [strokeWidth] px border in
 * [strokeColor]; [onClickAction], when given, handles the view's clicks.
 */
fun View.updateBackground(
    bgColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Number,
    onClickAction: (() -> Unit)? = null
) {
    ViewUtils2.setSolidBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth.toInt())
    onClickAction?.let { action -> setOnClickListener { action() } }
}

/** The view's laid-out height plus its top and bottom margins, in px. */
val View.totalHeight: Int
    get() = height + ((layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0)

/**
 * A [bgColor] background rounded by [radius] px with a [strokeWidth] px border of [strokeColor];
 * a non-null [elevation] (px) is applied too.
 */
fun View.setDrawables(bgColor: Int, radius: Float, strokeColor: Int, strokeWidth: Int, elevation: Float?) {
    ViewUtils2.setSolidBackground(this, bgColor, radius, strokeColor, strokeWidth)
    elevation?.let { this.elevation = it }
}

/** Paints [gradientColorData] as the view's background (ViewUtils2's gradient background). */
fun View.setGradientColor(gradientColorData: GradientColorData?) =
    with(ViewUtils2) { setGradientColorBackground(gradientColorData) }
