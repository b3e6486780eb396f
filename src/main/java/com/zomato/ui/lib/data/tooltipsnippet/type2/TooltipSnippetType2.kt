/*
 * Renders a tooltip box with a title, an optional right image and a two-layer pointer. The init
 * block inflates the layout, caches the child views, routes clicks to Interaction and offsets the
 * pointer layers vertically. setData applies outer spacing and stores the item in tooltipData for
 * the click listener. It then calls inflateTooltipContainer, which colours, positions and pads the
 * parts, or hides them when the container data is null.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlin.math.sqrt

/**
 * Taps anywhere on the view report the last bound data to interaction, which can be set after
 * construction because it is a var.
 */
class TooltipSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyles: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyles), DataBindable<TooltipSnippetType2Data> {

    var tooltipData: TooltipSnippetType2Data? = null
    /**
     * Pointer centre offset in dp from the container's start, used when centerPoint is absent.
     */
    val DEFAULT_TRIANGLE_POSITION = 24f
    /**
     * Width in dp assumed for the pointer; half of it is subtracted so that centerPoint marks the
     * pointer's middle rather than its edge.
     */
    val TOOLTIP_WIDTH = 8f

    val defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    private val triangleViewAbove: View
    private val triangleViewBelow: View
    private val container: ConstraintLayout
    private val containerText: ZTextView?
    private val containerRightImage: ZRoundedImageView?

    init {
        inflate(context, R.layout.layout_tool_tip_snippet_type_2, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        triangleViewAbove = findViewById(R.id.triangle_view_above)
        triangleViewBelow = findViewById(R.id.triangle_view_below)
        container = findViewById(R.id.container)
        containerText = findViewById(R.id.container_text)
        containerRightImage = findViewById(R.id.container_right_image)
        setOnClickListener {
            tooltipData?.let {
                interaction?.onTooltipSnippetType2Clicked(it)
            }
        }

        // Vertical offsets for the triangle views
        triangleViewBelow.translationY =
            resources.getDimension(R.dimen.sushi_spacing_micro)
        // The fill-coloured pointer layer sits lower than the border-coloured one by the pico
        // dimension times √2; pico is also the container border width passed to
        // setRoundedBackground.
        triangleViewAbove.translationY =
            (triangleViewBelow.translationY +
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico) * sqrt(2f))
    }

    interface Interaction {
        fun onTooltipSnippetType2Clicked(item: TooltipSnippetType2Data)
    }

    override fun setData(data: TooltipSnippetType2Data?) {
        // Null data returns early, so the previous binding and tooltipData stay as they were.
        data ?: return
        tooltipData = data
        // Outer margins come from the snippet-level spacingConfigData in dp; a missing side is
        // passed as null.
        ViewUtils.setSpacing(
            this,
            data.spacingConfigData?.startSpacing?.let { com.google.android.gms.internal.icing.ViewHelpers.dpToPx(it) },
            tooltipData?.spacingConfigData?.topSpacing?.let { com.google.android.gms.internal.icing.ViewHelpers.dpToPx(it) },
            tooltipData?.spacingConfigData?.endSpacing?.let { com.google.android.gms.internal.icing.ViewHelpers.dpToPx(it) },
            tooltipData?.spacingConfigData?.bottomSpacing?.let { com.google.android.gms.internal.icing.ViewHelpers.dpToPx(it) }
        )
        inflateTooltipContainer(
            tooltipData?.tooltipContainerData,
            containerRightImage,
            container,
            triangleViewBelow,
            triangleViewAbove
        )
    }

    private fun inflateTooltipContainer(
        item: TooltipContainerData?,
        rightImage: ZRoundedImageView?,
        container: View?,
        triangleViewBelow: View?,
        triangleViewAbove: View?
    ) {
        item?.let {
            container?.visibility = View.VISIBLE
            triangleViewBelow?.visibility = View.VISIBLE
            triangleViewAbove?.visibility = View.VISIBLE
            // Worked example at density 2 with centerPoint absent: 24dp is 48px, and subtracting
            // half of 8dp (8px) places the pointer 40px from the container's x.
            val triangleViewCenter = item.centerPoint ?: DEFAULT_TRIANGLE_POSITION
            val triangleDistanceFromStart =
                (ViewUtils.floatDpToPx(triangleViewCenter.toFloat()) - (ViewUtils.floatDpToPx(TOOLTIP_WIDTH) / 2))
            var translatedX = 0f
            triangleViewAbove?.x = ((container?.x ?: 0f) + triangleDistanceFromStart)

            // The lower pointer copies the upper one's x so the two layers stay aligned
            // horizontally.
            triangleViewBelow?.x = (triangleViewAbove?.x ?: translatedX)

            // The border colour on one pointer layer and the fill colour on the other use the same
            // green fallbacks as the container's border and fill below, so the pointer matches the
            // box.
            triangleViewBelow?.setBackgroundColor(
                ViewUtils.getColorFromData(context, item.borderColorData) ?: resources.getColor(R.color.sushi_green_300)
            )
            triangleViewAbove?.setBackgroundColor(
                ViewUtils.getColorFromData(context, item.bgColorData) ?: resources.getColor(R.color.sushi_green_100)
            )

            ViewUtils.setTextData(
                containerText,
                ZTextData.fromTextModel(22, item.title, textColor = R.color.sushi_green_400)
            )

            ViewUtils.setRoundedBackground(
                this.container,
                ViewUtils.getColorFromData(context, item.bgColorData) ?: resources.getColor(R.color.sushi_green_100),
                item.cornerRadius?.run { ViewUtils.dpToPx(this).toFloat() }
                    ?: resources.getDimension(R.dimen.sushi_spacing_mini),
                ViewUtils.getColorFromData(context, item.borderColorData) ?: resources.getColor(R.color.sushi_green_300),
                (resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
            )

            // Inner text padding converts each side from dp; a missing side, or a missing
            // spacingConfig, falls back to the macro spacing.
            item.spacingConfig?.run {
                containerText?.setPadding(
                    startPadding?.let { ViewUtils.dpToPx(it) } ?: defaultPadding,
                    topPadding?.let { ViewUtils.dpToPx(it) } ?: defaultPadding,
                    endPadding?.let { ViewUtils.dpToPx(it) } ?: defaultPadding,
                    bottomPadding?.let { ViewUtils.dpToPx(it) } ?: defaultPadding
                )
            } ?: run {
                containerText?.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
            }

            // This branch leaves the image's visibility to setImageData; only the null-container
            // branch hides it explicitly.
            ViewUtils.setImageData(rightImage, item.rightImage, null)
        } ?: run {
            // With no container data, the box, both pointer layers and the right image are all
            // hidden.
            container?.visibility = View.GONE
            triangleViewBelow?.visibility = View.GONE
            triangleViewAbove?.visibility = View.GONE
            rightImage?.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
