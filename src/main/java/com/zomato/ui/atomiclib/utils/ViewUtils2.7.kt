package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.ValueSelectionUtilKt
import com.google.android.gms.internal.icing.a_2
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.IntRangeProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextSizeBuilder
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.BlurViewFacade
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import kotlin.math.roundToInt

// This file holds part of the ViewUtils helpers: text with icons and text sizing, margins,
// image sizing, blur view setup and border gradient drawing. Members declared elsewhere
// that this part uses:
// fun getFontTypeface(textSizeData: TextSizeData, context: Context): Typeface
// fun setMarginsOnly(view: View?, marginStart: Int?, marginTop: Int?, marginEnd: Int?, marginBottom: Int?)
// fun resolveColorData(context: Context, data: ColorData): Int?
// fun getDimenPixels(dimenRes: Int, context: Context): Int
// fun wrapTextToLines(source: String, maxWidth: Float, paint: Paint): ArrayList<String>
object ViewUtils {

    /**
     * The added 0.5 rounds the result when a caller truncates it. For example, 10 dp at density
     * 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 27.
     */
    fun dpToPx(context: Context, value: Float): Float =
        (value * context.resources.displayMetrics.density) + 0.5f

    fun Int.fontWeightToStyle(): Int {
        // Weights off the 100–800 steps, such as 450 or 900, fall back to Regular.
        return when (this) {
            100 -> R.style.TextAppearance_Sushi_Thin
            200 -> R.style.TextAppearance_Sushi_ExtraLight
            300 -> R.style.TextAppearance_Sushi_Light
            400 -> R.style.TextAppearance_Sushi_Regular
            500 -> R.style.TextAppearance_Sushi_Medium
            600 -> R.style.TextAppearance_Sushi_SemiBold
            700 -> R.style.TextAppearance_Sushi_Bold
            800 -> R.style.TextAppearance_Sushi_ExtraBold
            else -> R.style.TextAppearance_Sushi_Regular
        }
    }

    fun setViewGravity(
        gravity: Int,
        layoutView: View
    ) {
        val params = layoutView.layoutParams
        when (params) {
            is LinearLayout.LayoutParams -> {
                params.gravity = gravity
            }
            is FrameLayout.LayoutParams -> {
                params.gravity = gravity
            }
            is CoordinatorLayout.LayoutParams -> {
                params.gravity = gravity
            }
        }

        // Other param types are left as they were but still reassigned.
        layoutView.layoutParams = params
    }

    fun Float.dpToPixels(): Int {
        // Truncates, using system display metrics rather than a context's. For example, 10.5 at
        // density 2.625 gives 27.56, which becomes 27.
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun ZButton.applyButtonPaddingAndTextSize(sizeVal: Int): Float {
        // 2 is the smallest size and 0 the largest. Other values get textsize_300 and leave
        // compound padding as it was.
        return resources.getDimension(when (sizeVal) {
            2 -> {
                setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
                R.dimen.sushi_textsize_200
            }
            1 -> {
                setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
                R.dimen.sushi_textsize_300
            }
            0 -> {
                setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
                R.dimen.sushi_textsize_500
            }
            else -> {
                R.dimen.sushi_textsize_300
            }
        })
    }

    fun View?.setViewSize(width: Int, height: Int) {
        this?.let {
            it.layoutParams.width = width
            it.layoutParams.height = height
            // Assigning the same params back makes the view request layout. The view must already
            // have params.
            it.layoutParams = it.layoutParams
        }
    }

    fun View.setViewWidth(width: Float) {
        // Without params, new ones take the current height, which is 0 before the first layout.
        val params = layoutParams ?: ViewGroup.LayoutParams(
            width.toInt(),
            height
        )
        params.width = width.toInt()
        layoutParams = params
    }

    fun Int.dpIntToPixels(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun buildTextSize(textSizeData: TextSizeData): Int {
        return TextSizeBuilder().apply {
            textSizeData.weight?.let {
                this.weight = it
            }
            // A non-numeric size is logged and the builder keeps its own size. The weight is still
            // applied.
            try {
                textSizeData.size?.let { Integer.parseInt(it) }?.let {
                    this.size = it
                }
            } catch (e: NumberFormatException) {
                AtomicLibUtils.logException(e)
            }
        }.build()
    }

    fun View?.setLinearWeight(weight: Float?) {
        val linearParams =
            this?.layoutParams as? LinearLayout.LayoutParams
        linearParams?.let {
            weight?.let {
                linearParams.weight = it
            }
        }
    }

    fun BlurView.setupBlurView(rootView: ViewGroup): BlurViewFacade {
        val blurAlgorithm: BlurAlgorithm
        // RenderEffect on API 31 and up. Older releases use RenderScript with the application
        // context, so the blur does not hold the Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurAlgorithm = RenderEffectBlur()
        } else {
            blurAlgorithm = RenderScriptBlur(rootView.context.applicationContext)
        }

        return this.setupWith(rootView, blurAlgorithm)
    }

    fun Float.dpToPxExact(): Float {
        return (this * Resources.getSystem().displayMetrics.density)
    }

    fun getTextSizePx(textSizeData: TextSizeData?, defaultTextType: Int): Float {
        val resources = AtomicLibUtils.context.resources
        return ValueSelectionUtilKt.getTextSizeFromType(
            ZTextView.Companion,
            if (textSizeData != null) buildTextSize(textSizeData) else defaultTextType,
            resources
        )
    }

    // The margins are dimension resource ids, resolved to pixels before they are applied
    fun setMarginsFromDimens(
        view: View?,
        startDimen: Int? = null,
        topDimen: Int? = null,
        endDimen: Int? = null,
        bottomDimen: Int? = null
    ) {
        // A null view or id leaves that margin null for setMarginsOnly.
        val startMargin = startDimen?.let { view?.resources?.getDimensionPixelOffset(it) }
        val topMargin = topDimen?.let { view?.resources?.getDimensionPixelOffset(it) }
        val endMargin = endDimen?.let { view?.resources?.getDimensionPixelOffset(it) }
        val bottomMargin = bottomDimen?.let { view?.resources?.getDimensionPixelOffset(it) }

        setMarginsOnly(view, startMargin, topMargin, endMargin, bottomMargin)
    }

    fun ZRoundedImageView?.setImageSizeWithRatio(ratio: Float, height: Float) {
        // For example, height 50.7 and ratio 1.5 give a width of 76 and a height of 50, both
        // truncated.
        setImageSize((ratio * height).toInt(), height.toInt())
    }

    fun applyTextWithIcons(
        view: ZTextView,
        isPrefix: Boolean,
        iconName: String,
        text: String,
        textSize: Float,
        textColor: Int,
        iconSizeVal: Float? = null,
        iconColor: Int? = null,
        iconPos: Int = 1,
        textType: Int? = null
    ) {
        val stringBuilder = StringBuilder()
        val iconList = arrayListOf<String>()
        val iconColorList = arrayListOf<Int>()
        val iconSizeList = arrayListOf<Float>()

        // Clears old drawables so icons come only from spans.
        view.setTextDrawableStart(null)
        view.setTextDrawableEnd(null)

        textType?.let {
            view.setTextViewType(it)
        }
        view.setTextColor(textColor)

        // Build the string
        if (isPrefix) {
            // iconPos is used as the number of icons, one "$" placeholder each. For example, 2
            // gives "$ $ text".
            for (i in 0 until iconPos) {
                stringBuilder.append("$ ")
            }
            stringBuilder.append(text)
        } else {
            stringBuilder.append(text)
            //Adding 1 space for each icon
            for (i in 0 until iconPos) {
                stringBuilder.append(" $")
            }
        }

        // Build the list
        for (i in 0 until iconPos) {
            iconList.add(iconName)
            // Color and size lists stay empty when not given, so their arrays can be shorter than
            // the icon array.
            iconColor?.let { iconColorList.add(it) }
            iconSizeVal?.let {
                iconSizeList.add(it)
            }
        }
        view.setText(
            TextIconSupportUtils.applyIconSpans(
                view.context,
                stringBuilder,
                iconList.toTypedArray(),
                iconColorList.toIntArray(),
                iconSizeList.toFloatArray(),
                textSize,
                textColor,
                false
            )
        )
    }

    fun Int.dpToPx(context: Context): Int {
        // Scales by horizontal xdpi/160 rather than density, then rounds. For example, xdpi 420
        // gives a factor of 2.625, so 10 becomes 26.
        return (this.toFloat() * (context.resources.displayMetrics.xdpi / 160)).roundToInt()
    }

    fun dpToPxRounded(context: Context, value: Float): Int {
        return (value * (context.resources.displayMetrics.xdpi / 160)).roundToInt()
    }

    fun countTextLines(
        source: String,
        maxWidth: Float,
        paintTextPrompt: Paint
    ): Int {
        val textPrompts = wrapTextToLines(source, maxWidth, paintTextPrompt)
        return textPrompts.size
    }

    fun setRoundedImageSize(
        view: ZRoundedImageView?,
        imageData: ResolvedImageData?,
        defaultRatio: Float,
        defaultHeightDimen: Int
    ) {
        if (view == null) return
        val url = imageData?.url
        // With no url the view keeps whatever size it had.
        if (url.isNullOrEmpty()) return

        val heightPx = imageData?.height?.dpIntToPixels()
            ?: getDimenPixels(defaultHeightDimen, view.context)
        // Leave room for the border on both sides
        val borderWidth = imageData?.border?.width?.let { (it * 2).toInt() } ?: 0
        val imageHeight = heightPx - borderWidth
        val ratio = imageData?.aspectRatio ?: defaultRatio
        val imageWidth = (ratio * imageHeight).toInt()

        // The view must already have layout params, or reading them fails.
        val params = view.layoutParams
        // Skipping unchanged sizes avoids a needless layout pass.
        if (params.height == imageHeight && params.width == imageWidth) return

        params.width = imageWidth
        params.height = imageHeight
        view.layoutParams = params
        view.requestLayout()
    }

    fun truncateTextToLines(
        context: Context,
        text: String,
        availableWidth: Float,
        maxLines: Int,
        textSizePx: Int,
        letterCount: Int
    ): String {

        val paintTextPrompt = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = ResourcesCompat.c(
                R.font.okra_medium,
                context
            )
            textSize = textSizePx.toFloat()
        }

        val allLines = wrapTextToLines(text, availableWidth, paintTextPrompt)
        // Caps the kept lines at the number that exist. A negative maxLines makes subList throw,
        // and zero gives an empty string.
        val take = minOf(maxLines, allLines.size)
        // Line breaks from wrapping become single spaces.
        var truncatedText = allLines.subList(0, take).joinToString(" ")

        if (allLines.size > 1) {
            // When the first wrapped line is shorter than the second line plus letterCount, the
            // whole joined result is cut to its first letterCount characters. For example, lines
            // "ab cd" (5) and "efghij" (6) with letterCount 3 give 5 < 9, so the result is "ab ".
            if (allLines[0].length < allLines[1].length + letterCount) {
                truncatedText = truncatedText.take(letterCount)
            }
        }
        return truncatedText
    }

    fun View.setMarginsFromConfig(data: MarginConfigData?) {
        val topMargin: Int? = data?.marginTop?.let { a_2.k(it) }
        val bottomMargin: Int? = data?.marginBottom?.let { a_2.k(it) }
        val startMargin: Int? = data?.marginStart?.let { a_2.k(it) }
        val endMargin: Int? = data?.marginEnd?.let { a_2.k(it) }

        setMarginsOnly(this, startMargin, topMargin, endMargin, bottomMargin)
    }

    fun ZRoundedImageView?.setImageSize(width: Int?, height: Int?) {
        // Any null argument leaves the size unchanged.
        if (this == null || width == null || height == null) return

        val params = layoutParams

        if (params.height == height && params.width == width) return

        params.width = width
        params.height = height
        layoutParams = params
        requestLayout()
    }

    fun drawBorderGradient(
        view: View,
        canvas: Canvas?,
        border: Border,
        paint: Paint,
        path: Path,
        rect: Rect,
        gradient: LinearGradient?,
        defaultStrokeWeight: Int,
        radii: FloatArray,
        paddingLeft: Int = 0,
        paddingTop: Int = 0,
        viewHeight: Int = view.measuredHeight,
        viewWidth: Int = view.measuredWidth,
        data: MarginConfigData? = null,
    ): LinearGradient? {

        var gradientPaint = gradient
        val borderGradient = border
        val borderColors = borderGradient.colors

        // With null or empty colors nothing is drawn, and the given gradient comes back unchanged.
        if ((borderColors?.size ?: 0) >= 1) {
            // A gradient needs at least two colors, so a single color is repeated
            if ((borderColors?.size ?: 0) < 2) {
                // Adds to border.colors in place, so the caller's Border keeps two colors on later
                // calls.
                borderGradient.colors?.add(border.colors!!.get(0))
            }
            // addRoundRect appends to the path, so resetting stops earlier outlines from being
            // drawn again.
            path.reset()
            data?.let {
                rect.set(
                    paddingLeft + (it.marginStart ?: 0),
                    paddingTop + (it.marginTop ?: 0),
                    viewWidth - (it.marginEnd ?: 0),
                    paddingTop +
                        viewHeight - (it.marginBottom ?: 0)
                )
            } ?: run {
                // The right edge is viewWidth, not offset by paddingLeft, while the bottom is
                // offset by paddingTop. For example, padding 8/4 on a 100x40 view gives (8, 4,
                // 100, 44).
                rect.set(paddingLeft, paddingTop, viewWidth, paddingTop +
                    viewHeight)
            }
            // A passed-in gradient is reused as is, so its coordinates stay those of the rect it
            // was first built for. Callers keep the returned value to avoid rebuilding it each
            // draw.
            if (gradientPaint == null) {
                val gradientColors = border.colors?.mapNotNull { mapData ->
                    resolveColorData(view.context, mapData)
                }?.toIntArray() ?: intArrayOf()
                gradientPaint = LinearGradient(
                    rect.left.toFloat(),
                    rect.top.toFloat(),
                    rect.right.toFloat(),
                    rect.bottom.toFloat(),
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }
            paint.isAntiAlias = true
            // border.width is in dp and is truncated to pixels. defaultStrokeWeight is used as
            // pixels already.
            paint.strokeWidth = border.width?.let { it.dpToPixels().toFloat() }
                ?: defaultStrokeWeight.toFloat()
            paint.shader = gradientPaint
            path.addRoundRect(RectF(rect), radii, Path.Direction.CW)
            canvas?.drawPath(path, paint)
        }
        return gradientPaint
    }

    fun getTextTypeface(textData: TextData2, context: Context): Typeface {
        return getFontTypeface(textData.textSizeData, context)
    }

    fun setLayoutConfigMargins(view: View?, data: LayoutConfigData?) {
        // Null data leaves the margins untouched.
        if (data == null) return
        setMarginsFromDimens(view, data.marginStart, data.marginTop, data.marginEnd, data.marginBottom)
    }

    fun hasValidRange(rangeProvider: IntRangeProvider?): Boolean {
        // Int.MIN_VALUE on either bound counts as unset.
        if (rangeProvider != null &&
            rangeProvider.rangeStart() != Int.MIN_VALUE &&
            rangeProvider.rangeEnd() != Int.MIN_VALUE
        ) {
            val provider = AtomicLibUtils.provider
            if (provider != null) {
                // Called for its side effect. The result is true only when a provider exists.
                provider.checkRangeSupport()
                return true
            }
        }
        return false
    }
}
