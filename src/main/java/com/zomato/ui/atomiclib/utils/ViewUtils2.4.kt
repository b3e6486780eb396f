package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.zimageloader.ZImageLoader

// This file shows part 4 of 7 of the ViewUtils2 object, which binds atomic-lib data
// (icons, separators, images, steppers and text) to views. The members below are
// declared in the other parts and are used by the code here:
//   getSizedTypeface(TextSizeData, Int): Typeface
//   applyMaxLines(ZTextView, Int?, TruncateAt?)
//   calculateCardWidth(Context, Int, Float, Int?, Int?, Int): Int
//   resolveColorData(Context, ColorData?): Int?
//   getDimenPixels(Int, Context): Int
//   truncateText(Int, String, String, String): String
//   getFloatResource(Int, Context): Float
//   setImageScaleType(ZRoundedImageView, ScaleMode, ImageView.ScaleType)
//   getIconTextSize(IconData): Int
//   bindImage(ImageView, ImageData2, Float?, ZImageLoader.ImageLoadListener?, ColorData?, Boolean?)
//   applyOutlineRadius(View, Float)
//   getScreenWidth(): Int
//   pxToDp(Int): Float
//   createBackgroundDrawable(Float, Int, View): GradientDrawable
//   setSaturation(ImageView, Float)
//   getTextSizePx(TextSizeData, Int): Float
//   notifyProviderIfValid(SimpleImageDimension?): Boolean
object ViewUtils2 {

    // region Icon & Accessibility Binding

    /**
     * Binds a [ZIconFontTextView] to full [IconData]: icon text, color, and font size.
     *
     * The color is taken from [IconData.color] when it is set, otherwise from [IconData.colorHex].
     *
     * @param defaultVisibility visibility applied when [data] is null.
     * @param colorDefault fallback color int used when the icon color cannot be resolved.
     */
    @JvmStatic
    fun ZIconFontTextView?.bindIconText(
        data: IconData?,
        defaultVisibility: Int = View.GONE,
        colorDefault: Int? = null,
    ) {
        this?.let { view ->
            if (data != null) {
                view.setText(data.trimmedCode)

                // Priority: IconData.color (ColorData token) > IconData.colorHex (hardcoded hex) > colorDefault

                val color = data.color
                // ColorData wins over colorHex. When data.color is set, colorHex is never read,
                // even if the token fails to resolve. If colorDefault is also null, the current
                // text color is kept.
                if (color != null) {
                    val resolvedColor = resolveColorData(view.context, color)
                    if (resolvedColor != null) {
                        view.setTextColor(resolvedColor)
                    } else if (colorDefault != null) {
                        view.setTextColor(colorDefault)
                    }
                } else {
                    // With no hex and no ColorData, the text color is left unchanged, and
                    // colorDefault is not applied in this branch.
                    val hex = data.colorHex
                    if (!hex.isNullOrEmpty()) {
                        // sushi_black is only the parse fallback for a malformed hex, and only
                        // when colorDefault is null.
                        val fallbackForParse = colorDefault
                            ?: ContextCompat.getColor(view.context, R.color.sushi_black)
                        view.setTextColor(parseColorOrDefault(fallbackForParse, hex))
                    }
                }

                // Without fontSize the view keeps its current size. The size goes through
                // dimensionOffsetFor and is then set in px.
                if (data.fontSize != null) {
                    val size = getIconTextSize(data)
                    val scaledSize = ZTextView.Companion.dimensionOffsetFor(size, view.context.resources)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize)
                }

                // The view is made visible whenever data is non-null, even if trimmedCode is
                // empty.
                view.visibility = View.VISIBLE
            } else {
                view.visibility = defaultVisibility
            }
        }
    }

    // endregion


    // region ViewGroup & Drawable Utilities

    /**
     * Computes the card width, then applies it together with the given height and margins to [view].
     *
     * @param view            The root view to configure.
     * @param cardRatio       Ratio passed on to the card width calculation.
     * @param cardWidthInDp   Card width passed on to the card width calculation.
     * @param leftPadding     Left margin in px.
     * @param topPadding      Top margin in px.
     * @param rightPadding    Right margin in px.
     * @param bottomMargin    Bottom margin in px.
     * @param viewHeight      Height for the layout params; defaults to WRAP_CONTENT.
     * @param horizontalMargins  Optional horizontal margin passed on to the card width calculation.
     * @param verticalMargins    Optional vertical margin passed on to the card width calculation.
     */
    @JvmStatic
    @JvmOverloads
    fun setViewSizeAndMargins(
        view: View,
        cardRatio: Float,
        cardWidthInDp: Int,
        leftPadding: Int = 0,
        topPadding: Int = 0,
        rightPadding: Int = 0,
        bottomMargin: Int = 0,
        viewHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        horizontalMargins: Int? = null,
        verticalMargins: Int? = null
    ) {
        val context = view.context
        pxToDp(getScreenWidth())
        AtomicLibUtils.providers?.initNetwork()
        val resolved = calculateCardWidth(context, cardWidthInDp, cardRatio, horizontalMargins, verticalMargins, 4)

        // New MarginLayoutParams are created only when the view has none yet.
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.MarginLayoutParams(resolved, viewHeight).apply {
                setMargins(leftPadding, topPadding, rightPadding, bottomMargin)
            }
        } else {
            // Existing params are changed in place, and viewHeight always replaces the old height.
            // Margins are applied only when the params are MarginLayoutParams.
            view.layoutParams.width = resolved
            view.layoutParams.height = viewHeight
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                leftPadding, topPadding, rightPadding, bottomMargin
            )
        }
    }

    // endregion


    @JvmStatic
    fun parseColorOrDefault(defaultColor: Int, color: String?) =
        try {
            color?.let {
                // The leading '#' is optional, so "FF0000" becomes "#FF0000". An unparsable string
                // makes Color.parseColor throw, and the catch returns defaultColor. A null color
                // also returns defaultColor.
                Color.parseColor(if (color.startsWith("#")) color else "#${color}")
            } ?: defaultColor
        } catch (e: Exception) {
            defaultColor
        }

    /**
     * Binds text-only icon data to a [ZIconFontTextView]; hides the view when there is no text.
     */
    @JvmStatic
    fun bindIconTextData(
        view: ZIconFontTextView?,
        data: IconTextData?,
    ) {
        if (view != null) {
            // An empty text counts as no data and hides the view.
            if (data != null && data.text.isNotEmpty()) {
                view.text = data.text
                view.setTextColor(data.color.getColor(view.context))
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Shows [data] on the separator, or applies [defaultVisibility] when [data] is null.
     * The color falls back to [colorToken] and then to [defaultColor].
     */
    @JvmStatic
    fun ZSeparator.bindSeparator(
        data: SnippetConfigSeparator?,
        defaultVisibility: Int = View.GONE,
        defaultColor: Int = R.color.sushi_grey_300,
        colorToken: ColorToken? = ColorToken.COLOR_BORDER_INTENSE,
    ) {
        if (data != null) {
            visibility = View.VISIBLE
            // A null or unrecognised type leaves the separator type as it was. "dashed_medium" and
            // "dashed" set the same type.
            when (data.type?.type) {
                "dashed_medium" -> setZSeparatorType(4)
                "dashed" -> setZSeparatorType(4)
                "line" -> setZSeparatorType(0)
                "thick" -> setZSeparatorType(5)
            }
            // Color fallback order: data.color, then colorToken (skipped when null), then the
            // defaultColor resource.
            val color = resolveColorData(context, data.color)
                ?: colorToken?.let { DesignTokenResolver.resolveColorToken(context, it) }
                ?: ContextCompat.getColor(context, defaultColor)
            setSeparatorColor(color)
        } else {
            visibility = defaultVisibility
        }
    }

    /**
     * Shows [type] on the separator, or applies [defaultVisibility] when [type] is null.
     */
    @JvmStatic
    fun bindSeparatorType(
        separator: ZSeparator,
        type: SnippetConfigSeparatorType?,
        defaultVisibility: Int = View.GONE,
        defaultColor: Int = R.color.sushi_grey_300,
    ) {
        if (type != null) {
            separator.visibility = View.VISIBLE
            // Unlike bindSeparator, this has no "dashed_medium" case and no token step in the
            // color fallback.
            when (type.type) {
                "dashed" -> separator.setZSeparatorType(4)
                "line" -> separator.setZSeparatorType(0)
                "thick" -> separator.setZSeparatorType(5)
            }
            val color = resolveColorData(separator.context, type.color)
                ?: ContextCompat.getColor(separator.context, defaultColor)
            separator.setSeparatorColor(color)
        } else {
            separator.visibility = defaultVisibility
        }
    }

    /**
     * [cardRatio] is a resource id whose float value is used as the card ratio.
     */
    @JvmStatic
    fun setViewDimensions(
        view: View,
        cardRatio: Int,
        cardWidthInDp: Int,
        viewHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    ) = setViewSizeAndMargins(
        view = view,
        cardRatio = getFloatResource(cardRatio, view.context),
        cardWidthInDp = cardWidthInDp,
        viewHeight = viewHeight,
    )

    @JvmStatic
    fun bindRoundedImageFitCenter(
        view: ZRoundedImageView,
        scaleMode: ScaleMode?
    ) {
        setImageScaleType(view, scaleMode, ImageView.ScaleType.FIT_CENTER)
    }

    /**
     * Applies a grayscale filter when requested; clears any color filter when [filter] is null.
     */
    @JvmStatic
    fun applyImageFilter(view: ImageView?, filter: ImageFilter?) {
        view ?: return
        if (filter != null) {
            // Only "grayscale" has an effect. Any other filter type leaves the current color
            // filter in place.
            if (filter.type == "grayscale") {
                setSaturation(view, 0f)
            }
        } else if (view.colorFilter != null) {
            view.clearColorFilter()
        }
    }

    /**
     * Maps an input type name to its Android input type flags, or null for unknown names.
     */
    @JvmStatic
    fun getInputType(type: String?): Int? = when (type) {
        "numeric" -> 2
        "alphanumeric" -> 4241
        "capitals" -> 4097
        "date" -> 3
        "text" -> 1
        "phone" -> 2
        "sentence_caps" -> 16385
        "word_caps" -> 8192
        "multi_line" -> 131072
        "decimal" -> 8194
        "textEmailAddress" -> 33
        "alphabet" -> 1
        else -> null
    }

    @JvmStatic
    fun bindImageWithDefaults(
        view: ImageView?,
        imageData: ImageData2?,
        aspectRatio: Float? = null,
        imageLoadListener: ZImageLoader.ImageLoadListener? = null,
        fallbackBackgroundColor: ColorData? = null
    ) {
        bindImage(
            view,
            imageData,
            aspectRatio,
            imageLoadListener,
            fallbackBackgroundColor,
            null
        )
    }

    @JvmStatic
    fun bindImageData(
        view: ImageView?,
        resolved: ResolvedImageData?,
        isRoundedPlaceholder: Boolean? = false,
        extraAspectRatio: Float? = null
    ) {
        view ?: return

        val url = resolved?.url
        AtomicLibUtils.providers?.getStringValue(url)
        // The aspect ratio from resolved data takes priority over extraAspectRatio.
        val effectiveAspectRatio = resolved?.aspectRatio ?: extraAspectRatio

        (view as? ZRoundedImageView)?.apply {
            // Only ZRoundedImageView takes an aspect ratio, and it is assigned only when it
            // changes.
            if (effectiveAspectRatio != null && effectiveAspectRatio != this.aspectRatio) {
                this.aspectRatio = effectiveAspectRatio
            }
        }

        applyImageFilter(view, resolved?.imageFilter)

        val dimension = resolved?.imageDimensionInterface as? SimpleImageDimension
        // When notifyProviderIfValid accepts the dimension, the image loads with that explicit
        // size. Otherwise it loads by placeholder type, which defaults to 0 when resolved has
        // none.
        if (notifyProviderIfValid(dimension)) {
            val drawable = createPlaceholderDrawable(resolved?.backgroundColor, view, isRoundedPlaceholder)

            ZImageLoader.loadUrlWithImageSize(
                into = view,
                smartUrl = null,
                url = url,
                tag = null,
                width = -Int.MAX_VALUE,
                height = -Int.MAX_VALUE,
                placeHolderDrawable = drawable,
                errorDrawable = null,
                imageSize = ZImageLoader.ImageSize(dimension!!.width, dimension.height),
                crossFadeConfig = resolved?.crossFadeConfig?.toCrossFadeConfig()
            )
        } else {
            ZImageLoader.loadUrlWithPlaceholder(
                view = view,
                smartUrl = null,
                url = url,
                placeHolderType = resolved?.option ?: 0,
                tag = null,
                width = -Int.MAX_VALUE,
                height = -Int.MAX_VALUE,
                placeHolderDrawable = createPlaceholderDrawable(resolved?.backgroundColor, view, isRoundedPlaceholder),
                errorDrawable = null,
                crossFadeConfig = resolved?.crossFadeConfig?.toCrossFadeConfig(),
                useBitmapPool = true
            )
        }

        // Apply background color
        val backgroundColor = resolved?.resolveBackgroundColor(view.context) ?: ContextCompat.getColor(view.context, R.color.color_transparent)
        // With no resolved data or no resolvable color, the background is transparent. Alpha below
        // is 1 minus transparency, so 0.25 gives 0.75 and no data gives fully opaque.
        view.setBackgroundColor(backgroundColor)

        // Apply transparency
        view.alpha = 1f - (resolved?.transparency ?: 0f)
        // A missing description sets null, which replaces any earlier description.
        view.contentDescription = resolved?.contentDescription?.accessibilityText
    }

    /**
     * Binds [data] to [stepper]; hides the stepper when [data] is null.
     */
    @JvmStatic
    fun bindStepper(
        stepper: ZStepper?,
        data: ZStepperData?,
    ) {
        stepper ?: return
        // Null data hides the stepper and returns before count, size or state are touched.
        if (data == null) {
            stepper.visibility = View.GONE
            return
        }
        stepper.visibility = View.VISIBLE

        stepper.setStepperTitle(data.title?.text)

        val count = data.count
        val activeState = data.activeState
        val isDisabled = activeState is StepperState.DisabledState
        // This when is exhaustive over StepperState, so a new state type must be handled here.
        val isEnabled = when (activeState) {
            is StepperState.DisabledState -> false
            is StepperState.EnabledState -> true
        }
        val sizeType = when (data.size) {
            "medium" -> 4
            "normal" -> 1
            "mini" -> 3
            "large" -> 5
            "small" -> 2
            else -> null
        }
        // An unknown or null size leaves the stepper's current size type.
        sizeType?.let(stepper::setZStepperSizeType)

        // A message is built only in the disabled state. Text view type and max lines fall back to
        // stepperV2 defaults when the data omits them.
        val disabledMessageData =
            if (isDisabled) (activeState as StepperState.DisabledState).title else null

        val disabledMessage = disabledMessageData?.let {
            TextData3.fromTextModel(
                textView = data.disabledMessageTextViewType ?: stepper.stepperV2.DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE,
                model = it,
                maxLines = it.maxLines ?: stepper.stepperV2.DISABLED_MESSAGE_DEFAULT_MAX_LINES
            )
        }

        stepper.setCount(count)
        // maxQuantity is converted with toInt(). With no limit config, the max count stays as it
        // was.
        data.limitConfigData?.maxQuantity?.let { stepper.setMaxCount(it.toInt()) }
        stepper.setCountType(data.countType)
        stepper.stepperV2?.setEnabledState(disabledMessage, isEnabled)
    }

    // region Rich Text Binding (TextData3-based pipeline)

    /**
     * Binds a [TextData3] to a [ZTextView].
     *
     * @param textView The ZTextView to bind to. No-op if null.
     * @param model The text model. When it is null or its text is empty, the view gets
     *   [defaultVisibility] and an empty text.
     * @param defaultVisibility Visibility applied when there is nothing to show.
     * @param externalText If provided, sets this text directly and skips model-based text truncation.
     */
    @JvmStatic
    fun bindText(
        textView: ZTextView?,
        model: TextData3?,
        defaultVisibility: Int,
        externalText: CharSequence?,
    ) {
        textView ?: return
        val textData = model
        // The text is reset to "" so stale content does not stay in a hidden or recycled view.
        if (textData == null || textData.text.isEmpty()) {
            textView.visibility = defaultVisibility
            textView.text = ""
        } else {
            textView.currentData = model
            // Visibility comes from the model and is not forced to VISIBLE.
            textView.visibility = textData.visibility

            // Priority: external > truncated > raw
            if (!externalText.isNullOrEmpty()) {
                textView.text = externalText
            } else {
                val maxChars = textData.maxLength
                // A maxLength of 0 is treated the same as no limit.
                if (maxChars != null && maxChars != 0) {
                    textView.text = truncateText(
                        maxChars,
                        textData.text.toString(),
                        textData.secondText.toString(),
                        textData.thirdText.toString()
                    )
                } else {
                    textView.text = textData.text
                }
            }

            textView.setTextColor(textData.getTextColor(textView.context))
            // The gradient is built from the text already set, whether external, truncated or raw.
            // When gradientData is null, the shader is set to null, which removes any earlier
            // gradient.
            textView.paint.shader = textData.gradientData?.createLinearGradient(
                textView.context,
                textView.text.toString(),
                textView.textSize,
                textData
            )

            textData.textViewType?.let { textView.setTextViewType(it.toInt()) }

            textView.setTextDrawableStart(textData.iconStart.icon)
            textView.setTextDrawableEnd(textData.iconEnd.icon)
            textView.setCompoundDrawableColor(textData.getDrawableColor(textView.context))
            // letterSpacing is divided by 10 before being applied, so 5 becomes 0.5. A missing
            // value resets spacing to 0.
            textView.setLetterSpacing(textData.letterSpacing?.div(10) ?: 0f)
            applyMaxLines(
                textView,
                textData.lineCount,
                textData.ellipsize
            )
            textView.includeFontPadding = false
        }
    }

    /**
     * Measures the pixel dimensions of a [TextData2] text using [Paint] directly.
     *
     * @param textData The styled text model to measure.
     * @param text The actual text to measure. Falls back to the text of [textData] if null.
     */
    @JvmStatic
    fun measureTextSize(
        textData: TextData2,
        text: String?,
        widthInDp: Int,
    ): Size {
        val bounds = Rect()
        // If both texts are null, an empty string is measured, which gives width 0.
        val textToMeasure = text ?: textData.text ?: ""

        val paint = Paint()
        paint.textSize = getTextSizePx(textData.textSizeData, widthInDp)
        paint.typeface = getSizedTypeface(textData.textSizeData, widthInDp)
        paint.style = Paint.Style.FILL

        paint.getTextBounds(textToMeasure, 0, textToMeasure.length, bounds)
        val fm = paint.fontMetrics
        // Height comes from font metrics rather than the bounds. It depends only on paint size and
        // typeface, so "a" and "Ag" measure the same height, while width stays the tight bounds
        // width.
        val adjustedHeight = (fm.descent - fm.ascent).toInt()

        return Size(bounds.width(), adjustedHeight)
    }

    // endregion

    // Builds the placeholder drawable for an image, with rounded corners when requested.
    @JvmStatic
    fun createPlaceholderDrawable(
        colorData: ColorData?,
        view: ImageView?, isRoundedPlaceholder: Boolean?,
    ): GradientDrawable? {
        view ?: return null

        // Falls back to sushi_grey_100 when colorData is null or cannot be resolved.
        val color = resolveColorData(view.context, colorData) ?: ContextCompat.getColor(view.context, R.color.sushi_grey_100)

        // Corners are rounded by size_100 only when isRoundedPlaceholder is true. Null and false
        // both give square corners.
        val radius = if (isRoundedPlaceholder == true) getDimenPixels(R.dimen.size_100, view.context).toFloat() else 0f

        return createBackgroundDrawable(radius, color, view)
    }

    @JvmStatic
    fun bindImageDataWithDefaults(
        view: ImageView?,
        resolved: ResolvedImageData?,
        isRoundedPlaceholder: Boolean? = false,
        extraAspectRatio: Float? = null,
    ) = bindImageData(
            view = view,
            resolved = resolved,
            isRoundedPlaceholder = isRoundedPlaceholder,
            extraAspectRatio = extraAspectRatio,
        )

    @JvmStatic
    fun applyAccessibilityFlags(view: View, importantForAccessibility: Int, focusability: Int) {
        // Below API P, neither flag is applied and the view keeps its current settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.core.app.m.k(importantForAccessibility, view)
            androidx.core.text.d_2.m(focusability, view)
        }
    }

    /**
     * Jumps to within 10 items of [position] first when it is further away, then posts the final scroll.
     * */
    @JvmStatic
    fun scrollToPositionSmoothly(rv: RecyclerView?, position: Int) {
        try {
            rv?.let {
                val llManager = it.layoutManager
                llManager?.let {
                    if (llManager is LinearLayoutManager) {
                        val firstVisibleItem = llManager.h1()
                        val firstVisibleItemPosition = when {
                            // When the target is more than 10 items above the first visible item,
                            // the list jumps to 10 items short of it first, so the final scroll
                            // never covers more than 10 items. For example, first visible 50 and
                            // target 5 jumps to 15; first visible 50 and target 80 jumps to 70.
                            firstVisibleItem - position > 10 -> position + 10
                            firstVisibleItem - position < -10 -> position - 10
                            else -> firstVisibleItem
                        }
                        // Within 10 items no jump happens, and the posted runnable does all the
                        // scrolling.
                        if (firstVisibleItemPosition != firstVisibleItem) {
                            llManager.J0(firstVisibleItemPosition)
                        }
                        // The final scroll is posted rather than run now, so it runs after the
                        // jump above.
                        rv.post(ScrollRunnable(llManager, rv, position))
                    } else {
                        // Layout managers other than LinearLayoutManager get the position
                        // directly, with no 10-item clamp.
                        rv.y0(position)
                    }
                }
            }
        } catch (e: Throwable) { }
    }

    /**
     * Resolves a [ColorToken] to its color value using the [Context].
     */
    @JvmStatic
    fun getColorForToken(context: Context, token: ColorToken): Int =
        DesignTokenResolver.resolveColorToken(context, token)

    /**
     * Resolves the default text color token.
     */
    @JvmStatic
    fun Context.getDefaultTextColor(): Int =
        getColorForToken(this, ColorToken.COLOR_TEXT_DEFAULT)
}
