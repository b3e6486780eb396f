package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.play.core.appupdate.c_2
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.zimageloader.ZImageLoader

/**
 * Branch order matters: the both-set case has to be checked before the top-only and bottom-only
 * cases, and it passes only topRadius. A null measurable and a measurable with neither radius both
 * clear the outline and clipping, so a reused view does not keep an earlier shape.
 */
fun applyCornerRadii(view: View, measurable: Measurable?) {
    when {
        measurable == null -> {
            view.outlineProvider = null
            view.clipToOutline = false
        }
        measurable.topRadius != null && measurable.bottomRadius != null -> {
            setRoundedOutline(measurable.topRadius!!, 0, view)
        }
        measurable.topRadius != null && measurable.bottomRadius == null -> {
            applyCornerOutline(measurable.topRadius!!, 0, view)
        }
        measurable.bottomRadius != null -> {
            applyRoundedOutline(view, measurable.bottomRadius!!)
        }
        else -> {
            view.outlineProvider = null
            view.clipToOutline = false
        }
    }
}

fun createRippleDrawable(
    color: Int,
    content: GradientDrawable?,
    innerRadii: FloatArray?,
    outerRadii: FloatArray?,
): RippleDrawable {
    val rippleColor = ColorStateList.valueOf(color)
    // The ripple is drawn only inside this mask. With a null inset the round rect has no inner
    // cut-out.
    val rippleShape = ShapeDrawable(RoundRectShape(outerRadii, null, innerRadii))
    return RippleDrawable(rippleColor, content, rippleShape)
}

fun setRoundedBackground(radius: Float, color: Int, view: View): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.setShape(GradientDrawable.RECTANGLE)
    drawable.setColor(color)
    view.background = drawable
    // A radius of zero or less leaves square corners. The drawable is already attached, and
    // changing the returned instance later still affects the view.
    if (radius > 0f) {
        drawable.setCornerRadius(radius)
    }
    return drawable
}

fun bindImage(
    view: ImageView?,
    imageData: ImageData2?,
    aspectRatio: Float? = null,
    loadingListener: ZImageLoader.ImageLoadingListener? = null,
    placeholderColorFromParent: ColorData? = null,
    setPlaceholderDrawable: Boolean? = null
) {
    view?.run {
        val themedData = imageData?.resolveThemedData()
        // A themed aspect ratio takes priority over the argument. The view is only written when
        // the value differs.
        val resolvedAspectRatio = themedData?.aspectRatio ?: aspectRatio
        if (resolvedAspectRatio != null && view is ZRoundedImageView && view.aspectRatio != resolvedAspectRatio) {
            view.aspectRatio = resolvedAspectRatio
        }
        applyImageFilter(view, themedData?.filter)
        val imageUrl = themedData?.url
        AtomicLibUtils.tokenPlaceholderProvider?.getStringValue(imageUrl)
        val imageDimension = themedData?.imageDimensionInterface
        // The !! below relies on notifyProviderIfValid returning true only for a non-null
        // dimension.
        if (imageDimension.notifyProviderIfValid()) {
            AtomicLibUtils.tokenPlaceholderProvider?.onLogin()
            // CENTER_INSIDE is switched to CENTER_CROP only on the sized-load path. Other scale
            // types are left unchanged.
            if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            val placeholderColor = themedData?.placeholderColor ?: placeholderColorFromParent
            val placeHolderDrawable = setPlaceHolderDrawable(placeholderColor, this, setPlaceholderDrawable)
            val cacheKey = themedData?.cacheKey
            val imageSize = ZImageLoader.ImageSize(imageDimension!!.getSafeWidth(), imageDimension.getSafeHeight())
            val crossFadeConfig = themedData?.crossFadeConfig?.toCrossFadeConfig()
            ZImageLoader.loadUrlWithImageSize(this, null, imageUrl, loadingListener, -2147483647, -2147483647,
                placeHolderDrawable, cacheKey, imageSize, crossFadeConfig)
        } else {
            val placeholderColor = themedData?.placeholderColor ?: placeholderColorFromParent
            val placeHolderDrawable = setPlaceHolderDrawable(placeholderColor, this, setPlaceholderDrawable)
            val cacheKey = themedData?.cacheKey
            val crossFadeConfig = themedData?.crossFadeConfig?.toCrossFadeConfig()
            ZImageLoader.loadUrlWithGradient(this, imageUrl, loadingListener, placeHolderDrawable, cacheKey, crossFadeConfig)
        }

        // The background is always set. It falls back to transparent when no hex is given or the
        // hex cannot be parsed, so a reused view loses an earlier color.
        themedData?.bgColorHex?.let {
            setBackgroundColor(parseColorOrDefault(ContextCompat.getColor(context, R.color.color_transparent), it))
        } ?: setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))

        // This is set to null when absent, which clears an earlier description.
        contentDescription = themedData?.contentDescription?.accessibilityText

    }
}

/**
 * Int.MIN_VALUE, the default, and null both mean no fallback color resource. If no color resolves,
 * the view keeps its current text color.
 */
fun bindTextData(view: ZTextView?, textData: TextData2?, textColorFallback: Int? = Int.MIN_VALUE) {

    view?.run {
        textData?.let {
            visibility = View.VISIBLE
            text = textData.getDisplayText()

            val textColor = textData.getTextColor()
                ?.let { view.context.resolveColorData(it) }
                ?: textColorFallback?.takeIf { it != Int.MIN_VALUE }?.let {
                    ContextCompat.getColor(view.context, it) }

            textColor?.let { color ->
                setTextColor(color)
            }
            textData.getTextSize()?.let {
                // This cast throws if getTextSize returns anything other than a TextSizeData.
                setTextViewType((it as TextSizeData).buildTextSize())
            }

            setMaxLines(textData.getMaxLines(), null)
        } ?: run {
            visibility = View.GONE
        }
    }
}

fun applyCornerOutline(
    radius: Float,
    outlineHeight: Int,
    view: View?
) {
    // A null view is a no-op. Otherwise outline drawing and clipping are handled by
    // PaddedOutlineProvider.
    if (view == null) return

    view.outlineProvider = PaddedOutlineProvider(outlineHeight, radius)
    view.clipToOutline = true
}

fun bindTextInputField(field: ZTextInputField, textData: TextData3) {
    // Blank text only forces the field visible. The existing text, color and size are left as they
    // were.
    if (textData.text.isBlank()) {
        field.visibility = View.VISIBLE
        return
    }

    field.run {
        visibility = textData.visibility
        editText.text = textData.text.toString()
        editText.setTextColor(textData.getBaseSize(context))
        textData.fontSize?.let {
            setZTextViewType(it.toInt())
        }
    }
}

/**
 * Binds a [TextData3] to a [ZTextView]. Clickable text gets [LinkMovementMethod] (per item or
 * [defaultMovement]) and is rebuilt with the link color and [dottedUnderlineConfig] before binding;
 * empty clickable text hides the view.
 */
fun bindTextWithMovement(
    view: ZTextView?,
    textData: TextData3?,
    visibilityIfEmpty: Int = 8,
    defaultMovement: Boolean = false,
    defaultLink : Int? = 1,
    dottedUnderlineConfig : DashedUnderlineConfig? = null,
) {
    if (view == null) return

    // Only interactionType 1 takes the clickable path. Everything else, including null, goes
    // through plain setTextData.
    if (textData == null || textData.interactionType != 1) {
        setTextData(view, textData, visibilityIfEmpty, null)
        return
    }

    val text = textData.text

    // Empty clickable text always results in GONE, whatever visibilityIfEmpty says.
    if (text.isEmpty()) {
        view.visibility = View.GONE
        return
    }

    // A per-item movable flag overrides defaultMovement. Setting the method to null removes a link
    // handler left from an earlier bind.
    view.movementMethod = if(textData.movable ?: defaultMovement) LinkMovementMethod.getInstance() else null
    val processedText = parseMarkdownText(
        view.context,
        text.toString(),
        defaultMovement,
        textData.linkColor ?: defaultLink,
        dottedUnderlineConfig
    )

    val processedTextData = TextData3.copyWithText(processedText, textData)

    setTextData(view, processedTextData, visibilityIfEmpty, null)
}

fun loadImage(
    view: ImageView?,
    imageData: ImageData2?,
    aspectRatio: Float? = null,
    loadingListener: ZImageLoader.ImageLoadingListener? = null
) {
    view?.apply {
        val themedData = imageData?.resolveThemedData()
        val imageUrl = themedData?.url
        // A missing or blank URL reports a failure to the listener before the view is hidden, and
        // nothing is loaded.
        if (imageUrl.isNullOrBlank()) {
            val exception = ImageLoadingFailedException("Url is null or blank", null)
            loadingListener?.onLoadingFailed(view, exception, null)
            visibility = View.GONE
            return@apply
        }
        val dimensions = themedData?.aspectRatio ?: aspectRatio
        if (dimensions != null && view is ZRoundedImageView && view.aspectRatio != dimensions) {
            view.aspectRatio = dimensions
        }
        applyImageFilter(view, themedData?.filter)
        val localImageUrl = themedData?.url
        AtomicLibUtils.tokenPlaceholderProvider?.getStringValue(localImageUrl)
        c_2.S0(context).asDrawable()
            .load(localImageUrl)
            .listener(ImageRequestListener(loadingListener, view))
            .into(view)
        contentDescription = themedData?.contentDescription?.accessibilityText
        // Visibility is restored on every successful bind, because an earlier blank URL may have
        // hidden the view.
        visibility = View.VISIBLE
    }
}

fun applyRoundedOutline(view: View, radius: Float, outlineType: OutlineType? = OutlineType.BOTH, offset: Int = 0) {
    when (outlineType) {
        OutlineType.TOP -> {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The rect starts radius + offset above the view, so the top corners lie
                    // outside it. It also reaches radius past the right edge, leaving only the
                    // bottom-left corner visibly rounded. Example: radius 16, offset 0, view
                    // 100x50 gives (0, -16, 116, 50).
                    outline.setRoundRect(
                        offset,
                        0 - radius.toInt() - offset,
                        view.width + radius.toInt() - offset,
                        view.height - offset,
                        radius
                    )
                }
            }
        }
        OutlineType.BOTTOM -> {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The rect extends radius + offset past the left and top edges, so only the
                    // bottom-right corner is visibly rounded.
                    outline.setRoundRect(
                        0 - radius.toInt() - offset,
                        0 - radius.toInt() - offset,
                        view.width - offset,
                        view.height - offset,
                        radius
                    )
                }
            }
        }
        OutlineType.BOTH -> {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The top edge is pushed radius + offset above the view, so only the two
                    // bottom corners are rounded. Example: radius 16, offset 4, view 100x50 gives
                    // (4, -20, 96, 46).
                    outline.setRoundRect(
                        offset,
                        0 - radius.toInt() - offset,
                        view.width - offset,
                        view.height - offset,
                        radius
                    )
                }
            }
        }
        else -> {
            // A null type gets the same outline as BOTH.
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        offset,
                        0 - radius.toInt() - offset,
                        view.width - offset,
                        view.height - offset,
                        radius
                    )
                }
            }
        }
    }
    view.clipToOutline = true
}

fun applyOutlineRadius(
    view: View?,
    radius: Float
) {
    if (view == null) return
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The right edge extends radius past the view, so only the two left corners are
            // visibly rounded.
            outline.setRoundRect(
                0,
                0,
                view.width + radius.toInt(),
                view.height,
                radius
            )
        }
    }
    view.clipToOutline = true
}

fun getScreenHeight(): Int = AtomicLibUtils.context.getDisplayHeight()

fun applyOutlineOffset(
    view: View,
    radius: Float
) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The left edge starts radius before the view, so only the two right corners are
            // visibly rounded.
            outline.setRoundRect(
                0 - radius.toInt(),
                0,
                view.width,
                view.height,
                radius
            )
        }
    }
    view.clipToOutline = true
}

fun Context.getDisplayHeight(): Int = resources.displayMetrics.heightPixels

fun setImageData(
    view: AppCompatImageView?,
    imageData: ImageData2?,
    placeholderRes: Int = 0,
    loadingListener: ZImageLoader.ImageLoadingListener? = null,
    placeholderDrawable: Drawable? = setPlaceHolderDrawable(null, view, false)
) {
    val themedData = imageData?.resolveThemedData()
    if (themedData != null) {
        val dimension = themedData.imageDimensionInterface as? SimpleImageDimension
        if (dimension.notifyProviderIfValid()) {
            val imageSize = ZImageLoader.ImageSize(dimension!!.width, dimension.height)
            ZImageLoader.loadUrlWithImageSize(view, null, themedData.url, loadingListener, -2147483647, -2147483647,
                placeholderDrawable, null, imageSize, themedData.crossFadeConfig?.toCrossFadeConfig())
        } else {
            ZImageLoader.loadImage(view, null, themedData.url, placeholderRes, loadingListener, -2147483647, -2147483647,
                placeholderDrawable, null, themedData.crossFadeConfig?.toCrossFadeConfig(), true)
        }
    } else {
        // When there is no image data, the placeholder replaces any earlier image.
        view?.setImageDrawable(placeholderDrawable)
    }
}

fun getScreenWidth(): Int = AtomicLibUtils.context.getDisplayWidth()

fun loadImageWithDrawable(
    view: ImageView?,
    imageData: ImageData2?,
    placeholderDrawable: GradientDrawable?,
    imageSize: ZImageLoader.ImageSize?
) {
    val themedData = imageData?.resolveThemedData()
    if (themedData != null) {
        // Without an explicit size, loadImage is used and placeholderRes 0 is passed. With a size,
        // the sized loader is used.
        if (imageSize == null) {
            ZImageLoader.loadImage(view, null, themedData.url, 0, null, -2147483647, -2147483647,
                placeholderDrawable, null, themedData.crossFadeConfig?.toCrossFadeConfig(), true)
        } else {
            ZImageLoader.loadUrlWithImageSize(view, null, themedData.url, null, -2147483647, -2147483647,
                placeholderDrawable, null, imageSize, themedData.crossFadeConfig?.toCrossFadeConfig())
        }
    } else {
        view?.setImageDrawable(placeholderDrawable)
    }
}

fun Context.getDisplayWidth(): Int = resources.displayMetrics.widthPixels

fun loadImageIfUrlPresent(view: ImageView?, imageData: ImageData2?, aspectRatio: Float?) {
    if (view == null) return
    // This checks the raw url rather than the themed one. A blank value hides the view without
    // starting a load.
    val url = imageData?.url
    view.visibility = if (url != null && !url.isBlank()) {
        loadImageData(view, imageData, aspectRatio)
        View.VISIBLE
    } else {
        View.GONE
    }
}
