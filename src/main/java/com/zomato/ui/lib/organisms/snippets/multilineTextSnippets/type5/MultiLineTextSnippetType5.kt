/*
 * Renders a card holding a vertical list of text rows, each with an optional icon, title and
 * subtitle, plus optional separators and an optional bar of up to three buttons at the bottom.
 * setData clears the inner container and resolves the card's stroke colour first. It then builds
 * the rows, the bottom bar and the card styling in that order. buildBottomButtons reads the stroke
 * colour that setData has just set, so it belongs after that step. Button taps reach the optional
 * MultiLineTextInteraction with the tapped ButtonData.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Implements DataBindable so a list adapter can rebind the same instance; every rebind rebuilds
 * all child views from scratch.
 */
class MultiLineTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MultiLineTextInteraction? = null
) : MaterialCardView(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType5> {

    /**
     * Used for the horizontal padding of each row, the first row's default top margin, the last
     * row's bottom margin, and the width allowance given to title truncation.
     */
    private val pageSidePadding: Int =
        ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_page_side, context)
    /**
     * Updated on each non-null setData; a null bind leaves the previous value and views in place.
     */
    var currentData: MultilineTextSnippetDataType5? = null
    /**
     * Every row, separator and the bottom bar are added here, never directly to the card.
     */
    private val itemsContainer: LinearLayout

    companion object {
        /**
         * The row at this index gets the configurable top margin in setData.
         */
        const val INITIAL_INDEX = 0
    }

    init {
        // The layout must be attached to this card before findViewById can locate ll_items.
        inflate(context, R.layout.layout_multiline_snippet_type_2, this)
        itemsContainer = findViewById(R.id.ll_items)
        // Children and padding areas are not clipped to the card's bounds.
        clipChildren = false
        clipToPadding = false

        // Defaults only: setData overwrites radius and elevation from cardUIData, or from
        // sushi_spacing_femto when that is null.
        radius = ViewUtils2.getDimenPixels(R.dimen.size_10_point_five, context).toFloat()
        cardElevation = ViewUtils2.getDimenPixels(R.dimen.corner_radius_micro, context).toFloat()
    }

    /**
     * A live view of the container's children, so it includes separators and the button bar, not
     * just text rows.
     */
    val itemViews: Sequence<View>
        get() = itemsContainer.children

    /**
     * Inflated without attaching, so the caller decides where to add it; divider1 takes the card's
     * current strokeColor.
     */
    fun buildBottomButtons(container: MultilineBottomButtonsContainer): View {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_buttons, itemsContainer, false)

        val leftButton = v.findViewById<ZButton>(R.id.button1)
        val rightButton = v.findViewById<ZButton>(R.id.button2)
        val divider1 = v.findViewById<View>(R.id.view)
        val middleButton = v.findViewById<ZButton>(R.id.button3)
        val divider2 = v.findViewById<View>(R.id.view2)
        val divider3 = v.findViewById<View>(com.zomato.ui.lib.R.id.view3)

        v.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Falls back to white when the container has no resolvable bgColor.
        v.setBackgroundColor(ViewUtils2.resolveColorData(v.context, container.bgColor) ?: ContextCompat.getColor(v.context, R.color.sushi_white))
        divider1.setBackgroundColor(strokeColor)

        setupButton(leftButton, container.button1)
        setupButton(rightButton, container.button2)

        // divider1 follows only the right button; the left button's visibility never affects any
        // divider.
        divider1.visibility = rightButton.visibility

        setupButton(middleButton, container.button3)

        divider2.setBackgroundColor(ContextCompat.getColor(v.context, R.color.sushi_grey_200))
        divider3.setBackgroundColor(ContextCompat.getColor(v.context, R.color.sushi_grey_200))

        // Example: left and right only gives divider1 visible and divider2/3 gone; all three gives
        // divider2/3 visible and divider1 forced gone below.
        divider2.visibility = middleButton.visibility
        divider3.visibility = middleButton.visibility

        if (divider2.visibility == View.VISIBLE) {
            divider1.visibility = View.GONE
        }
        return v
    }

    /**
     * A null ButtonData hides the button; otherwise it is shown, styled and wired to report taps.
     */
    fun setupButton(button: ZButton, data: ButtonData?) {
        data?.let {
            button.visibility = View.VISIBLE
            button.setButtonData(data)
            button.compoundDrawablePadding =
                ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, context)

            // Text falls back to empty and colour to black; only the prefix icon's colour is
            // resolved for the icons, with themeColor500 as fallback and one shared icon size.
            ViewUtils2.setButtonText(
                button,
                it.text ?: "",
                ViewUtils2.resolveColorData(context, it.color) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_black
                ),
                it.suffixIcon?.trimmedCode,
                it.prefixIcon?.trimmedCode,
                iconGap = ViewUtils2.getDimenPixels(R.dimen.sushi_textsize_300, context)
                    .toFloat(),
                iconColors = intArrayOf(
                    context?.let { context ->
                        ViewUtils2.resolveColorData(
                            context,
                            (it.prefixIcon?.color)
                        )
                    } ?: ThemeUtils.getColorFromAttr(
                        R.attr.themeColor500, context
                    )
                ),
                iconSizes = floatArrayOf(
                    ViewUtils2.getDimenPixels(
                        R.dimen.sushi_textsize_500,
                        context
                    ).toFloat()
                )
            )
            // The lambda captures this button's own ButtonData; when interaction is null the tap
            // does nothing.
            button.setOnClickListener { _ ->
                interaction?.onMultilineType4ButtonClicked(it)
            }
        } ?: run {
            button.visibility = View.GONE
        }
    }

    override fun setData(type: MultilineTextSnippetDataType5?) {
        // Returns before clearing, so a null bind leaves the old content visible.
        if (type == null) return
        currentData = type

        val _itemsContainer = itemsContainer
        // Clearing first stops rows from piling up when a recycled view is bound again.
        _itemsContainer.removeAllViews()

        // Priority is cardBorderColor, then bgColor, then grey_300; the same colour later tints
        // divider1 and the bottom separator.
        strokeColor = ViewUtils2.resolveColorData(context, type.cardBorderColor)
            ?: ViewUtils2.resolveColorData(context, type.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300)

        // Priority is cardBgColor, then bgColor, then the surface-primary token.
        setCardBackgroundColor(
            ViewUtils2.resolveColorData(context, type.cardBgColor)
                ?: ViewUtils2.resolveColorData(context, type.bgColor)
                ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )

        // Half the spacing goes above and half below each row, so two neighbours sum to the full
        // gap: 16 gives 8 and 8. Odd values round down by integer division, so 15 gives 7 and 7.
        type.items?.forEachIndexed { index, item ->
            val padding = type.betweenItemSpacing?.div(2)
                ?: ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, context)

            // The card is passed only to supply layout params; the row is added to itemsContainer
            // further down.
            val itemLayout = LayoutInflater.from(context)
                .inflate(R.layout.multiline_snippet_item_layout, this, false)

            val icon = itemLayout.findViewById<ZIconFontTextView>(R.id.icon)
            val title = itemLayout.findViewById<ZTruncatedTextView>(R.id.title)
            val subTitle = itemLayout.findViewById<StaticTextView>(R.id.subtitle)

            item.leftIcon?.let { iconData ->
                icon.visibility = View.VISIBLE
                ViewUtils2.setUIData(icon, iconData)

                // The icon's size is applied as its text size, since it is drawn as a font glyph.
                iconData.size?.let {
                    icon.textSize = it.toFloat()
                }

                val spaceMacro =
                    AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_macro)
                val title1Size = item.titleData?.font
                    ?.run { ViewUtils2.dpIntToPixels(ViewUtils2.buildTextSize(this)) }
                // Example: title size 20 and icon size 12 give a top margin of 20/2 - 12/2 = 4; an
                // icon as large as the title, or a missing size, gives 0.
                val iconHeight = iconData.size
                // Centres a smaller icon vertically against the title's text size
                val centredTopMargin = if (title1Size != null && iconHeight != null && iconHeight < title1Size) {
                    ((title1Size / 2f) - (iconHeight / 2f)).toInt()
                } else {
                    0
                }
                ViewUtils2.setMargins(icon, top = centredTopMargin, end = spaceMacro)
            } ?: run {
                icon.visibility = View.GONE
            }

            item.titleData?.let {
                title.visibility = View.VISIBLE
                ViewUtils2.setTextData(
                    title,
                    TextData.factory.fromTextModel(23, it, fallbackTextColor = R.color.sushi_grey_800)
                )
                // Tail text, colour and truncation are applied only when the tail button has
                // non-empty text.
                if (!it.tailButton?.text.isNullOrEmpty()) {
                    title.showFullTextOnClick = true
                    title.tailText =
                        it.tailButton?.text ?: title.context.getString(R.string.expandable_tail_text)
                    title.tailColor =
                        ViewUtils2.resolveColorData(title.context, it.tailButton?.color)
                            ?: ContextCompat.getColor(title.context, R.color.sushi_grey_800)
                    // maxLines defaults to 1; the third argument is three page-side paddings, so
                    // 16 px gives 48f.
                    title.truncateByWidth(
                        it.text.orEmptyString(),
                        it.maxLines ?: 1,
                        pageSidePadding.toFloat() * 3
                    )
                }
            } ?: run {
                title.visibility = View.GONE
            }

            // Subtitles bind through StaticViewBinder onto a StaticTextView; the title uses
            // ZTruncatedTextView so it can support the tail.
            item.subtitleData?.let {
                subTitle.visibility = View.VISIBLE
                StaticViewBinder.bindText(
                    subTitle, TextData.factory.fromTextModel(
                        35,
                        it,
                        fallbackTextColorAttr = R.attr.color_text_default
                    )
                )
            } ?: run {
                subTitle.visibility = View.GONE
            }

            // Vertical padding comes from the spacing computed above; horizontal padding is always
            // the page side padding.
            itemLayout.setPadding(pageSidePadding, padding, pageSidePadding, padding)

            // With a single row only this branch runs, so that row gets no bottom margin.
            if (index == INITIAL_INDEX) {
                type.marginLayoutConfigData?.let {
                    ViewUtils2.setLayoutMargins(itemLayout, it)
                } ?: run {
                    ViewUtils2.setMargins(itemLayout, top = pageSidePadding)
                }
            } else if (index == type.items.size - 1) {
                // Only the last row, when it is not also the first, gets the bottom margin.
                ViewUtils2.setMargins(itemLayout, bottom = pageSidePadding)
            }
            _itemsContainer.addView(itemLayout)

            // Added right after its row, including after the last row, so it can sit directly
            // above the bottom bar's separator.
            item.config?.bottomSeparator?.let {
                val sep = ZSeparator(context)
                sep.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                sep.setSeparatorColor(
                    sep.context?.let { sepContext -> ViewUtils2.resolveColorData(sepContext, it.colorData) }
                        ?: ContextCompat.getColor(sep.context, R.color.sushi_grey_200)
                )
                // Known string types map to ZSeparator type codes; a null or unknown type gets 0.
                sep.setZSeparatorType(
                    when (it.snippetConfigSeparatorType?.type) {
                        "dashed" -> 4
                        "thick" -> 5
                        else -> 0
                    }
                )
                ViewUtils2.setMarginsFromResources(
                    sep,
                    startResId = R.dimen.sushi_spacing_page_side,
                    topResId = R.dimen.sushi_spacing_mini,
                    endResId = R.dimen.sushi_spacing_page_side,
                    bottomResId = R.dimen.sushi_spacing_mini
                )
                _itemsContainer.addView(sep)
            }
        }

        // A separator sized from cardUIData.strokeWidth, or dimen_point_seven, precedes the button
        // bar so the bar's top line matches the card border.
        type.bottomContainer?.let {
            val separator = ZSeparator(context)
            separator.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (type.cardUIData?.strokeWidth ?: resources.getDimension(R.dimen.dimen_point_seven)).toInt()
                )
            separator.separatorType = 0
            separator.setSeparatorColor(strokeColor)

            _itemsContainer.addView(separator)
            _itemsContainer.addView(
                buildBottomButtons(it)
            )
        }

        // let runs even when cardUIData is null; each property then falls back to its dimension
        // resource.
        type.cardUIData.let {
            cardElevation =
                it?.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)

            radius = it?.radius ?: resources.getDimension(R.dimen.sushi_spacing_femto)

            strokeWidth = (it?.strokeWidth ?: resources.getDimension(R.dimen.dimen_point_seven))
                .toInt()
        }
        // Runs after radius is assigned, so applyCornerRadii is the last call to touch the card's
        // corners.
        ViewUtils2.setPaddingFromConfig(_itemsContainer, type.paddingConfig)
        ViewUtils2.applyCornerRadii(this, type)
    }

    /**
     * Receives the ButtonData of whichever button was wired by setupButton; all three bottom-bar
     * buttons report through this one callback.
     */
    interface MultiLineTextInteraction {
        fun onMultilineType4ButtonClicked(buttonData: ButtonData)
    }
}
