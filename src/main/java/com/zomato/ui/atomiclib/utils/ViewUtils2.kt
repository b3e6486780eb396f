package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.InputType
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout
import com.bumptech.glide.Glide
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.interfaces.IntRangeProvider
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.stepper.StepperColorConfig
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeBuilder
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.markdown.BoldProcessor
import com.zomato.ui.atomiclib.markdown.DashedUnderLineProcessor
import com.zomato.ui.atomiclib.markdown.ItalicProcessor
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.markdown.MarkdownProcessor
import com.zomato.ui.atomiclib.markdown.StrikethroughFormatter
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.zimageloader.ZImageLoader
import com.zomato.ui.atomiclib.data.image.ImageShape
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.BlurViewFacade
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

object ViewUtils2 {

    @JvmStatic
    fun getSizedTypeface(textSize: TextSizeData?, defaultTextSize: Int): Typeface {
        val context = AtomicLibUtils.context
        val styleHelper = ZTextView.TextStyleHelper
        // A null size uses defaultTextSize for the weight lookup.
        val finalTextSize = if (textSize != null) {
            buildTextSize(textSize)
        } else {
            defaultTextSize
        }
        return StaticViewBinder.resolveTypeface(
            styleHelper.fontWeightFor(finalTextSize),
            context
        )
    }

    @JvmStatic
    fun getFontTypeface(textSize: TextSizeData?, context: Context): Typeface? {
        return when {
            "light".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.getFont(context, R.font.okra_light)
            "medium".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.getFont(context, R.font.okra_regular)
            "regular".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.getFont(context, R.font.okra_regular)
            "bold".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.getFont(context, R.font.okra_semibold)
            "extrabold".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.getFont(context, R.font.okra_bold)
            "semibold".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.getFont(context, R.font.okra_medium)
            else -> ResourcesCompat.getFont(context, R.font.okra_regular)
        }
    }

    @JvmStatic
    fun setMaxLinesNull(textView: ZTextView, maxLines: Int?, ellipsize: TextUtils.TruncateAt?) {
        // Zero or negative limits count as not given, so they fall back to the styled limit and
        // then to no limit.
        val positiveMaxLines = maxLines?.takeIf { it > 0 }
        val resolvedMaxLines = positiveMaxLines ?: textView.maxLinesFromStyledAttrs ?: Int.MAX_VALUE

        textView.maxLines = resolvedMaxLines

        // Reads back the applied value, so a limit that came from styled attributes also allows
        // ellipsizing.
        val shouldEllipsize = textView.maxLines != Int.MAX_VALUE

        textView.ellipsize = when {
            shouldEllipsize -> {
                val explicit = ellipsize ?: textView.ellipsizeFromStyledAttrs
                // only an explicitly passed line limit falls back to END
                explicit ?: if (positiveMaxLines != null) TextUtils.TruncateAt.END else null
            }

            else -> null
        }
    }

    @JvmStatic
    fun getTextHeight(textData: TextData2?, verticalPadding: Int, defaultTextSize: Int): Float {
        val rect = Rect()
        val font = textData?.font
        val paint = Paint()
        paint.textSize = getTextSizePx(font, defaultTextSize)
        paint.typeface = getSizedTypeface(font, defaultTextSize)
        paint.style = Paint.Style.FILL
        paint.getTextBounds("WWWyyy", 0, 6, rect)
        val fontMetrics = paint.fontMetrics
        // Height is ascent to descent plus the padding on both sides. For example, ascent -28,
        // descent 7 and padding 8 give 35 + 16 = 51.
        return fontMetrics.descent - fontMetrics.ascent + verticalPadding * 2
    }

    @JvmStatic
    fun createRoundedBackground(
        view: View,
        color: ColorResolver,
        cornerRadius: Float,
        borderWidth: Int,
        borderColor: Int
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setStroke(borderWidth, borderColor)

            this.setColor(color.resolveColor(view.context))
        }
    }

    /**
     * Leaves the dimension [margin] of space below [view], giving it margin params (full width,
     * wrapped height) when it has none yet, as before it is added to a parent.
     */
    @JvmStatic
    fun addSpacing(view: View, @DimenRes margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.bottomMargin = view.resources.getDimensionPixelOffset(margin)
        view.layoutParams = params
    }

    @JvmStatic
    fun setMargins(
        view: View?,
        start: Int? = null,
        top: Int? = null,
        end: Int? = null,
        bottom: Int? = null
    ) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        // This returns without writing when every given margin already matches, so unchanged
        // params are left untouched.
        if (
            (start == null || start == params.marginStart) &&
            (top == null || top == params.topMargin) &&
            (bottom == null || bottom == params.bottomMargin) &&
            (end == null || end == params.marginEnd)
        ) return

        params.setMargins(
            start ?: params.marginStart,
            top ?: params.topMargin,
            end ?: params.marginEnd,
            bottom ?: params.bottomMargin
        )
    }

    /**
     * Sets only the start and end margins of [view], in pixels; top and bottom are kept.
     */
    @JvmStatic
    fun setStartEndMargins(start: Int, end: Int, view: View?) {
        setMargins(view, start = start, end = end)
    }

    @JvmStatic
    fun setMarginsOnly(
        view: View?,
        start: Int? = null,
        top: Int? = null,
        end: Int? = null,
        bottom: Int? = null
    ) {
        // Unlike setMargins, this always writes the params, even when nothing changed.
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        params.setMargins(
            start ?: params.marginStart,
            top ?: params.topMargin,
            end ?: params.marginEnd,
            bottom ?: params.bottomMargin
        )
    }

    @JvmStatic
    fun hasUnderline(buttonData: ButtonData?): Boolean {
        // Both underlineData and one of the two type spellings are required.
        return buttonData?.underlineData != null && (buttonData.type == "underlined" || buttonData.type == "underline")
    }

    @JvmStatic
    fun smoothScrollChatToPosition(window: RecyclerView, position: Int) {
        val context = window.context
        val scroller: RecyclerView.SmoothScroller = LinearSmoothScroller(context)
        scroller.targetPosition = position
        // Nothing scrolls while the window has no layout manager.
        window.layoutManager?.startSmoothScroll(scroller)
    }

    @JvmStatic
    fun getAccentColor(context: Context): Int {
        return ThemeUtils.getThemeColor(android.R.attr.colorAccent, context)
    }

    @JvmStatic
    fun getDashedSpacing(context: Context, underlineData: UnderlineButtonData?): Float {
        // Only the "dashed" type gets spacing. Every other type, or no underline data, gives 0.
        val isDashed = underlineData?.type == "dashed"
        var spacing = 0f
        if (isDashed) {
            spacing = context.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f
        }
        return spacing
    }

    /** The dashed underline's offset below the text ([getDashedSpacing]), under the name the posted underline pass reads it by. */
    @JvmStatic
    fun getUnderlineOffset(context: Context, underlineData: UnderlineButtonData?): Float = getDashedSpacing(context, underlineData)

    /**
     * Gives every shimmer layout in [view] (see [findShimmerLayouts]) a colour shimmer running from
     * [baseColor] to [highlightColor].
     */
    @JvmStatic
    fun setShimmerColors(view: ViewGroup, @ColorInt baseColor: Int, @ColorInt highlightColor: Int) {
        val shimmer = Shimmer.ColorHighlightBuilder()
            .setBaseColor(baseColor)
            .setHighlightColor(highlightColor)
            .build()
        findShimmerLayouts(view).forEach { it.setShimmer(shimmer) }
    }

    @JvmStatic
    fun findShimmerLayouts(viewGroup: ViewGroup): ArrayList<ShimmerFrameLayout> {
        val output: ArrayList<ShimmerFrameLayout> = ArrayList()
        // The search stops at a ShimmerFrameLayout, so shimmer layouts nested inside another one
        // are not collected.
        if (viewGroup is ShimmerFrameLayout) {
            output.add(viewGroup)
            return output
        }
        // A group with no children gives an empty list.
        if (viewGroup.getChildCount() == 0) return output
        for (i in 0..<viewGroup.getChildCount()) {
            val child = viewGroup.getChildAt(i)
            when (child) {
                null -> continue
                is ShimmerFrameLayout -> {
                    output.add(child)
                }
                is ViewGroup -> {
                    output.addAll(findShimmerLayouts(child))
                }
            }
        }
        return output
    }

    @JvmStatic
    fun getSizeIndex(size: String?): Int {
        // Null or unrecognised sizes are treated as small (index 2).
        return when (size) {
            "large" -> 0
            "medium" -> 1
            "small" -> 2
            else -> 2
        }
    }

    @JvmStatic
    fun updateCardWidth(
        data: VisibleCardsHolder,
        holder: RecyclerView.ViewHolder?,
        layoutType: Int,
        height: Int,
        extraSpace: Int?
    ) {
        val visibleCards = data.visibleCards ?: return
        val cardsCount = visibleCards.toFloat()
        var currentWidth: Int? = holder?.itemView?.layoutParams?.width
        // A width of WRAP_CONTENT or MATCH_PARENT is a negative constant, not a size. The measured
        // width is compared instead.
        if (currentWidth == null ||
            currentWidth == ViewGroup.LayoutParams.WRAP_CONTENT ||
            currentWidth == ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            currentWidth = holder?.itemView?.width
        }
        val context = holder?.itemView?.context
        val expectedWidth = if (context != null) {
            calculateCardWidth(context, layoutType, cardsCount, (holder as? DataViewHolder<*>)?.containerWidth, null, 20)
        } else {
            null
        }
        // If there is no context, expectedWidth is null, so any non-null current width counts as
        // different and the sizing call still runs.
        if (expectedWidth != currentWidth && holder != null) {
            setViewSizeAndMargins(
                holder.itemView,
                cardsCount,
                layoutType,
                0,
                0,
                0,
                0,
                height,
                (holder as? DataViewHolder<*>)?.containerWidth,
                extraSpace,
            )
        }
    }

    @JvmStatic
    fun getSizeDimension(context: Context, sizeIndex: Int, type: Int): Float {
        // Type 2 picks text sizes and any other type picks view sizes. Index 1 and any index other
        // than 0 or 2 give the middle size.
        if (type == 2) {
            return when (sizeIndex) {
                0 -> context.resources.getDimension(R.dimen.sushi_textsize_500)
                2 -> context.resources.getDimension(R.dimen.sushi_textsize_200)
                else -> context.resources.getDimension(R.dimen.sushi_textsize_300)
            }
        }
        return when (sizeIndex) {
            0 -> context.resources.getDimension(R.dimen.size_48)
            2 -> context.resources.getDimension(R.dimen.size25)
            else -> context.resources.getDimension(R.dimen.size_32)
        }
    }

    @JvmStatic
    fun decodeHexEntity(hex: String?): String {
        // Input containing "&#x" or empty input gives "". Otherwise the string is read as a hex
        // code point, for example "41" gives "A".
        return (if (hex != null &&
            hex.length > 0 && !hex.contains("&#x")) hex else null)
            ?.let {
                try {
                    it.toInt(16).toChar().toString()
                } catch (e: NumberFormatException) {
                    ""
                }
            } ?: ""
    }

    @JvmStatic
    fun postLayoutCallback(rv: RecyclerView, callback: ((RecyclerView) -> Unit)?) {
        val recyclerViewAnimator = RecyclerViewAnimator(rv)
        recyclerViewAnimator.listener = object : RecyclerViewAnimator.AnimationCallback {
            override fun onFinished() {
                // The callback runs only when the animator reports it is finished, and it receives
                // the same RecyclerView.
                callback?.invoke(rv)
            }
        }
        recyclerViewAnimator.handler.post(recyclerViewAnimator.scrollRunnable)
    }

    @JvmStatic
    fun appendApiParams(apiCallActionData: ApiCallActionData, params: HashMap<String, Any>): ApiCallActionData? {
        return try { //append params to API call
            val postBody = apiCallActionData.title
            val output = ApiCallActionData.withPostBody(apiCallActionData, "")
            val body: JSONObject? = postBody?.let { JSONObject(it) }
            for (key in params.keys) {
                // Null values are skipped, so they never overwrite or add keys in the body.
                if (params[key] != null) body?.put(key, params[key])
            }
            output.title = "$body"
            output
        } catch (e: java.lang.Exception) {
            // Any failure, such as a title that is not valid JSON, is logged and returns null
            // instead of a partial result.
            AtomicLibUtils.logException(e)
            null
        }
    }

    @JvmStatic
    fun buildUnderlineText(context: Context, markdown: String?, underlineData: UnderlineButtonData?): SpannableString {
        val base = parseMarkdownText(
            context = context,
            data = markdown,
            highlightColor = null,
            type = 1
        )
        val spanned = SpannableStringBuilder(base)
        val text = base.toString()
        // Falls back to the primary text colour when the underline colour cannot be resolved.
        val color = resolveColorData(context, underlineData?.color) ?: context.getPrimaryTextColor
        val config = DashedUnderlineConfig(
            color = color,
            dashLength = context.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f,
            dashGap = context.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f,
            strokeWidth = context.resources?.getDimension(R.dimen.border_stroke_width) ?: 0f,
            mOffsetY = getDashedSpacing(context, underlineData)
        )
        // The dashed span covers the whole parsed text, not just part of it.
        spanned.setSpan(
            DashedUnderlineSpan(text, config),
            0,
            spanned.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableString(spanned)
    }

    @JvmStatic
    fun getButtonTypeIndex(type: String?): Int {
        return when {
            // Text types are checked first, so a type that is in more than one list resolves to 2.
            // Unknown or null types also give 2.
            ZButton.TEXT.contains(type) -> 2
            ZButton.SOLID.contains(type) -> 0

            ZButton.OUTLINE.contains(type) -> 1
            else -> 2
        }
    }

    @JvmStatic
    fun parseMarkdownText(
        context: Context?,
        data: String?,
        highlightColor: Boolean? = false,
        type: Int? = null,
        underlineStyle: DashedUnderlineConfig? = null
    ): CharSequence {
        // A null or empty input returns "" before the context is checked.
        if (data.isNullOrEmpty()) return ""
        if (context == null) {
            // Without a context only the plain parse is possible. No context-dependent spans are
            // applied.
            return MarkdownParser.parse(data)
        }

        return when {
            type == null || type == 1 -> {
                withUnderlineStyle(underlineStyle) {
                    with(MarkdownParser) {
                        data.parseToSpannable(
                            highlightColor ?: false,
                            context
                        )
                    }
                }
            }

            else -> {
                val hlColor = highlightColor ?: false
                val spannableStringBuilder = SpannableStringBuilder()
                val tagQueue = ArrayDeque<androidx.core.util.Pair<Int, String>>()
                if (type == 1) {
                    MarkdownParser.parseToSimpleSpannable(
                        data,
                        tagQueue,
                        spannableStringBuilder,
                        MarkdownParser.processors
                    )
                } else {
                    val boldProcessor = BoldProcessor(type)
                    val italicProcessor = ItalicProcessor(type)
                    val strikethroughProcessor = StrikethroughFormatter(type)
                    val dashedUnderLineProcessor = DashedUnderLineProcessor()
                    // The style goes on this call's own processor, so the shared one keeps its own.
                    underlineStyle?.let { dashedUnderLineProcessor.underlineStyle = it }
                    val processors = listOf<MarkdownProcessor>(
                        boldProcessor,
                        italicProcessor,
                        strikethroughProcessor,
                        dashedUnderLineProcessor
                    )
                    // These processors are built fresh on each call, so styling here never touches
                    // the shared map. If two processors share a tag, the last one wins.
                    val processorMap = HashMap<String, MarkdownProcessor>()
                    for (processor in processors) {
                        processorMap[processor.tag] = processor
                    }
                    MarkdownParser.parseToSimpleSpannable(data, tagQueue, spannableStringBuilder, processorMap)
                }

                MarkdownParser.applyProcessorsOnSpannable(
                    spannableStringBuilder,
                    hlColor,
                    context,
                    type
                )
            }
        }
    }

    /** Runs [block] with [style] on the shared underline processor, putting its earlier style back afterwards. */
    private inline fun <T> withUnderlineStyle(style: DashedUnderlineConfig?, block: () -> T): T {
        val processor = MarkdownParser.processors["<u>"] as DashedUnderLineProcessor?
        if (style == null || processor == null) return block()
        val previous = processor.underlineStyle
        processor.underlineStyle = style
        try {
            return block()
        } finally {
            processor.underlineStyle = previous
        }
    }

    /**
     * Runs [onClick] on a tap of [view], first tracking the click of [data] when it is tracking
     * data.
     */
    @JvmStatic
    fun bindAction(view: View, data: Any?, onClick: () -> Unit) = view.bindClickTracking({ data }, onClick)

    @JvmStatic
    fun setTrackedClickListener(view: View, trackingData: UiTrackingData?, clickListener: View.OnClickListener?) {
        view.setOnClickListener(TrackedClickListener({ trackingData }, clickListener))
    }

    @JvmStatic
    fun setLazyTrackedClickListener(view: View, trackingData: (() -> UiTrackingData?)?, clickListener: View.OnClickListener?) {
        view.setOnClickListener(TrackedClickListener(trackingData ?: { null }, clickListener))
    }

    /**
     * [setLazyTrackedClickListener] under the names the tag taps are set up by: a tap is tracked
     * with the tag [tagData] gives at that time, then [clickListener] runs.
     */
    @JvmStatic
    fun setupTagClick(view: View, tagData: () -> UiTrackingData?, clickListener: View.OnClickListener?) =
        setLazyTrackedClickListener(view, tagData, clickListener)

    @JvmStatic
    fun setupClickAndVisibility(view: View, tagData: () -> UiTrackingData?, clickListener: View.OnClickListener?) =
        setLazyTrackedClickListener(view, tagData, clickListener)

    @JvmStatic
    fun setDebouncedClickListener(
        view: View,
        trackingData: () -> UiTrackingData?,
        clickListener: View.OnClickListener?
    ) {
        view.setOnClickListener(
            TrackedDebouncedClickListener(
                500L,
                trackingData,
                clickListener ?: View.OnClickListener { }
            )
        )
    }

    @JvmStatic
    fun clipAncestors(startView: View, endView: View?, excludedParents: List<ViewGroup>) {
        // A view with no parent is left as it is, so a detached start view changes nothing.
        if (startView.parent == null) return

        when (startView) {
            // endView is clipped as well, unless it is excluded, and the walk stops there. With a
            // null endView the walk goes up to the topmost View ancestor.
            endView -> {
                if (startView !in excludedParents) {
                    (startView as? ViewGroup)?.clipChildren = true
                    (startView as? ViewGroup)?.clipToPadding = true
                }
                return
            }

            is ViewGroup -> {
                if (startView !in excludedParents) {
                    startView.clipChildren = true
                    startView.clipToPadding = true
                }
            }
        }

        if (startView.parent is View) {
            clipAncestors(
                startView.parent as View,
                endView,
                excludedParents
            )
        }
    }

    @JvmStatic
    fun calculateCardWidth(
        context: Context,
        width: Int,
        density: Float,
        columnWidth: Int?,
        columnMargin: Int?,
        flag: Int
    ): Int {
        // bits 0x4, 0x8 and 0x10 of flag select the defaults for the side spacing,
        // the width override and the extra space
        val containerMargin = if (1 == (flag shr 0x2) and 0x1) { //apply container margins
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        } else 0
        val parentWidth = if (1 == (flag shr 0x3) and 0x1) null else columnWidth
        val columnGap = if (1 == (flag shr 0x4) and 0x1) null else columnMargin
        // Width 1 and width 3 return the layout constants, so the caller gets MATCH_PARENT or
        // WRAP_CONTENT instead of pixels.
        return when (width) {
            1 -> ViewGroup.LayoutParams.MATCH_PARENT
            3 -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> {
                // Example: density 2.5, side spacing 16, no gap gives (2 + 1) * 16 = 48. On a 1080
                // px display that is (1080 - 48) / 2.5 = 412 px per card.
                val leftOver =
                    (Math.floor(density.toDouble()).toInt() + 1) * containerMargin + (columnGap ?: 0)
                val maxWidth = when {
                    parentWidth != null && parentWidth > 0 ->
                        parentWidth

                    else -> context.getDisplayWidth()
                }

                ((maxWidth - leftOver) / density).toInt()
            }
        }
    }

    @JvmStatic
    fun getBackgroundColor(context: Context): Int {
        return getColorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
    }

    // View helpers for padding, backgrounds, gradients, colour lookup and text-with-icon building.
    @JvmStatic
    fun setGradientBackground(
        view: View,
        data: GradientColorData?,
        @ColorRes endColorRes: Int = R.color.sushi_blue_500,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        @DimenRes cornerRadiusDimenRes: Int = R.dimen.sushi_tag_rounded_corner_radius,
        cornerRadius: Float? = null
    ) {
        if (data == null) return
        val colors = data.colors
        // Two or more colours build a full gradient. With zero or one, a solid rounded background
        // is used, coloured from the first entry or from endColorRes.
        if (colors != null && colors.size >= 2) {
            val context = view.context
            view.background = GradientColorData.createBackgroundDrawable(data, context, orientation = orientation)
            return
        }
        var endColor = ContextCompat.getColor(view.context, endColorRes)
        // getOrNull keeps an empty colour list from failing on index 0.
        if (data.colors?.let { getOrNull(0, it) } != null) {
            endColor = resolveColorData(
                view.context,
                data.colors?.let { getOrNull(0, it) }
            ) ?: ContextCompat.getColor(view.context, endColorRes)
        }
        // An explicit cornerRadius skips the dimension lookup.
        val radius = cornerRadius
            ?: view.context.resources.getDimension(cornerRadiusDimenRes)
        view.background = createBackgroundDrawable(radius, endColor, view)
    }

    /**
     * The [gradient] drawn in [orientation] as [container]'s background, with per-corner
     * [cornerRadii] (an x/y pair per corner, 8 values). The background is cleared when the
     * gradient resolves to no colours.
     */
    @JvmStatic
    fun setGradientBackground(
        container: View,
        gradient: GradientColorData,
        cornerRadii: FloatArray,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) {
        container.background = GradientColorData.createBackgroundDrawable(gradient, container.context, orientation)
            ?.apply { setCornerRadii(cornerRadii) }
    }

    /**
     * [view]'s rounded background: the [gradient] when it has colours, else the solid [bgColor];
     * neither clears the background.
     */
    @JvmStatic
    fun setBackgroundWithGradient(view: View, bgColor: ColorData?, gradient: GradientColorData?, cornerRadius: Float) {
        if (!gradient?.colors.isNullOrEmpty()) {
            setGradientBackground(view, gradient, cornerRadius = cornerRadius)
            return
        }
        val color = resolveColorData(view.context, bgColor)
        view.background = if (color != null) createBackgroundDrawable(cornerRadius, color, view) else null
    }

    /**
     * A tag's gradient background, left to right, with per-corner [radii].
     */
    @JvmStatic
    fun setTagGradientBackground(tagTextView: View, gradientColorData: GradientColorData, radii: FloatArray) =
        setGradientBackground(tagTextView, gradientColorData, radii)

    @JvmStatic
    fun setCornerRadiusDimenBackground(
        view: View?,
        @ColorInt color: Int,
        cornerRadius: CornerRadiusData?
    ) {
        val radiusDp = cornerRadius?.radius ?: 0
        // The radius is given in dp; for example, 8 dp at density 2.0 gives 16 px.
        val radiusPx = dpIntToPixels(radiusDp).toFloat()

        val topLeft = cornerRadius?.topLeft == true
        val topRight = cornerRadius?.topRight == true
        val bottomLeft = cornerRadius?.bottomLeft == true
        val bottomRight = cornerRadius?.bottomRight == true
        val rounded = cornerRadius?.rounded == true

        // Each corner takes an x/y pair of values. All zeros gives square corners, which is the
        // result for a null cornerRadius or when no flag is set.
        val finalRadius = FloatArray(8)

        // rounded overrides the individual corner flags.
        if (rounded) {
            for (i in finalRadius.indices) finalRadius[i] = radiusPx
        } else {
            if (topLeft) {
                finalRadius[0] = radiusPx
                finalRadius[1] = radiusPx
            }
            if (topRight) {
                finalRadius[2] = radiusPx
                finalRadius[3] = radiusPx
            }
            if (bottomLeft) {
                finalRadius[6] = radiusPx
                finalRadius[7] = radiusPx
            }
            if (bottomRight) {
                finalRadius[4] = radiusPx
                finalRadius[5] = radiusPx
            }
        }

        setRoundedBackground(view, color, finalRadius)
    }

    @JvmStatic
    fun setCornerRadiusBackground(
        view: View?,
        @ColorInt color: Int,
        cornerRadius: CornerRadiusData?
    ) {
        val radiusDp = cornerRadius?.radius ?: 0
        // Unlike setCornerRadiusDimenBackground, the radius is used as pixels with no dp
        // conversion.
        val radiusPx = radiusDp.toFloat()

        val topLeft = cornerRadius?.topLeft == true
        val topRight = cornerRadius?.topRight == true
        val bottomLeft = cornerRadius?.bottomLeft == true
        val bottomRight = cornerRadius?.bottomRight == true
        val rounded = cornerRadius?.rounded == true

        val finalRadius = FloatArray(8)

        if (rounded) {
            for (i in finalRadius.indices) finalRadius[i] = radiusPx
        } else {
            if (topLeft) {
                finalRadius[0] = radiusPx
                finalRadius[1] = radiusPx
            }
            if (topRight) {
                finalRadius[2] = radiusPx
                finalRadius[3] = radiusPx
            }
            if (bottomLeft) {
                finalRadius[6] = radiusPx
                finalRadius[7] = radiusPx
            }
            if (bottomRight) {
                finalRadius[4] = radiusPx
                finalRadius[5] = radiusPx
            }
        }

        setRoundedBackground(view, color, finalRadius)
    }

    @JvmStatic
    fun setPaddingFromSpacing(view: View?, padding: SpacingConfigData?) {
        if (padding == null || view == null) return

        // Only the sides given in the config change, converted from dp. Null sides keep the view's
        // current padding.
        val startPx = padding.startPadding?.let { dpIntToPixels(it) } ?: view.paddingStart
        val topPx = padding.topPadding?.let { dpIntToPixels(it) } ?: view.paddingTop
        val endPx = padding.endPadding?.let { dpIntToPixels(it) } ?: view.paddingEnd
        val bottomPx = padding.bottomPadding?.let { dpIntToPixels(it) } ?: view.paddingBottom

        view.setPadding(startPx, topPx, endPx, bottomPx)
    }

    @JvmStatic
    fun setPaddingFromSnippet(
        view: View?,
        padding: SnippetPaddingConfigData?,
        fallback: Int?
    ) {
        if (view == null) return

        // For each side the order is: snippet value in dp, then fallback used as pixels without
        // conversion, then the current padding.
        val start = padding?.startPadding?.let { dpIntToPixels(it) } ?: fallback ?: view.paddingStart
        val top = padding?.topPadding?.let { dpIntToPixels(it) } ?: fallback ?: view.paddingTop
        val end = padding?.endPadding?.let { dpIntToPixels(it) } ?: fallback ?: view.paddingEnd
        val bottom = padding?.bottomPadding?.let { dpIntToPixels(it) } ?: fallback ?: view.paddingBottom

        view.setPadding(start, top, end, bottom)
    }

    @JvmStatic
    fun setPaddingFromConfig(view: View?, layoutConfigData: LayoutConfigData?) {
        // A null config leaves padding untouched. These values are dimension resource IDs, not dp
        // amounts.
        layoutConfigData?.let {
            val mStartPadding: Int? = it.paddingStart
            val mTopPadding: Int? = it.paddingTop
            val mEndPadding: Int? = it.paddingEnd
            val mBottomPadding: Int? = it.paddingBottom

            setPaddingDimens(view, mStartPadding, mTopPadding, mEndPadding, mBottomPadding)
        }
    }

    @JvmStatic
    fun disableParentClipping(view: View) {
        // A ViewGroup starts with itself and a plain View with its parent. The loop climbs until
        // the parent is no longer a ViewGroup, so every ancestor may draw children outside its
        // bounds and padding.
        var parent: ViewParent? = if (view is ViewGroup) {
            view
        } else {
            view.parent
        }

        while (parent is ViewGroup) {
            parent.clipChildren = false
            parent.clipToPadding = false
            parent = parent.parent
        }
    }

    @JvmStatic
    fun runWhenLaidOut(view: View?, action: () -> Unit) {
        if (view == null) return;
        androidx.core.view.OneShotPreDrawListener.add(view, Runnable { action() })
    }

    @JvmStatic
    fun getThemeColor(attrRes: Int, context: Context): Int {
        return ThemeUtils.getColorFromAttr(attrRes, context)
    }

    /** The colour [token] stands for in [context]'s theme (the design-token form). */
    @JvmStatic
    fun getThemeColor(context: Context?, token: ColorToken): Int = DesignTokenResolver.resolveColorToken(context, token)

    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? {
        return resolveColorData(context, colorData)
    }

    @JvmStatic
    fun setChildrenAlpha(viewGroup: ViewGroup?, alpha: Float) {
        if (viewGroup == null) return

        // Only direct children are changed; grandchildren keep their own alpha.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child.alpha != alpha) {
                child.alpha = alpha
            }
        }
    }

    @JvmStatic
    fun parseGravity(align: String): Int {
        // Matching is exact and case-sensitive. Any other value, including "center", gives
        // Gravity.CENTER.
        return when (align) {
            "top"  -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            "center_vertical"  -> Gravity.CENTER_VERTICAL
            else       -> Gravity.CENTER
        }
    }

    @JvmStatic
    fun setAlphaRecursive(viewGroup: ViewGroup, alpha: Float) {
        // Only leaf views receive the alpha. ViewGroups keep their own value, so faded containers
        // do not multiply the fade on their children.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                // 재귀적으로 모든 child에 대해 호출
                setAlphaRecursive(child, alpha)
            } else {
                // 개별 View는 따로 alpha 설정
                child.alpha = alpha
            }
        }
    }

    @JvmStatic
    fun setAlphaExcluding(
        viewGroup: ViewGroup?,
        alpha: Float,
        excludeView: ShimmerView?,
        vararg excludeViews: View
    ) {
        if (viewGroup == null) return

        // With no excludeViews, excludeView is not honoured either, because setAlphaRecursive has
        // no exclusion check.
        if (excludeViews.isEmpty()) {
            setAlphaRecursive(viewGroup, alpha)
            return
        }

        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            // The excludeView subtree is skipped entirely. A ViewPager gets the alpha on itself
            // instead of on its descendants, so its pages fade as one.
            if (child is ViewGroup && child != excludeView) {
                if (child is ViewPager && child.alpha != alpha) {
                    child.alpha = alpha
                } else {
                    setAlphaExcluding(child, alpha, excludeView, *excludeViews)
                }
            } else if (child !is ViewGroup && !excludeViews.contains(child)) {
                if (child.alpha != alpha) {
                    child.alpha = alpha
                }
            }
        }
    }

    @JvmStatic
    fun getColorByName(colorName: String?): Int {
        // A null or empty name returns 0, a fully transparent colour int. Other names are trimmed
        // and lowercased with Locale.ROOT, and anything unrecognised falls back to sushi_black.
        if (TextUtils.isEmpty(colorName)) {
            return 0
        }
        return when (colorName?.trim()?.lowercase(Locale.ROOT)) {
            "grey" -> AtomicLibUtils.getColor(R.color.z_color_grey)
            "light-grey" -> AtomicLibUtils.getColor(R.color.z_color_divider)
            "dark-grey" -> AtomicLibUtils.getColor(R.color.z_color_divider)
            "red" -> AtomicLibUtils.getColor(R.color.z_red)
            "dark-red" -> AtomicLibUtils.getColor(R.color.sushi_color_dark_red)
            "light-red" -> AtomicLibUtils.getColor(R.color.color_light_red)
            "green" -> AtomicLibUtils.getColor(R.color.sushi_color_green)
            "light-blue" -> AtomicLibUtils.getColor(R.color.blue_light_gradient)
            "blue" -> AtomicLibUtils.getColor(R.color.sushi_color_blue)
            "dark-blue" -> AtomicLibUtils.getColor(R.color.sushi_black)
            "gold" -> AtomicLibUtils.getColor(R.color.z_gold_text_color)
            "light-gold" -> AtomicLibUtils.getColor(R.color.gold_light)
            "white" -> AtomicLibUtils.getColor(R.color.sushi_white)
            "orange" -> AtomicLibUtils.getColor(R.color.runnr_orange)
            "light-orange" -> AtomicLibUtils.getColor(R.color.color_light_orange)
            "pink" -> AtomicLibUtils.getColor(R.color.color_pink_separator)
            else -> {
                AtomicLibUtils.getColor(R.color.sushi_black)
            }
        }
    }

    // Adds a word to the current line; once the line no longer fits, the line is closed
    // and the word starts a new one.
    @JvmStatic
    fun addWordToLines(
        maxWidth: Float,
        paint: Paint,
        lines: ArrayList<String>,
        currentLine: ArrayList<String>,
        word: String
    ) {
        currentLine.add(word)
        // When the new word makes the line reach maxWidth, the earlier words are closed as a line
        // and the word starts the next one. If the first word alone is too wide, an empty string
        // is added to lines. The last partial line always stays in currentLine for the caller to
        // flush.
        if (paint.measureText(TextUtils.join(" ", currentLine)) >= maxWidth) {
            currentLine.removeAt(currentLine.size - 1)
            lines.add(TextUtils.join(" ", currentLine))
            currentLine.clear()
            currentLine.add(word)
        }
    }

    @JvmStatic
    fun createCircleDrawable(
        @ColorInt fillColor: Int,
        strokeWidth: Int,
        cornerRadius: Float,
        @ColorInt strokeColor: Int
    ): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.OVAL)
        drawable.setCornerRadius(cornerRadius)
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.setColor(fillColor)
        return drawable
    }

    /** The pixels of the dimension resource [id]; 0, which names no resource, is no space (as the callers' configs pass it). */
    private fun Resources.dimenPixels(@DimenRes id: Int): Int = if (id == 0) 0 else getDimensionPixelOffset(id)

    @JvmStatic
    fun setPaddingDimens(
        view: View?,
        @DimenRes pStart: Int? = null,
        @DimenRes pTop: Int? = null,
        @DimenRes pEnd: Int? = null,
        @DimenRes pBottom: Int? = null
    ) {
        if (view == null) return
        val res: Resources? = view.resources
        // Each side is resolved with getDimensionPixelOffset, which truncates. An unset side keeps
        // its current padding.
        val start: Int = if (pStart != null)
            res?.dimenPixels(pStart) ?: view.paddingStart
        else
            view.paddingStart
        val top: Int = if (pTop != null)
            res?.dimenPixels(pTop) ?: view.paddingTop
        else
            view.paddingTop
        val end: Int = if (pEnd != null)
            res?.dimenPixels(pEnd) ?: view.paddingEnd
        else
            view.paddingEnd
        val bottom: Int = if (pBottom != null)
            res?.dimenPixels(pBottom) ?: view.paddingBottom
        else
            view.paddingBottom
        view.setPadding(start, top, end, bottom)
    }

    @JvmStatic
    fun createIconText(
        context: Context?,
        iconFirst: Boolean,
        icon: String,
        text: CharSequence = "",
        textSize: Float,
        @ColorInt textColor: Int,
        @ColorInt iconColor: Int? = null,
        iconDimens: FloatArray? = null
    ): CharSequence? {
        // Without a context the text is returned with no icon.
        if (context == null) return text
        val builder = SpannableStringBuilder()
        val iconList = arrayListOf<String>()

        if (iconFirst) {
            // "$" marks the icon position, with one space between icon and text.
            builder.append("\$")
            builder.append(" ")
            builder.append(text)
        } else {
            builder.append(text)
            builder.append(" ")
            builder.append("\$")
        }

        iconList.add(icon)

        return TextIconSupportUtils.applyIconSpans(
            context,
            builder,
            iconList.toTypedArray(),
            iconColor?.let { intArrayOf(it) },
            iconDimens,
            textSize,
            textColor,
            false
        )
    }

    @JvmStatic
    fun createTextWithIcons(
        context: Context,
        text: CharSequence?,
        @ColorInt textColor: Int,
        endIcon: String?,
        startIcon: String?,
        textSize: Float?,
        addSpace: Boolean,
        iconColors: IntArray?,
        iconDimens: FloatArray?,
        alignIconsToText: Boolean
    ): CharSequence? {
        val builder = SpannableStringBuilder()
        val iconList = arrayListOf<String>()

        // Null or empty icons add neither a placeholder nor a space. The "$" placeholders appear
        // in the same order as iconList, start icon first.
        if (!startIcon.isNullOrEmpty()) {
            builder.append("\$")
            if (addSpace) {
                builder.append(" ")
            }
            iconList.add(startIcon)
        }
        builder.append(text)
        if (!endIcon.isNullOrEmpty()) {
            if (addSpace) {
                builder.append(" ")
            }
            builder.append("\$")
            iconList.add(endIcon)
        }

        // A null textSize falls back to sushi_textsize_300 in pixels.
        val finalTextSize = textSize ?: getDimenPixels(R.dimen.sushi_textsize_300, context).toFloat()
        return TextIconSupportUtils.applyIconSpans(
            context,
            builder,
            iconList.toTypedArray(),
            iconColors,
            iconDimens,
            finalTextSize,
            textColor,
            alignIconsToText
        )
    }

    /**
     * Fills [view] with [bgColor], its corners rounded by [cornerRadius] pixels, inside a
     * [borderWidth] pixel border of [borderColor] (dashed when [dashGap] and [dashWidth] are
     * given).
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(
        view: View?,
        bgColor: Int,
        cornerRadius: Float,
        borderColor: Int,
        borderWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null
    ) {
        view ?: return
        applyBackground(view, bgColor, cornerRadius, borderColor, borderWidth, dashGap, dashWidth)
    }

    /**
     * As above with each corner's radius given, as x/y pairs of the four corners.
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(
        view: View?,
        bgColor: Int,
        cornerRadii: FloatArray,
        borderColor: Int,
        borderWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null
    ) = applyBackground(view, bgColor, cornerRadii, borderColor, borderWidth, dashGap, dashWidth)

    /**
     * The rounded background of [setRoundedBackground] with a radius in whole pixels.
     */
    @JvmStatic
    fun setRoundedBackground(radius: Int, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius.toFloat(), color, view)

    /**
     * Fills [view] with [color], its top corners rounded by [topRadius] and its bottom corners by
     * [bottomRadius] pixels.
     */
    @JvmStatic
    fun setRoundedBackground(topRadius: Float, bottomRadius: Float, color: Int, view: View?) =
        setRoundedBackground(
            view, color,
            floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
        )

    /**
     * [setRoundedBackground] with the top radius in whole pixels, as the section cards call it.
     */
    @JvmStatic
    fun setRoundedCornerBackground(topRadius: Int, bottomRadius: Float, color: Int, view: View?) =
        setRoundedBackground(topRadius.toFloat(), bottomRadius, color, view)

    @JvmStatic
    fun setRoundedBackground(view: View?, @ColorInt color: Int, cornerRadius: FloatArray) {
        val shape = GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            setColor(color)
            // cornerRadii takes x/y pairs for four corners, so the array must hold at least 8
            // values. For a null view the drawable is built and then dropped.
            this.cornerRadii = cornerRadius
        }
        view?.background = shape
    }

    @JvmStatic
    fun resolveColorData(context: Context, colorData: ColorData?): Int? {
        if (colorData == null) return null

        // A null or zero transparency means fully opaque; any other value is subtracted from 1, so
        // a transparency of 0.25 gives an alpha of 0.75.
        var alpha: Double =
            if ((colorData.transparency ?: 0.0) == 0.0)
                1.0
            else
                1 - (colorData.transparency ?: 0.0)
        // An explicit alpha other than 1 overrides the transparency
        if ((colorData.alpha ?: 1.0) != 1.0) {
            alpha = colorData.alpha ?: 1.0
        }

        // A theme token that resolves wins. The tint/type path runs only when there is no token or
        // it resolves to null. Alpha is scaled to 0..255 and truncated (0.75 * 255 = 191.25
        // becomes 191), so it must stay within 0.0..1.0 or setAlphaComponent throws.
        return colorData.bucketData
            ?.tokenData
            ?.let { DesignTokenResolver.resolveColorToken(context, it) }
            ?.let { baseColor ->
                ColorUtils.setAlphaComponent(
                    baseColor,
                    (alpha * 255).toInt()
                )
            }
            ?: if (colorData.tint.isNullOrEmpty().not()
                || colorData.type.isNullOrEmpty().not()
            ) {
                val color = com.zomato.sushilib.utils.color.ColorResolver(context).apply {
                    colorName = colorData.type.orEmptyString()
                    // A non-numeric tint throws NumberFormatException here. It is swallowed, so
                    // shade stays unset while colorName from type still applies.
                    try {
                        // A null shouldInvertForTheme counts as true and keeps the tint weight as
                        // given. Only an explicit false mirrors it, and any weight not in the
                        // table then becomes 500.
                        val keepWeight = colorData.shouldInvertForTheme ?: true
                        colorData.tint?.let {
                            shade = if (keepWeight)
                                it.toInt()
                            else
                                // Mirror the weight around 500
                                when (it.toInt()) {
                                    50 -> 900
                                    100 -> 800
                                    200 -> 700
                                    300 -> 600
                                    400 -> 500
                                    500 -> 400
                                    600 -> 300
                                    700 -> 200
                                    800 -> 100
                                    900 -> 50
                                    else -> 500
                                }
                        }
                    } catch (ignored: NumberFormatException) {
                    }
                }.resolveColor()

                ColorUtils.setAlphaComponent(
                    color,
                    (alpha * 255).toInt()
                )
            } else {
                // With no token, tint or type there is no colour to resolve, and callers get null
                // to apply their own default.
                null
            }
    }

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
                    val scaledSize = ZTextView.dimensionOffsetFor(size, view.context.resources).toFloat()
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

    /**
     * The colour a hex string such as "#000000" (the '#' optional) names; 0 when it does not parse.
     */
    @JvmStatic
    fun parseHexColor(color: String?): Int = parseColorOrDefault(0, color)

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
                view.setTextColor(data.color.resolveColor(view.context))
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
            when (data.snippetConfigSeparatorType?.type) {
                "dashed_medium" -> setZSeparatorType(4)
                "dashed" -> setZSeparatorType(4)
                "line" -> setZSeparatorType(0)
                "thick" -> setZSeparatorType(5)
            }
            // Color fallback order: data.color, then colorToken (skipped when null), then the
            // defaultColor resource.
            val color = resolveColorData(context, data.colorData)
                ?: colorToken?.let { DesignTokenResolver.resolveColorToken(context, it) }
                ?: ContextCompat.getColor(context, defaultColor)
            setSeparatorColor(color)
        } else {
            visibility = defaultVisibility
        }
    }

    /**
     * Draws [separator] in the style named by [type] ("dashed", "line" or "thick", as
     * [bindSeparatorType] maps them); any other name keeps its current style.
     */
    @JvmStatic
    fun applySeparatorType(separator: ZSeparator, type: String?) {
        when (type) {
            "dashed" -> separator.setZSeparatorType(4)
            "line" -> separator.setZSeparatorType(0)
            "thick" -> separator.setZSeparatorType(5)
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
            val color = resolveColorData(separator.context, type.colorData)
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
        cardRatio = view.context.getFloatResource(cardRatio),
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
                view.setSaturation(0f)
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
        "date" -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        "text" -> 1
        "phone" -> 2
        "sentence_caps" -> 16385
        "word_caps" -> 8193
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
        imageLoadListener: ZImageLoader.ImageLoadingListener? = null,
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
        AtomicLibUtils.providers?.getStringValue(url.orEmpty())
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
            val drawable = createPlaceholderDrawable(resolved?.placeHolderColor, view, isRoundedPlaceholder)

            ZImageLoader.loadUrlWithImageSize(
                view,
                null,
                url,
                null,
                -Int.MAX_VALUE,
                -Int.MAX_VALUE,
                drawable,
                null,
                ZImageLoader.ImageSize(dimension!!.width, dimension.height),
                resolved?.crossFadeConfig?.toCrossFadeConfig()
            )
        } else {
            ZImageLoader.loadUrlWithPlaceholder(
                view,
                null,
                url,
                resolved?.option ?: 0,
                null,
                -Int.MAX_VALUE,
                -Int.MAX_VALUE,
                createPlaceholderDrawable(resolved?.placeHolderColor, view, isRoundedPlaceholder),
                null,
                resolved?.crossFadeConfig?.toCrossFadeConfig(),
                true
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
                fontSize = data.disabledMessageTextViewType ?: stepper.stepperV2.DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE,
                textData = it,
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
    /**
     * [bindText] that hides the view when there is no text.
     */
    @JvmStatic
    fun bindText(textView: ZTextView?, model: TextData3?) = bindText(textView, model, View.GONE, null)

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
        if (textData == null || textData.text.isNullOrEmpty()) {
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
            textView.paint.shader = textData.gradient?.createTextGradient(
                textView.context,
                textView.text.toString(),
                textView.textSize,
                textData
            )

            textData.fontSize?.let { textView.setTextViewType(it.toInt()) }

            textView.setTextDrawableStart(textData.iconStart.text)
            textView.setTextDrawableEnd(textData.iconEnd.text)
            textView.setCompoundDrawableColor(textData.getDrawableColor(textView.context))
            // letterSpacing is divided by 10 before being applied, so 5 becomes 0.5. A missing
            // value resets spacing to 0.
            textView.setLetterSpacing(textData.letterSpacing?.div(10) ?: 0f)
            setMaxLinesNull(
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
            view.importantForAccessibility = importantForAccessibility
            view.focusable = focusability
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
                        val firstVisibleItem = llManager.findFirstVisibleItemPosition()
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
                            llManager.scrollToPosition(firstVisibleItemPosition)
                        }
                        // The final scroll is posted rather than run now, so it runs after the
                        // jump above.
                        rv.post(ScrollRunnable(llManager, rv, position))
                    } else {
                        // Layout managers other than LinearLayoutManager get the position
                        // directly, with no 10-item clamp.
                        rv.smoothScrollToPosition(position)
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

    /**
     * Puts [word] on the line being built in [currentWords]; when the line with it would not stay
     * narrower than [maxWidth], the line is closed into [lines] first and [word] starts the next.
     */
    @JvmStatic
    fun wrapWord(maxWidth: Float, paint: Paint, lines: ArrayList<String>, currentWords: ArrayList<String>, word: String) {
        if (currentWords.isNotEmpty() &&
            paint.measureText(TextUtils.join(" ", currentWords) + " " + word) >= maxWidth
        ) {
            lines.add(TextUtils.join(" ", currentWords))
            currentWords.clear()
        }
        currentWords.add(word)
    }

    /**
     * The input type a field's type name stands for ("numeric" or "text"); null for any other.
     */
    @JvmStatic
    fun getInputTypeForName(inputTypeName: String?): Int? = when (inputTypeName) {
        "numeric" -> InputType.TYPE_CLASS_NUMBER
        "text" -> InputType.TYPE_CLASS_TEXT
        else -> null
    }

    /**
     * Part of the ViewUtils2 helpers. It holds view helpers for text link styling,
     * outline and clipping setup, image and text binding, size and margin handling,
     * and wrapping strings to a given width.
     *
     * Members declared elsewhere in ViewUtils2 that this part uses:
     * fun getDashedSpacing(context: Context, data: UnderlineButtonData?): Float
     * fun wrapWord(maxWidth: Float, paint: Paint, lines: ArrayList<String>, currentWords: ArrayList<String>, word: String)
     * fun View.setPaddingDimens(start: Int?, top: Int?, end: Int?, bottom: Int?)
     * fun View.setMarginsFromResources(start: Int?, top: Int?, end: Int?, bottom: Int?)
     * fun buildPriceText(context: Context, text: String?, size: Int, prefixText: String?, suffixText: String?, strikeThrough: Float?, checkLineExistence: Boolean, semiBoldSubstrings: IntArray?, spelledOutSubstrings: FloatArray?): CharSequence
     * fun getDimenPixels(dimenRes: Int, context: Context): Int
     * fun getInputTypeForName(inputTypeName: String?): Int?
     * fun getColorForToken(context: Context, token: ColorToken): Int
     * fun bindImageDataWithDefaults(view: ImageView, imageData: ResolvedImageData?, option: Boolean?, aspectRatio: Float?, defaultsMask: Int)
     * fun loadImageOrHide(view: ImageView, imageData: ImageData2?, aspectRatio: Float?)
     * fun dpIntToPixels(dp: Int): Int
     * fun buildTextSize(textSize: TextSizeData): Int
     * The nested class EnumSwitchMaps (with the imageShape map) is declared elsewhere in ViewUtils2.
     */
    @JvmStatic
    fun applyLinkStyle(view: ZTextView?, textData: TextData2?, span: ClickableSpan) {
        if (view == null) {
            return
        }
        val context = view.context
        val linkPaint = Paint()
        val themeColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        val attributeColor = textData?.font?.let { buildTextSize(it) }
        val attributeButtonData = textData?.button
        val fontSizeData = attributeButtonData?.font
        val linkText = fontSizeData?.let { buildTextSize(it) }
        linkPaint.setColor(themeColor)
        view.setTextViewType(attributeColor ?: 13)
        val dimensionOffset = ZTextView.dimensionOffsetFor(linkText ?: 13, view.getResources()).toFloat()
        linkPaint.setTextSize(dimensionOffset)
        linkPaint.setTypeface(ResourcesCompat.getFont(context, R.font.okra_semibold))
        val link = attributeButtonData?.text
        val tagText = textData?.text
        // The text is cleared before the checks below. When the link is absent, empty, not found
        // (case-sensitive) or the view is not VISIBLE, the view is left with no text and no
        // movement method.
        view.setText(null as CharSequence?)
        val data = attributeButtonData?.underlineData
        val color = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        val measuredWidth = context.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0.0f
        val dimensionPixelSize = context.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0.0f
        val dimensionPixelSize2 = context.resources?.getDimension(R.dimen.border_stroke_width) ?: 0.0f
        val dashedSpacing = getDashedSpacing(context, data)
        val dashedUnderlineConfig = DashedUnderlineConfig(
            color,
            measuredWidth,
            dimensionPixelSize,
            dimensionPixelSize2,
            dashedSpacing,
            linkPaint
        )
        val dashedUnderlineSpan = DashedUnderlineSpan(
            "",
            dashedUnderlineConfig
        )
        if (link != null && link.length != 0 && tagText != null && tagText.contains(link, false) && view.getVisibility() == 0) {
            val indexOf = tagText.indexOf(link, 0, false)
            val spannableStringBuilder = SpannableStringBuilder(tagText)
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not extend the
            // click span.
            spannableStringBuilder.setSpan(span, indexOf, link.length + indexOf, 33)
            // The dashed underline is added only if the text carries no DashedUnderlineSpan
            // already, so it is never doubled.
            val spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, Any::class.java)
            val n = spans.size
            var i = 0
            while (true) {
                if (i < n) {
                    if (spans[i] is DashedUnderlineSpan) {
                        break
                    }
                    i++
                } else {
                    spannableStringBuilder.setSpan(dashedUnderlineSpan, indexOf, link.length + indexOf, 33)
                    break
                }
            }
            // This puts a character after the link, so the end offset of the text is not inside
            // the link span.
            spannableStringBuilder.append(" ")
            view.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            view.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
            view.setGravity(getGravityFromAlignment(textData?.alignment))
            view.setMovementMethod(LinkMovementMethod.getInstance())
            // A transparent highlight hides the selection tint that LinkMovementMethod shows while
            // the link is pressed.
            view.setHighlightColor(0)
            view.setPaddingRelative(0, 0, 0, getDimenPixels(R.dimen.sushi_spacing_nano, context))
            return
        }
        view.setMovementMethod(null)
    }
    
    @JvmStatic
    fun setRoundedOutline(cornerRadius: Float, strokeWidth: Int, view: View?) {
        if (view == null) {
            return
        }
        view.setOutlineProvider(InsetOutlineProvider(strokeWidth, cornerRadius))
        // Drawing is clipped to the outline's shape, not just its bounds.
        view.setClipToOutline(true)
    }
    
    @get:ColorInt
    @JvmStatic
    val Context.getPrimaryTextColor: Int
        get() = getColorForToken(this, ColorToken.COLOR_TEXT_PRIMARY)
    
    @JvmStatic
    fun setImageOrHide(view: ImageView?, imageData: ResolvedImageData?, defaultAspectRatio: Float?) {
        if (view == null) {
            return
        }
        val url = imageData?.url
        // 8 is GONE and 0 is VISIBLE. Image binding happens only for a non-blank URL, and a hidden
        // view keeps its old image.
        val i = (if (url == null || !url.isNotBlank()) 8 else 0)
        if (i == 0) {
            bindImageDataWithDefaults(view, imageData, null, defaultAspectRatio)
        }
        view.setVisibility(i)
    }

    @JvmStatic
    fun setTextOrHide(textView: TextView?, text: CharSequence?) {
        if (textView != null) {
            // The view is shown only for non-blank text. Text is still set while hidden.
            textView.setVisibility((if (text != null && text.isNotBlank()) View.VISIBLE else View.GONE))
        }
        textView?.setText(text)

    }
    
    @JvmStatic
    fun pxToDp(px: Int): Float {
        // This divides by physical horizontal dpi over 160, not by the density bucket. With xdpi
        // 320, 100 px gives 50.
        return (px.toFloat()) / (Resources.getSystem().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT)
    }
    
    @JvmStatic
    fun wrapTextToLines(source: String, maxWidth: Float, paint: Paint): ArrayList<String> {
        val lines = ArrayList<String>()
        val currentWords = ArrayList<String>()
        if (TextUtils.isEmpty(source)) {
            return lines
        }
        // Trailing empty paragraphs are dropped. A blank line in the middle splits into no words,
        // so it adds no line and vanishes from the output.
        val paragraphs = Regex("\\n").split(source, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (paragraph in paragraphs) {
            val words = Regex("\\s").split(paragraph, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (word in words) {
                if (paint.measureText(word) < maxWidth) {
                    wrapWord(maxWidth, paint, lines, currentWords, word)
                } else {
                    val parts: List<String>
                    if (!TextUtils.isEmpty(word) && !(paint.measureText(word) <= maxWidth)) {
                        // Split a word wider than maxWidth into pieces that each fit
                        val chunks = ArrayList<String>()
                        var start = 0
                        for (end in 1..word.length) {
                            // A piece is cut one character before it reaches maxWidth, so every
                            // emitted chunk is narrower than maxWidth. With 10 px characters and
                            // maxWidth 25, "abcdef" becomes "ab", "cd", "ef".
                            if (paint.measureText(word.substring(start, end)) >= maxWidth) {
                                chunks.add(word.substring(start, end - 1))
                                start = end - 1
                            }
                            // This runs after the cut check, so the remainder from the last cut is
                            // always emitted as the final chunk.
                            if (end == word.length) {
                                chunks.add(word.substring(start, end))
                            }
                        }
                        parts = chunks
                    } else {
                        // A word exactly maxWidth wide is kept whole rather than split.
                        parts = Arrays.asList(word)
                    }
                    for (part in parts) {
                        wrapWord(maxWidth, paint, lines, currentWords, part)
                    }
                }
            }
            // Each paragraph ends its own line, and currentWords is cleared so words never carry
            // across a newline.
            if (!currentWords.isEmpty()) {
                lines.add(TextUtils.join(" ", currentWords))
            }
            currentWords.clear()
        }
        return lines
    }
    
    @JvmStatic
    fun setImageSimple(view: ImageView, imageData: ImageData2?) {
        loadImageOrHide(view, imageData, null)
    }
    
    @JvmStatic
    fun ZButton.setButtonText(
        text: String?, size: Int,
        prefixText: String?, suffixText: String?,
        strikeThrough: Float?, checkLineExistence: Boolean = true,
        semiBoldSubstrings: IntArray? = null, spelledOutSubstrings: FloatArray? = null,
    ) {
        setText(buildPriceText(context, text, size, prefixText, suffixText, strikeThrough, checkLineExistence, semiBoldSubstrings, spelledOutSubstrings))
    }
    
    @JvmStatic
    fun createRoundedDrawable(bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        // 0 is RECTANGLE. The stroke is set even when borderWidth is 0.
        gradientDrawable.setShape(0)
        gradientDrawable.setColor(bgColor)
        // A radius of zero or less leaves square corners.
        if (radius > 0.0f) {
            gradientDrawable.setCornerRadius(radius)
        }
        gradientDrawable.setStroke(borderWidth, borderColor)
        return gradientDrawable
    }
    
    @JvmStatic
    fun getTagSizeIndex(type: String?): Int {
        // A null or unknown size maps to 2, the same as medium. The scale runs from extra small 0
        // to extra extra large 5.
        var i = 2
        if (type == TagDataSize.SIZE_LARGE) {
            i = 3
        } else if (type == TagDataSize.SIZE_EXTRA_LARGE) {
            i = 4
        } else if (type == TagDataSize.SIZE_MEDIUM) {
            i = 2
        } else if (type == TagDataSize.SIZE_SMALL) {
            i = 1
        } else if (type == TagDataSize.SIZE_EXTRA_SMALL) {
            i = 0
        } else if (type == TagDataSize.SIZE_EXTRA_EXTRA_LARGE) {
            i = 5
        }
        return i
    }
    
    @JvmStatic
    fun setCornerRadiusByShape(imageData: ImageData2?, zRoundedImageView: ZRoundedImageView, defaultRadius: Float, radius1: Float, radius2: Float, radius3: Float) {
        if (imageData == null) {
            return
        }
        val ordinal = imageData.type
        // A null type gives -1, which falls through to defaultRadius like any shape other than 1,
        // 2 or 3.
        val imageShape = if (ordinal == null) -1 else EnumSwitchMaps.imageShape[ordinal.ordinal]
        if (imageShape == 1) {
            zRoundedImageView.setCornerRadius(radius1)
            return
        } else if (imageShape == 2) {
            zRoundedImageView.setCornerRadius(radius2)
            return
        } else if (imageShape != 3) {
            zRoundedImageView.setCornerRadius(defaultRadius)
            return
        }
        zRoundedImageView.setCornerRadius(radius3)
    }

    /**
     * The ink bounds of [text] drawn at [textData]'s font size and weight, or at
     * [defaultTextType]'s when the data gives no font.
     */
    @JvmStatic
    fun getTextBounds(textData: TextData2?, text: String?, defaultTextType: Int): Rect =
        measureTextBounds(text.orEmpty(), getTextSizePx(textData?.font, defaultTextType), getSizedTypeface(textData?.font, defaultTextType))

    /**
     * [applyImageAspectRatio] for a resolved image ([ZImageData]): the same sizing from its url,
     * height (dp), border width and aspect ratio, else [fallbackAspectRatio] at [dimenRes] high.
     */
    @JvmStatic
    fun applyResolvedImageAspectRatio(imageView: ImageView?, imageData: ZImageData?, fallbackAspectRatio: Float, dimenRes: Int) {
        if (imageView == null) return
        if (imageData?.url.isNullOrEmpty()) return
        val defaultHeight = imageData?.height?.let { dpIntToPixels(it) } ?: getDimenPixels(dimenRes, imageView.context)
        val borderWidth = imageData?.border?.width?.let { (it * 2).toInt() } ?: 0
        val finalHeight = defaultHeight - borderWidth
        val finalWidth = ((imageData?.aspectRatio ?: fallbackAspectRatio) * finalHeight).toInt()
        val layoutParams = imageView.layoutParams ?: return
        if (layoutParams.height == finalHeight && layoutParams.width == finalWidth) return
        layoutParams.width = finalWidth
        layoutParams.height = finalHeight
        imageView.layoutParams = layoutParams
        imageView.requestLayout()
    }

    @JvmStatic
    fun applyImageAspectRatio(imageView: ImageView?, imageData: ImageData2?, fallbackAspectRatio: Float, dimenRes: Int) {
        if (imageView == null) {
            return
        }
        val url = imageData?.url
        if (url == null || url.isEmpty()) {
            return
        }
        val heightPx = ((imageData)?.height?.let { dpIntToPixels(it) })
        // An explicit height in dp wins. Otherwise the dimension resource is used.
        val defaultHeight = (heightPx ?: getDimenPixels(dimenRes, imageView.context))
        val dpIntToPixels2 = imageData?.border?.width
        // The data's border width is doubled for both sides and subtracted as is. For example,
        // height 120 px with border width 1 and aspect ratio 1.5 gives 118 by 177.
        val borderWidth = dpIntToPixels2?.let { (it * 2).toInt() } ?: 0
        val finalHeight = (defaultHeight - borderWidth)
        val finalAspectRatio = (imageData?.aspectRatio ?: fallbackAspectRatio)
        val finalWidth = ((finalAspectRatio * finalHeight).toInt())
        val layoutParams = imageView.layoutParams
        // If the size is unchanged, no new layout pass is requested.
        if (layoutParams.height == finalHeight && layoutParams.width == finalWidth) {
            return
        }
        layoutParams.width = finalWidth
        layoutParams.height = finalHeight
        imageView.setLayoutParams(layoutParams)
        imageView.requestLayout()
    }
    
    @JvmStatic
    fun adjustColor(brightness: Float, alpha: Float, @ColorInt color: Int): Int {
        val floatArray = FloatArray(3)
        Color.colorToHSV(color, floatArray)
        // Only value (brightness) is scaled, so hue and saturation stay. Alpha runs from 0 to 1,
        // so 0.5 gives 127.
        floatArray[2] = floatArray[2] * brightness
        return Color.HSVToColor((alpha * 255).toInt(), floatArray)
    }
    
    @JvmStatic
    fun createTag(context: Context, tag: TagSnippetData, layoutConfigData: LayoutConfigData): ZTag {
        val zTag = ZTag(context)
        // -2 is WRAP_CONTENT for both dimensions.
        zTag.setLayoutParams(ConstraintLayout.LayoutParams(-2, -2))
        setMarginsDefaults(zTag, layoutConfigData.marginStart, layoutConfigData.marginTop, layoutConfigData.marginEnd, layoutConfigData.marginBottom)
        // The default size is written back into the caller's tag before binding, so the bind sees
        // a size.
        tag.size = tag.size ?: TagDataSize.SIZE_MEDIUM
        ZTag.bindTagIfTextPresent(zTag, tag)
        zTag.setBackgroundColorOrGradient(tag)
        setPaddingDimens(zTag, layoutConfigData.paddingStart, layoutConfigData.paddingTop, layoutConfigData.paddingEnd, layoutConfigData.paddingBottom)
        return zTag
    }
    
    @JvmStatic
    fun ImageView.setSaturation(value: Float) {
        val colorMatrix = ColorMatrix()
        // 0 renders grayscale and 1 leaves colors unchanged.
        colorMatrix.setSaturation(value)
        setColorFilter(ColorMatrixColorFilter(colorMatrix))
    }
    
    @JvmStatic
    fun applyImageSize(imageView: ImageView?, imageData: ImageData2?, defaultWidth: Int, defaultHeight: Int) {
        if (imageView == null) {
            return
        }
        val url = imageData?.url
        if (url == null || url.isEmpty()) {
            return
        }
        // With both width and aspect ratio, height is width over ratio. For example, 200 px at
        // ratio 2 gives 100 px, and with border 1 the final size is 98 by 198.
        val heightPx = if (imageData?.width != null && imageData.aspectRatio != null) {
            imageData.width?.let { (dpIntToPixels(it).toFloat() / (imageData.aspectRatio ?: 1.0f)).toInt() } ?: 0
        } else {
            imageData?.height?.let { dpIntToPixels(it) } ?: getDimenPixels(defaultHeight, imageView.context)
        }
        // An explicit width wins. Otherwise width is height times aspect ratio, and only with
        // neither does the default dimension resource apply.
        val widthPx = (imageData?.width?.let { dpIntToPixels(it) }
            ?: (imageData?.height?.let { dpIntToPixels(it) }?.times((imageData?.aspectRatio ?: 0.0f))?.toInt() ?: getDimenPixels(defaultWidth, imageView.context)))
        val dpIntToPixels3 = imageData?.border?.width
        val num = if (dpIntToPixels3 != null) (dpIntToPixels3 * 2).toInt() else 0
        val i = heightPx - num
        val i2 = widthPx - num
        val layoutParams = imageView.layoutParams
        if (layoutParams.height == i && layoutParams.width == i2) {
            return
        }
        layoutParams.width = i2
        layoutParams.height = i
        imageView.setLayoutParams(layoutParams)
        imageView.requestLayout()
    }
    
    /**
     * A detached view changes nothing. The walk ends at the first parent that is not a View.
     */
    @JvmStatic
    fun disableClipChildren(view: View) {
        if (view.parent == null) {
            return
        }
        if (view is ViewGroup) {
            view.setClipChildren(false)
        }
        val parent = view.parent
        if (parent is View) {
            disableClipChildren(parent)
        }
    }
    
    @JvmStatic
    fun getGravityFromAlignment(alignment: String?): Int {
        return when (alignment) {
            "center" -> Gravity.CENTER
            "center_vertical" -> Gravity.CENTER_VERTICAL
            "left" -> Gravity.START
            "right" -> Gravity.END
            "center_horizontal" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.START
        }
    }
    
    @JvmStatic
    fun setImeOptionForAction(textInputLayout: TextInputLayout?, action: InputTextAction?) {
        if (textInputLayout == null) {
            return
        }
        if (action == null) {
            return
        }
        // This depends on the declaration order of InputTextAction. The first constant maps to
        // IME_ACTION_DONE (6), the second to IME_ACTION_NEXT (5), and any other leaves the options
        // unchanged.
        val i2 = action.ordinal
        if (i2 == 0) {
            textInputLayout.getEditText()?.setImeOptions(6)
            return
        } else if (i2 == 1) {
            textInputLayout.getEditText()?.setImeOptions(5)
            return
        } else {
            return
        }
    }
    
    @JvmStatic
    fun sizeRoundedImage(imageView: ZRoundedImageView?, imageData: ImageData2?, fallbackAspectRatio: Float, dimenRes: Int) {
        if (imageView == null) {
            return
        }
        val url = imageData?.url
        if (url == null || url.isEmpty()) {
            return
        }
        val heightPx = ((imageData)?.height?.let { dpIntToPixels(it) })
        val defaultHeight = (heightPx ?: getDimenPixels(dimenRes, imageView.context))
        val dpIntToPixels2 = imageData?.border?.width
        val borderWidth = dpIntToPixels2?.let { (it * 2).toInt() } ?: 0
        val finalHeight = defaultHeight - borderWidth
        val finalAspectRatio = imageData?.aspectRatio ?: fallbackAspectRatio
        val finalWidth = (finalAspectRatio * finalHeight).toInt()
        val layoutParams = imageView.layoutParams
        // Unlike applyImageAspectRatio, this always resets the size and requests layout, even when
        // unchanged. The view must already have layout params.
        layoutParams.width = finalWidth
        layoutParams.height = finalHeight
        imageView.setLayoutParams(layoutParams)
        imageView.requestLayout()
    }
    
    /**
     * Clipping of children and padding is turned off on each ViewGroup from view up to and
     * including stopView, skipping members of containerList. If stopView is not an ancestor, the
     * walk runs to the top of the hierarchy.
     */
    @JvmStatic
    fun disableClipInHierarchy(view: View, stopView: View?, containerList: List<ViewGroup?>) {
        if (view.parent == null) {
            return
        }
        if (view == stopView) {
            if (containerList.contains(if (view is ViewGroup) view as ViewGroup else null)) {
                return
            }
            val viewGroup = (if (view is ViewGroup) view as ViewGroup else null)
            viewGroup?.setClipChildren(false)
            viewGroup?.setClipToPadding(false)
            return
        }
        if (view is ViewGroup && !containerList.contains(view)) {
            view.setClipChildren(false)
            view.setClipToPadding(false)
        }
        val parent = view.parent
        if (parent is View) {
            disableClipInHierarchy(parent, stopView, containerList)
        }
    }
    
    @JvmStatic
    fun measureTextBounds(text: String, textSize: Float, typeface: Typeface?): Rect {
        val textPaint = TextPaint()
        textPaint.setAntiAlias(true)
        textPaint.setTextSize(textSize)
        // A null typeface keeps the paint's default.
        if (typeface != null) {
            textPaint.setTypeface(typeface)
        }
        val bounds = Rect()
        // The bounds are the tight ink box measured from the baseline, so top is negative for text
        // above it.
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }
    
    @JvmStatic
    fun setInputTypeFromString(editText: ZTextInputField?, inputTypeName: String?) {
        if (editText == null) {
            return
        }
        val inputTypeForName = getInputTypeForName(inputTypeName)
        // An unrecognised name leaves the current input type unchanged.
        if (inputTypeForName != null) {
            editText.setInputType(inputTypeForName)
        }
    }

    // This file holds part of the ViewUtils helpers: text with icons and text sizing, margins,
    // image sizing, blur view setup and border gradient drawing. Members declared elsewhere
    // that this part uses:
    // fun getFontTypeface(textSizeData: TextSizeData, context: Context): Typeface
    // fun setMarginsOnly(view: View?, marginStart: Int?, marginTop: Int?, marginEnd: Int?, marginBottom: Int?)
    // fun resolveColorData(context: Context, data: ColorData): Int?
    // fun getDimenPixels(dimenRes: Int, context: Context): Int
    // fun wrapTextToLines(source: String, maxWidth: Float, paint: Paint): ArrayList<String>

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
        }.resolveWeight()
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
        return ZTextView.dimensionOffsetFor(
            if (textSizeData != null) buildTextSize(textSizeData) else defaultTextType,
            resources
        ).toFloat()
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
        val startMargin = startDimen?.let { view?.resources?.dimenPixels(it) }
        val topMargin = topDimen?.let { view?.resources?.dimenPixels(it) }
        val endMargin = endDimen?.let { view?.resources?.dimenPixels(it) }
        val bottomMargin = bottomDimen?.let { view?.resources?.dimenPixels(it) }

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

    @JvmStatic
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
            typeface = ResourcesCompat.getFont(
                context,
                R.font.okra_medium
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
        val topMargin: Int? = data?.marginTop?.dpIntToPixels()
        val bottomMargin: Int? = data?.marginBottom?.dpIntToPixels()
        val startMargin: Int? = data?.marginStart?.dpIntToPixels()
        val endMargin: Int? = data?.marginEnd?.dpIntToPixels()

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

    /**
     * [drawBorderGradient] for a border given only as its colours (a filter pill's border).
     */
    fun drawBorderGradient(
        view: View,
        canvas: Canvas?,
        border: GradientColorData,
        paint: Paint,
        path: Path,
        rect: Rect,
        gradient: LinearGradient?,
        defaultStrokeWeight: Int,
        radii: FloatArray,
    ): LinearGradient? =
        drawBorderGradient(view, canvas, Border(colors = border.colors), paint, path, rect, gradient, defaultStrokeWeight, radii)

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
                (borderGradient.colors as? MutableList<ColorData>)?.add(border.colors!!.get(0))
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
        return getFontTypeface(textData.textSizeData, context) ?: Typeface.DEFAULT
    }

    fun setLayoutConfigMargins(view: View?, data: LayoutConfigData?) {
        // Null data leaves the margins untouched.
        if (data == null) return
        setMarginsFromDimens(view, data.marginStart, data.marginTop, data.marginEnd, data.marginBottom)
    }

    /**
     * Whether [dimension] holds a valid size (see [hasValidRange]), telling the provider when so.
     */
    @JvmStatic
    fun notifyProviderIfValid(dimension: IntRangeProvider?): Boolean = hasValidRange(dimension)

    @JvmName("notifyProviderIfValidExt")
    fun IntRangeProvider?.notifyProviderIfValid(): Boolean = hasValidRange(this)

    fun hasValidRange(rangeProvider: IntRangeProvider?): Boolean {
        // Int.MIN_VALUE on either bound counts as unset.
        if (rangeProvider != null &&
            rangeProvider.getMin() != Int.MIN_VALUE &&
            rangeProvider.getMax() != Int.MIN_VALUE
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

    /**
     * Paints [view] with a linear gradient of the colour ints [colors] (already resolved, unlike
     * setColorsBackground's resource ids), with a transparent stroke of [strokeWidth] px.
     */
    fun setColorsBackgroundDefault(
        view: View?,
        colors: IntArray,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        strokeWidth: Int = 0,
    ) {
        view?.background = GradientDrawable(orientation, colors).apply {
            setStroke(strokeWidth, Color.TRANSPARENT)
        }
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
            background = gradientColorData.createBackgroundDrawable(context, orientation = orientation)
        } else {
            var resolvedFillColor = ContextCompat.getColor(context, colorPrimaryValue)
            // The first colour replaces the default fill only when it resolves. An unresolved colour
            // keeps colorPrimaryValue.
            if (getSafely(0, gradientColorData.colors) != null) {
                resolvedFillColor = resolveColorData(context, getSafely(0, gradientColorData.colors))
                    ?: ContextCompat.getColor(context, colorPrimaryValue)
            }
            val defaultRadius: Float = context.getDimenPixels(colorSecondaryValue).toFloat()

            val colorResolver = gradientColorData.strokeColor
            val strokeColor = colorResolver?.resolveColorOr(context, resolvedFillColor) ?: resolvedFillColor

            val strokeWidth =
                gradientColorData.strokeWidth ?: context.getDimenPixels(R.dimen.dimen_0)
            background =
                createRoundedDrawable(
                    bgColor = resolvedFillColor,
                    radius = defaultRadius,
                    borderColor = strokeColor,
                    borderWidth = strokeWidth,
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
        viewLifecycleScopeLU.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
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
        view.background = createRoundedDrawable(color, radius, strokeColor, strokeWidth)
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
            "${prefix.orEmpty()}$text${suffix.orEmpty()}"
        } else {
            "${prefix.orEmpty()}${text.subSequence(0, maxLength - 1)}...${suffix.orEmpty()}"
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

        val shimmerBuilder = Shimmer.AlphaHighlightBuilder().setDuration(800L)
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
     * A [color] fill with [cornerRadii] corners and a [strokeWidth] px border of [strokeColor],
     * under a [rippleColor] ripple clipped to the same corners.
     */
    @JvmStatic
    fun setBackgroundWithStrokeAndRadii(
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
        view?.background = createRippleDrawable(rippleColor, drawable, cornerRadii, cornerRadii)
    }

    /**
     * Sets a rounded ripple background whose fill takes the stroke colour
     */
    @JvmStatic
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
                view.background = gradientColorData.createBackgroundDrawable(view.context)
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
     * The text that draws an icon of the icon font: its code, trimmed (as IconData.text).
     */
    @JvmStatic
    fun getIconText(code: String?): String = code.toTrimmedString()

    /**
     * Returns the text size for the icon, taken from its size when that is a valid number.
     */
    fun getIconTextSize(data: IconData?): Int {
        val builder = TextSizeBuilder()
        try {
            // A non-numeric size is logged and the builder's default size is kept.
            val size = data?.size
            if (size != null) {
                builder.size = size
            }
        } catch (e: NumberFormatException) {
            AtomicLibUtils.logException(e)
        }
        return builder.resolveWeight()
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
            if (textItem.prefixImage != null) {
                val imageView =
                    ImageView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(imageSize, imageSize)
                    }

                val imageData = ResolvedImageData.create(textItem.prefixImage)
                bindImageDataWithDefaults(imageView, imageData)
                horizontalLinearLayout.addView(imageView)
            }

            val textView =
                ZTextView(context).apply {
                    val textData =
                        TextData3.create(
                            textSize,
                            textItem,
                            textColorRes = R.color.sushi_grey_600,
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
                if (textItem.prefixImage != null) {
                    it.marginStart =
                        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                }
                it.marginEnd =
                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            }
            textView.layoutParams = params
        }
    }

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
            AtomicLibUtils.providers?.getStringValue(imageUrl.orEmpty())
            val imageDimension = themedData?.imageDimensionInterface
            // The !! below relies on notifyProviderIfValid returning true only for a non-null
            // dimension.
            if (imageDimension.notifyProviderIfValid()) {
                AtomicLibUtils.providers?.onLogin()
                // CENTER_INSIDE is switched to CENTER_CROP only on the sized-load path. Other scale
                // types are left unchanged.
                if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                val placeholderColor = themedData?.placeholderColor ?: placeholderColorFromParent
                val placeHolderDrawable = createPlaceholderDrawable(placeholderColor, this, setPlaceholderDrawable)
                val cacheKey = themedData?.cacheKey
                val imageSize = ZImageLoader.ImageSize(imageDimension!!.getMin(), imageDimension.getMax())
                val crossFadeConfig = themedData?.crossFadeConfig?.toCrossFadeConfig()
                ZImageLoader.loadUrlWithImageSize(this, null, imageUrl, loadingListener, -2147483647, -2147483647,
                    placeHolderDrawable, cacheKey, imageSize, crossFadeConfig)
            } else {
                val placeholderColor = themedData?.placeholderColor ?: placeholderColorFromParent
                val placeHolderDrawable = createPlaceholderDrawable(placeholderColor, this, setPlaceholderDrawable)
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
    /**
     * [setTextData] for callers that pass the already resolved text (TextData3) to bindTextData.
     */
    fun bindTextData(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    fun bindTextData(view: ZTextView?, textData: TextData2?, textColorFallback: Int? = Int.MIN_VALUE) {

        view?.run {
            textData?.let {
                visibility = View.VISIBLE
                text = textData.text

                val textColor = textData.color
                    ?.let { resolveColorData(view.context, it) }
                    ?: textColorFallback?.takeIf { it != Int.MIN_VALUE }?.let {
                        ContextCompat.getColor(view.context, it) }

                textColor?.let { color ->
                    setTextColor(color)
                }
                textData.font?.let {
                    // This cast throws if getTextSize returns anything other than a TextSizeData.
                    setTextViewType(buildTextSize(it as TextSizeData))
                }

                setMaxLinesNull(this, textData.maxLines, null)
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
        if (textData.text.isNullOrBlank()) {
            field.visibility = View.VISIBLE
            return
        }

        field.run {
            visibility = textData.visibility
            editText.setText(textData.text.toString())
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
            bindText(view, textData, visibilityIfEmpty, null)
            return
        }

        val text = textData.text

        // Empty clickable text always results in GONE, whatever visibilityIfEmpty says.
        if (text.isNullOrEmpty()) {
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

        bindText(view, processedTextData, visibilityIfEmpty, null)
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
            AtomicLibUtils.providers?.getStringValue(localImageUrl.orEmpty())
            Glide.with(context).asDrawable()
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

    /**
     * Gives [view] the [aspectRatio] (width over height) and loads [imageData] into it.
     */
    @JvmStatic
    fun setAspectRatioAndLoad(view: ZRoundedImageView?, imageData: ImageData2?, aspectRatio: Float) {
        view ?: return
        view.setAspectRatio(aspectRatio)
        loadImage(view, imageData)
    }

    /**
     * [applyOutlineRadius] in the receiver form, for a radius given as any number of px.
     */
    fun View?.applyOutlineRadius(radius: Number) = applyOutlineRadius(this, radius.toFloat())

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
        placeholderDrawable: Drawable? = createPlaceholderDrawable(null, view, false)
    ) {
        val themedData = imageData?.resolveThemedData()
        if (themedData != null) {
            val dimension = themedData.imageDimensionInterface as? SimpleImageDimension
            if (dimension.notifyProviderIfValid()) {
                val imageSize = ZImageLoader.ImageSize(dimension!!.width, dimension.height)
                ZImageLoader.loadUrlWithImageSize(view, null, themedData.url, loadingListener, -2147483647, -2147483647,
                    placeholderDrawable, null, imageSize, themedData.crossFadeConfig?.toCrossFadeConfig())
            } else {
                ZImageLoader.loadUrlWithPlaceholder(view, null, themedData.url, placeholderRes, loadingListener, -2147483647, -2147483647,
                    placeholderDrawable, null, themedData.crossFadeConfig?.toCrossFadeConfig(), true)
            }
        } else {
            // When there is no image data, the placeholder replaces any earlier image.
            view?.setImageDrawable(placeholderDrawable)
        }
    }

    /**
     * [setImageData] for callers that pass the loading listener (or null) as the third argument;
     * the default placeholder is used.
     */
    fun setImageData(
        view: AppCompatImageView?,
        imageData: ImageData2?,
        loadingListener: ZImageLoader.ImageLoadingListener?
    ) = setImageData(view, imageData, 0, loadingListener)

    /**
     * [loadImage] for callers that pass the aspect ratio as the third argument.
     */
    @JvmStatic
    fun setImageData(view: ImageView?, imageData: ImageData2?, aspectRatio: Float) =
        loadImage(view, imageData, aspectRatio)

    fun getScreenWidth(): Int = AtomicLibUtils.context.getDisplayWidth()

    /**
     * The display width in pixels as [context] sees it.
     */
    fun getScreenWidth(context: Context): Int = context.getDisplayWidth()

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
                ZImageLoader.loadUrlWithPlaceholder(view, null, themedData.url, 0, null, -2147483647, -2147483647,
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

    /**
     * The colour the context's theme sets for [attr]; 0 when it sets none.
     */
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int = ThemeUtils.resolveColorAttr(attr, context)

    /**
     * The dimension resource [id] in whole pixels.
     */
    @JvmStatic
    fun getDimenPixels(id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimenPx(id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int, context: Context): Int = context.resources.getDimensionPixelOffset(id)

    /**
     * A dimension resource id in pixels; 0 when no resource is given.
     */
    @JvmStatic
    fun resolveDimension(id: Int?, context: Context): Int =
        if (id == null || id == 0) 0 else context.resources.getDimensionPixelOffset(id)

    /** This dimension resource in pixels ([resolveDimension]). */
    fun Int.resolveDimension(context: Context): Int = resolveDimension(this, context)

    /**
     * [dp] in whole pixels of the device's display.
     */
    @JvmStatic
    fun dpToPixel(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    @JvmStatic
    fun getColor(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    @JvmStatic
    fun getColorFromToken(context: Context, token: ColorToken): Int = getColorForToken(context, token)

    /**
     * The theme's toolbar colours, for screens that build their own toolbar: the bar's background,
     * its title and icons, and its subtitle.
     */
    @JvmStatic
    fun getToolbarBackgroundColor(context: Context): Int = getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    @JvmStatic
    fun getToolbarContentColor(context: Context): Int = getColorForToken(context, ColorToken.COLOR_TEXT_PRIMARY)

    @JvmStatic
    fun getToolbarSubtitleColor(context: Context): Int = getColorForToken(context, ColorToken.COLOR_TEXT_SECONDARY)

    /**
     * Shows [textData] in [textView], or leaves the view at [emptyVisibility] with no text when
     * there is none.
     */
    @JvmStatic
    @JvmOverloads
    fun setTextData(textView: ZTextView?, textData: TextData3?, emptyVisibility: Int = View.GONE) =
        bindText(textView, textData, emptyVisibility, null)

    /**
     * [bindTextData] for callers that pass the unresolved model (TextData2) to setTextData.
     */
    fun setTextData(textView: ZTextView?, textData: TextData2?) = bindTextData(textView, textData)

    /**
     * The same for the unresolved model, leaving the view at [emptyVisibility] (e.g. INVISIBLE, so
     * it keeps its space) when there is no text. Generic so that a null model still picks the
     * TextData3 form.
     */
    fun <T : TextData2> setTextData(textView: ZTextView?, textData: T?, emptyVisibility: Int) {
        bindTextData(textView, textData)
        if (textData == null || textData.text.isNullOrEmpty()) textView?.visibility = emptyVisibility
    }

    /**
     * The default text colour of the context's theme.
     */
    @JvmStatic
    fun getDefaultColor(context: Context): Int = context.getDefaultTextColor()

    /**
     * [dp] in whole pixels of the device's display.
     */
    @JvmStatic
    @JvmName("dpIntToPixelsOf")
    fun dpIntToPixels(dp: Int): Int = dp.dpIntToPixels()

    /**
     * A rectangle filled with [color] whose corners are rounded by [radius] pixels.
     */
    @JvmStatic
    fun createBackgroundDrawable(radius: Float, color: Int, @Suppress("UNUSED_PARAMETER") view: View): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radius
        }

    @JvmStatic
    fun getColorInt(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    /**
     * [getColorFromToken] for callers that pass a colour token to getColorInt.
     */
    fun getColorInt(context: Context, token: ColorToken): Int = getColorFromToken(context, token)

    /**
     * [dp] in whole pixels of the device's display.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpIntToPixels()

    /**
     * [dp] in whole pixels for [context]'s display; the plain form of the Int.dpToPx(context)
     * extension.
     */
    @JvmStatic
    @JvmName("dpToPxFor")
    fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)

    /**
     * [text] with its markdown applied; "" for null text.
     */
    @JvmStatic
    fun getMarkdownText(context: Context?, text: String?, parseLinks: Boolean?, @Suppress("UNUSED_PARAMETER") mode: Int): CharSequence =
        with(MarkdownParser) { text.orEmpty().parseToSpannable(parseLinks == true, context) }

    /**
     * The button type for a type name: 1 for outline, 2 for text, 0 (solid) otherwise.
     */
    @JvmStatic
    fun getSushiButtonType(type: String?): Int = when {
        type != null && ZButton.OUTLINE.contains(type) -> 1
        type != null && ZButton.TEXT.contains(type) -> 2
        else -> 0
    }

    /**
     * The button size for a size name: 0 large, 2 small or mini, 1 (medium) otherwise.
     */
    @JvmStatic
    fun getSushiButtonDimension(size: String?): Int = when (size) {
        "large" -> 0
        "small", "mini" -> 2
        else -> 1
    }

    /**
     * The gradient direction named by the data's orientation, such as "top_bottom"; null when it
     * names none.
     */
    @JvmStatic
    fun getGradientOrientation(data: GradientColorData?): GradientDrawable.Orientation? =
        GradientDrawable.Orientation.entries.firstOrNull { it.name.equals(data?.orientation, ignoreCase = true) }

    // region Names the callers use for the helpers above

    /**
     * The dimension resource [id] in whole pixels.
     */
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    fun dimenToPx(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    /**
     * [dp] in whole pixels of the device's display.
     */
    @JvmStatic
    fun dimenToPx(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun dimenPx(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    fun getDimenInPx(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    fun getDimen(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    fun resolveDimen(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    fun getDimenPixelSize(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    /** [getDimenPixelSize] read from this context. */
    fun Context.getDimenPixelSize(@DimenRes id: Int): Int = getDimenPixelSize(id, this)

    @JvmStatic
    fun applyDimen(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    fun getDimenPixelOffset(@DimenRes id: Int, context: Context): Int = getDimensionPixelOffset(id, context)

    /**
     * [dp] in pixels of the device's display, unrounded.
     */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp.dpToPxExact()

    @JvmStatic
    fun dpToPxFloat(dp: Int): Float = dp.toFloat().dpToPxExact()

    @JvmStatic
    fun floatDpToPx(dp: Float): Float = dp.dpToPxExact()

    @JvmStatic
    fun floatDpToPx(dp: Int): Float = dp.toFloat().dpToPxExact()

    /**
     * [dp] in whole pixels of this context's display.
     */
    @JvmStatic
    fun floatDpToPx(context: Context, dp: Float): Int = dpToPxRounded(context, dp)

    /**
     * [dp] in whole pixels of the device's display.
     */
    @JvmStatic
    fun toPixels(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun toPixels(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun toPx(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun toPx(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun dpToPxInt(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun intDpToPx(dp: Int): Int = dp.dpIntToPixels()

    /**
     * VISIBLE when [visible], else GONE.
     */
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    /**
     * Shows the icon text of [data] in [view], or hides the view when there is none.
     */
    @JvmStatic
    fun setIconData(view: ZIconFontTextView?, data: IconTextData?) = bindIconTextData(view, data)

    /**
     * Shows [data] in [view] with [defaultColor] where its colour does not resolve, or hides the
     * view when there is no data.
     */
    @JvmStatic
    @JvmOverloads
    fun setIconData(view: ZIconFontTextView?, data: IconData?, defaultColor: Int? = null) =
        view.bindIconText(data, View.GONE, defaultColor)

    @JvmStatic
    fun setIconData(view: ZIconFontTextView?, data: IconData?, defaultVisibility: Int, defaultColor: Int?) =
        view.bindIconText(data, defaultVisibility, defaultColor)

    /**
     * Sets the margins given as dimension resources; a side left null keeps its margin.
     */
    @JvmStatic
    @JvmOverloads
    fun setMarginsDefaults(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) {
        val res = view?.resources ?: return
        setMargins(
            view,
            start?.let { res.getDimensionPixelOffset(it) },
            top?.let { res.getDimensionPixelOffset(it) },
            end?.let { res.getDimensionPixelOffset(it) },
            bottom?.let { res.getDimensionPixelOffset(it) },
        )
    }

    @JvmStatic
    @JvmOverloads
    fun setMarginDimens(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) = setMarginsDefaults(view, start, top, end, bottom)

    /**
     * Sets the margins given in pixels; a side left null keeps its margin.
     */
    @JvmStatic
    @JvmOverloads
    fun updateMargins(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMargins(view, start, top, end, bottom)

    /**
     * Sets the padding given as dimension resources; a side left null keeps its padding.
     */
    @JvmStatic
    @JvmOverloads
    fun setPaddingRes(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) = setPaddingDimens(view, start, top, end, bottom)

    /**
     * Sets the start and end padding of [view] in pixels; top and bottom keep theirs.
     */
    @JvmStatic
    fun setPaddingStartEnd(start: Int, end: Int, view: View?) {
        view?.setPaddingRelative(start, view.paddingTop, end, view.paddingBottom)
    }

    /**
     * Tints [view] with [color]: the text (icon-font glyphs) and compound drawables of a text view,
     * or the image of an image view. [tintList], when given, is used in place of [color], and
     * [mode], when given, sets how the drawable tints blend.
     */
    @JvmStatic
    fun applyTint(
        view: View?,
        color: Int,
        tintList: android.content.res.ColorStateList?,
        mode: android.graphics.PorterDuff.Mode?,
    ) {
        val tint = tintList ?: android.content.res.ColorStateList.valueOf(color)
        when (view) {
            is android.widget.TextView -> {
                view.setTextColor(tint)
                androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(view, tint)
                mode?.let { androidx.core.widget.TextViewCompat.setCompoundDrawableTintMode(view, it) }
            }
            is android.widget.ImageView -> {
                androidx.core.widget.ImageViewCompat.setImageTintList(view, tint)
                mode?.let { androidx.core.widget.ImageViewCompat.setImageTintMode(view, it) }
            }
        }
    }

    /**
     * Colours the icon of [view] (an icon-font text or an image) with [color]; see [applyTint].
     */
    @JvmStatic
    fun applyIconColor(
        view: View?,
        color: Int,
        tintList: android.content.res.ColorStateList?,
        mode: android.graphics.PorterDuff.Mode?,
    ) = applyTint(view, color, tintList, mode)

    /**
     * Sets the start and end padding of [view] to [padding] + [offset] px; top and bottom keep
     * theirs.
     */
    @JvmStatic
    fun setHorizontalPadding(padding: Int, offset: Int, view: View?) {
        view?.setPaddingRelative(padding + offset, view.paddingTop, padding + offset, view.paddingBottom)
    }

    /**
     * Sets the top and bottom padding of [view] to [padding] + [offset] px; the sides keep theirs.
     */
    @JvmStatic
    fun setVerticalPadding(padding: Int, offset: Int, view: View?) {
        view?.setPaddingRelative(view.paddingStart, padding + offset, view.paddingEnd, padding + offset)
    }

    /**
     * Sets the top margin of [view] to [margin] + [offset] px (when it has margin layout params).
     */
    @JvmStatic
    fun setMarginTop(margin: Int, offset: Int, view: View?) {
        setMargins(view, top = margin + offset)
    }

    /**
     * Sets the bottom margin of [view] to [margin] + [offset] px (when it has margin layout params).
     */
    @JvmStatic
    fun setMarginBottom(margin: Int, offset: Int, view: View?) {
        setMargins(view, bottom = margin + offset)
    }

    /**
     * Puts the space of the dimension resource [spacing] above and below [view], as its top and
     * bottom margins.
     */
    @JvmStatic
    fun setVerticalSpacing(view: View, @DimenRes spacing: Int) {
        setMarginDimens(view, top = spacing, bottom = spacing)
    }

    /**
     * A [color] background with corners of [radius] px; nothing without a view.
     */
    @JvmStatic
    fun setCornerRadiusBackgroundWithColorRes(radius: Float, color: Int, view: View?) {
        view?.let { setCornerRadiusBackground(radius, color, it) }
    }

    /**
     * Draws a border of [color], [widthRes] (a dimension resource) wide, around [view]'s
     * background, with corners of [cornerRadius] px when given.
     */
    @JvmStatic
    fun setStrokeBorder(view: View, color: Int, cornerRadius: Float?, @DimenRes widthRes: Int) {
        val drawable = (view.background as? GradientDrawable)?.mutate() as? GradientDrawable ?: GradientDrawable()
        drawable.setStroke(view.resources.getDimensionPixelSize(widthRes), color)
        cornerRadius?.let { drawable.cornerRadius = it }
        view.background = drawable
    }

    /**
     * Fills [view]'s background with [color], with corners of [cornerRadius] px and a thin border
     * of [strokeColor] when those are given.
     */
    @JvmStatic
    fun setViewBackgroundColor(view: View, color: Int, cornerRadius: Float?, strokeColor: Int?) {
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius?.let { this.cornerRadius = it }
            strokeColor?.let { setStroke(view.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), it) }
        }
    }

    /**
     * Runs [block] on [recyclerView].
     */
    @JvmStatic
    fun withRecyclerView(recyclerView: RecyclerView, block: (RecyclerView) -> Unit) {
        block(recyclerView)
    }

    /**
     * Shows [view] when [visible], else removes it from the layout.
     */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Colours the status bar of the activity behind [context] with the colour of [token]; nothing
     * when the context is not an activity.
     */
    @JvmStatic
    fun setStatusBarColor(context: Context?, token: ColorToken) {
        val activity = context as? android.app.Activity ?: return
        activity.window?.statusBarColor = getColorForToken(activity, token)
    }

    /**
     * Fills [view]'s background with [gradientColorData] when given, else with [colorData], with
     * corners of [cornerRadius] px; the background is left as it is when neither resolves.
     */
    @JvmStatic
    fun setBackgroundColorData(view: View, colorData: ColorData?, gradientColorData: GradientColorData?, cornerRadius: Float) {
        val drawable = gradientColorData?.createBackgroundDrawable(view.context)
            ?: resolveColorData(view.context, colorData)?.let { color -> GradientDrawable().apply { setColor(color) } }
            ?: return
        drawable.cornerRadius = cornerRadius
        view.background = drawable
    }

    /**
     * Sizes [imageView] to the height of the dimension resource [heightRes] and a width of that
     * height times the image's aspect ratio, or [defaultRatio] when the image has none.
     */
    @JvmStatic
    fun setImageSizeWithRatio(imageView: ImageView?, imageData: ImageData2?, defaultRatio: Float, @DimenRes heightRes: Int) {
        imageView ?: return
        val height = imageView.resources.getDimensionPixelSize(heightRes)
        val ratio = imageData?.aspectRatio ?: defaultRatio
        val params = imageView.layoutParams ?: ViewGroup.LayoutParams(0, 0)
        params.height = height
        params.width = (height * ratio).toInt()
        imageView.layoutParams = params
    }

    /**
     * Shows [view] and grows it to its full height with an animation; [duration] turns the height
     * in px into the animation time in ms (a number).
     */
    @JvmStatic
    fun expand(view: View, duration: (Int) -> Any?) =
        com.zomato.ui.lib.utils.ExpandCollapseUtils.expand(view) { (duration(it) as Number).toLong() }

    /**
     * Shrinks [view] to nothing with an animation and then hides it; [duration] turns the height in
     * px into the animation time in ms (a number).
     */
    @JvmStatic
    fun collapse(view: View, duration: (Int) -> Any?) =
        com.zomato.ui.lib.utils.ExpandCollapseUtils.collapse(view) { (duration(it) as Number).toLong() }

    /**
     * Runs [action] on each click of [view], after reporting the click of [data] to the tracker
     * when [data] carries tracking.
     */
    @JvmStatic
    fun setActionClickListener(view: View, data: Any?, action: () -> Unit) {
        view.setOnClickListener {
            (data as? com.zomato.ui.atomiclib.uitracking.UiTrackingData)?.let {
                com.zomato.ui.atomiclib.init.AtomicLibUtils.providers?.getTracker()?.trackClick(it)
            }
            action()
        }
    }

    /**
     * Loads the image at [url] in [scope] and makes it the background of [view]; the background is
     * left as it is when the image cannot be loaded.
     */
    @JvmStatic
    fun loadBackgroundImage(view: View, scope: kotlinx.coroutines.CoroutineScope, url: String) {
        scope.launch {
            val drawable = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                try {
                    com.bumptech.glide.Glide.with(view).load(url).submit().get()
                } catch (e: java.util.concurrent.ExecutionException) {
                    null
                }
            }
            drawable?.let { view.background = it }
        }
    }

    /**
     * Sets the padding of [view2] given as dimension resources; a side left null keeps its padding.
     */
    @JvmStatic
    fun setPaddingFromRes(
        view2: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) = setPaddingDimens(view2, start, top, end, bottom)

    /**
     * The height of the system bars at the bottom of [activity]'s window plus [extra] pixels; just
     * [extra] while the window has no insets yet.
     */
    @JvmStatic
    fun getBottomInset(activity: android.app.Activity, extra: Int): Int {
        val insets = androidx.core.view.ViewCompat.getRootWindowInsets(activity.window.decorView)
        return (insets?.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())?.bottom ?: 0) + extra
    }

    /**
     * A rectangle of [bgColor] with corners of [radius] px and a [strokeWidth] px border of
     * [strokeColor].
     */
    @JvmStatic
    @JvmOverloads
    fun setSolidBackgroundWithDefaults(
        view: View,
        bgColor: Int,
        radius: Float,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setSolidBackground(view, bgColor, radius, strokeColor, strokeWidth, dashGap, dashWidth)

    /**
     * As [setSolidBackgroundWithDefaults] with per-corner radii.
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundedRectBackground(
        view: View?,
        bgColor: Int,
        cornerRadii: FloatArray,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setCornerRadiiBackground(view, bgColor, cornerRadii, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    @JvmOverloads
    fun setRoundedRectBackground(
        view: View,
        bgColor: Int,
        cornerRadius: Float,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setSolidBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth, dashGap, dashWidth)

    /**
     * A rectangle of [color] with corners of [radius] px on [view].
     */
    @JvmStatic
    fun setRoundedRectBackground(radius: Float, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setRoundedRectBackground(radius: Int, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius.toFloat(), color, view)

    /**
     * A rectangle of [bgColor] with a [strokeWidth] px border of [strokeColor] and square corners.
     */
    @JvmStatic
    fun setBackgroundWithStroke(view: View, bgColor: Int, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, bgColor, 0f, strokeColor, strokeWidth)

    @JvmStatic
    @JvmOverloads
    fun setBackgroundWithStroke(
        view: View,
        bgColor: Int,
        cornerRadius: Float,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setSolidBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    @JvmOverloads
    fun setBackgroundWithStroke(
        view: View?,
        bgColor: Int,
        cornerRadii: FloatArray,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setCornerRadiiBackground(view, bgColor, cornerRadii, strokeColor, strokeWidth, dashGap, dashWidth)

    /**
     * Rounds the outline of [view] by [radius] px and clips it to that outline.
     */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Float) {
        view ?: return
        applyRoundedOutline(view, radius)
    }

    @JvmStatic
    fun setCornerRadius(view: View?, radius: Int) = setCornerRadius(view, radius.toFloat())

    /**
     * [dp] converted and applied as the rounded outline of [view].
     */
    @JvmStatic
    fun setCornerRadius(dp: Int, view: View?) = setCornerRadius(view, dp.dpIntToPixels().toFloat())

    /**
     * Rounds [view]'s outline by [radius] px, moved by [offset] px, and clips to it; null leaves
     * it as it is.
     */
    @JvmStatic
    fun setCornerRadius(radius: Float, offset: Int, view: View?) {
        view ?: return
        applyRoundedOutline(view, radius, OutlineType.BOTH, offset)
    }

    @JvmStatic
    fun setRoundedCorners(radius: Float, offset: Int, view: View?) = setCornerRadius(radius, offset, view)

    @JvmStatic
    fun setRoundedCorners(radius: Int, offset: Int, view: View?) = setCornerRadius(radius.toFloat(), offset, view)

    @JvmStatic
    fun setRoundedCorners(view: View?, radius: Float) = setCornerRadius(view, radius)

    @JvmStatic
    fun applyCornerRadius(radius: Float, offset: Int, view: View?) = setCornerRadius(radius, offset, view)

    @JvmStatic
    fun applyCornerRadius(radius: Int, offset: Int, view: View?) = setCornerRadius(radius.toFloat(), offset, view)

    /**
     * Shows [imageData] in [view] at its own aspect ratio, else [aspectRatio].
     */
    @JvmStatic
    @JvmOverloads
    fun setImage(view: ImageView?, imageData: ZImageData?, aspectRatio: Float? = null) =
        bindImageData(view, imageData, false, aspectRatio)

    @JvmStatic
    @JvmOverloads
    fun setImage(view: ImageView?, imageData: ImageData2?, aspectRatio: Float? = null) =
        loadImage(view, imageData, aspectRatio)

    /*
     * The loadImage / setImageData forms for resolved image data (as [setImage]). The data is
     * non-null here so that calls passing a bare null keep resolving to the ImageData2 forms.
     */
    @JvmStatic
    @JvmName("loadResolvedImage")
    fun loadImage(view: ImageView?, imageData: ZImageData, aspectRatio: Float? = null) =
        setImage(view, imageData, aspectRatio)

    @JvmStatic
    @JvmName("setResolvedImageDataOf")
    fun setImageData(view: ImageView?, imageData: ZImageData, aspectRatio: Float? = null) =
        setImage(view, imageData, aspectRatio)

    /**
     * [bindImageData] for callers that name it setImageData (resolved data, rounded-placeholder flag,
     * aspect ratio).
     */
    @JvmStatic
    fun setImageData(view: ImageView?, imageData: ZImageData?, isRoundedPlaceholder: Boolean?, aspectRatio: Float?) =
        bindImageData(view, imageData, isRoundedPlaceholder, aspectRatio)

    @JvmStatic
    @JvmOverloads
    fun setResolvedImageData(view: ImageView?, imageData: ZImageData?, aspectRatio: Float? = null) =
        setImage(view, imageData, aspectRatio)

    /**
     * Sends clicks on [view] to [listener] with the data [dataProvider] gives at the time of the
     * click.
     */
    @JvmStatic
    fun <T> setClickListenerWithData(view: View?, dataProvider: () -> T?, listener: (T?) -> Unit) {
        view?.setOnClickListener { listener(dataProvider()) }
    }

    /**
     * Sends clicks on [view] to [listener], which finds the clicked data on its own.
     */
    @JvmStatic
    fun setClickListenerWithData(
        view: View?,
        @Suppress("UNUSED_PARAMETER") dataProvider: () -> Any?,
        listener: View.OnClickListener?,
    ) {
        view?.setOnClickListener(listener)
    }

    /**
     * The margins and padding of [data] (dimension resources) on [view].
     */
    @JvmStatic
    fun applyLayoutConfig(view: View?, data: LayoutConfigData?) {
        data ?: return
        setLayoutConfigMargins(view, data)
        setPaddingFromConfig(view, data)
    }

    @JvmStatic
    fun setLayoutMargins(view: View?, data: LayoutConfigData?) = setLayoutConfigMargins(view, data)

    /**
     * Gives [view] the width that shows the number of items the float dimen [itemsPerScreenRes]
     * names across the screen, less [spacing] px between them; [viewWidth] is the renderer's
     * layout type, as for [calculateCardWidth] (1 fills the parent).
     */
    @JvmStatic
    @JvmOverloads
    fun setWidthForItemsPerScreen(
        view: View?,
        itemsPerScreenRes: Int,
        viewWidth: Int,
        spacing: Int = 0,
        minItemsPerScreen: Int = 0,
    ) {
        view ?: return
        val items = maxOf(androidx.core.content.res.ResourcesCompat.getFloat(view.resources, itemsPerScreenRes), minItemsPerScreen.toFloat(), 1f)
        val width = calculateCardWidth(view.context, viewWidth, items, null, spacing, 4)
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = width
        view.layoutParams = params
    }

    @JvmStatic
    fun resolveColorToken(context: Context, token: ColorToken): Int = getColorForToken(context, token)

    /**
     * The colour of a design [token]; the token forms of [resolveColor] and [getColor].
     */
    @JvmStatic
    fun resolveColor(context: Context, token: ColorToken): Int = getColorForToken(context, token)

    @JvmStatic
    fun getColor(context: Context, token: ColorToken): Int = getColorForToken(context, token)

    @JvmStatic
    fun resolveColorOrNull(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    // endregion

    // region More names the callers use for the helpers above

    @JvmStatic
    fun bindTextWithDefaults(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun bindTextView(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun applyTextData(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun setTextFromData(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun setText(textView: ZTextView?, textData: TextData3?) = setTextData(textView, textData)

    /**
     * Shows [text] in [textView], or hides the view when it is blank.
     */
    @JvmStatic
    fun setText(textView: TextView?, text: CharSequence?) = setTextOrHide(textView, text)

    @JvmStatic
    fun setData(view: ZTextView?, textData: TextData2?) = bindTextData(view, textData)

    /**
     * [setTextData] for callers that pass the resolved text (TextData3) to setData.
     */
    fun setData(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun <T> setData(view: View?, dataProvider: () -> T?, listener: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, listener)

    /**
     * A rectangle of [bgColor] with corners of [cornerRadius] px and a [strokeWidth] px border of
     * [strokeColor].
     */
    @JvmStatic
    @JvmOverloads
    fun applyBackground(
        view: View,
        bgColor: Int,
        cornerRadius: Float,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setSolidBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    fun applyBackground(view: View, bgColor: Int, cornerRadius: Int, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, bgColor, cornerRadius.toFloat(), strokeColor, strokeWidth)

    @JvmStatic
    @JvmOverloads
    fun applyBackground(
        view: View?,
        bgColor: Int,
        cornerRadii: FloatArray,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setCornerRadiiBackground(view, bgColor, cornerRadii, strokeColor, strokeWidth, dashGap, dashWidth)

    /**
     * A rectangle of [bgColor] rounded at the corners [cornerRadiusData] names, by its radius in px.
     */
    @JvmStatic
    fun applyBackground(view: View?, bgColor: Int, cornerRadiusData: CornerRadiusData?) =
        setRoundedBackground(view, bgColor, getCornerRadii(cornerRadiusData, (cornerRadiusData?.radius ?: 0).toFloat()))

    @JvmStatic
    fun applyBackground(radius: Float, color: Int, view: View): GradientDrawable = setRoundedBackground(radius, color, view)

    @JvmStatic
    @JvmOverloads
    fun setRoundedBackgroundWithStroke(
        view: View?,
        bgColor: Int,
        cornerRadii: FloatArray,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setCornerRadiiBackground(view, bgColor, cornerRadii, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View, bgColor: Int, cornerRadius: Int, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, bgColor, cornerRadius.toFloat(), strokeColor, strokeWidth)

    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View, bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth)

    @JvmStatic
    @JvmOverloads
    fun setBackgroundWithBorder(
        view: View,
        bgColor: Int,
        cornerRadius: Float,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setSolidBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    fun setBackgroundStyle(view: View, bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth)

    @JvmStatic
    fun setBackgroundStyle(view: View, bgColor: Int, cornerRadius: Int, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, bgColor, cornerRadius.toFloat(), strokeColor, strokeWidth)

    /**
     * Sets the margins given as dimension resources; a side left null keeps its margin.
     */
    @JvmStatic
    @JvmOverloads
    fun setMarginsRes(
        view: View?,
        @DimenRes startRes: Int? = null,
        @DimenRes topRes: Int? = null,
        @DimenRes endRes: Int? = null,
        @DimenRes bottomRes: Int? = null,
    ) = setMarginsDefaults(view, startRes, topRes, endRes, bottomRes)

    /**
     * START for text that reads left to right, END for text that reads right to left.
     */
    @JvmStatic
    fun getTextGravity(text: String): Int =
        if (java.text.Bidi(text, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight()) Gravity.START
        else Gravity.END

    /**
     * The gravity an alignment name such as "center" or "right" stands for; START by default.
     */
    @JvmStatic
    fun getGravity(alignment: String?): Int = getGravityFromAlignment(alignment)

    /**
     * Rounds [imageView]'s corners for [imageData]'s shape, in pixels: [circleRadius] for a circle,
     * [roundedRadius] for a rounded image, [rectangleRadius] for a rectangle and [defaultRadius]
     * when the data names no shape.
     */
    @JvmStatic
    fun setImageCornerRadius(
        imageData: ImageData2?,
        imageView: ZRoundedImageView?,
        defaultRadius: Float,
        roundedRadius: Float,
        circleRadius: Float,
        rectangleRadius: Float
    ) {
        imageView?.setCornerRadius(
            when (imageData?.type) {
                ImageShape.CIRCLE -> circleRadius
                ImageShape.ROUNDED -> roundedRadius
                ImageShape.RECTANGLE -> rectangleRadius
                null -> defaultRadius
            }
        )
    }

    /**
     * Draws [imageData]'s border over [imageView]: its first colour as a stroke [borderWidth] dp
     * wide, following the view's corner radius. Without a border (or a colour) the view's
     * foreground is cleared, so a recycled view keeps no old stroke.
     */
    @JvmStatic
    fun setImageBorder(imageView: ZRoundedImageView?, imageData: ImageData2?, borderWidth: Float) {
        imageView ?: return
        val color = imageData?.border?.colors?.firstOrNull()?.let { resolveColorData(imageView.context, it) }
        imageView.foreground = color?.let {
            GradientDrawable().apply {
                cornerRadius = imageView.cornerRadius
                setStroke(dpToPxFloat(borderWidth).toInt().coerceAtLeast(1), it)
            }
        }
    }

    /**
     * Binds [textData] to [view] with at most [maxLines] lines; [shouldLayout] asks for a new
     * layout pass afterwards, for views whose size depends on the text.
     */
    @JvmStatic
    fun bindTextData(view: ZTextView?, textData: TextData3?, shouldLayout: Boolean, maxLines: Int) {
        setTextData(view, textData)
        view?.maxLines = maxLines
        if (shouldLayout) view?.requestLayout()
    }

    /**
     * Sizes [imageView] from [imageData]'s aspect ratio, else [aspectRatio], at the size of the
     * dimension resource [defaultImageSize].
     */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData2?, aspectRatio: Float, @DimenRes defaultImageSize: Int) =
        applyImageAspectRatio(imageView, imageData, aspectRatio, defaultImageSize)

    @JvmStatic
    fun clipToRoundedCorners(radius: Float, offset: Int, view: View?) = setCornerRadius(radius, offset, view)

    @JvmStatic
    fun clipToRoundedCorners(radius: Int, offset: Int, view: View?) = setCornerRadius(radius.toFloat(), offset, view)

    @JvmStatic
    fun clipToRoundedCorners(view: View?, radius: Int) = setCornerRadius(view, radius.toFloat())

    /** Clips [view] to corners of [radius] px on the sides [outlineType] names ([applyRoundedOutline]). */
    @JvmStatic
    fun clipToRoundedCorners(view: View, radius: Float, outlineType: OutlineType?) = applyRoundedOutline(view, radius, outlineType)

    /**
     * The margins and padding of [data] (dimension resources) on [view].
     */
    @JvmStatic
    fun setLayoutConfig(view: View?, data: LayoutConfigData?) = applyLayoutConfig(view, data)

    /**
     * Runs [action] once [view] has been laid out.
     */
    @JvmStatic
    fun runAfterLayout(view: View?, action: () -> Unit) = runWhenLaidOut(view, action)

    @JvmStatic
    fun runAfterLayout(view: View?, action: Runnable) = runWhenLaidOut(view) { action.run() }

    /**
     * [text] with its markdown applied; "" for null text.
     */
    @JvmStatic
    @JvmOverloads
    fun parseMarkdownTextDefaults(context: Context?, text: String?, parseLinks: Boolean = false): CharSequence =
        getMarkdownText(context, text, parseLinks, 0)

    /**
     * [dp] in whole pixels of this context's display.
     */
    @JvmStatic
    fun intDpToPxContext(dp: Int, context: Context): Int = dp.dpToPx(context)

    /**
     * Shows [data] on [separator], coloured by [defaultColorToken] and then [defaultColorResId]
     * where it names no colour; hides the separator when there is no data.
     */
    @JvmStatic
    @JvmOverloads
    fun setSeparator(
        separator: ZSeparator?,
        data: SnippetConfigSeparator?,
        @ColorRes defaultColorResId: Int = R.color.sushi_grey_300,
        defaultColorToken: ColorToken? = ColorToken.COLOR_BORDER_INTENSE,
    ) {
        separator?.bindSeparator(data, View.GONE, defaultColorResId, defaultColorToken)
    }

    @JvmStatic
    fun resolveThemeColor(context: Context, token: ColorToken): Int = getColorForToken(context, token)

    /**
     * Loads [imageData] into [view] at its own aspect ratio, else [aspectRatio].
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageData(view: ImageView?, imageData: ImageData2?, aspectRatio: Float? = null) =
        loadImage(view, imageData, aspectRatio)

    /**
     * The dimension resource [id] in pixels, unrounded.
     */
    @JvmStatic
    fun getDimension(@DimenRes id: Int, context: Context): Float = context.resources.getDimension(id)

    @JvmStatic
    fun dimen(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    /**
     * Gives [view] a height of [height] px.
     */
    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        view ?: return
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewHeight(height: Int, view: View?) = setViewHeight(view, height)

    /**
     * Gives [view] a height of [height] px and a minimum height of [minHeight] px.
     */
    @JvmStatic
    fun setViewHeight(height: Int, minHeight: Int, view: View?) {
        view ?: return
        view.minimumHeight = minHeight
        setViewHeight(view, height)
    }

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @JvmStatic
    val screenWidth: Int
        @JvmName("screenWidthPx")
        get() = getScreenWidth()

    // endregion

    // region Further names the callers use for the helpers above

    @JvmStatic
    fun getColorFromColorData(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    @JvmStatic
    fun resolveColorInt(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    /**
     * The secondary text colour of the context's theme.
     */
    @JvmStatic
    fun getSecondaryTextColor(context: Context): Int = getColorForToken(context, ColorToken.COLOR_TEXT_SECONDARY)

    @JvmStatic
    fun applyBorderAndBackground(view: View, color: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, color, cornerRadius, strokeColor, strokeWidth)

    @JvmStatic
    fun toPixelsInt(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun toPixelsInt(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun dpIntToPx(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun getDimensionPx(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    fun dimenToPixels(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    @JvmOverloads
    fun setSeparatorData(
        separator: ZSeparator?,
        data: SnippetConfigSeparator?,
        @ColorRes defaultColorResId: Int = R.color.sushi_grey_300,
    ) = setSeparator(separator, data, defaultColorResId)

    @JvmStatic
    @JvmOverloads
    fun setupSeparator(separator: ZSeparator?, data: SnippetConfigSeparator?, @ColorRes color: Int = R.color.sushi_grey_300) =
        setSeparator(separator, data, color)

    @JvmStatic
    @JvmOverloads
    fun setPaddingFromDimens(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) = setPaddingDimens(view, start, top, end, bottom)

    @JvmStatic
    fun setOnLazyTrackedClickListener(view: View, trackingData: (() -> UiTrackingData?)?, clickListener: View.OnClickListener?) =
        setLazyTrackedClickListener(view, trackingData, clickListener)

    /**
     * Sets the layout gravity of [view] within a linear or frame layout parent.
     */
    @JvmStatic
    fun setLayoutGravity(gravity: Int, view: View?) {
        view ?: return
        setViewGravity(gravity, view)
    }

    @JvmStatic
    fun findOrientation(data: GradientColorData?): GradientDrawable.Orientation? = getGradientOrientation(data)

    @JvmStatic
    fun bindIconData(view: ZIconFontTextView?, data: IconData?) = view.bindIconText(data)

    @JvmStatic
    fun setIcon(textView: ZIconFontTextView?, iconData: IconData?) = textView.bindIconText(iconData)

    @JvmStatic
    fun applyMargins(view: View, data: MarginConfigData?) = view.setMarginsFromConfig(data)

    /**
     * Sets the margins given as dimension resources; a side left null keeps its margin.
     */
    @JvmStatic
    @JvmOverloads
    fun applyMargins(
        view: View?,
        @DimenRes marginStartRes: Int? = null,
        @DimenRes marginTopRes: Int? = null,
        @DimenRes marginEndRes: Int? = null,
        @DimenRes marginBottomRes: Int? = null,
    ) = setMarginsDefaults(view, marginStartRes, marginTopRes, marginEndRes, marginBottomRes)

    /**
     * Sets the margins given in pixels; a side left null keeps its margin.
     */
    @JvmStatic
    @JvmOverloads
    fun setMarginsPx(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMargins(view, start, top, end, bottom)

    /**
     * Writes the margins given in pixels, even when none changes; a side left null keeps its
     * margin.
     */
    @JvmStatic
    @JvmOverloads
    fun setMarginsOnlyDefaults(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMarginsOnly(view, start, top, end, bottom)

    /**
     * Fades [view] to [alpha].
     */
    @JvmStatic
    fun applyAlpha(view: View?, alpha: Float) {
        view?.alpha = alpha
    }

    /**
     * Fades each child of [viewGroup] to [alpha], leaving out [excludeView] and [excludeViews].
     */
    @JvmStatic
    fun applyAlpha(viewGroup: ViewGroup?, alpha: Float, excludeView: ShimmerView?, vararg excludeViews: View) =
        setAlphaExcluding(viewGroup, alpha, excludeView, *excludeViews)

    @JvmStatic
    fun setViewAlpha(view: View?, alpha: Float) = applyAlpha(view, alpha)

    @JvmStatic
    fun setViewAlpha(viewGroup: ViewGroup?, alpha: Float, excludeView: ShimmerView?, vararg excludeViews: View) =
        setAlphaExcluding(viewGroup, alpha, excludeView, *excludeViews)

    @JvmStatic
    fun <T> setOnClickWithDataProvider(view: View?, dataProvider: () -> T?, listener: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun <T> setOnClickListenerWithData(view: View?, dataProvider: () -> T?, listener: (T?) -> Unit) =
        setClickListenerWithData(view, dataProvider, listener)

    /**
     * Sends clicks on [view] to [listener] while there is [data] for it; without data the view
     * takes no clicks.
     */
    @JvmStatic
    fun setOnClickListenerWithData(view: View?, data: Any?, listener: View.OnClickListener?) {
        view ?: return
        if (data == null) {
            view.setOnClickListener(null)
            view.isClickable = false
        } else {
            view.setOnClickListener(listener)
        }
    }

    /**
     * A rectangle of [color] with corners of [radius] px on [view].
     */
    @JvmStatic
    fun setCornerBackground(radius: Int, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius.toFloat(), color, view)

    @JvmStatic
    fun setCornerBackground(radius: Float, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setCornerBackground(view: View?, color: Int, cornerRadii: FloatArray) = setRoundedBackground(view, color, cornerRadii)

    @JvmStatic
    fun applyCornerBackground(radius: Float, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius, color, view)

    @JvmStatic
    @JvmOverloads
    fun applyCornerBackground(
        view: View?,
        color: Int,
        cornerRadii: FloatArray,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setCornerRadiiBackground(view, color, cornerRadii, strokeColor, strokeWidth, dashGap, dashWidth)

    /**
     * [text] with its markdown applied; "" for null text.
     */
    @JvmStatic
    fun getFormattedText(context: Context?, text: String?): CharSequence = getMarkdownText(context, text, false, 0)

    @JvmStatic
    fun bindTextWithOptions(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun alignmentToGravity(alignment: String?): Int = getGravityFromAlignment(alignment)

    /**
     * The text type code (weight and size) of [font].
     */
    @JvmStatic
    fun toTextType(font: TextSizeData): Int = buildTextSize(font)

    /**
     * The text size of [textSize] in px; of text type [defaultTextType] when there is none.
     */
    @JvmStatic
    fun resolveTextSize(textSize: TextSizeData?, defaultTextType: Int): Float = getTextSizePx(textSize, defaultTextType)

    @JvmStatic
    fun setItemWidth(view: View?, itemsPerScreenRes: Int, viewWidth: Int) =
        setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth)

    /**
     * The button type for a type name: 1 for outline, 2 for text, 0 (solid) otherwise.
     */
    @JvmStatic
    fun resolveButtonType(type: String?): Int = getSushiButtonType(type)

    // endregion

    // region Yet more names the callers use for the helpers above

    @JvmStatic
    fun resColor(context: Context, token: ColorToken): Int = getColorForToken(context, token)

    @JvmStatic
    fun colorForToken(context: Context, token: ColorToken): Int = getColorForToken(context, token)

    @JvmStatic
    fun colorToColorInt(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    @JvmStatic
    fun colorResFor(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    /**
     * The button size for a size name: 0 large, 2 small or mini, 1 (medium) otherwise.
     */
    @JvmStatic
    fun parseSizeName(size: String?): Int = getSushiButtonDimension(size)

    @JvmStatic
    fun getPixelSize(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    @JvmStatic
    fun res2Pixel(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    /**
     * [dp] in pixels of the device's display, unrounded.
     */
    @JvmStatic
    fun floatToPx(dp: Float): Float = dp.dpToPxExact()

    @JvmStatic
    fun widthToPixels(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun widthToPixels(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun pxFromInteger(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun scaleDimension(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    @JvmOverloads
    fun bindSeparatorConfig(separator: ZSeparator?, data: SnippetConfigSeparator?, @ColorRes color: Int = R.color.sushi_grey_300) =
        setSeparator(separator, data, color)

    @JvmStatic
    fun applyRoundedBackground(radius: Float, color: Int, view: View): GradientDrawable = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun applyRoundedBackground(topRadius: Float, bottomRadius: Float, color: Int, view: View?) =
        setRoundedBackground(topRadius, bottomRadius, color, view)

    @JvmStatic
    fun applyRoundedBackground(radius: Int, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius.toFloat(), color, view)

    @JvmStatic
    fun applyRoundedBackground(view: View, color: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, color, cornerRadius, strokeColor, strokeWidth)

    @JvmStatic
    @JvmOverloads
    fun applyRoundedBackground(
        view: View?,
        color: Int,
        cornerRadii: FloatArray,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setCornerRadiiBackground(view, color, cornerRadii, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    @JvmOverloads
    fun setRoundedStrokeBackground(
        view: View,
        color: Int,
        cornerRadius: Float,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setSolidBackground(view, color, cornerRadius, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    @JvmOverloads
    fun setRoundedStrokeBackground(
        view: View?,
        color: Int,
        cornerRadii: FloatArray,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setCornerRadiiBackground(view, color, cornerRadii, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    fun setBackgroundWithCornerRadii(view: View?, backgroundColor: Int, cornerRadii: FloatArray) =
        setRoundedBackground(view, backgroundColor, cornerRadii)

    @JvmStatic
    @JvmOverloads
    fun applyItemsPerScreenWidth(view: View?, itemsPerScreenRes: Int, viewWidth: Int, spacing: Int = 0, minItemsPerScreen: Int = 0) =
        setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth, spacing, minItemsPerScreen)

    @JvmStatic
    fun setFixedWidth(view: View?, itemsPerScreenRes: Int, viewWidth: Int) =
        setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth)

    @JvmStatic
    fun setDimensions(view: View?, itemsPerScreenRes: Int, viewWidth: Int) =
        setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth)

    @JvmStatic
    fun setViewsAlpha(viewGroup: ViewGroup?, alpha: Float, excludeView: ShimmerView?, vararg excludeViews: View) =
        setAlphaExcluding(viewGroup, alpha, excludeView, *excludeViews)

    @JvmStatic
    fun setTextSnippetData(view: ZTextView?, textData: TextData2?) = bindTextData(view, textData)

    @JvmStatic
    fun setTextDataOrHide(view: ZTextView?, textData: TextData2?) = bindTextData(view, textData)

    /**
     * [setTextData] for callers that pass the resolved text (TextData3) to setTextDataOrHide.
     */
    fun setTextDataOrHide(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun setTextDataAndVisibility(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun render(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun setStepperData(stepper: ZStepper?, data: ZStepperData?) = bindStepper(stepper, data)

    /**
     * Colours [stepper] from the data's [colorConfig]: the active state for a count above zero,
     * the active zero state at zero. A colour the data leaves out is taken from [fallback]; a
     * state it leaves out keeps [fallback] whole.
     */
    @JvmStatic
    fun applyStepperColorConfig(
        context: Context,
        stepper: ZStepper,
        colorConfig: StepperColorConfig,
        fallback: ZStepperV2.ColorConfig2?
    ) {
        val stepperV2 = stepper.stepperV2 ?: return
        toStepperColors(context, colorConfig.activeStateColorConfig, fallback)?.let { stepperV2.setEnabledNonZeroColorConfig(it) }
        toStepperColors(context, colorConfig.activeZeroStateColorConfig, fallback)?.let { stepperV2.setEnabledZeroColorConfig(it) }
    }

    private fun toStepperColors(
        context: Context,
        state: StepperColorConfig.StateColorConfig?,
        fallback: ZStepperV2.ColorConfig2?
    ): ZStepperV2.ColorConfig2? {
        state ?: return fallback
        val textColor = resolveColorData(context, state.textColor) ?: fallback?.textColor ?: return fallback
        val iconColor = resolveColorData(context, state.iconColor)
        val negativeColor = iconColor ?: fallback?.negativeButtonColor ?: return fallback
        val positiveColor = iconColor ?: fallback?.positiveButtonColor ?: return fallback
        val strokeColor = resolveColorData(context, state.borderColor) ?: fallback?.strokeColor ?: return fallback
        val bgColor = resolveColorData(context, state.bgColor) ?: fallback?.bgColor ?: return fallback
        return ZStepperV2.ColorConfig2(textColor, negativeColor, positiveColor, strokeColor, bgColor)
    }

    @JvmStatic
    fun setScaleType(view: ZRoundedImageView?, type: ScaleMode?, defaultMode: ImageView.ScaleType) =
        setImageScaleType(view, type, defaultMode)

    /**
     * Sets the margins given as dimension resources; a side left null keeps its margin.
     */
    @JvmStatic
    @JvmOverloads
    fun setMarginsInDp(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) = setMarginsDefaults(view, start, top, end, bottom)

    /**
     * Sizes [imageView] to the dimension resources [widthRes] by [heightRes] and loads
     * [imageData] into it.
     */
    @JvmStatic
    fun setImageWithSize(imageView: ImageView?, imageData: ImageData2?, @DimenRes widthRes: Int, @DimenRes heightRes: Int) {
        imageView ?: return
        val res = imageView.resources
        imageView.setViewSize(res.getDimensionPixelSize(widthRes), res.getDimensionPixelSize(heightRes))
        loadImage(imageView, imageData)
    }

    /**
     * [setImageWithSize] in the receiver form.
     */
    @JvmStatic
    @JvmName("setImageWithSizeOn")
    fun ImageView?.setImageWithSize(imageData: ImageData2?, @DimenRes widthRes: Int, @DimenRes heightRes: Int) =
        setImageWithSize(this, imageData, widthRes, heightRes)

    @JvmStatic
    fun setIconTextData(view: ZIconFontTextView?, data: IconTextData?) = bindIconTextData(view, data)

    @JvmStatic
    fun setButtonAlignment(button: ZButton, alignment: ButtonAlignment) = setButtonGravity(button, alignment)

    // endregion

    // region Names the callers use for the helpers above, continued

    @JvmStatic
    fun intToPixels(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun getPixels(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun getPixels(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun dpConverter(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun dpConverter(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun cornerRadiusToPixels(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun cornerRadiusToPixels(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun toPixelInt(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun toPixelInt(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun toIntPixels(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun toIntPixels(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun toPixelSize(dp: Int): Int = dp.dpIntToPixels()

    /**
     * [dp] in pixels of the device's display, rounded to the nearest whole pixel.
     */
    @JvmStatic
    fun toPixelsRounded(dp: Float): Int = dp.dpToPxExact().roundToInt()

    @JvmStatic
    fun toPixelsRounded(dp: Int): Int = dp.toFloat().dpToPxExact().roundToInt()

    @JvmStatic
    fun toPixelsFloat(dp: Float): Float = dp.dpToPxExact()

    @JvmStatic
    fun toPixelsFloat(dp: Int): Float = dp.toFloat().dpToPxExact()

    @JvmStatic
    fun getDimensionFloat(@DimenRes id: Int, context: Context): Float = context.resources.getDimension(id)

    @JvmStatic
    fun getDimenFloat(@DimenRes id: Int, context: Context): Float = context.resources.getDimension(id)

    @JvmStatic
    fun getColorOrNull(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    /**
     * The activity this context stands for, looking through context wrappers; null when none.
     */
    @JvmStatic
    fun findActivity(context: Context?): Activity? = context.getActivity()

    @JvmStatic
    @JvmOverloads
    fun bindIcon(view: ZIconFontTextView?, data: IconData?, defaultVisibility: Int = View.GONE) =
        view.bindIconText(data, defaultVisibility)

    @JvmStatic
    fun setIconFontData(view: ZIconFontTextView?, data: IconData?) = view.bindIconText(data)

    @JvmStatic
    @JvmOverloads
    fun applyPaddingDimens(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) = setPaddingDimens(view, start, top, end, bottom)

    @JvmStatic
    @JvmOverloads
    fun applyItemWidth(view: View?, itemsPerScreenRes: Int, viewWidth: Int, spacing: Int = 0, minItemsPerScreen: Int = 0) =
        setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth, spacing, minItemsPerScreen)

    @JvmStatic
    @JvmOverloads
    fun setItemsPerScreenWidth(view: View?, itemsPerScreenRes: Int, viewWidth: Int, spacing: Int = 0, minItemsPerScreen: Int = 0) =
        setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth, spacing, minItemsPerScreen)

    /**
     * Lifts [view] by [elevation] px, with shadows of the given colours where given.
     */
    @JvmStatic
    fun applyElevation(view: View, elevation: Float, ambientShadowColor: Int?, spotShadowColor: Int?) =
        view.setElevationWithShadow(elevation, ambientShadowColor, spotShadowColor)

    @JvmStatic
    fun applyElevation(view: View, elevation: Int, ambientShadowColor: Int?, spotShadowColor: Int?) =
        view.setElevationWithShadow(elevation.toFloat(), ambientShadowColor, spotShadowColor)

    /**
     * Sets only the shadow colours of [view], keeping its current elevation.
     */
    @JvmStatic
    fun setShadowColors(view: View, ambientShadowColor: Int?, spotShadowColor: Int?) =
        view.setElevationWithShadow(view.elevation, ambientShadowColor, spotShadowColor)

    @JvmStatic
    fun applyBorder(radius: Float, color: Int, view: View): GradientDrawable = setRoundedBackground(radius, color, view)

    @JvmStatic
    @JvmOverloads
    fun applyBorder(
        view: View,
        color: Int,
        cornerRadius: Float,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setSolidBackground(view, color, cornerRadius, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    fun setRoundedBackgroundColor(radius: Float, color: Int, view: View): GradientDrawable = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setRoundedBackgroundColor(radius: Int, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius.toFloat(), color, view)

    @JvmStatic
    fun setBackgroundWithCornerRadius(radius: Float, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setBackgroundWithCornerRadius(view: View?, bgColor: Int, cornerRadius: CornerRadiusData?) =
        applyBackground(view, bgColor, cornerRadius)

    @JvmStatic
    fun setCornerRadii(radius: Float, offset: Int, view: View?) = setCornerRadius(radius, offset, view)

    @JvmStatic
    fun setCornerRadii(radius: Int, offset: Int, view: View?) = setCornerRadius(radius.toFloat(), offset, view)

    @JvmStatic
    fun setRoundedBackgroundWithBorder(view: View, color: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, color, cornerRadius, strokeColor, strokeWidth)

    @JvmStatic
    fun setRoundedBackgroundWithBorder(view: View, color: Int, cornerRadius: Int, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, color, cornerRadius.toFloat(), strokeColor, strokeWidth)

    @JvmStatic
    fun <T> setDataClickListener(view: View?, dataProvider: () -> T?, listener: (T?) -> Unit) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun <T> setClickListenerWithTracking(view: View?, dataProvider: () -> T?, listener: (T?) -> Unit) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun <T> setClickListenerWithTracking(view: View?, dataProvider: () -> T?, listener: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, listener)

    // endregion

    // region Names the callers use for the helpers above, last part

    @JvmStatic
    fun setViewSpan(view: View?, itemsPerScreenRes: Int, viewWidth: Int) =
        setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth)

    @JvmStatic
    fun setWidth(view: View?, itemsPerScreenRes: Int, viewWidth: Int) =
        setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth)

    @JvmStatic
    fun setViewWidthForItemsPerScreen(view: View?, itemsPerScreenRes: Int, viewWidth: Int) =
        setWidthForItemsPerScreen(view, itemsPerScreenRes, viewWidth)

    @JvmStatic
    @JvmOverloads
    fun setImageWithAspect(view: ImageView?, imageData: ImageData2?, aspectRatio: Float? = null) =
        loadImage(view, imageData, aspectRatio)

    @JvmStatic
    fun setClipInset(radius: Float, offset: Int, view: View?) = setCornerRadius(radius, offset, view)

    @JvmStatic
    fun setClipInset(radius: Int, offset: Int, view: View?) = setCornerRadius(radius.toFloat(), offset, view)

    @JvmStatic
    fun applyRoundedCorners(radius: Float, offset: Int, view: View?) = setCornerRadius(radius, offset, view)

    @JvmStatic
    fun applyRoundedCorners(radius: Int, offset: Int, view: View?) = setCornerRadius(radius.toFloat(), offset, view)

    @JvmStatic
    fun clipToRoundedOutline(view: View?, radius: Float) = setCornerRadius(view, radius)

    @JvmStatic
    fun clipToRoundedOutline(view: View?, radius: Int) = setCornerRadius(view, radius.toFloat())

    @JvmStatic
    fun resDimen(@DimenRes id: Int, context: Context): Int = getDimenPixels(id, context)

    /**
     * A dimen resource as a float: a plain float item (format="float", e.g. the items-per-screen
     * counts) as written, a dimension in pixels.
     */
    @JvmStatic
    fun getFloatDimen(@DimenRes id: Int, context: Context): Float {
        val value = android.util.TypedValue()
        context.resources.getValue(id, value, true)
        return if (value.type == android.util.TypedValue.TYPE_FLOAT) value.float else context.resources.getDimension(id)
    }

    @JvmStatic
    fun integerToPx(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun gravityFor(alignment: String?): Int = getGravityFromAlignment(alignment)

    @JvmStatic
    fun resolveGravity(alignment: String?): Int = getGravityFromAlignment(alignment)

    @JvmStatic
    fun getGravityForAlignment(alignment: String?): Int = getGravityFromAlignment(alignment)

    @JvmStatic
    fun getActivityFromContext(context: Context?): Activity? = context.getActivity()

    @JvmStatic
    fun atomicColor(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    @JvmStatic
    fun tokenColor(context: Context, token: ColorToken): Int = getColorForToken(context, token)

    @JvmStatic
    fun applyScaleMode(view: ZRoundedImageView?, type: ScaleMode?, defaultMode: ImageView.ScaleType) =
        setImageScaleType(view, type, defaultMode)

    @JvmStatic
    fun setupText(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun setupSeparatorTypeStyling(separator: ZSeparator?, data: SnippetConfigSeparator?, @ColorRes color: Int) =
        setSeparator(separator, data, color)

    @JvmStatic
    fun <T> bindTapHandler(view: View?, dataProvider: () -> T?, listener: (T?) -> Unit) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun <T> setSnippetClickListener(view: View?, dataProvider: () -> T?, listener: (T?) -> Unit) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun <T> bindClickAction(view: View?, dataProvider: () -> T?, listener: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun bindClickable(view: View?, data: Any?, listener: View.OnClickListener?) =
        setOnClickListenerWithData(view, data, listener)

    @JvmStatic
    fun getTypeIndex(type: String?): Int = getButtonTypeIndex(type)

    /**
     * Sets the margins given as dimension resources; a side left null keeps its margin.
     */
    @JvmStatic
    @JvmOverloads
    fun updateMarginDimens(
        view: View?,
        @DimenRes startMargin: Int? = null,
        @DimenRes topMargin: Int? = null,
        @DimenRes endMargin: Int? = null,
        @DimenRes bottomMargin: Int? = null,
    ) = setMarginsDefaults(view, startMargin, topMargin, endMargin, bottomMargin)

    @JvmStatic
    @JvmOverloads
    fun updatePaddingRes(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) = setPaddingDimens(view, start, top, end, bottom)

    @JvmStatic
    fun applyBackgroundStyle(view: View?, fillColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) {
        view?.let { setSolidBackground(it, fillColor, cornerRadius, strokeColor, strokeWidth) }
    }

    @JvmStatic
    fun getShimmerLayouts(viewGroup: ViewGroup): ArrayList<ShimmerFrameLayout> = findShimmerLayouts(viewGroup)

    @JvmStatic
    fun getDeviceWidth(): Int = getScreenWidth()

    /**
     * The display width in pixels as [context] sees it.
     */
    fun getDeviceWidth(context: Context): Int = context.getDisplayWidth()

    // endregion

    /**
     * Loads [imageData] into [view] at its own aspect ratio, else [aspectRatio], or hides the view
     * when the data has no url.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageOrHide(view: ImageView?, imageData: ImageData2?, aspectRatio: Float? = null) =
        loadImageIfUrlPresent(view, imageData, aspectRatio)

    // region Names the callers use for the helpers above, seen twice each

    @JvmStatic
    @JvmOverloads
    fun setMarginsByDimenRes(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) = setMarginsDefaults(view, start, top, end, bottom)

    @JvmStatic
    @JvmOverloads
    fun setConstraintMargins(
        view: View?,
        @DimenRes startRes: Int? = null,
        @DimenRes topRes: Int? = null,
        @DimenRes endRes: Int? = null,
        @DimenRes bottomRes: Int? = null,
    ) = setMarginsDefaults(view, startRes, topRes, endRes, bottomRes)

    @JvmStatic
    fun setTextDataWithVisibility(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun setTextDataWithOptions(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun setTextAndResetVisibility(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun setTextViewData(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    @JvmStatic
    fun setTextAndVisibility(textView: TextView?, text: CharSequence?) = setTextOrHide(textView, text)

    @JvmStatic
    fun setRoundedRectBackgroundWithStroke(view: View, bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth)

    @JvmStatic
    fun setBackgroundWithRadii(view: View?, bgColor: Int, cornerRadii: FloatArray) = setRoundedBackground(view, bgColor, cornerRadii)

    @JvmStatic
    fun setCornerRadiusAndBackgroundColor(radius: Float, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setCornerRadiusAndBackgroundColor(radius: Int, color: Int, view: View): GradientDrawable =
        setRoundedBackground(radius.toFloat(), color, view)

    @JvmStatic
    fun setColorData(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    @JvmStatic
    fun <T> setClickData(view: View?, dataProvider: () -> T?, listener: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun <T> setOnClickListenerWithDataProvider(view: View?, dataProvider: () -> T?, listener: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun <T> setTrackingClickListener(view: View?, dataProvider: () -> T?, listener: (T?) -> Unit) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun <T> setupGestures(view: View?, dataProvider: () -> T?, listener: (T?) -> Unit) =
        setClickListenerWithData(view, dataProvider, listener)

    @JvmStatic
    fun setImageAspectRatio(view: ImageView?, imageData: ImageData2?, aspectRatio: Float?) = loadImage(view, imageData, aspectRatio)

    @JvmStatic
    fun setIconFont(view: ZIconFontTextView?, data: IconData?) = view.bindIconText(data)

    @JvmStatic
    fun setImageSaturation(view: ImageView, value: Float) = view.setSaturation(value)

    /**
     * Sets the layout size of [view] to [width] by [height] px.
     */
    @JvmStatic
    fun setLayoutSize(view: View?, width: Int, height: Int) {
        view ?: return
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /**
     * A separator's fill: [gradientColorData] when it resolves to colours, else [colorData], else
     * [defaultColor].
     */
    @JvmStatic
    fun applySeparatorBackground(view: View, colorData: ColorData?, gradientColorData: GradientColorData?, @ColorInt defaultColor: Int) {
        val gradient = gradientColorData?.let { GradientColorData.createBackgroundDrawable(it, view.context) }
        if (gradient != null) {
            view.background = gradient
            return
        }
        view.setBackgroundColor(resolveColor(view.context, colorData) ?: defaultColor)
    }

    @JvmStatic
    fun setAlphaExcept(viewGroup: ViewGroup?, alpha: Float, excludeView: ShimmerView?, vararg excludeViews: View) =
        setAlphaExcluding(viewGroup, alpha, excludeView, *excludeViews)

    @JvmStatic
    fun setChildrenAlpha(viewGroup: ViewGroup?, alpha: Float, excludeView: ShimmerView?, vararg excludeViews: View) =
        setAlphaExcluding(viewGroup, alpha, excludeView, *excludeViews)

    @JvmStatic
    fun toTextViewType(font: TextSizeData): Int = buildTextSize(font)

    @JvmStatic
    fun toFloatValue(dp: Int): Float = dp.toFloat().dpToPxExact()

    @JvmStatic
    fun toFloatValue(dp: Float): Float = dp.dpToPxExact()

    @JvmStatic
    fun toDimension(dp: Int): Int = dp.dpIntToPixels()

    @JvmStatic
    fun toDimension(dp: Float): Int = dp.dpToPixels()

    @JvmStatic
    fun toRoundedInt(dp: Int): Int = dp.toFloat().dpToPxExact().roundToInt()

    @JvmStatic
    fun toRoundedInt(dp: Float): Int = dp.dpToPxExact().roundToInt()


    /**
     * [text] cut to its first [maxChars] characters, followed by [ellipsis] and [suffix]; text
     * that fits is returned unchanged.
     */
    @JvmStatic
    fun truncateText(maxChars: Int, text: String, ellipsis: String, suffix: String): String =
        if (text.length <= maxChars) text else text.take(maxChars) + ellipsis + suffix

    /**
     * [strText] with the icon font glyph [iconStart] before it and [iconEnd] after it (each only
     * when non-empty), the icons coloured [strSpecialColor] at [specialTextSize] (sushi_textsize_300
     * when null) unless [specialColors] / [sizes] give their own.
     */
    @JvmStatic
    fun buildPriceText(
        context: Context,
        strText: String?,
        strSpecialColor: Int,
        iconStart: String?,
        iconEnd: String?,
        specialTextSize: Float?,
        shouldCenterVerticalAlign: Boolean = false,
        specialColors: IntArray? = null,
        sizes: FloatArray? = null
    ): CharSequence {
        val stringBuilder = StringBuilder()
        val codesList = mutableListOf<String>()
        if (!iconStart.isNullOrEmpty()) {
            stringBuilder.append("$ ")
            codesList.add(iconStart)
        }
        stringBuilder.append(strText.orEmpty())
        if (!iconEnd.isNullOrEmpty()) {
            stringBuilder.append(" $")
            codesList.add(iconEnd)
        }
        return TextIconSupportUtils.applyIconSpans(
            context,
            stringBuilder,
            codesList.toTypedArray(),
            specialColors,
            sizes,
            specialTextSize ?: resolveDimension(R.dimen.sushi_textsize_300, context).toFloat(),
            strSpecialColor,
            shouldCenterVerticalAlign
        )
    }

    /**
     * Set to true by the app where coloured elevation shadows render badly; views then get
     * transparent shadows.
     */
    @JvmStatic
    var useTransparentShadows: Boolean = false

    @JvmStatic
    fun shouldUseTransparentShadows(): Boolean = useTransparentShadows

    /**
     * The case of each [ImageShape] (by ordinal) in [setCornerRadiusByShape]: circle 1,
     * rectangle 2, rounded 3.
     */
    object EnumSwitchMaps {
        @JvmField
        val imageShape: IntArray = IntArray(ImageShape.values().size).also {
            it[ImageShape.CIRCLE.ordinal] = 1
            it[ImageShape.RECTANGLE.ordinal] = 2
            it[ImageShape.ROUNDED.ordinal] = 3
        }
    }

    // endregion

    /**
     * The pixel size of an icon of size code [size], read like a text size code (see
     * [getIconTextSize]).
     */
    @JvmStatic
    fun resolveIconSize(size: Int): Float {
        val builder = TextSizeBuilder()
        builder.size = size
        return AtomicLibUtils.context.resources.getDimension(ZTextView.TextStyleHelper.textSizeResFor(builder.resolveWeight()))
    }

    /**
     * [text] with each tab widened to [tabSize] spaces; lines after the first of every paragraph
     * are indented by [leadingMargin] dp (none when null).
     */
    @JvmStatic
    fun formatTabbedText(context: Context, text: String, leadingMargin: Int?, tabSize: Int): CharSequence {
        val builder = SpannableStringBuilder(text.replace("\t", " ".repeat(tabSize.coerceAtLeast(0))))
        if (leadingMargin != null) {
            val margin = dpToPxRounded(context, leadingMargin.toFloat())
            builder.setSpan(android.text.style.LeadingMarginSpan.Standard(0, margin), 0, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return builder
    }

    // Plain forms of the extension members above, as their callers write them: ViewUtils2.x(receiver, args).

    @JvmName("dpToPixelsOf")
    fun dpToPixels(dp: Float): Int = dp.dpToPixels()

    @JvmName("dpToPxExactOf")
    fun dpToPxExact(dp: Float): Float = dp.dpToPxExact()

    @JvmName("setViewSizeOf")
    fun setViewSize(view: View?, width: Int, height: Int) = view.setViewSize(width, height)

    @JvmName("setViewWidthOf")
    fun setViewWidth(view: View, width: Float) = view.setViewWidth(width)

    /** Moves [view] by [offset] px from its laid-out place (vertically), as the hide-on-scroll behaviours do. */
    fun applyOffset(offset: Int, view: View) {
        view.translationY = offset.toFloat()
    }

    /** The same for a fractional offset, as the bottom bar's tab icons are moved. */
    fun applyOffset(view: View, offset: Float) {
        view.translationY = offset
    }

    @JvmName("bindIconTextOf")
    fun bindIconText(view: ZIconFontTextView?, data: IconData?, defaultVisibility: Int = View.GONE, colorDefault: Int? = null) =
        view.bindIconText(data, defaultVisibility, colorDefault)

    @JvmName("setSaturationOf")
    fun setSaturation(view: ImageView, value: Float) = view.setSaturation(value)

    @JvmName("getDisplayWidthOf")
    fun getDisplayWidth(context: Context): Int = context.getDisplayWidth()

    @JvmName("getDisplayHeightOf")
    fun getDisplayHeight(context: Context): Int = context.getDisplayHeight()

    @JvmName("getActivityOf")
    fun getActivity(context: Context?): Activity? = context.getActivity()

    @JvmName("setShimmerCornerRadiusOf")
    fun setShimmerCornerRadius(layout: ShimmerFrameLayout, cornerRadiusRes: Int) = layout.setShimmerCornerRadius(cornerRadiusRes)

    /**
     * Sets the margins given as dimension resources, resolved to pixel offsets (as setMarginsFromDimens).
     */
    fun setMarginsFromResources(
        view: View?,
        startResId: Int? = null,
        topResId: Int? = null,
        endResId: Int? = null,
        bottomResId: Int? = null
    ) = setMarginsFromDimens(view, startResId, topResId, endResId, bottomResId)


    /*
     * The extension forms of the helpers above, for callers that import them by name from here.
     */

    @JvmStatic
    @JvmName("setImageDataOn")
    @JvmOverloads
    fun ImageView?.setImageData(imageData: ImageData2?, aspectRatio: Float? = null) =
        loadImage(this, imageData, aspectRatio)

    @JvmStatic
    @JvmName("loadImageOn")
    @JvmOverloads
    fun ImageView?.loadImage(imageData: ImageData2?, aspectRatio: Float? = null) =
        loadImage(this, imageData, aspectRatio)

    @JvmStatic
    @JvmName("bindImageOn")
    @JvmOverloads
    fun ImageView?.bindImage(imageData: ImageData2?, aspectRatio: Float? = null) =
        bindImage(this, imageData, aspectRatio)

    @JvmStatic
    @JvmName("setSolidBackgroundWithDefaultsOn")
    @JvmOverloads
    fun View.setSolidBackgroundWithDefaults(
        color: Int,
        cornerRadius: Float,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setSolidBackground(this, color, cornerRadius, strokeColor, strokeWidth, dashGap, dashWidth)

    @JvmStatic
    @JvmName("setResolvedImageDataOn")
    fun ImageView?.setImageData(imageData: ZImageData, aspectRatio: Float? = null) =
        setImage(this, imageData, aspectRatio)

    @JvmStatic
    @JvmName("loadResolvedImageOn")
    fun ImageView?.loadImage(imageData: ZImageData, aspectRatio: Float? = null) =
        setImage(this, imageData, aspectRatio)

    @JvmStatic
    @JvmName("setIconDataOn")
    @JvmOverloads
    fun ZIconFontTextView?.setIconData(data: IconData?, defaultColor: Int? = null) =
        setIconData(this, data, defaultColor)

    @JvmStatic
    @JvmName("setIconTextDataOn")
    fun ZIconFontTextView?.setIconData(data: IconTextData?) = setIconData(this, data)

    @JvmStatic
    @JvmName("bindTextDataOn")
    fun ZTextView?.bindTextData(textData: TextData3?) = setTextData(this, textData)

    @JvmStatic
    @JvmName("bindTextModelOn")
    fun ZTextView?.bindTextData(textData: TextData2?) = bindTextData(this, textData)

    @JvmStatic
    @JvmName("setDataOn")
    fun ZTextView?.setData(textData: TextData3?) = setTextData(this, textData)

    @JvmStatic
    @JvmName("setModelOn")
    fun ZTextView?.setData(textData: TextData2?) = bindTextData(this, textData)

    @JvmStatic
    @JvmName("setTextDataOn")
    fun ZTextView?.setTextData(textData: TextData3?) = setTextData(this, textData)

    @JvmStatic
    @JvmName("setMarginsOn")
    fun View?.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMargins(this, start, top, end, bottom)

    @JvmStatic
    @JvmName("setMarginsPxOn")
    @JvmOverloads
    fun View?.setMarginsPx(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMarginsPx(this, start, top, end, bottom)

    @JvmStatic
    @JvmName("applyLayoutConfigOn")
    fun View?.applyLayoutConfig(data: LayoutConfigData?) = applyLayoutConfig(this, data)

    @JvmStatic
    @JvmName("dpToPxIntOf")
    fun Float.dpToPxInt(): Int = dpToPxInt(this)

    @JvmStatic
    @JvmName("dpToPxIntOf")
    fun Int.dpToPxInt(): Int = dpToPxInt(this)

    @JvmStatic
    @JvmName("resolveColorIntIn")
    fun Context.resolveColorInt(colorData: ColorData?): Int? = resolveColorInt(this, colorData)

    @JvmStatic
    @JvmName("alignmentToGravityOf")
    fun String?.alignmentToGravity(): Int = alignmentToGravity(this)

    /**
     * Sends clicks on this view to [listener] with the item [getItem] gives at click time.
     */
    @JvmStatic
    @JvmName("setOnClickListenerWithDataOn")
    fun <T> View?.setOnClickListenerWithData(getItem: () -> T?, listener: (T?) -> Unit) =
        setClickListenerWithData(this, getItem, listener)

    @JvmStatic
    @JvmName("setGradientBackgroundOn")
    @JvmOverloads
    fun View.setGradientBackground(
        gradient: GradientColorData,
        cornerRadii: FloatArray,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) = setGradientBackground(this, gradient, cornerRadii, orientation)

    @JvmStatic
    @JvmName("setPaddingDimensOn")
    fun View?.setPaddingDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setPaddingDimens(this, start, top, end, bottom)

    @JvmStatic
    @JvmName("setRoundedBackgroundOn")
    fun View?.setRoundedBackground(color: Int, cornerRadii: FloatArray) =
        setRoundedBackground(this, color, cornerRadii)

    @JvmStatic
    @JvmName("setRoundedBorderBackgroundOn")
    fun View.setRoundedBackground(bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int) =
        applyBackground(this, bgColor, radius, borderColor, borderWidth)

    @JvmStatic
    @JvmName("resolveColorDataOn")
    fun Context.resolveColorData(colorData: ColorData?): Int? = resolveColorData(this, colorData)

    @JvmStatic
    @JvmName("setWidthForItemsPerScreenOn")
    @JvmOverloads
    fun View?.setWidthForItemsPerScreen(itemsPerScreenRes: Int, viewWidth: Int, spacing: Int = 0, minItemsPerScreen: Int = 0) =
        setWidthForItemsPerScreen(this, itemsPerScreenRes, viewWidth, spacing, minItemsPerScreen)

    @JvmStatic
    @JvmName("applyTextDataOn")
    fun ZTextView?.applyTextData(textData: TextData3?) = setTextData(this, textData)

    /** [applyTextData] for the unresolved model (TextData2). */
    fun ZTextView?.applyTextData(textData: TextData2?) = setTextData(this, textData)

    @JvmStatic
    @JvmName("bindIconTextDataOn")
    fun ZIconFontTextView?.setIconTextData(data: IconTextData?) = bindIconTextData(this, data)

    /**
     * Sets this view's margins given as dimension resources; a side left null keeps its margin,
     * and [all] stands for each side not given.
     */
    @JvmStatic
    @JvmName("setMarginsDefaultsOn")
    fun View?.setMarginsDefaults(
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
        @DimenRes all: Int? = null,
    ) = setMarginsDefaults(this, start ?: all, top ?: all, end ?: all, bottom ?: all)

    @JvmStatic
    @JvmName("setMarginsResOn")
    fun View?.setMarginsRes(
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) = setMarginsDefaults(this, start, top, end, bottom)

    @JvmStatic
    @JvmName("setLazyTrackedClickListenerOn")
    fun View.setLazyTrackedClickListener(trackingData: (() -> UiTrackingData?)?, clickListener: View.OnClickListener? = null) =
        setLazyTrackedClickListener(this, trackingData, clickListener)

    /**
     * This many dp in pixels, unrounded.
     */
    @JvmStatic
    @JvmName("toFloatValueOn")
    fun Int.toFloatValue(): Float = toFloatValue(this)

    /**
     * This many dp in pixels, unrounded.
     */
    @JvmStatic
    @JvmName("toFloatValueOnFloat")
    fun Float.toFloatValue(): Float = toFloatValue(this)

    @JvmStatic
    @JvmName("setGradientBackgroundOn")
    fun View?.setGradientBackground(
        data: GradientColorData?,
        @ColorRes endColorRes: Int = R.color.sushi_blue_500,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        @DimenRes cornerRadiusDimenRes: Int = R.dimen.sushi_tag_rounded_corner_radius,
        cornerRadius: Float? = null,
    ) {
        this ?: return
        setGradientBackground(this, data, endColorRes, orientation, cornerRadiusDimenRes, cornerRadius)
    }

    /**
     * The dimension resource [id] in whole pixels.
     */
    @JvmStatic
    fun getDimensionPixels(id: Int, context: Context): Int = getDimenPixels(id, context)

    /**
     * The dimension resource [id] in whole pixels, from the application context.
     */
    @JvmStatic
    fun getDimensionPixels(id: Int): Int = AtomicLibUtils.getDimensionSize(id)

    /**
     * The height [view] takes in its parent: its measured height and its vertical margins.
     */
    @JvmStatic
    fun getViewHeight(view: View): Int {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return view.measuredHeight + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    /**
     * Pads [view] by the dimension resources given; a side left null keeps its padding.
     */
    @JvmStatic
    @JvmOverloads
    fun setRecyclerPadding(
        view: View?,
        @DimenRes leftResId: Int? = null,
        @DimenRes topResId: Int? = null,
        @DimenRes rightResId: Int? = null,
        @DimenRes bottomResId: Int? = null,
    ) {
        view ?: return
        val res = view.resources
        view.setPadding(
            leftResId?.let { res.getDimensionPixelSize(it) } ?: view.paddingLeft,
            topResId?.let { res.getDimensionPixelSize(it) } ?: view.paddingTop,
            rightResId?.let { res.getDimensionPixelSize(it) } ?: view.paddingRight,
            bottomResId?.let { res.getDimensionPixelSize(it) } ?: view.paddingBottom,
        )
    }

    /**
     * Fades [view] to [alpha] with the default view animation; [listener] is told of its start and
     * end.
     */
    @JvmStatic
    fun animateAlpha(view: View?, alpha: Float, listener: android.animation.Animator.AnimatorListener?) {
        view?.animate()?.alpha(alpha)?.setListener(listener)?.start()
    }

    /**
     * Sets the padding of [view] in pixels; a side left null keeps its current padding.
     */
    @JvmStatic
    @JvmOverloads
    fun setPadding(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        view ?: return
        view.setPadding(left ?: view.paddingLeft, top ?: view.paddingTop, right ?: view.paddingRight, bottom ?: view.paddingBottom)
    }

    /**
     * Pads every side of [view] with [padding] pixels.
     */
    @JvmStatic
    fun setPadding(view: View?, padding: Int) {
        view?.setPadding(padding, padding, padding, padding)
    }

    /**
     * Pads [view] with [horizontal] pixels at start and end and [vertical] pixels at top and bottom.
     */
    @JvmStatic
    fun setSymmetricPadding(horizontal: Int, vertical: Int, view: View?) {
        view?.setPaddingRelative(horizontal, vertical, horizontal, vertical)
    }

    /** [updateMargins] in receiver form: a side left null keeps its margin. */
    @JvmName("updateMarginsOf")
    fun View?.updateMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMargins(this, start, top, end, bottom)

    /** [getIconTextSize] in receiver form. */
    @JvmName("iconTextSizeOf")
    fun IconData?.getIconTextSize(): Int = getIconTextSize(this)

    /** [buildTextSize] in receiver form. */
    @JvmName("textSizeOf")
    fun TextSizeData.buildTextSize(): Int = buildTextSize(this)

    /** [dpToPixel] in receiver form: dp to whole pixels. */
    @JvmName("dpToPixelOf")
    fun Float.dpToPixel(): Int = dpToPixel(this)

    /** [setBackgroundWithRadii] in receiver form. */
    @JvmName("setBackgroundWithRadiiOf")
    fun View?.setBackgroundWithRadii(bgColor: Int, cornerRadii: FloatArray) = setBackgroundWithRadii(this, bgColor, cornerRadii)

    /** [getColorForToken] in receiver form. */
    @JvmName("colorForTokenOf")
    fun Context.getColorForToken(token: ColorToken): Int = getColorForToken(this, token)

    /** [parseGravity] in receiver form. */
    @JvmName("parseGravityOf")
    fun String.parseGravity(): Int = parseGravity(this)

    /** [setMarginsOnly] in receiver form. */
    @JvmName("setMarginsOnlyOn")
    fun View?.setMarginsOnly(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMarginsOnly(this, start, top, end, bottom)

    /** [setMarginsOnlyDefaults] in receiver form. */
    @JvmName("setMarginsOnlyDefaultsOn")
    fun View?.setMarginsOnlyDefaults(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMarginsOnly(this, start, top, end, bottom)

    /** [setCornerRadiiBackground] in receiver form. */
    @JvmName("setCornerRadiiBackgroundOn")
    fun View?.setCornerRadiiBackground(
        color: Int,
        cornerRadii: FloatArray,
        strokeColor: Int,
        strokeWidth: Int,
        dashGap: Float? = null,
        dashWidth: Float? = null,
    ) = setCornerRadiiBackground(this, color, cornerRadii, strokeColor, strokeWidth, dashGap, dashWidth)

    /** Sets only [view]'s start margin, in pixels. */
    @JvmStatic
    fun setMarginStart(view: View?, start: Int) = setMargins(view, start = start)

    /**
     * [color] with the opacity [colorData] asks for: its alpha when not 1, else 1 - its
     * transparency (as resolveColorData reads them); [color] unchanged for null data.
     */
    @JvmStatic
    fun applyAlpha(@ColorInt color: Int, colorData: ColorData?): Int {
        if (colorData == null) return color
        var alpha: Double = 1 - (colorData.transparency ?: 0.0)
        if ((colorData.alpha ?: 1.0) != 1.0) alpha = colorData.alpha ?: 1.0
        return ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0.0, 1.0) * 255).toInt())
    }

    /**
     * [drawBorderGradient] with the border's box given by its edges: [left] and [top] offsets and
     * the [right] edge (the view's width by default).
     */
    @JvmStatic
    fun drawBorder(
        view: View,
        canvas: Canvas?,
        border: Border,
        paint: Paint,
        path: Path,
        rect: Rect,
        gradient: LinearGradient?,
        strokeWidth: Int,
        radii: FloatArray,
        left: Int = 0,
        top: Int = 0,
        right: Int = view.measuredWidth
    ): LinearGradient? = drawBorderGradient(
        view, canvas, border, paint, path, rect, gradient, strokeWidth, radii,
        paddingLeft = left, paddingTop = top, viewWidth = right
    )

    /** Draws [border]'s stroke along [view]'s left edge, unless its config turns the left side off. */
    @JvmStatic
    fun setBorderLeft(view: View?, border: Border?) = setSideBorder(view, border, true)

    /** Draws [border]'s stroke along [view]'s right edge, unless its config turns the right side off. */
    @JvmStatic
    fun setBorderRight(view: View?, border: Border?) = setSideBorder(view, border, false)

    private fun setSideBorder(view: View?, border: Border?, left: Boolean) {
        if (view == null || border == null) return
        if ((if (left) border.config?.left else border.config?.right) == false) return
        val width = dpToPx(border.width ?: return)
        val color = resolveColorData(view.context, border.colors?.firstOrNull()) ?: return
        val stroke = GradientDrawable().apply { setStroke(width, color) }
        val layers = listOfNotNull(view.background, stroke).toTypedArray()
        val layerDrawable = android.graphics.drawable.LayerDrawable(layers)
        // The stroke layer is pushed out by its width on the other three sides, so only one edge shows.
        if (left) layerDrawable.setLayerInset(layers.size - 1, 0, -width, -width, -width)
        else layerDrawable.setLayerInset(layers.size - 1, -width, -width, 0, -width)
        view.background = layerDrawable
    }

    /**
     * Binds the button data that [dataProvider] gives now to [loader] (shown only when it has
     * something to show) and sets [listener] as its click listener.
     */
    @JvmStatic
    fun bindButtonWithLoader(
        loader: com.zomato.ui.atomiclib.atom.ZButtonWithLoader,
        dataProvider: () -> ButtonData?,
        listener: View.OnClickListener?
    ) {
        com.zomato.ui.atomiclib.atom.ZButtonWithLoader.setButtonData(loader, dataProvider())
        loader.setOnClickListener(listener)
    }

    /**
     * Sizes [imageView] from [imageData]'s aspect ratio, else [aspectRatio], at the height of the
     * dimension resource [dimenRes].
     */
    @JvmStatic
    fun resizeImageByRatio(imageView: ImageView?, imageData: ImageData2?, aspectRatio: Float, @DimenRes dimenRes: Int) =
        applyImageAspectRatio(imageView, imageData, aspectRatio, dimenRes)

    /**
     * Shows [container] with [imageView] sized from [imageData] (its aspect ratio, else 1, at the
     * height of [size]) and loaded; hides the container when the data has no url.
     */
    @JvmStatic
    fun setImageContainer(imageView: ImageView?, container: View?, imageData: ImageData2?, @DimenRes size: Int) {
        if (imageData?.url.isNullOrEmpty()) {
            container?.visibility = View.GONE
            return
        }
        container?.visibility = View.VISIBLE
        applyImageAspectRatio(imageView, imageData, 1f, size)
        loadImageOrHide(imageView, imageData, null)
    }

    /**
     * [text] between its [startIcon] and [endIcon] (icon font codes), in [textColor] at
     * [textSize]; the icons take [iconColors] and [iconTextSize] in that order, aligned to the
     * text's baseline when [isBaselineAligned].
     */
    @JvmStatic
    fun buildSpannedText(
        context: Context,
        text: CharSequence?,
        @ColorInt textColor: Int,
        endIcon: String?,
        startIcon: String?,
        textSize: Float?,
        isBaselineAligned: Boolean,
        iconColors: IntArray?,
        iconTextSize: FloatArray?
    ): CharSequence? = createTextWithIcons(context, text, textColor, endIcon, startIcon, textSize, true, iconColors, iconTextSize, isBaselineAligned)

    /**
     * [spannedString] between the [prefixTextRes] and [suffixTextRes] icons, in [spanColorText] at
     * [textSize]; the icons take [colors] and [sizes] in that order.
     */
    @JvmStatic
    fun buildSpannedText(
        context: Context,
        spannedString: CharSequence?,
        @ColorInt spanColorText: Int,
        suffixTextRes: String?,
        prefixTextRes: String?,
        textSize: Float?,
        colors: IntArray?,
        sizes: FloatArray?
    ): CharSequence? = createTextWithIcons(context, spannedString, spanColorText, suffixTextRes, prefixTextRes, textSize, true, colors, sizes, false)

    /**
     * [textData] on this view, then a bold face when [isBold] and the text view type
     * [styleVariant] when given.
     */
    fun ZTextView?.bindTextData(textData: TextData3?, isBold: Boolean, styleVariant: Int?) {
        setTextData(this, textData)
        if (this == null) return
        if (isBold) setTypeface(typeface, android.graphics.Typeface.BOLD)
        styleVariant?.let { setTextViewType(it) }
    }

    /**
     * [bindIconData] with this view as the receiver.
     */
    @JvmName("bindIconDataOn")
    fun ZIconFontTextView?.bindIconData(iconData: IconData?) = bindIconText(iconData)

    /**
     * [setBackgroundStyle] with this view as the receiver.
     */
    @JvmName("setBackgroundStyleOn")
    fun View.setBackgroundStyle(fillColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setBackgroundStyle(this, fillColor, cornerRadius, strokeColor, strokeWidth)

    /**
     * [text] in [textColor] after its [startIcon] and before its [endIcon] (icon font codes), the
     * icons in [iconColors]; at [textSize] px, else the default text size.
     */
    @JvmStatic
    fun getTextWithIcon(
        context: Context,
        text: CharSequence?,
        @ColorInt textColor: Int,
        startIcon: String?,
        endIcon: String?,
        iconColors: IntArray?,
        textSize: Float?
    ): CharSequence? = createTextWithIcons(context, text, textColor, endIcon, startIcon, textSize, true, iconColors, null, false)

    /**
     * Pads [view] by the dimension resources given for each side; a side left null keeps its
     * padding.
     */
    @JvmStatic
    fun setSpacingDimens(view: View?, @DimenRes start: Int?, @DimenRes top: Int?, @DimenRes end: Int?, @DimenRes bottom: Int?) =
        setPaddingDimens(view, start, top, end, bottom)

    /** [setSpacingDimens] with every side given, as the aerobar's Java adapter calls it. */
    @JvmStatic
    fun applySpacingDimens(view: View?, @DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int, @DimenRes bottom: Int) =
        setSpacingDimens(view, start, top, end, bottom)

    /**
     * Pads [view] at the start by [start] and at the top by [top] (dimension resources).
     */
    @JvmStatic
    fun setSpacingFromDimens(view: View?, @DimenRes start: Int, @DimenRes top: Int) =
        setPaddingDimens(view, pStart = start, pTop = top)

    /**
     * Fills [view] with [bgColor] inside a 1 px border of [strokeColor], with square corners.
     */
    @JvmStatic
    fun applyBackgroundColors(view: View, bgColor: Int, strokeColor: Int) =
        setSolidBackground(view, bgColor, 0f, strokeColor, 1)

    /**
     * Paints [view]'s background in the colour of [hex], else in [defaultColor]; with neither the
     * background is left as it is.
     */
    @JvmStatic
    fun bindBackgroundHex(view: View?, hex: String?, defaultColor: Int?) {
        val color = hex?.takeIf { it.isNotBlank() }?.let { parseHexColor(it) } ?: defaultColor ?: return
        view?.setBackgroundColor(color)
    }

    /**
     * Sets [button]'s size preset [dimension] (0 large, 1 medium, 2 small) and gives the font
     * weight of its label at that size: 500 when small, 600 otherwise.
     */
    @JvmStatic
    fun applyButtonSize(button: ZButton, dimension: Int): Float {
        button.setButtonDimension(dimension)
        return if (dimension == 2) 500f else 600f
    }

    /**
     * The size preset of a button size name (see [getSushiButtonDimension]).
     */
    @JvmStatic
    fun parseButtonSize(size: String?): Int = getSushiButtonDimension(size)

    /**
     * The theme's button colour (its themeColor500).
     */
    @JvmStatic
    fun defaultButtonColor(context: Context): Int = ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)

    /**
     * Sets [view]'s margins in pixels; a side left null keeps its margin.
     */
    @JvmStatic
    fun setSpacing(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = setMargins(view, start, top, end, bottom)

    /**
     * Places a triangle [view] [leftSpacing] pixels from the start; null keeps its margin.
     */
    @JvmStatic
    fun setTriangleSize(view: View?, leftSpacing: Int? = null) = setMargins(view, start = leftSpacing)

    /**
     * Sets [view]'s margins from the spacing of [data]; sides it leaves unset (Int.MIN_VALUE) keep
     * their margin.
     */
    @JvmStatic
    fun bindBaseData(view: View?, data: com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper?) {
        val spacing = data?.getSpacingData() ?: return
        setMargins(
            view,
            spacing.leftSpacing.takeIf { it != Int.MIN_VALUE },
            spacing.topSpacing.takeIf { it != Int.MIN_VALUE },
            spacing.rightSpacing.takeIf { it != Int.MIN_VALUE },
            spacing.bottomSpacing.takeIf { it != Int.MIN_VALUE }
        )
    }

    /**
     * Sets the tab [mode] (0 scrollable, 1 fixed, 2 auto) of [view] when it is a TabLayout, else of
     * the TabLayout that is its first child.
     */
    @JvmStatic
    fun setupTabMode(mode: Int, view: View?) {
        val tabs = view as? com.google.android.material.tabs.TabLayout
            ?: (view as? ViewGroup)?.getChildAt(0) as? com.google.android.material.tabs.TabLayout
        tabs?.tabMode = mode
    }

    /**
     * Lays a [rippleColor] ripple over this view's current background, bounded by a
     * [cornerRadius] px rounded mask filled with [maskColor].
     */
    @JvmName("setRippleBackgroundOn")
    fun View.setRippleBackground(cornerRadius: Float, rippleColor: Int, maskColor: Int) {
        val mask = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(maskColor)
        }
        background = android.graphics.drawable.RippleDrawable(android.content.res.ColorStateList.valueOf(rippleColor), background, mask)
    }

    /**
     * [setImage] with this view as the receiver.
     */
    @JvmName("setImageOn")
    fun ImageView?.setImage(imageData: ZImageData?, aspectRatio: Float?) = setImage(this, imageData, aspectRatio)

    /**
     * Whether [verticalSubtitles] can be drawn as plain spannable text: none of the rows has tags,
     * and none of their subtitles has a prefix or suffix image (those need the row views).
     */
    @JvmStatic
    fun canUseSpannableText(verticalSubtitles: List<com.zomato.ui.lib.data.listing.VerticalSubtitleListingData>?): Boolean =
        verticalSubtitles.orEmpty().none { listing ->
            !listing.horizontalTags.isNullOrEmpty() ||
                listing.horizontalSubtitles.orEmpty().any { it.prefixImage != null || it.suffixImage != null }
        }

    /**
     * Vertical subtitles into [verticalSubtitleView]; [defaultColorTheme] is the text colour attr,
     * [verticalSpace] the dimen between icon and text (see VerticalSubtitleUtils).
     */
    fun bindVerticalSubtitles(
        context: Context,
        verticalSubtitles: List<com.zomato.ui.lib.data.listing.VerticalSubtitleListingData>,
        parentLayout: LinearLayout,
        textSize: Int,
        defaultColorTheme: Int,
        verticalSpace: Int? = null,
        verticalSubtitleView: com.zomato.ui.lib.utils.VerticalSubtitleView? = null,
    ) = com.zomato.ui.lib.utils.VerticalSubtitleUtils.bindVerticalSubtitles(
        context, verticalSubtitles, parentLayout, textSize, defaultColorTheme, verticalSpace,
        expandableTextView = verticalSubtitleView
    )

    /**
     * VerticalSubtitleUtils.bindVerticalSubtitles under the name the res cards call.
     */
    fun bindSubtitles(
        context: Context,
        verticalSubtitles: List<com.zomato.ui.lib.data.listing.VerticalSubtitleListingData>,
        parentLayout: LinearLayout,
        textSize: Int,
        textColor: Int,
        startMargin: Int?,
        endMargin: Int?,
        lineLimit: Int,
        expandableTextView: com.zomato.ui.lib.utils.VerticalSubtitleView?,
        endIcon: Int?,
        topPaddingRes: Int?,
        availableWidth: Int?,
        isFilterEnabled: Boolean?,
        showTitle: Boolean,
    ) = com.zomato.ui.lib.utils.VerticalSubtitleUtils.bindVerticalSubtitles(
        context, verticalSubtitles, parentLayout, textSize, textColor, startMargin, endMargin, lineLimit,
        expandableTextView, endIcon, topPaddingRes, availableWidth, isFilterEnabled, showTitle
    )

    /**
     * Clips [view] to an outline rounded by [radius] on the two corners of [side] only.
     */
    fun roundCorners(view: View, radius: Float, side: CornerSide) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                val extra = radius.toInt()
                if (side == CornerSide.RIGHT) {
                    outline.setRoundRect(-extra, 0, v.width, v.height, radius)
                } else {
                    outline.setRoundRect(0, 0, v.width + extra, v.height, radius)
                }
            }
        }
        view.clipToOutline = true
    }

    /**
     * [setGradientBackground] with per-corner [radius] (8 values) and a [borderWidth] px stroke of
     * [strokeColor].
     */
    @JvmStatic
    fun setGradientBackgroundWithStroke(
        view: View,
        gradientData: GradientColorData,
        radius: FloatArray,
        orientation: GradientDrawable.Orientation,
        strokeColor: Int,
        borderWidth: Int
    ) {
        view.background = GradientColorData.createBackgroundDrawable(gradientData, view.context, orientation)
            ?.apply {
                setCornerRadii(radius)
                setStroke(borderWidth, strokeColor)
            }
    }

    /**
     * [setTextData] in the form the form fields call: [emptyVisibility] for a view without text; a
     * [externalText] given is shown in place of the model's text.
     */
    @JvmStatic
    fun setTextData(
        textView: ZTextView?,
        textData: TextData3?,
        emptyVisibility: Int,
        @Suppress("UNUSED_PARAMETER") isMarkdown: Boolean,
        externalText: CharSequence?,
        @Suppress("UNUSED_PARAMETER") extra: Any?
    ) = bindText(textView, textData, emptyVisibility, externalText)

    /**
     * [setTextData] in the form the chat bubbles call: [emptyVisibility] for a view without text, at
     * most [maxLines] lines when above zero, and [externalText] shown in place of the model's text.
     * As in the form above, [isMarkdown] adds nothing: the model's text is set as it is.
     */
    @JvmStatic
    fun setTextData(
        textView: ZTextView?,
        textData: TextData3?,
        emptyVisibility: Int,
        @Suppress("UNUSED_PARAMETER") isMarkdown: Boolean,
        maxLines: Int,
        externalText: CharSequence?
    ) {
        bindText(textView, textData, emptyVisibility, externalText)
        if (maxLines > 0) textView?.maxLines = maxLines
    }

    /**
     * [getFormattedText] with links parsed when [parseLinks], drawn in [color] when it resolves.
     */
    @JvmStatic
    fun getFormattedText(
        context: Context?,
        text: String?,
        parseLinks: Boolean,
        color: ColorData?,
        @Suppress("UNUSED_PARAMETER") extra: Any?
    ): CharSequence {
        val formatted = getMarkdownText(context, text, parseLinks, 0)
        val resolved = context?.let { resolveColorData(it, color) } ?: return formatted
        return SpannableString(formatted).apply {
            setSpan(android.text.style.ForegroundColorSpan(resolved), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Vertical subtitles into [verticalSubtitleView] (see VerticalSubtitleUtils); [margin] is the dimen
     * between icon and text, [dotSize] the dimen above each row.
     */
    fun setupVerticalSubtitleViews(
        context: Context,
        verticalSubtitle: List<com.zomato.ui.lib.data.listing.VerticalSubtitleListingData>,
        verticalSubtitlesLL: LinearLayout,
        textSize: Int,
        textColor: Int,
        margin: Int? = null,
        dotSize: Int? = null,
        verticalSubtitleView: com.zomato.ui.lib.utils.VerticalSubtitleView? = null,
    ) = com.zomato.ui.lib.utils.VerticalSubtitleUtils.bindVerticalSubtitles(
        context, verticalSubtitle, verticalSubtitlesLL, textSize, textColor, margin,
        expandableTextView = verticalSubtitleView, topPaddingRes = dotSize
    )

    /**
     * Vertical subtitles into [verticalSubtitleView] (see VerticalSubtitleUtils); [minDimension] is
     * the dimen between icon and text, [maxDimension] the view's start and end padding in px. A
     * null list or layout binds nothing.
     */
    fun addVerticalSubtitleViews(
        context: Context,
        verticalSubtitles: List<com.zomato.ui.lib.data.listing.VerticalSubtitleListingData>?,
        parentLayout: LinearLayout?,
        textSize: Int,
        textColor: Int,
        startMargin: Int? = null,
        minDimension: Int? = null,
        verticalSubtitleView: com.zomato.ui.lib.utils.VerticalSubtitleView? = null,
        maxDimension: Int? = null,
    ) {
        if (verticalSubtitles == null || parentLayout == null) return
        com.zomato.ui.lib.utils.VerticalSubtitleUtils.bindVerticalSubtitles(
            context, verticalSubtitles, parentLayout, textSize, textColor, minDimension ?: startMargin,
            expandableTextView = verticalSubtitleView, availableWidth = maxDimension
        )
    }

    /**
     * Appends each vertical subtitle's horizontal subtitle texts to [builder], the texts of one row
     * joined by [separator] and the rows one per line; each text takes its own colour when it resolves.
     */
    fun appendVerticalSubtitles(
        builder: SpannableStringBuilder,
        context: Context,
        verticalSubtitles: List<com.zomato.ui.lib.data.listing.VerticalSubtitleListingData>,
        separator: String = " ",
    ): SpannableStringBuilder {
        verticalSubtitles.forEachIndexed { row, item ->
            if (row > 0) builder.append("\n")
            item.horizontalSubtitles?.filter { !it.text.isNullOrEmpty() }?.forEachIndexed { index, textData ->
                if (index > 0) builder.append(separator)
                val start = builder.length
                builder.append(textData.text)
                resolveColorData(context, textData.color)?.let {
                    builder.setSpan(android.text.style.ForegroundColorSpan(it), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return builder
    }

    /**
     * [appendVerticalSubtitles] into a cleared [verticalSubtitleText]; [textSize] and
     * [isImageAlignmentCenter] are for icon spans, which these rows do not carry.
     */
    fun buildVerticalSubtitleText(
        verticalSubtitleText: SpannableStringBuilder,
        context: Context,
        verticalSubtitles: List<com.zomato.ui.lib.data.listing.VerticalSubtitleListingData>,
        @Suppress("UNUSED_PARAMETER") textSize: Float,
        separator: String,
        @Suppress("UNUSED_PARAMETER") isImageAlignmentCenter: Boolean,
    ): SpannableStringBuilder {
        verticalSubtitleText.clear()
        return appendVerticalSubtitles(verticalSubtitleText, context, verticalSubtitles, separator)
    }

    /**
     * [setRoundedBackgroundWithBorder] on this view, the radius given in px as any number; a
     * [dashGap] draws the border dashed.
     */
    fun View.setRoundedBackgroundWithBorder(color: Int, cornerRadius: Number, strokeColor: Int, strokeWidth: Int, dashGap: Float?) =
        setCornerRadiiBackground(this, color, FloatArray(8) { cornerRadius.toFloat() }, strokeColor, strokeWidth, dashGap, dashGap)

    /**
     * A [bgType] background rounded by [topCornerRadius] px at the two top corners only, with a
     * [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun applyTopRoundedBackground(view: View, bgType: Int, topCornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setCornerRadiiBackground(
            view, bgType,
            floatArrayOf(topCornerRadius, topCornerRadius, topCornerRadius, topCornerRadius, 0f, 0f, 0f, 0f),
            strokeColor, strokeWidth
        )

    /**
     * A [bgColor] background rounded by [radius] px with a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun handleBorders(view: View, bgColor: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
        applyBackground(view, bgColor, radius, strokeColor, strokeWidth)

    /**
     * [applyImageAspectRatio] under the names the tab snippets pass.
     */
    @JvmStatic
    fun updateImageDimensions(zRoundedImageView: ImageView?, imageData: ImageData2?, defaultAspectRatio: Float, @DimenRes defaultSizeRes: Int) =
        applyImageAspectRatio(zRoundedImageView, imageData, defaultAspectRatio, defaultSizeRes)

    /**
     * Binds [data] into [button] (hidden when it has nothing to show) and runs [onClick] on each tap.
     */
    @JvmStatic
    fun setButtonDataOrHideWithClick(button: ZButton?, data: com.zomato.ui.atomiclib.data.button.ButtonData?, onClick: () -> Unit) {
        ZButton.setButtonData(button, data)
        button?.setOnClickListener { onClick() }
    }

    /** [setButtonDataOrHideWithClick] under the name the listing's bottom button binds with. */
    @JvmStatic
    fun setButtonDataAndClick(button: ZButton?, data: com.zomato.ui.atomiclib.data.button.ButtonData?, onClick: () -> Unit) =
        setButtonDataOrHideWithClick(button, data, onClick)

    /**
     * Lifts [view] by [elevation] px; the shadow takes [ambientColor] and [spotColor] when given.
     */
    @JvmStatic
    fun setShadow(view: View, elevation: Int, ambientColor: Int?, spotColor: Int?) {
        view.elevation = elevation.toFloat()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ambientColor?.let { view.outlineAmbientShadowColor = it }
            spotColor?.let { view.outlineSpotShadowColor = it }
        }
    }

    /**
     * A [bgColor] background rounded by [cornerRadius] px with a [strokeWidth] px border of [borderColor].
     */
    @JvmStatic
    fun setRoundedBorderBackground(view: View, bgColor: Int, borderColor: Int, strokeWidth: Int, cornerRadius: Float) =
        applyBackground(view, bgColor, cornerRadius, borderColor, strokeWidth)

    /**
     * Runs [action] on [view]'s message queue, after its pending layout.
     */
    @JvmStatic
    fun runOnView(view: View, action: () -> Unit) {
        view.post { action() }
    }

    /**
     * The text type (as [ZTextView] takes it) of [textSize] (see [buildTextSize]).
     */
    @JvmStatic
    fun getTextStyleForSize(textSize: TextSizeData): Int = buildTextSize(textSize)

    /**
     * Same as [getTextStyleForSize].
     */
    @JvmStatic
    fun resolveTextStyle(textSize: TextSizeData): Int = buildTextSize(textSize)

    /**
     * [text] with its markdown (bold, links) turned into spans.
     */
    @JvmStatic
    fun getSpannableText(context: Context?, text: String): CharSequence = getMarkdownText(context, text, true, 0)

    /**
     * [origin] with every occurrence of [query] (ignoring case) drawn in [color]; null when either
     * is empty.
     */
    @JvmStatic
    fun highlightSpan(@ColorInt color: Int, origin: String?, query: String?): SpannableString? {
        if (origin.isNullOrEmpty() || query.isNullOrEmpty()) return null
        val spannable = SpannableString(origin)
        var start = origin.indexOf(query, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(android.text.style.ForegroundColorSpan(color), start, start + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = origin.indexOf(query, start + query.length, ignoreCase = true)
        }
        return spannable
    }

    /**
     * [setTextData] for callers that bind plain text models.
     */
    @JvmStatic
    fun bindTextDataSimple(view: ZTextView?, textData: TextData3?) = setTextData(view, textData)

    /**
     * A [bgColor] background on [view] that shows a [rippleColor] ripple when pressed.
     */
    @JvmStatic
    fun applyRipple(view: View, @ColorInt bgColor: Int, @ColorInt rippleColor: Int) {
        view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), android.graphics.drawable.ColorDrawable(bgColor), null)
    }

    /**
     * Sets [view]'s start and end padding in px; a null side keeps its padding.
     */
    @JvmStatic
    fun applyPaddings(view: View?, paddingStart: Int? = null, paddingEnd: Int? = null) {
        view ?: return
        view.setPaddingRelative(paddingStart ?: view.paddingStart, view.paddingTop, paddingEnd ?: view.paddingEnd, view.paddingBottom)
    }

    /**
     * A card background: [bgColor] rounded by [cornerRadius] px with a [strokeWidth] px border of
     * [borderColor], dashed by [dashGap] when given.
     */
    @JvmStatic
    fun applyCardStyle(view: View, @ColorInt bgColor: Int, cornerRadius: Number, @ColorInt borderColor: Int, strokeWidth: Int, dashGap: Float? = null) =
        applyBackground(view, bgColor, cornerRadius.toFloat(), borderColor, strokeWidth, dashGap, dashGap)

    /**
     * A plain [color] placeholder background for a loading view, its corners rounded by [radiusX] x [radiusY] px.
     */
    @JvmStatic
    fun applyShimmerStyle(radiusX: Float, radiusY: Float, @ColorInt color: Int, view: View) {
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadii = floatArrayOf(radiusX, radiusY, radiusX, radiusY, radiusX, radiusY, radiusX, radiusY)
        }
    }

    /**
     * A background on [view] rounded by [radius] px: [normalColor] at rest, [pressedColor] while pressed.
     */
    @JvmStatic
    fun addPressedState(view: View, radius: Int, @ColorInt normalColor: Int, @ColorInt pressedColor: Int) {
        fun shape(color: Int) = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius.toFloat()
        }
        view.background = android.graphics.drawable.StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
            addState(intArrayOf(), shape(normalColor))
        }
    }

    /**
     * Sets [view]'s padding in px (start, top, end, bottom).
     */
    @JvmStatic
    fun updatePadding(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPaddingRelative(start, top, end, bottom)
    }

    /**
     * Same as [updatePadding].
     */
    @JvmStatic
    fun setPaddingAll(view: View?, start: Int, top: Int, end: Int, bottom: Int) = updatePadding(view, start, top, end, bottom)

    /**
     * Sets the given sides of [view]'s padding in px; a null side keeps its padding.
     */
    @JvmStatic
    fun applySpacing(view: View?, startSpacing: Int? = null, topSpacing: Int? = null, endSpacing: Int? = null, bottomSpacing: Int? = null) =
        updatePaddings(view, startSpacing, topSpacing, endSpacing, bottomSpacing)

    /**
     * Sets the given sides of [view]'s padding in px; a null side keeps its padding.
     */
    @JvmStatic
    fun updatePaddings(view: View?, startSpacing: Int? = null, topSpacing: Int? = null, endSpacing: Int? = null, bottomSpacing: Int? = null) {
        view ?: return
        view.setPaddingRelative(
            startSpacing ?: view.paddingStart,
            topSpacing ?: view.paddingTop,
            endSpacing ?: view.paddingEnd,
            bottomSpacing ?: view.paddingBottom
        )
    }

    /**
     * Sets [view]'s margins in px; a null side keeps its margin.
     */
    @JvmStatic
    fun setRelativeMargins(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = setMarginsPx(view, start, top, end, bottom)

    /**
     * Sets the margins given as dimension resources; a null side keeps its margin.
     */
    @JvmStatic
    fun setMarginRes(
        view: View?,
        @DimenRes startRes: Int? = null,
        @DimenRes topRes: Int? = null,
        @DimenRes endRes: Int? = null,
        @DimenRes bottomRes: Int? = null
    ) = setMarginDimens(view, startRes, topRes, endRes, bottomRes)

    /**
     * Lifts [view] by [elevation] px; the shadow takes [ambientColor] and [spotColor] when given.
     */
    @JvmStatic
    fun setViewElevation(view: View, elevation: Float, ambientColor: Int?, spotColor: Int?) {
        view.elevation = elevation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ambientColor?.let { view.outlineAmbientShadowColor = it }
            spotColor?.let { view.outlineSpotShadowColor = it }
        }
    }

    /**
     * Same as [applyRipple].
     */
    @JvmStatic
    fun setTouchColors(view: View, @ColorInt bgColor: Int, @ColorInt rippleColor: Int) = applyRipple(view, bgColor, rippleColor)

    /**
     * Rounds only the top corners of [view] by [radius] px, the outline moved by [offset] px.
     */
    @JvmStatic
    fun setTopRoundedOutline(radius: Float, offset: Int, view: View?) {
        view ?: return
        applyRoundedOutline(view, radius, OutlineType.TOP, offset)
    }

    /**
     * Binds the button data [dataProvider] gives now and sets [listener] as the click listener.
     */
    @JvmStatic
    fun setupButton(button: ZButton, dataProvider: () -> ButtonData?, listener: View.OnClickListener?) =
        button.bindButton(dataProvider, listener)

    /**
     * Taps on [another] run [onClickListener] while [dataProvider] gives an icon.
     */
    @JvmStatic
    fun setupRightIcon(another: View, dataProvider: () -> IconData?, onClickListener: () -> Unit) {
        another.setOnClickListener { if (dataProvider() != null) onClickListener() }
    }

    /**
     * Shows [iconData] in [icon] (see [bindIconData]).
     */
    @JvmStatic
    fun setUIData(icon: ZIconFontTextView?, iconData: IconData?) = bindIconData(icon, iconData)

    /**
     * Sets [view]'s layer type (no paint).
     */
    @JvmStatic
    fun setLayerTypeCompat(layerType: Int, view: View?) {
        view?.setLayerType(layerType, null)
    }

    /**
     * Rounds only the bottom corners of [view] by [radius] px.
     */
    @JvmStatic
    fun setBottomRoundedOutline(view: View?, radius: Float) {
        view ?: return
        applyRoundedOutline(view, radius, OutlineType.BOTTOM)
    }

    /**
     * Sets the start and end margins given as dimension resources; a null side keeps its margin.
     */
    @JvmStatic
    fun setDefaultDimens(view: View?, @DimenRes marginStart: Int? = null, @DimenRes marginEnd: Int? = null) =
        setMarginDimens(view, start = marginStart, end = marginEnd)

    /**
     * Runs [onClick] on each tap on [view]; [data] is what the tap is about.
     */
    @JvmStatic
    fun <T> setClickListener(view: View?, @Suppress("UNUSED_PARAMETER") data: T?, onClick: () -> Unit) {
        view?.setOnClickListener { onClick() }
    }

    /**
     * Binds the button data [dataProvider] gives now and sets [listener] as the click listener.
     */
    @JvmStatic
    fun setButtonClickListener(button: ZButton, dataProvider: () -> ButtonData?, listener: View.OnClickListener?) =
        button.bindButton(dataProvider, listener)

    /**
     * Same as [setButtonDataOrHideWithClick].
     */
    @JvmStatic
    fun setButtonAction(button: ZButton?, data: ButtonData?, onClick: () -> Unit) = setButtonDataOrHideWithClick(button, data, onClick)

    /**
     * A square [fillColor] background with a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun setBackgroundStroke(view: View, strokeWidth: Int, @ColorInt fillColor: Int, @ColorInt strokeColor: Int) =
        applyBackground(view, fillColor, 0f, strokeColor, strokeWidth)

    /**
     * A rounded, bordered [backgroundColor] background drawn [leftMargin] and [rightMargin] px in from
     * the view's sides.
     */
    @JvmStatic
    fun setBackgroundForBottomContainer(
        view: View,
        @ColorInt backgroundColor: Int,
        cornerRadius: Float,
        @ColorInt strokeColor: Int,
        strokeSize: Int,
        leftMargin: Float,
        rightMargin: Float
    ) {
        val shape = GradientDrawable().apply {
            setColor(backgroundColor)
            this.cornerRadius = cornerRadius
            setStroke(strokeSize, strokeColor)
        }
        view.background = android.graphics.drawable.InsetDrawable(shape, leftMargin.toInt(), 0, rightMargin.toInt(), 0)
    }

    /**
     * A [bgColor] background rounded by [cornerRadius] px with a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun setBorderBackground(view: View, @ColorInt bgColor: Int, strokeWidth: Number, @ColorInt strokeColor: Int, cornerRadius: Number) =
        applyBackground(view, bgColor, cornerRadius.toFloat(), strokeColor, strokeWidth.toInt())

    /**
     * A [bgColor] background rounded by [radius] px with a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun setCircularBackground(view: View, @ColorInt bgColor: Int, radius: Float, @ColorInt strokeColor: Int, strokeWidth: Int) =
        applyBackground(view, bgColor, radius, strokeColor, strokeWidth)

    /**
     * A [bgColor] background for an icon, rounded by [cornerRadius] px, with a [borderWidth] px
     * border of [borderColor].
     */
    @JvmStatic
    fun setIconBorder(view: View, @ColorInt bgColor: Int, cornerRadius: Number, @ColorInt borderColor: Int, borderWidth: Int) =
        applyBackground(view, bgColor, cornerRadius.toFloat(), borderColor, borderWidth)

    /**
     * Removes [view]'s background.
     */
    @JvmStatic
    fun resetBackground(view: View?) {
        view?.background = null
    }

    /**
     * Same as [setImageWithSize].
     */
    @JvmStatic
    fun loadImageWithSize(imageView: ImageView?, imageData: ImageData2?, @DimenRes widthRes: Int, @DimenRes heightRes: Int) =
        setImageWithSize(imageView, imageData, widthRes, heightRes)

    /**
     * Sizes [imageView] by [imageData]'s aspect ratio (else [fallbackAspectRatio]) and [dimenRes],
     * then loads the image.
     */
    @JvmStatic
    fun loadImageWithAspectRatio(imageView: ImageView?, imageData: ImageData2?, fallbackAspectRatio: Float, @DimenRes dimenRes: Int) {
        applyImageAspectRatio(imageView, imageData, fallbackAspectRatio, dimenRes)
        loadImage(imageView, imageData, null)
    }

    /**
     * The text type (as [ZTextView] takes it) of [font] (see [buildTextSize]).
     */
    @JvmStatic
    fun getFontSizeType(font: TextSizeData): Int = buildTextSize(font)

    /**
     * A [bgColor] shape rounded by [cornerRadius] px with a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun getRoundedStrokeDrawable(@ColorInt bgColor: Int, cornerRadius: Float, @ColorInt strokeColor: Int, strokeWidth: Int): GradientDrawable =
        GradientDrawable().apply {
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, strokeColor)
        }

    /**
     * A [colorFalseState] shape rounded by [cornerRadius] px with a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun getRoundedRectDrawable(@ColorInt colorFalseState: Int, cornerRadius: Float, @ColorInt strokeColor: Int, strokeWidth: Number): GradientDrawable =
        getRoundedStrokeDrawable(colorFalseState, cornerRadius, strokeColor, strokeWidth.toInt())

    /**
     * [dp] in whole pixels.
     */
    @JvmStatic
    fun dimenFromFloat(dp: Float): Int = dpToPx(dp)

    /**
     * [dp] in whole pixels.
     */
    @JvmStatic
    fun dimenFromInt(dp: Int): Int = dpToPx(dp)

    /**
     * [dp] in whole pixels.
     */
    @JvmStatic
    fun floatToIntPx(dp: Float): Int = dpToPx(dp)

    /**
     * Binds the button data [dataProvider] gives now and runs [onClick] on each tap.
     */
    @JvmStatic
    fun bindButtonClick(button: ZButton?, dataProvider: () -> ButtonData?, onClick: () -> Unit) {
        button ?: return
        ZButton.setButtonData(button, dataProvider())
        button.setOnClickListener { onClick() }
    }

    /**
     * Rounds only the top corners of [view] by [radius] px, the outline moved by [offset] px.
     */
    @JvmStatic
    fun applyTopImageCorners(radius: Float, offset: Int, view: View?) = setTopRoundedOutline(radius, offset, view)

    /**
     * Rounds only the bottom corners of [view] by [radius] px.
     */
    @JvmStatic
    fun applyBottomImageCorners(view: View?, radius: Float) = setBottomRoundedOutline(view, radius)

    /**
     * Rounds only the left corners of [view] by [radius] px.
     */
    @JvmStatic
    fun applyLeftImageCorners(view: View?, radius: Float) {
        view?.let { roundCorners(it, radius, CornerSide.LEFT) }
    }

    /**
     * Rounds only the right corners of [view] by [radius] px.
     */
    @JvmStatic
    fun applyRightImageCorners(view: View?, radius: Float) {
        view?.let { roundCorners(it, radius, CornerSide.RIGHT) }
    }

    /**
     * Sets the given sides of [view]'s padding from dimension resources; a null side keeps its padding.
     */
    @JvmStatic
    fun applyDimenPadding(view: View?, @DimenRes start: Int? = null, @DimenRes top: Int? = null, @DimenRes end: Int? = null, @DimenRes bottom: Int? = null) =
        setPaddingDimens(view, start, top, end, bottom)

    /**
     * [gradient] as [view]'s background (see [setGradientBackground]).
     */
    @JvmStatic
    fun applyGradientColorData(view: View, gradient: GradientColorData?) = setGradientBackground(view, gradient)

    /**
     * [gradient] drawn in [defaultOrientation] as [view]'s background; a gradient without colours clears it.
     */
    @JvmStatic
    fun applyGradient(
        view: View,
        gradient: GradientColorData?,
        defaultOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) {
        view.background = gradient?.let { GradientColorData.createBackgroundDrawable(it, view.context, defaultOrientation) }
    }

    /**
     * [gradient] (in its own orientation, else left to right) as [view]'s background, its corners
     * rounded by [radius] px.
     */
    @JvmStatic
    fun setGradientBackgroundRadius(view: View, gradient: GradientColorData, radius: Float) {
        val orientation = findOrientation(gradient) ?: GradientDrawable.Orientation.LEFT_RIGHT
        view.background = GradientColorData.createBackgroundDrawable(gradient, view.context, orientation)
            ?.apply { cornerRadius = radius }
    }

    /**
     * The text type (as [ZTextView] takes it) of [font] (see [buildTextSize]).
     */
    @JvmStatic
    fun getTextType(font: TextSizeData): Int = buildTextSize(font)

    /**
     * The text type (weight and size) that [font] names ([buildTextSize]).
     */
    @JvmStatic
    fun getFontWeight(font: TextSizeData): Int = buildTextSize(font)

    /**
     * Whether [buttonData] has text to show.
     */
    @JvmStatic
    fun hasButtonText(buttonData: ButtonData?): Boolean = !buttonData?.text.isNullOrEmpty()

    /**
     * Clips [view] to an outline rounded by [radius] px, moved by [offset] px.
     */
    @JvmStatic
    fun applyRootCorners(radius: Float, offset: Int, view: View?) = setCornerRadius(radius, offset, view)

    /**
     * Same as [applyRipple].
     */
    @JvmStatic
    fun applyShimmerColors(view: View, @ColorInt bgColor: Int, @ColorInt rippleColor: Int) = applyRipple(view, bgColor, rippleColor)

    /**
     * A [bgColor] background rounded by [radius] px that shows a [rippleColor] ripple when pressed.
     */
    @JvmStatic
    fun applyRippleStyle(view: View, radius: Int, @ColorInt bgColor: Int, @ColorInt rippleColor: Int) {
        fun shape(color: Int) = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius.toFloat()
        }
        view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), shape(bgColor), shape(Color.WHITE))
    }

    /**
     * Sets [view]'s padding from dimension resources; a null side keeps its padding.
     */
    @JvmStatic
    fun applyPadding(view: View?, @DimenRes startDim: Int? = null, @DimenRes topDim: Int? = null, @DimenRes endDim: Int? = null, @DimenRes bottomDim: Int? = null) =
        setPaddingDimens(view, startDim, topDim, endDim, bottomDim)

    /**
     * The width a res card carousel takes: the screen's.
     */
    @JvmStatic
    fun getWidthResCardCarousel(): Int = getScreenWidth()

    /**
     * [applyBackground] under the border names some cards pass: a [bgColor] background rounded by
     * [cornerRadius] px with a [borderWidth] px border of [borderColor].
     */
    @JvmStatic
    @JvmName("applyBackgroundWithBorder")
    fun applyBackground(view: View, bgColor: Int, cornerRadius: Number, borderColor: Int, borderWidth: Int) =
        setSolidBackground(view, bgColor, cornerRadius.toFloat(), borderColor, borderWidth)

    /**
     * [applyBackground] on this view, with the border names some cards pass.
     */
    @JvmName("applyBackgroundOn")
    fun View.applyBackground(bgColor: Int, cornerRadius: Float, borderColor: Int, borderWidth: Int) =
        setSolidBackground(this, bgColor, cornerRadius, borderColor, borderWidth)

    /**
     * A [bgColor] background on [view] rounded by [cornerRadius] px.
     */
    @JvmStatic
    @JvmName("setRoundedBackgroundOf")
    fun setRoundedBackground(view: View?, bgColor: Int, cornerRadius: Number) {
        view ?: return
        setSolidBackground(view, bgColor, cornerRadius.toFloat(), Color.TRANSPARENT, 0)
    }

    /**
     * A [bgColor] background on this view rounded by [cornerRadiusForAllCorners] px with a
     * [borderWidth] px border of [borderColor].
     */
    @JvmName("setRoundedBackgroundOn")
    fun View.setRoundedBackground(bgColor: Int, borderColor: Int, borderWidth: Int, cornerRadiusForAllCorners: Number) =
        setSolidBackground(this, bgColor, cornerRadiusForAllCorners.toFloat(), borderColor, borderWidth)

    /**
     * [setCornerRadiiBackground] under the name the carousel tags call it.
     */
    @JvmStatic
    fun setRoundedBorderBackground(view: View?, bgColor: Int, cornerRadii: FloatArray, borderColor: Int, borderWidth: Int, dashGap: Float?, dashWidth: Float?) =
        setCornerRadiiBackground(view, bgColor, cornerRadii, borderColor, borderWidth, dashGap, dashWidth)

    /**
     * Runs [onClick] on each tap on this view; [data] is what the tap is about (read again by
     * [onClick] at tap time).
     */
    @JvmName("setClickListenerWithDataOn")
    fun View.setClickListenerWithData(@Suppress("UNUSED_PARAMETER") data: Any?, onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }

    /**
     * Same as [setClickListenerWithData] on this view.
     */
    @JvmName("setSnippetClickListenerOn")
    fun View.setSnippetClickListener(data: Any?, onClick: () -> Unit) = setClickListenerWithData(data, onClick)

    /**
     * The text type (as [ZTextView] takes it) of [textSize] (see [buildTextSize]).
     */
    @JvmStatic
    fun textSizeIndexFor(textSize: TextSizeData): Int = buildTextSize(textSize)

    /**
     * Sets (and returns) [view]'s background: [bgColor] with per-corner [cornerRadii] and a
     * [strokeWidth] px border of [strokeColor], showing a [rippleColor] ripple when pressed.
     */
    @JvmStatic
    fun getRoundedColorBackground(
        view: View?,
        @ColorInt bgColor: Int,
        cornerRadii: FloatArray,
        @ColorInt strokeColor: Int,
        @ColorInt rippleColor: Int,
        strokeWidth: Int
    ): RippleDrawable {
        val content = GradientDrawable().apply {
            setColor(bgColor)
            this.cornerRadii = cornerRadii
            setStroke(strokeWidth, strokeColor)
        }
        val mask = GradientDrawable().apply {
            setColor(Color.WHITE)
            this.cornerRadii = cornerRadii
        }
        return RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask).also { view?.background = it }
    }

    /**
     * The text type of an icon's glyph (see [getIconTextSize]), under the names the snippets use.
     */
    @JvmStatic
    fun getIconSizeType(icon: IconData?): Int = getIconTextSize(icon)

    @JvmStatic
    fun getIconSizeToken(icon: IconData?): Int = getIconTextSize(icon)

    @JvmStatic
    fun iconFontSizeFor(icon: IconData?): Int = getIconTextSize(icon)

    @JvmStatic
    fun fontSizeKey(icon: IconData?): Int = getIconTextSize(icon)

    /**
     * The text size in px of [font] (see [buildTextSize]).
     */
    @JvmStatic
    fun getTextSize(font: TextSizeData): Float =
        ZTextView.getTextSizeForType(buildTextSize(font), AtomicLibUtils.context.resources)

    /**
     * Shows [text] in [view] at [textSize] px in [color], with the icon [iconCode] ([iconSize] px)
     * before the text when [iconFirst], else after it.
     */
    @JvmStatic
    fun setIconWithText(
        view: ZTextView?,
        iconFirst: Boolean,
        iconCode: String,
        text: String,
        textSize: Float,
        @ColorInt color: Int,
        iconSize: Float,
        @Suppress("UNUSED_PARAMETER") lineTextSize: Float
    ) {
        view ?: return
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        view.setTextColor(color)
        view.text = createTextWithIcons(
            view.context, text, color,
            if (iconFirst) null else iconCode,
            if (iconFirst) iconCode else null,
            iconSize, true, intArrayOf(color), floatArrayOf(iconSize), false
        )
    }

    /**
     * Shows [text] in [button] in [color], with the [prefixIcon] and [suffixIcon] glyphs around it
     * (drawn in [iconColors] at [iconSizes] px); [iconGap] is the text size the icons align to.
     */
    @JvmStatic
    fun setButtonText(
        button: ZButton,
        text: String,
        @ColorInt color: Int,
        suffixIcon: String?,
        prefixIcon: String?,
        iconGap: Float,
        iconColors: IntArray?,
        iconSizes: FloatArray?
    ) {
        button.setTextColor(color)
        button.text = createTextWithIcons(button.context, text, color, suffixIcon, prefixIcon, iconGap, true, iconColors, iconSizes, false)
    }

    /**
     * The height in px of one line of [textData] in text type [textType], plus [padding] above and
     * below; an estimate from the font's metrics, not a measured layout (0 text gives the padding only).
     */
    @JvmStatic
    fun measureTextHeight(textData: TextData2?, padding: Int, textType: Int): Int {
        if (textData?.text.isNullOrEmpty()) return 2 * padding
        val paint = Paint().apply {
            textSize = ZTextView.getTextSizeForType(textType, AtomicLibUtils.context.resources)
        }
        val metrics = paint.fontMetrics
        return (metrics.descent - metrics.ascent).toInt() + 2 * padding
    }

    /**
     * Runs [onClick] on each tap on [view], first reporting the tap on [data] when it carries
     * tracking data.
     */
    @JvmStatic
    fun setOnClickListenerWithTracking(view: View?, data: Any?, onClick: () -> Unit) {
        view?.setOnClickListener {
            (data as? UiTrackingData)?.let { AtomicLibUtils.getProviders()?.getTracker()?.trackClick(it) }
            onClick()
        }
    }

    /**
     * Same as [applyImageAspectRatio].
     */
    @JvmStatic
    fun setImageSize(imageView: ImageView?, imageData: ImageData2?, fallbackAspectRatio: Float, @DimenRes dimenRes: Int) =
        applyImageAspectRatio(imageView, imageData, fallbackAspectRatio, dimenRes)

    /**
     * START for text that reads left to right, END otherwise (see [getTextGravity]); START without text.
     */
    @JvmStatic
    fun getGravityFromTextData(text: String?): Int = if (text.isNullOrEmpty()) Gravity.START else getTextGravity(text)

    /**
     * [text] with its markdown turned into spans (see [getSpannableText]).
     */
    @JvmStatic
    fun getStyledText(context: Context?, text: String?): CharSequence = getSpannableText(context, text.orEmpty())

    /**
     * The text type of an icon's glyph (see [getIconTextSize]).
     */
    @JvmStatic
    fun getTextStyle(icon: IconData?): Int = getIconTextSize(icon)

    /**
     * The text type (as [ZTextView] takes it) of [font] (see [buildTextSize]).
     */
    @JvmStatic
    fun getFontSizeRes(font: TextSizeData): Int = buildTextSize(font)

    /**
     * Sets [imageView]'s width and height in px; a null side keeps its layout size.
     */
    @JvmStatic
    fun setImageSize(imageView: ImageView?, width: Int?, height: Int?) {
        val params = imageView?.layoutParams ?: return
        width?.let { params.width = it }
        height?.let { params.height = it }
        imageView.layoutParams = params
    }

    /**
     * A [bgColor] background on [view] rounded by [radius] px with a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun setBorder(radius: Float, @ColorInt bgColor: Int, strokeWidth: Int, @ColorInt strokeColor: Int, view: View) =
        setSolidBackground(view, bgColor, radius, strokeColor, strokeWidth)

    /**
     * A square [bgColor] background on [view] with a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun setBorder(view: View, @ColorInt bgColor: Int, @ColorInt strokeColor: Int, strokeWidth: Int) =
        setSolidBackground(view, bgColor, 0f, strokeColor, strokeWidth)

    /**
     * The text-size dimen of a button [size] ("large", "medium", "small"/"mini"), as [getSushiButtonDimension] ranks it.
     */
    @JvmStatic
    @DimenRes
    fun sizeToDimenRes(size: String?): Int = when (getSushiButtonDimension(size)) {
        0 -> R.dimen.sushi_textsize_500
        2 -> R.dimen.sushi_textsize_200
        else -> R.dimen.sushi_textsize_300
    }

    /**
     * The px text size of [dimenRes] as [view]'s resources give it.
     */
    @JvmStatic
    fun scaleTextSize(view: TextView, @DimenRes dimenRes: Int): Float = view.resources.getDimension(dimenRes)

    /**
     * [text] in [textColor] between an optional [prefixIcon] and [suffixIcon] (icon-font codes). The
     * icons take [iconColors] (the first colour, else [textColor]) and [iconSizes] (the first size,
     * else [textSize]); [underline] underlines the text.
     */
    @JvmStatic
    fun buildButtonSpannable(
        context: Context,
        text: String?,
        @ColorInt textColor: Int,
        suffixIcon: String?,
        prefixIcon: String?,
        textSize: Float,
        underline: Boolean,
        iconColors: IntArray,
        iconSizes: FloatArray
    ): CharSequence {
        val builder = SpannableStringBuilder()
        val iconTypeface = FontWrapper.getTypeface(FontWrapper.Fonts.IconFont)
        val iconColor = iconColors.firstOrNull() ?: textColor
        val iconSize = iconSizes.firstOrNull() ?: textSize
        fun appendIcon(code: String) {
            val start = builder.length
            builder.append(code)
            builder.setSpan(IconSpan(iconTypeface, iconColor, iconSize), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (!prefixIcon.isNullOrEmpty()) {
            appendIcon(prefixIcon)
            builder.append(" ")
        }
        val textStart = builder.length
        builder.append(text.orEmpty())
        builder.setSpan(IconSpan(null, textColor, textSize), textStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (underline) {
            builder.setSpan(android.text.style.UnderlineSpan(), textStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (!suffixIcon.isNullOrEmpty()) {
            builder.append(" ")
            appendIcon(suffixIcon)
        }
        return builder
    }

    /**
     * Frames a lottie (or any) [view] in a [bgColor] background rounded by [radius] px with a
     * [strokeWidth] px border of [strokeColor]; a non-null [elevation] (px) is applied too.
     */
    @JvmStatic
    fun applyLottieStyle(view: View?, @ColorInt bgColor: Int, radius: Float, @ColorInt strokeColor: Int, strokeWidth: Int, elevation: Float?) {
        view ?: return
        setSolidBackground(view, bgColor, radius, strokeColor, strokeWidth)
        elevation?.let { view.elevation = it }
    }

    /**
     * Gives [view] an [elevation] px shadow over a [colorRes] tint for its shadow colours; a null
     * [shadowColor] (colour int) keeps the tint.
     */
    @JvmStatic
    fun applyShadow(view: View?, @ColorRes colorRes: Int, elevation: Float, @ColorInt shadowColor: Int?) {
        view ?: return
        val color = shadowColor ?: ContextCompat.getColor(view.context, colorRes)
        setViewElevation(view, elevation, color, color)
    }

    /**
     * Loads [imageData] into [imageView] with corners rounded by [radiusRes]; a [ZRoundedImageView]
     * takes the radius itself, other views are clipped to an outline. [fallbackRadiusRes] is used
     * when [radiusRes] is 0.
     */
    @JvmStatic
    fun loadImageWithRadius(imageView: ImageView?, imageData: ImageData2?, @DimenRes radiusRes: Int, @DimenRes fallbackRadiusRes: Int) {
        imageView ?: return
        val res = if (radiusRes != 0) radiusRes else fallbackRadiusRes
        val radius = if (res != 0) imageView.resources.getDimension(res) else 0f
        if (imageView is ZRoundedImageView) {
            imageView.setCornerRadius(radius)
        } else {
            imageView.clipToOutline = true
            imageView.outlineProvider = object : android.view.ViewOutlineProvider() {
                override fun getOutline(view: View, outline: android.graphics.Outline) =
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        loadImage(imageView, imageData, 1f)
    }

    /**
     * Loads [imageData] into [view] clipped to a circle; a non-null [sizeRes] makes the view a
     * square of that dimen first.
     */
    @JvmStatic
    fun setCircularImage(view: ImageView?, imageData: ImageData2?, @DimenRes sizeRes: Int?, aspectRatio: Float = 1f) {
        view ?: return
        sizeRes?.let {
            val px = view.resources.getDimensionPixelSize(it)
            setImageSize(view, px, px)
        }
        view.clipToOutline = true
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) = outline.setOval(0, 0, v.width, v.height)
        }
        loadImage(view, imageData, aspectRatio)
    }

    /**
     * Loads [imageData] (else [fallbackData]) into [imageView] at the data's aspect ratio.
     */
    @JvmStatic
    fun bindImageData(imageView: ImageView?, imageData: ImageData2?, fallbackData: ImageData2?) =
        loadImage(imageView, imageData ?: fallbackData, (imageData ?: fallbackData)?.aspectRatio)

    /**
     * Loads [imageData]'s themed url into [view] over [placeholder]; a non-null [fixedSize] fixes
     * the decoded size. Without image data the placeholder is shown.
     */
    @JvmStatic
    fun setImageData(view: ImageView?, imageData: ImageData2?, placeholder: Drawable?, fixedSize: ZImageLoader.ImageSize?) {
        val themedData = imageData?.resolveThemedData()
        if (themedData == null) {
            view?.setImageDrawable(placeholder)
            return
        }
        if (fixedSize != null) {
            ZImageLoader.loadUrlWithImageSize(view, null, themedData.url, null, -2147483647, -2147483647,
                placeholder, null, fixedSize, themedData.crossFadeConfig?.toCrossFadeConfig())
        } else {
            ZImageLoader.loadUrlWithPlaceholder(view, null, themedData.url, 0, null, -2147483647, -2147483647,
                placeholder, null, themedData.crossFadeConfig?.toCrossFadeConfig(), true)
        }
    }

    /**
     * True when [dimens] is present with a positive width and height (a usable resize target).
     */
    @JvmStatic
    fun isValidDimension(dimens: SimpleImageDimension?): Boolean =
        dimens != null && dimens.width > 0 && dimens.height > 0

    /**
     * Sets all four margins of [view] in px ([setMargins]).
     */
    @JvmStatic
    fun setMarginPx(view: View?, start: Int, top: Int, end: Int, bottom: Int) =
        setMargins(view, start, top, end, bottom)

    /**
     * Rounds [view]'s background by [radius] px: a [GradientDrawable] background takes the radius,
     * any other background is clipped to a rounded outline.
     */
    @JvmStatic
    fun applyBackgroundRadius(view: View?, radius: Float) {
        view ?: return
        val background = view.background
        if (background is GradientDrawable) {
            background.mutate()
            background.cornerRadius = radius
        } else {
            setRoundedOutline(radius, 0, view)
        }
    }

    /**
     * Keeps [view]'s solid background colour (transparent when it has none) and rounds it by
     * [cornerRadius] px with a [borderWidth] px border of [borderColor] (the fill colour when null).
     */
    @JvmStatic
    fun setRoundedBorder(view: View?, cornerRadius: Float, @ColorInt borderColor: Int? = null, borderWidth: Int = 0) {
        view ?: return
        val fill = (view.background as? android.graphics.drawable.ColorDrawable)?.color ?: android.graphics.Color.TRANSPARENT
        setSolidBackground(view, fill, cornerRadius, borderColor ?: fill, borderWidth)
    }

    /**
     * An oval [bgColor] background behind an icon [view] with a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun setIconColors(view: View?, @ColorInt bgColor: Int, @ColorInt strokeColor: Int, strokeWidth: Int = 0) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(bgColor)
            setStroke(strokeWidth, strokeColor)
        }
    }

    /**
     * A [color] placeholder (shimmer) background rounded by [cornerRadius] px for [view].
     */
    @JvmStatic
    fun createShimmerBackground(cornerRadius: Float, @ColorInt color: Int, view: View?): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            this.cornerRadius = cornerRadius
        }

    /**
     * [setBackgroundWithBorder] on this view with named parts: [radius] px corners and a
     * [borderWidth] px border of [borderColor].
     */
    @JvmStatic
    @JvmName("setViewBackgroundWithBorder")
    fun View.setBackgroundWithBorder(@ColorInt bgColor: Int, radius: Float, @ColorInt borderColor: Int, borderWidth: Int) =
        setSolidBackground(this, bgColor, radius, borderColor, borderWidth)

    /**
     * The same background with the fill named [color] and [cornerRadius] px corners.
     */
    @JvmStatic
    @JvmName("setViewBackgroundWithBorderRadius")
    fun View.setBackgroundWithBorder(@ColorInt color: Int, cornerRadius: Number, @ColorInt borderColor: Int, borderWidth: Int) =
        setSolidBackground(this, color, cornerRadius.toFloat(), borderColor, borderWidth)

    /**
     * The same background with per-corner [radius] values (x/y pairs from the top-left).
     */
    @JvmStatic
    @JvmName("setViewBackgroundWithBorderRadii")
    fun View.setBackgroundWithBorder(@ColorInt color: Int, radius: FloatArray, @ColorInt borderColor: Int, borderWidth: Int) =
        setRoundedBorderBackground(this, color, radius, borderColor, borderWidth, null, null)

    /**
     * The px height of a button of [sizeIndex] ([getSizeIndex]) and [typeIndex] ([getTypeIndex]):
     * a text button is as tall as its text, others take the button size ([getSizeDimension]).
     */
    @JvmStatic
    fun resolveButtonHeight(context: Context, sizeIndex: Int, typeIndex: Int): Float =
        getSizeDimension(context, sizeIndex, typeIndex)

    /**
     * Tints [view]'s image with the colour resource [colorRes].
     */
    @JvmStatic
    fun setImageTint(view: ImageView?, @ColorRes colorRes: Int) {
        view ?: return
        view.setColorFilter(ContextCompat.getColor(view.context, colorRes))
    }

    /**
     * [dp] in px, unrounded ([dpToPxFloat]).
     */
    @JvmStatic
    fun dpFloatToPx(dp: Float): Float = dpToPxFloat(dp)

    /**
     * [dp] in whole px.
     */
    @JvmStatic
    fun dpFloatToPxInt(dp: Float): Int = dpToPxFloat(dp).toInt()

    /**
     * A layout size from data: a dp value becomes px; MATCH_PARENT and WRAP_CONTENT (negative) pass through.
     */
    @JvmStatic
    fun resolveSize(size: Int): Int = if (size < 0) size else dpToPx(size)

    /**
     * Recolours [view]'s [GradientDrawable] background (a new one when it has another kind): a
     * [fillColor] fill and a [strokeWidth] px border of [strokeColor].
     */
    @JvmStatic
    fun setFillAndStrokeColor(view: View?, @ColorInt fillColor: Int, @ColorInt strokeColor: Int, strokeWidth: Int = dpToPx(1)) {
        view ?: return
        val drawable = (view.background as? GradientDrawable)?.mutate() as? GradientDrawable ?: GradientDrawable()
        drawable.setColor(fillColor)
        drawable.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }

    /**
     * Sets the start and end margins of [view] to [margin] + [offset] px.
     */
    @JvmStatic
    fun setHorizontalMargins(margin: Int, offset: Int, view: View?) {
        setMargins(view, start = margin + offset, end = margin + offset)
    }

    /**
     * [setRoundedBorderBackground] under the name the snippets use: [bgColor] with [cornerRadii]
     * and a [strokeWidth] px (0 when null) border of [strokeColor], dashed when both dash values are given.
     */
    @JvmStatic
    fun setBackgroundWithCorners(view: View?, @ColorInt bgColor: Int, cornerRadii: FloatArray, @ColorInt strokeColor: Int, strokeWidth: Int?, dashGap: Float?, dashWidth: Float?) =
        setRoundedBorderBackground(view, bgColor, cornerRadii, strokeColor, strokeWidth ?: 0, dashGap, dashWidth)

    /**
     * A dp value (such as an elevation from data) in px.
     */
    @JvmStatic
    fun scaleFloat(dp: Float): Float = dpToPxFloat(dp)

    /**
     * [colorData] resolved against [context]'s theme; null when it names no colour.
     */
    @JvmStatic
    fun resolveColorValue(context: Context, colorData: ColorData?): Int? = resolveColorData(context, colorData)

    /**
     * [applyImageFilter] under the name the snippets use.
     */
    @JvmStatic
    fun setImageFilter(view: ImageView?, filter: ImageFilter?) = applyImageFilter(view, filter)

    /**
     * [bindIconTextData] under the name the widgets use.
     */
    @JvmStatic
    fun setIconText(view: ZIconFontTextView?, data: IconTextData?) = bindIconTextData(view, data)

    /**
     * Sets [view]'s layout height to [height] px.
     */
    @JvmStatic
    fun setLayoutHeight(height: Int, view: View?) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /**
     * While loading, the button is disabled so that it cannot be tapped again; it is enabled again
     * when loading ends.
     */
    @JvmStatic
    fun setButtonLoading(button: ZButton, isLoading: Boolean) {
        button.isEnabled = !isLoading
    }

    /**
     * Sizes an animation view from the data's width and height (dp); a missing side takes the
     * given dimension resource.
     */
    @JvmStatic
    fun setAnimationSize(view: View, data: AnimationData?, @DimenRes defaultWidthRes: Int, @DimenRes defaultHeightRes: Int) {
        val params = view.layoutParams ?: return
        params.width = data?.width?.let { dpToPx(it) } ?: getDimenPixels(defaultWidthRes, view.context)
        params.height = data?.height?.let { dpToPx(it) } ?: getDimenPixels(defaultHeightRes, view.context)
        view.layoutParams = params
    }

    /**
     * Throttles taps on the view: it stops taking taps for a short moment (500 ms), so a quick
     * repeat tap is dropped, and then takes them again. Its look (enabled state) is unchanged.
     */
    @JvmStatic
    fun debounce(view: View) {
        view.isClickable = false
        view.postDelayed({ view.isClickable = true }, 500L)
    }

    /**
     * Shows [textData] in at most [maxLines] lines (0: no limit); with no text the view is gone
     * when [goneIfEmpty], else it stays visible and empty.
     */
    @JvmStatic
    fun setTextData(textView: ZTextView?, textData: TextData3?, goneIfEmpty: Boolean, maxLines: Int) =
        setTextData(textView, textData, if (goneIfEmpty) View.GONE else View.VISIBLE, false, maxLines, null)

    /**
     * A [bgColor] background rounded by [radius] px that shows a [rippleColor] ripple when pressed
     * ([applyRippleStyle] in the order the chat input's icons pass it).
     */
    @JvmStatic
    fun setRippleBackground(view: View, @ColorInt bgColor: Int, @ColorInt rippleColor: Int, radius: Int) =
        applyRippleStyle(view, radius, bgColor, rippleColor)

    /**
     * Wires a tap on this view: [onClick] runs, with the data [dataProvider] gives at tap time read
     * lazily (for the tap's tracking); [setOnClickWithDataProvider] in receiver form.
     */
    fun <T> View.setTrackedClickListener(dataProvider: () -> T?, onClick: () -> Unit) =
        setOnClickWithDataProvider(this, dataProvider) { onClick() }

    /**
     * Rounds this view's background by [radius] px: [bgColor] (transparent when null) with a
     * border_stroke_width border of [strokeColor] when one is given.
     */
    fun View.applyRoundedBackground(radius: Float, bgColor: Int?, strokeColor: Int?) =
        setSolidBackground(
            this, bgColor ?: Color.TRANSPARENT, radius, strokeColor ?: Color.TRANSPARENT,
            if (strokeColor != null) resources.getDimensionPixelOffset(R.dimen.border_stroke_width) else 0
        )

    /**
     * Loads [imageData] into [imageView] sized from its aspect ratio (else 1) at the height of
     * [placeholderSize], over a plain grey placeholder while it loads.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(imageData: ImageData2?, imageView: ImageView?, @DimenRes placeholderSize: Int) {
        applyImageAspectRatio(imageView, imageData, 1f, placeholderSize)
        loadImageWithDrawable(imageView, imageData, createPlaceholderDrawable(null, imageView, false), null)
    }

    /** [com.zomato.ui.lib.utils.ImageUtils.setRoundedImageLayout] under the view helpers' name. */
    @JvmStatic
    fun setRoundedImageLayout(container: View?, imageView: ZRoundedImageView?, imageData: ImageData2?, imageSize: Int, shouldShowSaturation: Boolean) =
        com.zomato.ui.lib.utils.ImageUtils.setRoundedImageLayout(container, imageView, imageData, imageSize, shouldShowSaturation)

    /**
     * [setTextData] leaving [textView] at [visibilityIfNoData] when there is no text; [listener],
     * when given, takes the view's taps.
     */
    @JvmStatic
    fun bindTextData(textView: ZTextView?, textData: TextData3?, visibilityIfNoData: Int, listener: View.OnClickListener?) {
        setTextData(textView, textData, visibilityIfNoData)
        listener?.let { textView?.setOnClickListener(it) }
    }

    /** The tab indicator's colour when the data gives none: the theme accent ([getAccentColor]). */
    @JvmStatic
    fun defaultIndicatorColor(context: Context): Int = getAccentColor(context)

    /** A snippet's background when the data gives none: the primary background ([getBackgroundColor]). */
    @JvmStatic
    fun defaultBackgroundColor(context: Context): Int = getBackgroundColor(context)

    /**
     * A tab's background: [bgColor] rounded by [cornerRadius] px with a [strokeWidth] px border of
     * [borderColor] ([setSolidBackground]).
     */
    @JvmStatic
    fun applyTabBackground(view: View, @ColorInt bgColor: Int, cornerRadius: Float, @ColorInt borderColor: Int, strokeWidth: Int) =
        setSolidBackground(view, bgColor, cornerRadius, borderColor, strokeWidth)

    /** The TextAppearance style of a font weight (100 to 800; [fontWeightToStyle]). */
    @JvmStatic
    fun getTextAppearanceStyle(fontWeight: Int): Int = fontWeight.fontWeightToStyle()

    /** This value as it is (a boxed Float read as a plain one). */
    @JvmStatic
    fun unwrapFloat(value: Float): Float = value

    /** [createPlaceholderDrawable] under the name the res card helper calls. */
    @JvmStatic
    fun getPlaceholderDrawable(colorData: ColorData?, view: ImageView?, isRoundedPlaceholder: Boolean?): GradientDrawable? =
        createPlaceholderDrawable(colorData, view, isRoundedPlaceholder)

    /**
     * [subtitles] as views in [layout]: each a [ZTextView] of [textType] between its prefix and
     * suffix images ([imageSize] px squares), [spacing] px between two subtitles (none when null).
     * The res card's subtitle row when some subtitle carries an image.
     */
    @JvmStatic
    fun addHorizontalSubtitles(context: Context, subtitles: List<TextData2>, layout: LinearLayout?, textType: Int, imageSize: Int, spacing: Int?) {
        layout ?: return
        layout.removeAllViews()
        subtitles.forEachIndexed { index, subtitle ->
            listOf(subtitle.prefixImage, null, subtitle.suffixImage).forEachIndexed { position, image ->
                if (position == 1) {
                    val textView = ZTextView(context)
                    setTextData(textView, TextData3.create(textType, subtitle))
                    layout.addView(textView)
                } else if (image != null) {
                    val imageView = ZRoundedImageView(context)
                    imageView.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
                    loadImage(imageView, image)
                    layout.addView(imageView)
                }
            }
            if (spacing != null && index < subtitles.lastIndex) {
                layout.addView(View(context), LinearLayout.LayoutParams(spacing, 0))
            }
        }
    }

    /** [setCornerRadiusByShape] under the name the type-40 image calls. */
    @JvmStatic
    fun applyImageDimensions(imageData: ImageData2?, view: ZRoundedImageView, defaultRadius: Float, radius1: Float, radius2: Float, radius3: Float) =
        setCornerRadiusByShape(imageData, view, defaultRadius, radius1, radius2, radius3)

    /**
     * [text] between its [startIcon] and [endIcon] (icon font codes) in [iconColors]
     * ([createTextWithIcons]; [addSpace] puts a space between icon and text).
     */
    @JvmStatic
    fun buildCompoundText(
        context: Context,
        text: CharSequence?,
        @ColorInt textColor: Int,
        startIcon: String?,
        endIcon: String?,
        textSize: Float?,
        addSpace: Boolean,
        iconColors: IntArray?,
    ): CharSequence? = createTextWithIcons(context, text, textColor, endIcon, startIcon, textSize, addSpace, iconColors, null, false)

    /**
     * [applyTextWithIcons] with the icon sized by the text type [iconSize] and coloured
     * [spanColorIcon] (the text colour when null).
     */
    @JvmStatic
    fun applyTextWithIconsDefaults(
        view: ZTextView,
        isPrefix: Boolean,
        iconName: String,
        text: String,
        textSize: Float,
        textColor: Int,
        spanColorIcon: Int?,
        iconSize: Int,
    ) = applyTextWithIcons(
        view, isPrefix, iconName, text, textSize, textColor,
        view.resources.getDimension(ZTextView.styleHelper.textSizeResFor(iconSize)), spanColorIcon
    )

    /** [setTextData] for a styled text view (hidden when the data has no text). */
    @JvmStatic
    fun setStyledTextData(zStyledText: ZTextView?, textData: TextData3?) = setTextData(zStyledText, textData)

    /**
     * Sizes [view] (a lottie) from [animationData]'s width and height in dp times [scale]; a missing
     * side falls back to the aspect ratio, else to [defaultSize] px.
     */
    @JvmStatic
    fun setLottieDimensions(view: View, animationData: AnimationData?, scale: Float, defaultSize: Int) {
        val width = animationData?.width?.let { (dpToPx(it) * scale).toInt() } ?: defaultSize
        val height = animationData?.height?.let { (dpToPx(it) * scale).toInt() }
            ?: animationData?.aspectRatio?.takeIf { it > 0f }?.let { (width / it).toInt() }
            ?: defaultSize
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
    }

    /**
     * The corner radius of an image of [shape] in [view]: half the view's larger side for a
     * circle, sushi_spacing_mini for a rounded image, else [defaultRadius] (0 when null).
     */
    @JvmStatic
    fun cornerRadiusFor(view: View, shape: ImageShape?, defaultRadius: Float?): Float = when (shape) {
        ImageShape.CIRCLE -> maxOf(view.width, view.height, view.layoutParams?.width ?: 0, view.layoutParams?.height ?: 0) / 2f
        ImageShape.ROUNDED -> view.resources.getDimension(R.dimen.sushi_spacing_mini)
        else -> defaultRadius ?: 0f
    }

    /**
     * A tag's frame: [bgColor] rounded by [cornerRadius] px with a [strokeWidth] px border of
     * [strokeColor] ([applyLottieStyle]; a non-null [elevation] px is applied too).
     */
    @JvmStatic
    fun styleTag(tag: View?, @ColorInt bgColor: Int, strokeWidth: Float, @ColorInt strokeColor: Int, cornerRadius: Int, elevation: Float?) =
        applyLottieStyle(tag, bgColor, cornerRadius.toFloat(), strokeColor, strokeWidth.toInt(), elevation)

    /**
     * The width in px of one item when [itemsPerScreen] items share the screen width less
     * [spanCount] page side spacings.
     */
    @JvmStatic
    fun getItemWidth(context: Context, spanCount: Int, itemsPerScreen: Float): Int {
        val sideSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        return ((getScreenWidth(context) - spanCount * sideSpacing) / itemsPerScreen).toInt()
    }

    /** [getItemWidth] under the name the v2 type-19 image calls. */
    @JvmStatic
    fun getSingleItemWidth(context: Context, spanCount: Int, itemsPerScreen: Float): Int =
        getItemWidth(context, spanCount, itemsPerScreen)

    /**
     * Shows [target] pressed while [source] (or any of [views]) is touched; the touch itself is
     * left to the views (their clicks still run).
     */
    @JvmStatic
    fun linkPressedState(target: View?, source: View?, views: List<View>?) {
        target ?: return
        (listOfNotNull(source) + views.orEmpty()).distinct().forEach { view ->
            view.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    android.view.MotionEvent.ACTION_DOWN -> target.isPressed = true
                    android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> target.isPressed = false
                }
                false
            }
        }
    }

    /** [linkPressedState] for a target whose pressed background is transparent. */
    @JvmStatic
    fun linkPressedStateWithoutBackground(target: View?, source: View?, views: List<View>?) =
        linkPressedState(target, source, views)

    /**
     * Shows [iconView] beside its text only when [imageData] has a url; a non-null [marginStart]
     * (px) spaces it from the text.
     */
    @JvmStatic
    fun adjustIconWithText(iconView: View?, imageData: ImageData2?, marginStart: Int?) {
        iconView ?: return
        iconView.visibility = if (imageData?.url.isNullOrBlank()) View.GONE else View.VISIBLE
        marginStart?.let { margin ->
            (iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = margin
                iconView.layoutParams = it
            }
        }
    }

    /**
     * [imageData] into [view] sized by [applyImageAspectRatio] ([aspectRatio] when the data has
     * none, [dimenRes] the fixed side).
     */
    @JvmStatic
    fun loadImage(view: ImageView?, imageData: ImageData2?, aspectRatio: Float, @DimenRes dimenRes: Int) {
        applyImageAspectRatio(view, imageData, aspectRatio, dimenRes)
        loadImage(view, imageData, aspectRatio)
    }

    /**
     * An image's placeholder background (its placeholder colour, else [placeholderColor]) and its
     * corner radius (the data's, in dp, times [cornerScale]).
     */
    @JvmStatic
    fun applyImageStyle(view: ZRoundedImageView?, imageData: ImageData2?, cornerScale: Float, placeholderColor: ColorData?) {
        view ?: return
        view.background = createPlaceholderDrawable(imageData?.placeholderColor ?: placeholderColor, view, false)
        imageData?.cornerRadius?.let { view.setCornerRadius(dpToPx(it) * cornerScale) }
    }

    /** [applyImageStyle] at the data's own corner radius (scale 1). */
    @JvmStatic
    fun setImageStyle(view: ZRoundedImageView?, imageData: ImageData2?, placeholderColor: ColorData?) =
        applyImageStyle(view, imageData, 1f, placeholderColor)

    /**
     * Animates [views] to a slightly smaller scale while [source] is pressed and back on release
     * (the card's own press feedback; [container] is the card frame). The touch is left to the
     * views.
     */
    @JvmStatic
    fun setupClickAnimation(container: View?, source: View?, views: List<View>?) {
        val targets = views.orEmpty().ifEmpty { listOfNotNull(container) }
        source?.setOnTouchListener { _, event ->
            val scale = when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> 0.97f
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> 1f
                else -> null
            }
            scale?.let { value -> targets.forEach { it.animate().scaleX(value).scaleY(value).setDuration(100L).start() } }
            false
        }
    }

    /** Gives [view] (a [ZRoundedImageView]) [imageData]'s aspect ratio, else [defaultRatio]. */
    @JvmStatic
    fun setAspectRatio(view: ImageView?, imageData: ImageData2?, defaultRatio: Float) {
        (view as? ZRoundedImageView)?.aspectRatio = imageData?.aspectRatio ?: defaultRatio
    }

    /** Sizes [view] [size] px high and [aspectRatio] times as wide ([setImageSizeWithRatio]). */
    @JvmStatic
    fun setImageSizeScaled(view: ZRoundedImageView?, aspectRatio: Float, size: Float) = view.setImageSizeWithRatio(aspectRatio, size)

    /**
     * A text tag for [tagData] ([ZTag], hidden without text), spaced by [layoutConfigData]'s
     * margins and paddings (dimension resources).
     */
    @JvmStatic
    fun createTagView(context: Context, tagData: TagSnippetData?, layoutConfigData: LayoutConfigData?): ZTag {
        val tag = ZTag(context)
        tag.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tag.setZTagDataWithVisibility(com.zomato.ui.atomiclib.data.text.TextLayoutData.create(tagData))
        applyLayoutConfig(tag, layoutConfigData)
        return tag
    }

    /** [createTagView] under the name the v3 type-40 tags call. */
    @JvmStatic
    fun createTextTagView(context: Context, tagData: TagSnippetData?, layoutConfigData: LayoutConfigData?): ZTag =
        createTagView(context, tagData, layoutConfigData)

    /**
     * The same background with per-corner [cornerRadii] (x/y pairs from the top-left) and a
     * [strokeWidth] dp border of [strokeColor], dashed when [dashGap] and [dashWidth] are given.
     */
    @JvmStatic
    @JvmName("setViewBackgroundWithBorderStroke")
    fun View.setBackgroundWithBorder(
        @ColorInt backgroundColor: Int,
        cornerRadii: FloatArray,
        @ColorInt strokeColor: Int,
        strokeWidth: Float,
        dashGap: Float?,
        dashWidth: Float?,
    ) = setCornerRadiiBackground(this, backgroundColor, cornerRadii, strokeColor, dpToPx(strokeWidth), dashGap, dashWidth)

    /** [bindSeparatorConfig] on this separator: [config]'s style, the colour resource [defaultColor] when it gives none. */
    @JvmStatic
    @JvmName("bindSeparatorConfigOf")
    fun ZSeparator.bindSeparatorConfig(config: SnippetConfigSeparator?, @ColorRes defaultColor: Int) =
        bindSeparatorConfig(this, config, defaultColor)

    /** [applyImageAspectRatio] under the name the radio type-7 image calls (data ratio, else [fallbackAspectRatio]; [dimenRes] sized). */
    @JvmStatic
    fun setImageScale(imageView: ImageView?, imageData: ImageData2?, fallbackAspectRatio: Float, @DimenRes dimenRes: Int) =
        applyImageAspectRatio(imageView, imageData, fallbackAspectRatio, dimenRes)

    /** [sizeRoundedImage] for resolved image data ([applyResolvedImageAspectRatio]). */
    @JvmStatic
    @JvmName("sizeRoundedResolvedImage")
    fun sizeRoundedImage(imageView: ZRoundedImageView?, imageData: ZImageData?, fallbackAspectRatio: Float, dimenRes: Int) =
        applyResolvedImageAspectRatio(imageView, imageData, fallbackAspectRatio, dimenRes)

    /** Readies a snippet view placed inside another one: it is shown (made visible). */
    @JvmStatic
    fun setupView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /**
     * [setGradientBackground] in the positional form that passes 0 (or null) for the options it
     * leaves to their defaults, followed by the mask of those options.
     */
    @JvmStatic
    @JvmName("setGradientBackgroundMasked")
    fun setGradientBackground(
        view: View,
        data: GradientColorData?,
        @ColorRes endColorRes: Int,
        orientation: GradientDrawable.Orientation?,
        @DimenRes cornerRadiusDimenRes: Int,
        cornerRadius: Float?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int
    ) = setGradientBackground(
        view,
        data,
        if (endColorRes != 0) endColorRes else R.color.sushi_blue_500,
        orientation ?: GradientDrawable.Orientation.TOP_BOTTOM,
        if (cornerRadiusDimenRes != 0) cornerRadiusDimenRes else R.dimen.sushi_tag_rounded_corner_radius,
        cornerRadius
    )

    /**
     * Rounds by [radius] px only the corners on the [gravity] side of [view] (BOTTOM when null),
     * the outline inset by [inset] px; the other corners stay square. The trailing mask names
     * the options left to their defaults (0 or null here).
     */
    @JvmStatic
    fun applyCornerRadiusWithGravity(view: View?, radius: Float, gravity: GravityType?, inset: Int, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) {
        view ?: return
        val side = gravity ?: GravityType.BOTTOM
        val extra = radius.toInt() + 1
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) {
                val left = inset - if (side == GravityType.RIGHT) extra else 0
                val top = inset - if (side == GravityType.BOTTOM) extra else 0
                val right = v.width - inset + if (side == GravityType.LEFT) extra else 0
                val bottom = v.height - inset + if (side == GravityType.TOP) extra else 0
                outline.setRoundRect(left, top, right, bottom, radius)
            }
        }
        view.clipToOutline = true
    }

    /**
     * [text] with its markdown applied (links take taps when [isClickable]); [maxLines] and
     * [linkColor] are left to the text view.
     */
    @JvmStatic
    fun formatText(
        context: Context?,
        text: String?,
        isClickable: Boolean,
        @Suppress("UNUSED_PARAMETER") maxLines: Int,
        @Suppress("UNUSED_PARAMETER") linkColor: Int?
    ): CharSequence = getMarkdownText(context, text, isClickable, 0)

    /**
     * [text] between the icon [leftIcon] and the icon [rightIcon] in [color], the icons sized by
     * [textSizeArray] (else [textSize]) ([createTextWithIcons]).
     */
    @JvmStatic
    fun addIconsToText(
        context: Context,
        text: CharSequence?,
        @ColorInt color: Int,
        leftIcon: String?,
        rightIcon: String?,
        textSize: Float?,
        textSizeArray: FloatArray?
    ): CharSequence? = createTextWithIcons(context, text, color, rightIcon, leftIcon, textSize, true, null, textSizeArray, false)

    /** The paddings of [data] on [view] ([setPaddingFromConfig]). */
    @JvmStatic
    fun applyPaddingData(view: View?, data: LayoutConfigData?) = setPaddingFromConfig(view, data)

    /**
     * Clips [imageView] to a rounded rectangle with its own radius (px) per corner; an image
     * whose data asks for a circle is clipped round instead.
     */
    @JvmStatic
    fun setImageCorners(imageData: ImageData2?, imageView: ImageView?, topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        imageView ?: return
        if (imageData?.type == ImageShape.CIRCLE) {
            imageView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(v: View, outline: android.graphics.Outline) = outline.setOval(0, 0, v.width, v.height)
            }
            imageView.clipToOutline = true
            return
        }
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) {
                val path = android.graphics.Path().apply {
                    addRoundRect(
                        android.graphics.RectF(0f, 0f, v.width.toFloat(), v.height.toFloat()),
                        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft),
                        android.graphics.Path.Direction.CW
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) outline.setPath(path) else @Suppress("DEPRECATION") outline.setConvexPath(path)
            }
        }
        imageView.clipToOutline = true
    }

    /**
     * Sends taps on [view] to [clickListener] and shows the views [linkedViews] gives pressed
     * while [view] is touched ([linkPressedState]).
     */
    @JvmStatic
    fun setOnTouchListeners(view: View?, linkedViews: () -> List<View>?, clickListener: View.OnClickListener?) {
        view ?: return
        view.setOnClickListener(clickListener)
        view.setOnTouchListener { _, event ->
            val pressed = when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> true
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> false
                else -> null
            }
            pressed?.let { p -> linkedViews().orEmpty().forEach { it.isPressed = p } }
            false
        }
    }

    /**
     * Lays [overlayColor] over [imageView] (its foreground), at [alpha] (else fully); a null
     * colour removes the overlay.
     */
    @JvmStatic
    fun applyImageOverlay(imageView: ImageView?, overlayColor: ColorData?, alpha: Float?) {
        imageView ?: return
        val color = resolveColorData(imageView.context, overlayColor)
        imageView.foreground = color?.let {
            android.graphics.drawable.ColorDrawable(it).apply { this.alpha = ((alpha ?: 1f) * 255).toInt() }
        }
    }

    /** Strikes through and underlines [textView]'s text as [style] says; a null style clears both. */
    @JvmStatic
    fun applyTextStyle(textView: TextView?, style: TextData2.TextStyleData?) {
        textView ?: return
        var flags = textView.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG or Paint.UNDERLINE_TEXT_FLAG).inv()
        if (style?.strikethrough == true) flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
        if (style?.underline == true) flags = flags or Paint.UNDERLINE_TEXT_FLAG
        textView.paintFlags = flags
    }

    /** The text view type for a font's size and weight ([buildTextSize]). */
    @JvmStatic
    fun getTextSizeForStyle(textSizeData: TextSizeData): Int = buildTextSize(textSizeData)

    /** The selection state of a tip pill, which the tip container resets. */
    @JvmStatic
    fun getPillState(pill: com.zomato.ui.lib.molecules.TipPillSnippet): TipPillState = TipPillState(pill)

    /**
     * The selection state of one tip pill: what the tip container resets when the tips are
     * cleared.
     */
    class TipPillState(private val pill: com.zomato.ui.lib.molecules.TipPillSnippet) {

        /** Whether the pill is the chosen tip. */
        val isSelected: Boolean
            get() = pill.data?.isSelected == true

        /** Unselects the pill and clears any custom amount typed into it. */
        fun reset() {
            pill.data?.isSelected = false
            pill.data?.customTipAmount = null
            pill.resetAmount()
        }
    }

    /**
     * Sizes [lottie] square: [size] dp (else [animationData]'s own size, else [textSizePx] px, the
     * size of the text beside it).
     */
    @JvmStatic
    fun setLottieLayoutParams(lottie: View, animationData: AnimationData?, size: Int?, textSizePx: Int) {
        val side = (size ?: animationData?.size)?.let { dpToPx(it) } ?: textSizePx
        lottie.layoutParams = (lottie.layoutParams ?: ViewGroup.LayoutParams(side, side)).apply {
            width = side
            height = side
        }
    }

    /**
     * Reveals [view] in a growing circle from its centre once it is laid out; [data] and
     * [cornerRadius] are the image it shows and its corners (the reveal ends on the full view).
     */
    @JvmStatic
    fun circularReveal(view: View?, @Suppress("UNUSED_PARAMETER") data: ResolvedImageData?, @Suppress("UNUSED_PARAMETER") cornerRadius: Float) {
        view ?: return
        view.post {
            if (!view.isAttachedToWindow) return@post
            val radius = Math.hypot(view.width / 2.0, view.height / 2.0).toFloat()
            android.view.ViewAnimationUtils.createCircularReveal(view, view.width / 2, view.height / 2, 0f, radius).start()
        }
    }

    /** The margins [marginRes] and paddings [paddingRes] (dimension resources) on every side of this view. */
    @JvmStatic
    fun View.setSpacingRes(@DimenRes marginRes: Int, @DimenRes paddingRes: Int) {
        val margin = resources.getDimensionPixelOffset(marginRes)
        val padding = resources.getDimensionPixelOffset(paddingRes)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(margin, margin, margin, margin)
            layoutParams = it
        }
        setPadding(padding, padding, padding, padding)
    }

    /** [setLayoutConfig] on this view, as the snippets call it on their text views. */
    @JvmStatic
    @JvmName("setViewLayoutConfig")
    fun View?.setLayoutConfig(data: LayoutConfigData?) = setLayoutConfig(this, data)

    /**
     * Sizes [image] [heightRes] high and as wide as [imageData]'s aspect ratio makes it (square
     * without one); [container] wraps the image.
     */
    @JvmStatic
    fun adjustImageContainer(image: ImageView?, container: ViewGroup?, imageData: ImageData2?, @DimenRes heightRes: Int) {
        image ?: return
        val height = image.resources.getDimensionPixelOffset(heightRes)
        val width = (height * (imageData?.aspectRatio?.takeIf { it > 0f } ?: 1f)).toInt()
        image.layoutParams = (image.layoutParams ?: ViewGroup.LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
        container?.layoutParams?.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            container.layoutParams = it
        }
    }

    /**
     * [setButtonAction] for a model that may be the button's own data: a [ButtonData] is shown
     * in [button] with [onClick] on its tap; any other model leaves the button hidden.
     */
    @JvmStatic
    @JvmName("setButtonActionForSnippet")
    fun setButtonAction(button: ZButton?, data: com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData?, onClick: () -> Unit) =
        setButtonAction(button, data as? ButtonData, onClick)

    /** [view]'s start, top and end margins from the dimension resources [start], [top] and [end]. */
    @JvmStatic
    fun applyDimenSpacings(view: View?, @DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val res = view.resources
        params.marginStart = res.getDimensionPixelOffset(start)
        params.topMargin = res.getDimensionPixelOffset(top)
        params.marginEnd = res.getDimensionPixelOffset(end)
        view.layoutParams = params
    }

    /**
     * The setup every snippet tab layout shares: its children are clipped to its padding and its
     * tabs show no ripple.
     */
    @JvmStatic
    fun setupTabLayout(tabLayout: com.google.android.material.tabs.TabLayout?) {
        tabLayout ?: return
        tabLayout.clipToPadding = true
        tabLayout.setTabRippleColorResource(android.R.color.transparent)
    }

    /** The default look of a tappable view: it scales on press (the scale animator list items get). */
    @JvmStatic
    fun applyDefaultStyle(view: View?) {
        view ?: return
        view.stateListAnimator = android.animation.AnimatorInflater.loadStateListAnimator(view.context, R.animator.scale_animator)
    }
}
