package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.elsavo.app.hpuikit.ActionClickListener2
import com.elsavo.app.referral.ClickActionListener
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.markdown.DashedUnderLineProcessor
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.markdown.MarkdownProcessor
import com.zomato.ui.atomiclib.markdown.BoldProcessor
import com.zomato.ui.atomiclib.markdown.ItalicProcessor
import com.zomato.ui.atomiclib.markdown.StrikethroughFormatter
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import java.util.ArrayDeque
import org.json.JSONObject

object ViewUtils2 {

    @JvmStatic
    fun getSizedTypeface(textSize: TextSizeData?, defaultTextSize: Int): Typeface {
        val context = AtomicLibUtils.context
        val styleHelper = ZTextView.styleHelper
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
            "light".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.c(R.font.okra_light, context)
            "medium".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.c(R.font.okra_regular, context)
            "regular".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.c(R.font.okra_regular, context)
            "bold".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.c(R.font.okra_semibold, context)
            "extrabold".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.c(R.font.okra_bold, context)
            "semibold".equals(textSize?.weight, ignoreCase = true) -> ResourcesCompat.c(R.font.okra_medium, context)
            else -> ResourcesCompat.c(R.font.okra_regular, context)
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
            shape = GradientDrawable.OVAL
            this.cornerRadius = cornerRadius
            setStroke(borderWidth, borderColor)

            this.setColor(color.resolveColor(view.context))
        }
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
    fun smoothScrollChatToPosition(window: ChatWindow, position: Int) {
        val context = window.context
        val scroller: RecyclerView.SmoothScroller = ChatSmoothScroller(null, context)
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
            calculateCardWidth(context, layoutType, cardsCount, (holder as? DataViewHolder)?.containerWidth, null, 20)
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
                (holder as? DataViewHolder)?.containerWidth,
                extraSpace,
                60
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
            val output = apiCallActionData.withPostBody(null)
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
        val text = StringUtils.getSpanText(markdown)
        // Falls back to the primary text colour when the underline colour cannot be resolved.
        val color = resolveColorData(context, underlineData?.color) ?: getPrimaryTextColor(context)
        val config = DashedUnderlineConfig(
            color = color,
            dashWidth = context.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f,
            gapWidth = context.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f,
            strokeWidth = context.resources?.getDimension(R.dimen.border_stroke_width) ?: 0f,
            spacing = getDashedSpacing(context, underlineData)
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
            ZButton.TEXT_TYPES.contains(type) -> 2
            ZButton.SOLID_TYPES.contains(type) -> 0

            ZButton.OUTLINE_TYPES.contains(type) -> 1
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
                underlineStyle?.let {
                    (MarkdownParser.processors["<u>"] as DashedUnderLineProcessor?)?.underlineStyle = it
                }

                MarkdownParser.parseToSpannable(
                    data,
                    highlightColor ?: false,
                    context
                )
            }

            else -> {
                val hlColor = highlightColor ?: false
                underlineStyle?.let {
                    (MarkdownParser.processors["<u>"] as DashedUnderLineProcessor?)?.underlineStyle = it
                }
                val spannableStringBuilder = SpannableStringBuilder()
                val tagQueue = ArrayDeque<String>()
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

    @JvmStatic
    fun setTrackedClickListener(view: View, trackingData: UiTrackingData?, clickListener: View.OnClickListener?) {
        view.setOnClickListener(ActionClickListener2(trackingData, clickListener, view))
    }

    @JvmStatic
    fun setLazyTrackedClickListener(view: View, trackingData: (() -> UiTrackingData?)?, clickListener: View.OnClickListener?) {
        view.setOnClickListener(ClickActionListener(trackingData, clickListener, view))
    }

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
                clickListener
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

                    else -> ViewUtils2.getDisplayWidth(context)
                }

                ((maxWidth - leftOver) / density).toInt()
            }
        }
    }

    @JvmStatic
    fun getBackgroundColor(context: Context): Int {
        return getColorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
    }
}
