/*
 * Shows a TooltipSnippetType3Data as a rounded box with a small pointer made of two stacked
 * coloured views, and passes taps to a TooltipInteraction. init inflates the layout, caches the
 * child views, installs the click listener and offsets the two pointer views vertically. setData
 * then stores the data, places the pointer horizontally, colours the pointer and box, and binds
 * the texts and image. The click listener reads snippetData, so a tap before the first non-null
 * setData reports nothing.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlin.math.sqrt

class TooltipSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TooltipInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<TooltipSnippetType3Data> {

    /**
     * Both values are in dp. For example, with no centerPoint the pointer's left edge lands at
     * dpToPx(24) minus dpToPx(8)/2, about 20 dp from the container's left.
     */
    val DEFAULT_TRIANGLE_POSITION = 24f
    val TOOLTIP_WIDTH = 8f
    val defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    /**
     * Holds the last non-null data passed to setData and is read by the click listener.
     */
    internal var snippetData: TooltipSnippetType3Data? = null
    private val triangleViewAbove: View
    private val triangleViewBelow: View
    private val container: ConstraintLayout
    private val containerText: StaticTextView?
    private val containerSubtitle: StaticTextView?
    private val leftImage: ZRoundedImageView?

    init {
        View.inflate(context, R.layout.layout_tool_tip_snippet_type_3, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        triangleViewAbove = findViewById(R.id.triangle_view_above)
        triangleViewBelow = findViewById(R.id.triangle_view_below)
        container = findViewById(R.id.container)
        containerText = findViewById(R.id.container_text)
        containerSubtitle = findViewById(R.id.container_subtitle)
        leftImage = findViewById(R.id.left_image)

        // The listener covers the whole view and does nothing while either snippetData or
        // interaction is null.
        setOnClickListener { _ ->
            snippetData?.let {
                interaction?.onTooltipSnippetType3Clicked(it)
            }
        }
        triangleViewBelow.translationY = resources.getDimension(R.dimen.sushi_spacing_micro)
        // The above view sits lower than the below view by sqrt(2) times the pico size, the same
        // size used as the box's stroke width. This leaves an edge of the border-coloured view
        // showing.
        triangleViewAbove.translationY = triangleViewBelow.translationY +
                sqrt(2f) * resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    }

    override fun setData(data: TooltipSnippetType3Data?) {
        // Null data returns early, so the previous binding and snippetData stay in place.
        if (data == null) return
        snippetData = data
        data.tooltipContainerData?.apply {
            val container = container
            val triangleViewBelow = triangleViewBelow
            val triangleViewAbove = triangleViewAbove

            // Visibility is restored here because an earlier bind with no container data may have
            // hidden these views.
            container.visibility = View.VISIBLE
            triangleViewBelow.visibility = View.VISIBLE
            triangleViewAbove.visibility = View.VISIBLE

            // Offset of the triangle from the container's left edge, centred on the configured point
            val centerPoint = ViewUtils.dpToPx(centerPoint?.toFloat() ?: DEFAULT_TRIANGLE_POSITION) -
                    ViewUtils.dpToPx(TOOLTIP_WIDTH) / 2
            // The position is taken from container.x at bind time and is not recomputed if the
            // container moves later.
            triangleViewAbove.x = container.x + centerPoint
            triangleViewBelow.x = triangleViewAbove.x

            // The below view takes the border colour and the above view takes the fill colour,
            // matching the box's stroke and background and their green fallbacks.
            triangleViewBelow.setBackgroundColor(
                ViewUtils.resolveColor(context, borderColor)
                    ?: resources.getColor(R.color.sushi_green_300)
            )
            triangleViewAbove.setBackgroundColor(
                ViewUtils.resolveColor(context, backgroundColor)
                    ?: resources.getColor(R.color.sushi_green_100)
            )

            // Title and subtitle are bound with the same style arguments; only the text model
            // differs.
            StaticViewBinder.bindText(
                containerText,
                StyledTextData.factory.fromTextModel(
                    textType = 22,
                    textModel = title,
                    textColorResId = R.color.sushi_green_400,
                ),
                0,
                0
            )

            StaticViewBinder.bindText(
                containerSubtitle,
                StyledTextData.factory.fromTextModel(
                    textType = 22,
                    textModel = subtitle,
                    textColorResId = R.color.sushi_green_400,
                ),
                0,
                0
            )

            // A corner radius given in dp is converted to pixels; without one, the mini spacing
            // dimension is used.
            ViewUtils.applyBackground(
                view = container,
                bgColor = ViewUtils.resolveColor(context, backgroundColor)
                    ?: resources.getColor(R.color.sushi_green_100),
                cornerRadius = cornerRadius?.let { ViewUtils.dpToPxFloat(it) }
                    ?: resources.getDimension(R.dimen.sushi_spacing_mini),
                strokeColor = ViewUtils.resolveColor(context, borderColor)
                    ?: resources.getColor(R.color.sushi_green_300),
                strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )

            // Inside apply, a bare leftImage means the data's ImageData, so the image view is
            // reached through the qualified this.
            ViewUtils.bindImage(this@TooltipSnippetType3View.leftImage, leftImage, null)
        } ?: run {
            // With no container data, the box and both pointer views are hidden, while the texts
            // and image keep their earlier bindings.
            container.visibility = View.GONE
            triangleViewBelow.visibility = View.GONE
            triangleViewAbove.visibility = View.GONE
        }
    }

    /**
     * The view always calls this with its stored non-null data, although the parameter type allows
     * null.
     */
    interface TooltipInteraction {
        fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
