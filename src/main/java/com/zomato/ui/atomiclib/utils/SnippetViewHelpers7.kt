package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ResolvedImageRadiusData
import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * Hands the atomic lib the app's context (the application context), which its resource helpers
 * read.
 */
fun initialize(context: Context) {
    AtomicLibUtils.context = context.applicationContext
}

/**
 * Binds the view-level data of [data] to [view]: its accessibility text becomes the view's
 * content description.
 */
fun bindViewData(view: View?, data: Any?) {
    (data as? HasContentDescription)?.contentDescription?.accessibilityText?.let { view?.contentDescription = it }
}

/**
 * Pads this image on every side by [paddingDp] dp (sushi_spacing_micro when null), the frame
 * around an image shown with image padding.
 */
fun View.setBorder(paddingDp: Int?) {
    val padding = paddingDp?.let { ViewUtils2.dpToPx(it) }
        ?: resources.getDimensionPixelOffset(com.application.services.partner.R.dimen.sushi_spacing_micro)
    setPadding(padding, padding, padding, padding)
}

/**
 * Caps this view's width at the screen width less [config]'s start and end margins (dimension
 * resources); nothing changes without a config.
 */
fun View.setMaxWidth(config: LayoutConfigData?) {
    config ?: return
    val maxWidth = ViewUtils2.getScreenWidth(context) -
        resources.getDimensionPixelOffset(config.marginStart) - resources.getDimensionPixelOffset(config.marginEnd)
    when (this) {
        is android.widget.TextView -> this.maxWidth = maxWidth
        is android.widget.ImageView -> this.maxWidth = maxWidth
        else -> (layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.let {
            it.matchConstraintMaxWidth = maxWidth
            layoutParams = it
        }
    }
}

/**
 * [text] with its markdown applied and its links tappable; [isPartialSpan] and [maxLines] are
 * left to the text view that shows it.
 */
@Suppress("UNUSED_PARAMETER")
fun buildSpannableText(context: Context?, text: String?, isPartialSpan: Boolean = false, maxLines: Int? = null): CharSequence =
    ViewUtils2.getMarkdownText(context, text, true, 0)

/**
 * Sizes this image [heightRes] high and rounds it as [radiusData] says: a circle, else its radius
 * in dp, else [defaultRadius] px.
 */
fun ZRoundedImageView.setRoundedImage(radiusData: ResolvedImageRadiusData, defaultRadius: Float, @DimenRes heightRes: Int) {
    val height = resources.getDimensionPixelOffset(heightRes)
    layoutParams = layoutParams?.apply { this.height = height }
    val radius = when {
        radiusData.isCircle -> height / 2f
        radiusData.radius != null -> ViewUtils2.dpToPx(radiusData.radius).toFloat()
        else -> defaultRadius
    }
    setCornerRadius(radius)
}

/** The dimension resource size_N for this size N in dp; null when the app has none. */
fun Int.resolveDimen(): Int? {
    val context = AtomicLibUtils.context
    return context.resources.getIdentifier("size_$this", "dimen", context.packageName).takeIf { it != 0 }
}

/**
 * [text] parsed as markdown of the kind [markdownType] (see [ViewUtils2.parseMarkdownText]);
 * [highlight] colours its highlighted parts.
 */
fun parseMarkdown(context: Context?, text: String?, highlight: Boolean, markdownType: Int?): CharSequence =
    ViewUtils2.parseMarkdownText(context, text, highlight, markdownType)

/** Shows [textData] in this text view ([ViewUtils2.setTextData]); nothing for a null view. */
fun com.zomato.ui.atomiclib.atom.ZTextView?.setTextData(textData: com.zomato.ui.atomiclib.data.text.TextData3?) =
    ViewUtils2.setTextData(this, textData)

/**
 * Sets [view]'s margins in px: [horizontal] at its start and end, [vertical] at its top and
 * bottom (a background image inset from its card's edges).
 */
fun applySpacing(horizontal: Int, vertical: Int, view: View?) {
    val params = view?.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    params.marginStart = horizontal
    params.marginEnd = horizontal
    params.topMargin = vertical
    params.bottomMargin = vertical
    view.layoutParams = params
}

/**
 * Sizes this card as one of [itemsPerRow] cards across the screen, [heightOverride] px high, or,
 * when that is WRAP_CONTENT, as high as its width over [aspectRatio] makes it.
 */
fun View.applyAspectRatio(aspectRatio: Float, itemsPerRow: Int, heightOverride: Int) {
    val params = layoutParams ?: return
    val width = ViewUtils2.getScreenWidth(context) / itemsPerRow.coerceAtLeast(1)
    params.width = width
    params.height = if (heightOverride == android.view.ViewGroup.LayoutParams.WRAP_CONTENT && aspectRatio > 0f) {
        (width / aspectRatio).toInt()
    } else {
        heightOverride
    }
    layoutParams = params
}
