package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleCoroutineScope
import com.application.services.partner.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeBuilder
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0

/**
 * Builds a text with optional "$" icon placeholders before and after it and applies the icon spans.
 */
fun buildDollarText(
    context: Context,
    text: String,
    textNameReplacerColorIntRes: Int,
    suffixIcon: String?,
    prefixIcon: String?,
    textSize: Float?,
    addSpace: Boolean = true,
    colorIntResArrays: IntArray? = null,
    scaleFactorArray: FloatArray? = null,
): CharSequence {
    val finalText = StringBuilder()
    val listOfStrings = ArrayList<String>()
    // An empty or null icon adds neither a placeholder nor an entry, so the two stay matched.
    if (!prefixIcon.isNullOrEmpty()) {
        // Each "$" is a placeholder filled by the icon at the same position in listOfStrings, so
        // the prefix is added before the suffix. For example, prefix, "Hi" and suffix with
        // addSpace give "$ Hi $".
        finalText.append("$")
        if (addSpace) {
            finalText.append(" ")
        }
        listOfStrings.add(prefixIcon)
    }
    finalText.append(text)

    if (!suffixIcon.isNullOrEmpty()) {
        if (addSpace) {
            finalText.append(" ")
        }
        finalText.append("$")
        listOfStrings.add(suffixIcon)
    }
    val finalSizeArray = listOfStrings.toTypedArray()
    // Without a textSize, the sushi_textsize_300 dimension is used as the span size.
    val finalSize = (textSize ?: context.getDimenPixels(R.dimen.sushi_textsize_300).toFloat())

    return TextIconSupportUtils.applyIconSpans(
        context,
        finalText,
        finalSizeArray,
        colorIntResArrays,
        scaleFactorArray,
        finalSize,
        textNameReplacerColorIntRes,
        false,
    )
}

fun setColorsBackground(
    view: View,
    colors: IntArray,
    startOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP,
) {
    // An empty array leaves the current background untouched.
    if (colors.isEmpty()) {
        return
    }
    if (colors.size == 1) {
        // The entries are colour resource ids, not colour ints, and are resolved here.
        view.setBackgroundColor(view.resources.getColor(colors[0]))
    } else {
        val gradientDrawable =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = startOrientation
                val preparedColors = mutableListOf<Int>()
                for (i in colors) {
                    preparedColors.add(view.resources.getColor(i))
                }
                setColors(preparedColors.toIntArray())
            }
        view.background = gradientDrawable
    }
}

/**
 * colorSecondaryValue is read as a dimension resource and gives the corner radius of the
 * single-colour fallback, not a colour.
 */
fun View.setGradientColorBackground(
    gradientColorData: GradientColorData?,
    colorPrimaryValue: Int = R.color.sushi_blue_500,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    colorSecondaryValue: Int = R.dimen.sushi_tag_rounded_corner_radius,
) {
    if (gradientColorData == null)
        return
    val colors = gradientColorData.colors
    // Two or more colours make a real gradient. With zero or one colour it falls back to a rounded
    // solid fill.
    if (colors != null && colors.size >= 2) {
        background = gradientColorData.createGradientDrawable(context, orientation = orientation)
    } else {
        var resolvedFillColor = ContextCompat.getColor(context, colorPrimaryValue)
        // The first colour replaces the default fill only when it resolves. An unresolved colour
        // keeps colorPrimaryValue.
        if (getSafely(0, gradientColorData.colors) != null) {
            resolvedFillColor = resolveColorData(context, getSafely(0, gradientColorData.colors))
                ?: ContextCompat.getColor(context, colorPrimaryValue)
        }
        val defaultRadius: Float = context.getDimenPixels(colorSecondaryValue).toFloat()

        val colorResolver = gradientColorData.colorResolver
        val strokeColor = colorResolver?.resolveColorOr(context, resolvedFillColor) ?: resolvedFillColor

        val strokeWidth =
            gradientColorData.strokeWidth ?: context.getDimenPixels(R.dimen.dimen_0)
        background =
            createRoundedDrawable(
                color = resolvedFillColor,
                radius = defaultRadius,
                strokeColor = strokeColor,
                strokeWidth = strokeWidth,
            )
    }
}

/**
 * Generic helper to build rounded background drawable with stroke
 */
fun setCornerRadiiBackground(
    view: View?,
    color: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    strokeWidth: Int,
    dashGap: Float? = null,
    dashWidth: Float? = null,
) {
    val drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            setCornerRadii(cornerRadii)
            // A dashed stroke needs both dashGap and dashWidth. With either one missing the stroke
            // is solid.
            if (dashGap != null && dashWidth != null) {
                setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
            } else {
                setStroke(strokeWidth, strokeColor)
            }
        }
    view?.background = drawable
}

/**
 * Set corner radius for a specific view
 */
fun setCornerRadiusBackground(radius: Float, color: Int, view: View) {
    view.background = createBackgroundDrawable(radius, color, view)
}

/**
 * Returns the eight corner radii, all rounded when [CornerRadiusData.rounded] is set, else per corner.
 */
fun getCornerRadii(data: CornerRadiusData?, radius: Float): FloatArray {
    // The eight values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
    // in that order. Null data gives all zeros.
    if (data?.rounded == true) {
        return floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }
    return floatArrayOf(
        if (data?.topLeft == true) radius else 0f,
        if (data?.topLeft == true) radius else 0f,
        if (data?.topRight == true) radius else 0f,
        if (data?.topRight == true) radius else 0f,
        if (data?.bottomRight == true) radius else 0f,
        if (data?.bottomRight == true) radius else 0f,
        if (data?.bottomLeft == true) radius else 0f,
        if (data?.bottomLeft == true) radius else 0f,
    )
}

fun launchCoroutineWithHandler(
    viewFIV: ViewGroup,
    viewLifecycleScopeLU: LifecycleCoroutineScope,
    setBgInPath: String,
) {
    viewLifecycleScopeLU.launch(u0.b + CoroutineExceptionHandler { _, _ -> }) {
    }
}

/**
 * Generic helper to build solid background drawable
 */
fun setSolidBackground(
    view: View,
    color: Int,
    radius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    dashGap: Float? = null,
    dashWidth: Float? = null,
) {
    val drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // A zero or negative radius leaves the corners square.
            if (radius > 0) {
                cornerRadius = radius
            }
            if (dashGap != null && dashWidth != null)
                setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
            else
                setStroke(strokeWidth, strokeColor)
        }
    view.background = drawable
}

/**
 * Creates a gradient drawable from the primary surface colour to transparent.
 */
fun GradientDrawable.Orientation.createSurfaceGradient(
    context: Context,
) = GradientDrawable(
    this,
    intArrayOf(
        getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
        ContextCompat.getColor(context, R.color.color_transparent),
    ),
)

/**
 * To build rounded rect background drawable
 */
fun setBackgroundWithRadius(
    radius: Float,
    @ColorInt color: Int,
    @ColorInt strokeColor: Int,
    strokeWidth: Int,
    view: View,
) {
    view.background = createStrokedRoundedDrawable(color, strokeColor, radius, strokeWidth)
}

/**
 * getDimensionPixelOffset truncates the pixel value, so it may be one pixel below the rounded
 * size.
 */
fun Context.getDimenPixels(id: Int): Int {
    val size = this.resources.getDimensionPixelOffset(id)
    return size
}

fun setOvalBackground(view: View?, color: Int, strokeColor: Int?, stroke: Int?) {
    val drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            // The stroke is drawn only when both its colour and width are given.
            if (strokeColor != null && stroke != null) {
                setStroke(stroke, strokeColor)
            }
        }
    view?.background = drawable
}

/**
 * Sets a rounded, stroked background wrapped in a ripple on the view
 */
fun setRoundedGradientBackground(
    view: View,
    color: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    rippleColor: Int,
    strokeWidth: Int,
) {
    val drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            setCornerRadii(cornerRadii)
            setStroke(strokeWidth, strokeColor)
        }
    val rippleDrawable = createRippleDrawable(rippleColor, drawable, cornerRadii, cornerRadii)
    view.background = rippleDrawable
}

/**
 * Returns prefix, text and suffix joined, cutting the text and adding "..." unless it is shorter than [maxLength].
 */
fun getEllipsizedText(maxLength: Int, text: String?, prefix: String?, suffix: String?): String {
    if (text == null) {
        return ""
    }
    // A text as long as maxLength is still cut. For example, maxLength 5 and "abcde" give
    // "abcd...", keeping maxLength - 1 characters.
    return if (maxLength > text.length) {
        "$prefix$text$suffix"
    } else {
        "$prefix${text.subSequence(0, maxLength - 1)}...$suffix"
    }
}

/**
 * Set corner radius for a specific shimmer frame layout
 */
fun ShimmerFrameLayout.setShimmerCornerRadius(cornerRadiusRes: Int) {
    if (background != null) {
        val existing = background
        // An existing gradient keeps its colour and only gets the new radius. Any other drawable
        // is replaced by a new GradientDrawable with no fill colour.
        val gradientDrawable = (existing as? GradientDrawable) ?: GradientDrawable()
        gradientDrawable.cornerRadius =
            context.resources
                .getDimension(cornerRadiusRes)
        background = gradientDrawable
    } else {
        // With no background at all, the default shimmer colour is used as the fill.
        val defaultColor = context.resources.getColor(R.color.default_shimmer_color)
        setCornerRadiusBackground(
            context.resources
                .getDimension(cornerRadiusRes),
            defaultColor,
            this,
        )
    }

    val shimmerBuilder = Shimmer.AlphaHighlightBuilder().f(800L)
    setShimmer(shimmerBuilder.build())
}

/**
 * Sets a rounded rect background with a solid stroke
 */
fun setStrokeBackground(view: View, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(color)
    drawable.cornerRadius = radius
    drawable.setStroke(strokeWidth, strokeColor)
    view.background = drawable
}

fun Context?.getFloatResource(id: Int): Float {
    val outValue = TypedValue()
    // On a null context nothing is read, and the unset TypedValue gives 0f.
    this?.resources?.getValue(id, outValue, true)
    return outValue.float
}

/**
 * Sets the elevation and, on API 28+, the shadow colours; the shadows are made transparent when required.
 */
fun View.setElevationWithShadow(elevation: Float, ambientShadowColor: Int?, spotShadowColor: Int?) {
    if (!shouldUseTransparentShadows()) {
        this.elevation = elevation
        // The shadow colour properties exist only from API 28, so older devices get the elevation
        // alone.
        if (Build.VERSION.SDK_INT >= 28) {
            if (ambientShadowColor != null) {
                outlineAmbientShadowColor = ambientShadowColor
            }
            if (spotShadowColor != null) {
                outlineSpotShadowColor = spotShadowColor
            }
        }
    } else {
        this.elevation = elevation
        // Here the shadows are forced transparent whatever colours are passed in.
        if (Build.VERSION.SDK_INT >= 28) {
            outlineAmbientShadowColor = context.getColor(R.color.color_transparent)
            outlineSpotShadowColor = context.getColor(R.color.color_transparent)
        }
    }
}

/**
 * Sets a rounded ripple background whose fill takes the stroke colour
 */
fun setRippleBackground(
    view: View?,
    color: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    rippleColor: Int,
    strokeWidth: Int,
) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(color)
    drawable.cornerRadii = cornerRadii
    drawable.setStroke(strokeWidth, strokeColor)
    drawable.setColor(strokeColor)
    view?.background = createRippleDrawable(rippleColor, drawable, cornerRadii, cornerRadii)
}

/**
 * Returns the gradient orientation whose name matches the data's orientation, ignoring case
 */
fun orientation(data: GradientColorData?): GradientDrawable.Orientation? {
    if (data == null) {
        return null
    }
    // No case-insensitive match, including a null orientation, gives null.
    return GradientDrawable.Orientation.values().firstOrNull { data.orientation.equals(it.name, ignoreCase = true) }
}

/**
 * Applies a gradient or colour background to the view, using [fallbackColor] when neither is available.
 * @param view Target view
 * @param colorData Optional color data
 * @param gradientColorData Optional gradient data, takes precedence over [colorData]
 * @param cornerRadius Corner radius used when the gradient has none and when no [cornerRadii] are given
 * @param fallbackColor Color used when neither data resolves to a background
 * @param strokeWidth Optional stroke width, used together with [strokeColor]
 * @param strokeColor Optional stroke color, used together with [strokeWidth]
 * @param cornerRadii Optional corner radii
 */
fun setBackgroundWithColor(
    view: View,
    colorData: ColorData?,
    gradientColorData: GradientColorData?,
    cornerRadius: Float = 0f,
    fallbackColor: Int? = null,
    strokeWidth: Int? = null,
    strokeColor: Int? = null,
    cornerRadii: FloatArray? = null,
) {
    // applied is Unit when a gradient is set or colorData resolves, and null only when colorData
    // is missing or unresolved. So the gradient branch never reaches the fallback.
    val applied =
        if (gradientColorData != null) {
            // This writes back into the caller's GradientColorData. A later call with the same
            // object sees the non-zero radius and keeps it.
            gradientColorData.cornerRadius =
                if (gradientColorData.cornerRadius == 0f) cornerRadius else gradientColorData.cornerRadius
            view.background = gradientColorData.createGradientDrawable(view.context)
            Unit
        } else {
            resolveColorData(view.context, colorData)?.let { fillColor ->
                if (strokeWidth != null && strokeColor != null) {
                    setCornerRadiiBackground(
                        view,
                        fillColor,
                        cornerRadii ?: floatArrayOf(
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        ),
                        strokeColor,
                        strokeWidth,
                        null,
                        null,
                    )
                } else {
                    setRoundedBackground(
                        view,
                        fillColor,
                        cornerRadii ?: floatArrayOf(
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        ),
                    )
                }
            }
        }
    // With no fallbackColor the background is cleared to null rather than left as it was.
    if (applied == null) {
        view.background =
            fallbackColor?.let {
                createBackgroundDrawable(cornerRadius, it, view)
            }
    }
}

/**
 * Set top and bottom corner radius for a specific view
 */
fun View.setTopBottomRadiusBackground(
    radiusTop: Float,
    radiusBottom: Float,
    color: Int,
) {
    setRoundedBackground(
        this,
        color,
        floatArrayOf(
            radiusTop,
            radiusTop,
            radiusTop,
            radiusTop,
            radiusBottom,
            radiusBottom,
            radiusBottom,
            radiusBottom,
        ),
    )
}

fun Context?.getActivity(): Activity? {
    when (this) {
        is Activity -> {
            return this
        }

        is ContextWrapper -> {
            // This walks the wrapper chain until it reaches an Activity or a context that is not a
            // wrapper.
            return this.baseContext?.getActivity()
        }

        else -> {
            return null
        }
    }
}

/**
 * To calculate view height with its top and bottom margins
 */
fun View.getHeightWithMargins(): Int {
    // measuredHeight is only meaningful after a measure pass. Layout params without margins count
    // as zero margin.
    val height = measuredHeight
    val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val bottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    return height + topMargin + bottomMargin
}

fun setButtonGravity(button: ZButton, buttonAlignment: ButtonAlignment) {
    val gravity =
        when (buttonAlignment) {
            ButtonAlignment.LEFT -> Gravity.START
            ButtonAlignment.RIGHT -> Gravity.END
            else -> Gravity.CENTER
        }

    button.gravity = gravity
}

fun setImageScaleType(
    view: ZRoundedImageView?,
    type: ScaleMode?,
    defaultMode: ImageView.ScaleType,
) {
    if (view == null) return
    val rVal =
        when (type) {
            ScaleMode.FIT_XY -> ImageView.ScaleType.FIT_XY
            ScaleMode.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
            ScaleMode.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
            ScaleMode.CENTER -> ImageView.ScaleType.CENTER
            else -> defaultMode
        }
    view.scaleType = rVal
}

/**
 * Slides the button in from or out to the bottom, unless it already is in the requested state.
 */
fun animateButtonVisibility(view: ZButton, show: Boolean) {
    // A call for the state the button is already in does nothing. A button that is INVISIBLE and
    // asked to hide still animates.
    if (view.visibility == View.GONE && !show) {
        return
    }
    if (view.visibility == View.VISIBLE && show) {
        return
    }
    val offset = AtomicLibUtils.getDimensionPixelSize(R.dimen.nitro_dummy_bottom_space)
    // Showing slides from offset pixels below up to 0, and hiding slides the other way.
    val fromY = if (show) offset.toFloat() else 0f
    val toY = if (show) 0f else offset.toFloat()
    val animation: Animation = TranslateAnimation(0f, 0f, fromY, toY)
    animation.duration = 200L
    animation.interpolator = FastOutSlowInInterpolator()
    animation.setAnimationListener(
        object : Animation.AnimationListener {
            // The view is made visible at the start so the slide-in can be seen.
            override fun onAnimationStart(anim: Animation?) {
                if (show) {
                    view.visibility = View.VISIBLE
                }
            }

            // The view is hidden only at the end so the slide-out plays out first.
            override fun onAnimationEnd(anim: Animation?) {
                if (!show) {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(anim: Animation?) {
            }
        },
    )
    view.startAnimation(animation)
}

/**
 * Returns the text size for the icon, taken from its size when that is a valid number.
 */
fun getIconTextSize(data: IconData?): Int {
    val builder = TextSizeBuilder()
    try {
        // A non-numeric size is logged and the builder's default size is kept.
        val size = data?.size?.let { Integer.parseInt(it) }
        if (size != null) {
            builder.size = size
        }
    } catch (e: NumberFormatException) {
        AtomicLibUtils.logException(e)
    }
    return builder.build()
}

fun populateHorizontalTexts(
    context: Context,
    texts: List<TextData2>?,
    horizontalLinearLayout: LinearLayout,
    textSize: Int,
    imageSize: Int,
    textMargin: Int?,
) {
    // Clearing first lets the row be rebound without adding duplicate views.
    horizontalLinearLayout.removeAllViews()

    texts?.forEach { textItem ->
        if (textItem.imageUrl != null) {
            val imageView =
                ImageView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(imageSize, imageSize)
                }

            val imageData = ResolvedImageData.create(textItem.imageUrl)
            imageView.bindImageDataWithDefaults(imageData)
            horizontalLinearLayout.addView(imageView)
        }

        val textView =
            ZTextView(context).apply {
                val textData =
                    TextData3.fromTextModel(
                        textSize,
                        textItem,
                        colorRes = R.color.sushi_grey_600,
                    )

                setTextData(textData)
                textMargin?.let {
                    compoundDrawablePadding = it
                }
            }
        horizontalLinearLayout.addView(textView)

        // The params are only LinearLayout.LayoutParams after addView, so the margins are set
        // after the view is added.
        val params = textView.layoutParams as? LinearLayout.LayoutParams
        params?.let {
            // The start margin separates the text from its preceding image and is skipped when
            // there is no image.
            if (textItem.imageUrl != null) {
                it.marginStart =
                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            }
            it.marginEnd =
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        }
        textView.layoutParams = params
    }
}
