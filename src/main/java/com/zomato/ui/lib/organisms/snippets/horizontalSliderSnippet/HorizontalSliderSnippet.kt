/*
 * Shows a slider row made of a left label, a right label, a tooltip and a range slider, all filled
 * from HorizontalSliderSnippetData. setData first picks up the tooltip's title and subtitle
 * templates from a weak map shared by every instance, then stores the data and binds the labels,
 * the tooltip and the slider, in that order. While the indicator moves, the slider's position
 * callback moves the tooltip, pins it in place or shifts only its triangles. Each value change
 * fills the templates with the new value, writes the result back into currentData and reports it
 * to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data

/**
 * The interaction can only be given through the constructor, so an instance built with the
 * XML-style overloads never reports value changes.
 */
class HorizontalSliderSnippet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: HorizontalSliderInteraction? = null
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataBindable<HorizontalSliderSnippetData> {

    /**
     * Called after every slider value change, once currentData has been updated; the argument is
     * null if no data has been bound.
     */
    interface HorizontalSliderInteraction {
        fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?)
    }

    /**
     * Fallback indicator radius in pixels, also used to find the indicator's right edge when
     * placing the tooltip.
     */
    private val spacingBase: Float

    /**
     * Default left and right padding of the slider when spacingConfig gives none.
     */
    private val spacingAlone: Int

    private val spacingNano: Int

    /**
     * The data object last bound; the slider listener changes it in place, so whoever holds this
     * object sees the new value and tooltip texts.
     */
    var currentData: HorizontalSliderSnippetData? = null

    /**
     * Set when the tooltip is left where it is at an edge; the next position callback then takes
     * the first branch, recentres the tooltip on the indicator and clears the flag.
     */
    private var tooltipPinned = false

    /**
     * The text with the placeholder still in it, taken from tooltipTemplates, because
     * currentData's own title text is overwritten on every change.
     */
    private var titleTemplate: String? = null

    private var subtitleTemplate: String? = null

    private val leftTitle: StaticTextView?

    private val rightTitle: StaticTextView?

    private val tooltip: TooltipSnippetType4?

    private val rangeSlider: ZHorizontalRangeSlider?

    init {
        // Inflating with this as the root attaches the layout's children directly to the snippet.
        val view: View = View.inflate(context, R.layout.layout_horizontal_slider_snippet, this)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

        // Dimensions are resolved once, here, and reused on every bind.
        spacingBase = R.dimen.sushi_spacing_base.dimenToPx(context).toFloat()
        spacingAlone = R.dimen.sushi_spacing_alone.dimenToPx(context)
        spacingNano = R.dimen.sushi_spacing_nano.dimenToPx(context)

        leftTitle = view.findViewById(R.id.left_title)
        rightTitle = view.findViewById(R.id.right_title)
        tooltip = view.findViewById(R.id.tooltip_snippet)
        rangeSlider = view.findViewById(R.id.range_slider)
    }

    /**
     * Both labels get the same text type and the default text colour attribute, with the same
     * margin value applied afterwards.
     */
    private fun setupLeftRightText(data: HorizontalSliderSnippetData) {
        StaticViewBinder.bindText(
            leftTitle,
            TextData3.fromTextModel(
                34,
                data.leftTitle,
                colorResId = R.attr.color_text_default
            )
        )
        StaticViewBinder.bindText(
            rightTitle,
            TextData3.fromTextModel(
                34,
                data.rightTitle,
                colorResId = R.attr.color_text_default
            )
        )
        leftTitle.setMargins(null, spacingNano)
        rightTitle.setMargins(null, spacingNano)
    }

    private fun setupRangeSlider(data: HorizontalSliderSnippetData) {
        // A local copy: inside the slider's apply block View's own tooltip property would shadow it.
        val tooltip = this.tooltip
        rangeSlider?.apply {
            layoutParams?.apply {
                // The slider is as tall as the indicator's diameter; with indicatorRadius 10 the
                // height is dpToPx(10) * 2.
                height = (data.indicatorRadius?.dpToPx() ?: spacingBase.toInt()) * 2
            }
            setPadding(data.spacingConfig?.paddingLeft?.dpToPx() ?: spacingAlone, 0, data.spacingConfig?.paddingRight?.dpToPx() ?: spacingAlone, 0)
            // Defaults when the data leaves them out: range 0 to 12000, direction "right_to_left"
            // and value 3000.
            minValue = data.minLimit ?: 0
            maxValue = data.maxLimit ?: 12000
            trackColor = this@HorizontalSliderSnippet.context.getColorFromData(data.trackColor)
                ?: this@HorizontalSliderSnippet.context.getColorFromToken(ColorToken.COLOR_BASE_GREY_400)
            trackHeight = data.trackHeight?.floatDpToPx()
                ?: R.dimen.size_3.dimenToPx(this@HorizontalSliderSnippet.context).toFloat()
            indicatorColor = (this@HorizontalSliderSnippet.context.getColorFromData(data.indicatorColor)
                ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, this@HorizontalSliderSnippet.context))
            indicatorRadius = data.indicatorRadius?.dpToPx()?.toFloat() ?: spacingBase
            sliderDirection = data.direction ?: "right_to_left"
            currentValue = data.currentValue ?: 3000
            // The tooltip's and snippet's edges come from screen coordinates, while progress is
            // assigned directly as the tooltip's x, so it is treated as a position inside the
            // parent.
            setIndicatorPositionValue { progress: Float ->
                val sliderTooltipProps = intArrayOf(0, 0)
                val sliderRangeProps = intArrayOf(0, 0)
                tooltip?.getLocationOnScreen(sliderTooltipProps)
                this@HorizontalSliderSnippet.getLocationOnScreen(sliderRangeProps)

                val sliderLeft = sliderRangeProps[0] // Left edge of the snippet
                val sliderRight =
                    sliderRangeProps[0] + this@HorizontalSliderSnippet.width // Right edge of the snippet
                val tooltipLeft = sliderTooltipProps[0] // Starting point of tooltip
                val tooltipRight =
                    sliderTooltipProps[0] + (tooltip?.width
                        ?: 0) // Ending point of tooltip - Right edge
                val tooltipMiddle =
                    sliderTooltipProps[0] + (tooltip?.width?.div(
                        2
                    )
                        ?: 0) // Middle Point from Starting point of Tooltip

                // also need to know range slider's indicator full extent with its radius
                val indicatorPoint = progress + (data.indicatorRadius
                    ?.dpToPx()?.toFloat() ?: spacingBase) // Indicator's Right most position

                // When the tooltip fits in the snippet or was pinned, it is centred on progress;
                // with a tooltip 200 wide and progress 500, x becomes 500 - 100 = 400.
                if ((tooltipLeft >= sliderLeft && tooltipRight <= sliderRight) || tooltipPinned) {
                    // Tooltip is fully inside the snippet or was pinned
                    // Move tooltip along with movement of slider
                    tooltipPinned = false
                    tooltip?.x =
                        progress.minus(
                            tooltipRight.minus(tooltipLeft).div(2)
                        )
                    return@setIndicatorPositionValue
                }
                // Left overflow: once the indicator's right edge passes the tooltip's middle, the
                // tooltip is pinned and does not move on this call; otherwise only its triangles
                // follow progress.
                if (tooltipLeft < sliderLeft) {
                    // Tooltip is crossing the left bound of the snippet
                    if (indicatorPoint > tooltipMiddle) {
                        // Need to pin tooltip while Indicator moves away from it
                        tooltipPinned = true
                    } else {
                        // In place Tooltip movement
                        tooltip?.centerTriangles(progress)
                    }
                    return@setIndicatorPositionValue
                }
                // Right overflow, mirroring the left case: the tooltip is pinned while the
                // indicator is left of its middle, otherwise the triangles are placed at the
                // indicator's offset from the tooltip's left edge.
                if (indicatorPoint < tooltipMiddle) {
                    // Need to pin tooltip while Indicator comes towards it
                    tooltipPinned = true
                } else {
                    // In place Tooltip movement
                    tooltip?.centerTriangles(indicatorPoint.minus(tooltipLeft))
                }
            }

            // Replaces the listener on every bind, so a recycled view only reports changes for the
            // data bound last.
            onSliderChangeListener =
                fun(it: Int) {
                    // The templates are kept apart from the stored text, so every change
                    // replaces the placeholders afresh.
                    val newText =
                        titleTemplate?.replace(
                            newValue = it.toString(),
                            oldValue = "\${total_value}",
                            ignoreCase = false
                        )
                            ?: ""
                    // Integer division; values 3000 and 3005 both give a unit value of 500.
                    val subtitleNewText =
                        subtitleTemplate?.replace(
                            newValue = (it / 6).toString(),
                            oldValue = "\${unit_value}",
                            ignoreCase = false
                        )
                            ?: ""
                    tooltip?.setTitleText(
                        newText
                    )
                    tooltip?.setSubtitleText(subtitleNewText)

                    // Writing back into the data lets a later rebind of the same object show the
                    // value and texts the user left it at.
                    currentData?.currentValue = it
                    currentData?.let { snippetData ->
                        snippetData.tooltipData?.titleData?.text = newText
                        snippetData.tooltipData?.subtitleData?.text = subtitleNewText
                    }
                    // Called last, so the interaction receives data that already holds the new
                    // value and texts.
                    interaction?.onZHorizontalSliderProgressValueChanged(currentData)
                }
        }
    }

    /**
     * Only the first border colour is used; getOrNull gives null if the list is missing or empty.
     */
    private fun setupTooltip(data: HorizontalSliderSnippetData) {
        tooltip?.setData(
            TooltipSnippetType4Data(
                tooltipContainerData = TooltipSnippetType4Data.TooltipContainerData(
                    titleData = data.tooltipData?.titleData,
                    subTitleData = data.tooltipData?.subtitleData,
                    bgColorData = data.tooltipData?.bgColorData,
                    strokeColorData = getOrNull(0, data.tooltipData?.border?.colors),
                    strokeWidth = data.tooltipData?.border?.width,
                    cornerRadius = data.tooltipData?.cornerRadius,
                )
            )
        )
    }

    /**
     * With null data, currentData is cleared but the views, the templates and the slider listener
     * stay as they were.
     */
    override fun setData(data: HorizontalSliderSnippetData?) {
        if (data != null) {
            // Kept per data object, so a recycled view bound to data it already changed still
            // gets the placeholders.
            val templates = tooltipTemplates.getOrPut(data) {
                Pair(data.tooltipData?.titleData?.text, data.tooltipData?.subtitleData?.text)
            }
            titleTemplate = templates.first
            subtitleTemplate = templates.second
        }
        currentData = data
        data ?: return
        setupLeftRightText(data)
        setupTooltip(data)
        setupRangeSlider(data)
    }

    companion object {
        /**
         * Shared by all instances; weak keys let an entry go once its data object is no longer
         * reachable elsewhere.
         */
        private val tooltipTemplates = java.util.WeakHashMap<HorizontalSliderSnippetData, Pair<String?, String?>>()
    }
}
