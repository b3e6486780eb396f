/*
 * Binds one ZTextViewSnippetData item into a row made of a LinearLayout container with a title, a
 * subtitle and a right icon, plus a triangle marker placed with ConstraintLayout params. setData
 * first stores the item in currentData. It then binds the title (through bindTitle unless the
 * title has button text), the subtitle, the triangle and the icon, in that order. The click
 * listeners set in init and the two clickable spans read currentData when a tap happens, so each
 * tap reports the item from the latest non-null setData. The triangle's constraint targets are
 * fields that each bind rewrites, and bindTitle also styles the container background.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.interfaces.SuffixClickListener
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPx
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundStyle
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMaxLinesNull
import com.zomato.ui.atomiclib.utils.setTextWithSpan
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.utils.setContainerStyle

/**
 * Holder for one text row; with a null listener every tap, spans included, does nothing.
 */
class TextViewHolder(itemView: View, val listener: ItemClickListener? = null) :
    RecyclerView.ViewHolder(itemView),
    DataBindable<ZTextViewSnippetData> {

    companion object {
        const val DEFAULT_VISIBILITY = 0
    }

    /**
     * Root row; bindTitle restyles its background, and taps on it go to onTextParentClicked.
     */
    private val container = itemView.findViewById<LinearLayout>(R.id.root)
    private val titleView: ZTextView = itemView.findViewById(R.id.title)
    private val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    private val rightIcon: ZIconFontTextView = itemView.findViewById(R.id.right_icon)
    /**
     * Its layout params are cast to ConstraintLayout.LayoutParams in setData, so its parent in the
     * layout must be a ConstraintLayout.
     */
    private val arrowTriangle = itemView.findViewById<ZTriangle>(R.id.arrow_triangle)
    /**
     * Null until the first non-null setData, so taps before then are dropped by the
     * return@setOnClickListener guards. A null setData leaves the previous value in place.
     */
    var currentData: ZTextViewSnippetData? = null

    /**
     * Fallback side margin added to the triangle offset when the triangle has no layoutConfig.
     */
    private val halfStepperWidth =
        AtomicLibUtils.getDimensionSize(R.dimen.stepper_width) / 2
    /**
     * Default triangle width when the interaction listener gives no minimum, and the value halved
     * into the triangle's start offset.
     */
    private val dimen18 = AtomicLibUtils.getDimensionSize(R.dimen.dimen_18)
    /**
     * Default triangle height when the interaction listener gives no maximum.
     */
    private val dimen14 = AtomicLibUtils.getDimensionSize(R.dimen.dimen_14)

    /**
     * Targets for the triangle's endToEnd and startToStart. The value -1 matches
     * ConstraintLayout's UNSET, which leaves that side unconstrained.
     */
    private var titleConstraintId: Int = -1
    private var subtitleConstraintId: Int = -1

    /**
     * Listeners are attached once per holder and look up currentData at tap time, so a recycled
     * holder needs only setData, not new listeners.
     */
    init {
        container.setOnClickListener {
            listener?.onTextParentClicked(container, currentData ?: return@setOnClickListener)
        }
        titleView.setOnClickListener {
            listener?.onTextClicked(titleView, currentData ?: return@setOnClickListener)
        }
        subtitleView.setOnClickListener {
            // Subtitle taps report only the subtitle text model, not the whole item, and stop
            // early when there is no text model.
            val subtitleText = currentData?.secondaryTextViewItemData?.text ?: return@setOnClickListener
            if (!subtitleText.button?.text.isNullOrBlank()) return@setOnClickListener
            listener?.onSuffixButtonClicked(subtitleText)
        }
        rightIcon.setOnClickListener {
            listener?.onRightIconClicked(rightIcon, currentData ?: return@setOnClickListener)
        }
    }

    /**
     * The null check means a null item changes no view, and a recycled holder keeps showing the
     * earlier item.
     */
    override fun setData(data: ZTextViewSnippetData?) {
        (data as ZTextViewSnippetData?)?.let { safeData ->
            currentData = safeData
            val itemData = safeData.textViewItemData
            val buttonData = itemData.text?.button
            // With button text, bindTitle is skipped. The title gets the span-wrapped text, but no
            // padding, layout params, line limit or container styling from this bind, so those
            // stay as an earlier bind set them.
            if (buttonData?.text.isNullOrBlank()) {
                bindTitle(safeData)
            } else {
                titleView.visibility = View.VISIBLE
                titleView.setTextWithSpan(currentData?.textViewItemData?.text, titleSpan)
            }
            val secondaryTextViewData = safeData.secondaryTextViewItemData
            val secondaryButtonData = secondaryTextViewData?.text?.button
            subtitleView.run {
                // There are three outcomes. The subtitle is hidden when neither text source has
                // text, shows styled text when it has text and no button text, and shows span text
                // when button text exists. A blank button text counts as no button text.
                if (secondaryButtonData?.text.isNullOrBlank()) {
                    if (secondaryTextViewData?.text?.text.isNullOrBlank() &&
                        secondaryTextViewData?.textData?.text.isNullOrBlank()) {
                        visibility = View.GONE
                    } else {
                        // displayIndex 8 hides the subtitle, the same value that makes bindTitle
                        // hide the title.
                        if (safeData.displayIndex != 8 && secondaryTextViewData!= null) {
                            visibility = View.VISIBLE
                            // An explicit textData wins. Otherwise a TextData3 is built from the
                            // text model, the color attr, the static color and the trimmed
                            // drawable codes, which become empty strings when absent.
                            val textData= secondaryTextViewData.textData ?: TextData3.factory.fromTextModel(
                                13,
                                text = secondaryTextViewData.text,
                                textColor = secondaryTextViewData.textColorAttr,
                                staticTextColor = secondaryTextViewData.staticColor,
                                drawableLeft = secondaryTextViewData.drawableLeft?.trimmedCode.orEmptyString(),
                                drawableRight = secondaryTextViewData.drawableRight?.trimmedCode.orEmptyString(),
                            )
                            bindTextData(textData= textData)
                            val context = context
                            // resolvedColor overrides the color only when the dimension color does
                            // not resolve, which shows as resolveColorOr returning the
                            // Int.MIN_VALUE fallback it was given. An Int.MIN_VALUE resolvedColor
                            // also means no override.
                            if (textData.dimensions.resolveColorOr(
                                    context, Int.MIN_VALUE
                                ) == Int.MIN_VALUE &&
                                (secondaryTextViewData.resolvedColor != Int.MIN_VALUE)
                            ) {
                                setTextColor(secondaryTextViewData.resolvedColor)
                            }

                            val context2 = context
                            compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_micro, context2)
                            val buttonData2 = secondaryTextViewData.text?.button
                            val height = secondaryTextViewData.heightType
                            val width = secondaryTextViewData.widthType

                            // A button object whose text is blank reaches the else branch, because
                            // non-blank button text took the span path. It gets zero padding and
                            // margins instead of the layoutConfig values.
                            if (buttonData2 == null) {
                                val start = getDimenPx(secondaryTextViewData.layoutConfig.paddingStart, context)
                                val top = getDimenPx(secondaryTextViewData.layoutConfig.paddingTop, context)
                                val end = getDimenPx(secondaryTextViewData.layoutConfig.paddingEnd, context)
                                val bottom = getDimenPx(secondaryTextViewData.layoutConfig.paddingBottom, context)
                                setPaddingRelative(start, top, end, bottom)
                                // New LayoutParams are built on each bind, so a null widthType or
                                // heightType falls back to WRAP_CONTENT and does not keep a
                                // previous item's size.
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                                        height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).also {
                                        it.bottomMargin =
                                            getDimenPx(secondaryTextViewData.layoutConfig.marginBottom, context)
                                        it.topMargin =
                                            getDimenPx(secondaryTextViewData.layoutConfig.marginTop, context)
                                        it.marginStart =
                                            getDimenPx(secondaryTextViewData.layoutConfig.marginStart, context)
                                        it.marginEnd =
                                            getDimenPx(secondaryTextViewData.layoutConfig.marginEnd, context)
                                        it.gravity = secondaryTextViewData.layoutConfig.gravity
                                    }
                            } else {
                                val zeroPadding = getDimenPx(R.dimen.dimen_0, context)
                                setPaddingRelative(
                                    zeroPadding,
                                    zeroPadding,
                                    zeroPadding,
                                    getDimenPx(R.dimen.dimen_0, context)
                                )
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                                        height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).also {
                                        it.bottomMargin = getDimenPx(R.dimen.dimen_0, context)
                                        it.topMargin = getDimenPx(R.dimen.dimen_0, context)
                                        it.marginStart = getDimenPx(R.dimen.dimen_0, context)
                                        it.marginEnd = getDimenPx(R.dimen.dimen_0, context)
                                        it.gravity = secondaryTextViewData.layoutConfig.gravity
                                    }
                            }

                            gravity = secondaryTextViewData.layoutConfig.textGravity
                            // Divides by 10 before setting TextView.letterSpacing, which is in
                            // ems, so a letterSpacing of 2 becomes 0.2. It reads the item's own
                            // textData, so a fallback-built TextData3 gives 0.
                            letterSpacing =
                                secondaryTextViewData.textData?.letterSpacing?.div(10F) ?: 0f
                        } else {
                            visibility = View.GONE
                        }
                    }
                } else {
                    visibility = View.VISIBLE
                    // The span handles clicks on the button text. The plain click listener on
                    // subtitleView skips button text, so onSuffixButtonClicked fires once.
                    setTextWithSpan(this@TextViewHolder.currentData?.secondaryTextViewItemData?.text, subtitleSpan)
                }

            }
            val triangleData = safeData.triangleData
            arrowTriangle.run {
                if (triangleData != null) {
                    // The base start offset is the item's paddingStart in pixels plus half the
                    // triangle width. With a 16 px padding and an 18 px width it is 16 + 9 = 25.
                    var minSize = itemView.context.let {
                        getDimenPx(itemData.layoutConfig.paddingStart, it)
                    }.let {
                        (triangleData.interactionListener?.getMin() ?: dimen18).div(2) + it
                    }
                    visibility = View.VISIBLE
                    // Falls back to the theme's themeColor100 when the item color does not
                    // resolve.
                    val color = context.resolveColorData(triangleData.color)
                        ?: ThemeUtils.resolveThemeColor(R.attr.themeColor100, context)
                    setColor(color)
                    val padding = triangleData.layoutConfig
                    // Reset on every bind so that constraints from a recycled item's alignment do
                    // not carry into this one.
                    titleConstraintId = -1
                    subtitleConstraintId = -1
                    // Branches follow the declaration order of the alignment values
                    val endMargin = when (triangleData.alignment?.ordinal) {
                        // Ordinal 0 anchors the triangle to the root's start. The start margin
                        // grows by marginStart, or halfStepperWidth when there is no layoutConfig,
                        // and the end margin is 0. From 25 with a 10 px fallback, start is 35.
                        0 -> {
                            subtitleConstraintId = R.id.root
                            minSize += padding?.marginStart ?: halfStepperWidth
                            0
                        }
                        // Ordinal 1 anchors the triangle to the root's end. The whole offset plus
                        // marginEnd becomes the end margin and the start margin drops to 0, so 25
                        // + 10 gives end 35 and start 0.
                        1 -> {
                            titleConstraintId = R.id.root
                            // The triangle's marginEnd and marginStart are added as they are,
                            // while the item's paddingStart above goes through getDimenPx.
                            val margin = minSize + (padding?.marginEnd ?: halfStepperWidth)
                            minSize = 0
                            margin
                        }
                        // Ordinal 2 constrains the triangle to both root edges, with margins
                        // computed as for ordinal 0.
                        2 -> {
                            subtitleConstraintId = R.id.root
                            titleConstraintId = R.id.root
                            minSize += padding?.marginStart ?: halfStepperWidth
                            0
                        }
                        else -> {
                            // A null alignment or any other ordinal keeps both constraints at -1
                            // and uses the base offset as both the start and the end margin.
                            minSize
                        }
                    }

                    setMargins(start = minSize, end = endMargin)
                    (layoutParams as ConstraintLayout.LayoutParams).run {
                        // The width uses the same interaction-listener minimum that was halved
                        // into the offset, so the offset and the width stay in step.
                        width = triangleData.interactionListener?.getMin() ?: dimen18
                        height = triangleData.interactionListener?.getMax() ?: dimen14
                        // titleConstraintId and subtitleConstraintId are fields, not locals. Each
                        // bind resets them to -1 before an alignment sets one of them to R.id.root.
                        this.endToEnd = titleConstraintId
                        this.startToStart = subtitleConstraintId
                        // Assigning the params back makes the view request a new layout with the
                        // changed constraints.
                        layoutParams = this
                    }
                } else {
                    visibility = View.GONE
                }
            }
            val iconData = safeData.iconData
            rightIcon.bindIconData(iconData = iconData)
        }
    }

    /**
     * setData calls this after it sets currentData. The corner radius is read from currentData, so
     * a direct call for another item takes its radius from the stored item. Besides the title, it
     * applies the line limit and the container background.
     */
    fun bindTitle(data: ZTextViewSnippetData) {
        // The early return also skips the line limit and the container styling below.
        if (data.displayIndex == 8) {
            titleView.visibility = View.GONE
            return
        }
        val itemData = data.textViewItemData
        val title = itemData.text?.text
        val compositeTitle = itemData.textData?.text
        if (title.isNullOrBlank() && compositeTitle.isNullOrBlank()) {
            // A hidden title still gets the line limit and container styling below
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            val textData = itemData.textData ?: TextData3.factory.fromTextModel(
                13,
                text = itemData.text,
                textColor = itemData.textColorAttr,
                staticTextColor = itemData.staticColor,
                drawableLeft = itemData.drawableLeft?.trimmedCode.orEmptyString(),
                drawableRight = itemData.drawableRight?.trimmedCode.orEmptyString(),
                hasBoldText = itemData.textData?.isBold,
                styleVariant = itemData.textData?.styleVariant
            )

            val leftIcon = textData.iconStart
            val rightIcon = textData.iconEnd
            // The start width is used whenever a left icon exists, even when there is also a right
            // icon.
            val isLeft = leftIcon.text.isNotEmpty()
            val context = titleView.context

            // Without icons the title goes through bindTextData. With any icon the text is
            // assembled by hand as an icon-span string.
            if (leftIcon.text.isEmpty() && rightIcon.text.isEmpty()) {
                titleView.bindTextData(
                    textData = textData,
                    isBold = textData.isBold ?: false,
                    styleVariant = textData.styleVariant
                )
                if (textData.dimensions.resolveColorOr(context, Int.MIN_VALUE)
                    == Int.MIN_VALUE && (itemData.resolvedColor != Int.MIN_VALUE)
                ) {
                    titleView.setTextColor(itemData.resolvedColor)
                }
            } else {
                val updatedTitle = textData.text.toString()
                val direction = if (isLeft) textData.resolveStartWidth(context)
                else textData.resolveEndWidth(context)
                // Each "$" marks the place of the next icon in the list
                val builder = StringBuilder()
                val icons = ArrayList<String>()
                if (leftIcon.text.isNotEmpty()) {
                    // A left icon only with the title "Offer" gives "$  Offer" and one icon. Both
                    // icons give "$  Offer  $" with the left icon first, matching the order of the
                    // markers.
                    builder.append("$  ")
                    icons.add(leftIcon.text)
                }
                builder.append(updatedTitle)
                if (rightIcon.text.isNotEmpty()) {
                    builder.append("  $")
                    icons.add(rightIcon.text)
                }
                // sushi_textsize_300 in pixels, passed to applyIconSpans as a float width.
                val winWidth = getDimenPx(R.dimen.sushi_textsize_300, context)
                titleView.text = TextIconSupportUtils.applyIconSpans(
                    context,
                    builder,
                    icons.toTypedArray(),
                    null,
                    null,
                    winWidth.toFloat(),
                    direction,
                    false
                )
                // Falls back to 13 when textData has no fontSize, the same number the fallback
                // TextData3 is built with.
                titleView.setTextViewType(textData.fontSize ?: 13)
                // Clears a line limit left by an earlier bind, as bindTextData does in the branch above.
                setMaxLinesNull(titleView, null, null)
                // The text color here comes from the same dimension color path used in the
                // icon-free branch.
                val titleColor = textData.dimensions.resolveColorOr(context, itemData.resolvedColor)
                if (titleColor != Int.MIN_VALUE) {
                    titleView.setTextColor(titleColor)
                }

            }
            // The padding, fresh LayoutParams, gravity and letter spacing below apply to both
            // title paths, so a null widthType or heightType means WRAP_CONTENT.
            titleView.compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_micro, context)
            val left = getDimenPx(itemData.layoutConfig.paddingStart, context)
            val context2 = context
            val top = getDimenPx(itemData.layoutConfig.paddingTop, context2)
            val right = getDimenPx(itemData.layoutConfig.paddingEnd, context2)
            val bottom = getDimenPx(itemData.layoutConfig.paddingBottom, context2)
            titleView.setPaddingRelative(left, top, right, bottom)
            titleView.layoutParams = LinearLayout.LayoutParams(
                itemData.widthType ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                itemData.heightType ?: ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.bottomMargin = getDimenPx(itemData.layoutConfig.marginBottom, context)
                it.topMargin = getDimenPx(itemData.layoutConfig.marginTop, context)
                it.marginStart = getDimenPx(itemData.layoutConfig.marginStart, context)
                it.marginEnd = getDimenPx(itemData.layoutConfig.marginEnd, context)
                it.gravity = itemData.layoutConfig.gravity
            }
            titleView.gravity = itemData.layoutConfig.textGravity
            // Uses the same tenths conversion as the subtitle, so 3 becomes 0.3 ems.
            titleView.letterSpacing = itemData.textData?.letterSpacing?.div(10f) ?: (0f)
        }
        // Int.MIN_VALUE in sizeWeight means no line limit here. maxLines and ellipsize then stay
        // as the title binding above reset them.
        val lineMax = data.sizeWeight.takeIf { it != Int.MIN_VALUE }
        // For example, a sizeWeight of 2 caps the title at two lines with a trailing ellipsis.
        lineMax?.let {
            titleView.maxLines = it
            titleView.ellipsize = TextUtils.TruncateAt.END
        }
        // extraFloat is truncated, so 8.7 gives an 8f radius. A missing value uses dimen_0.
        val cornerRadius = currentData?.extraFloat?.toInt()
            ?: titleView.context.resources.getDimensionPixelOffset(R.dimen.dimen_0)

        val radiusPx = cornerRadius.toFloat()
        val textStyle = data.textStyle
        // A textStyle draws a filled, stroked background. The stroke color comes from colorData
        // when it resolves, else from the fill color, and the stroke is dimen_point_five wide.
        if (textStyle != null) {
            val context1 = titleView.context
            val fillColor = textStyle.resolveColor(context1)
            val color = context1.resolveColorData(data.colorData) ?: fillColor
            val strokeWidth = getDimenPx(R.dimen.dimen_point_five, context1)

            container.setBackgroundStyle(
                fillColor = fillColor, cornerRadius = radiusPx, strokeColor = color,
                strokeWidth = strokeWidth
            )
        } else {
            // Without a textStyle the container style comes from containerViewData, and null is
            // passed on when it is absent.
            val containerData = data.containerViewData
            if (containerData != null) {
                container.setContainerStyle(containerData = containerData)
            } else {
                container.setContainerStyle(containerData = null)
            }
        }

    }


    /**
     * Reports the subtitle text model for taps on the span text. super.updateDrawState applies the
     * link color and underline, and then the underline is turned off.
     */
    private val subtitleSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.onSuffixButtonClicked(currentData?.secondaryTextViewItemData?.text)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
    /**
     * Works like subtitleSpan but reports the title text model.
     */
    private val titleSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.onSuffixButtonClicked(currentData?.textViewItemData?.text)

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * onSuffixButtonClicked comes from SuffixClickListener. The holder calls the three methods
     * here with the tapped view and a non-null currentData.
     */
    interface ItemClickListener : SuffixClickListener {
        fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?)
        fun onTextClicked(view: View, data: ZTextViewSnippetData)
        fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?)
    }
}
