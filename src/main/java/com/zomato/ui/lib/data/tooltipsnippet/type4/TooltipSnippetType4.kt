package com.zomato.ui.lib.data.tooltipsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlin.math.sqrt

/**
 * Tooltip view with a title and a subtitle in a rounded, bordered bubble and a pointer made of two
 * stacked triangle views, as in the type 2 and type 3 tooltips. The pointer can be moved along the
 * bubble with centerTriangles, so a slider can keep it over its indicator.
 */
class TooltipSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TooltipSnippetType4Data> {

    var snippetData: TooltipSnippetType4Data? = null
        private set

    val TOOLTIP_WIDTH = 8f

    private val triangleViewAbove: View
    private val triangleViewBelow: View
    private val container: ConstraintLayout
    private val containerTitle: ZTextView?
    private val containerSubtitle: ZTextView?

    init {
        inflate(context, R.layout.layout_tool_tip_snippet_type_4, this)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        triangleViewAbove = findViewById(R.id.triangle_view_above)
        triangleViewBelow = findViewById(R.id.triangle_view_below)
        container = findViewById(R.id.container)
        containerTitle = findViewById(R.id.container_title)
        containerSubtitle = findViewById(R.id.container_subtitle)
        // Reports onTooltipSnippetType4Clicked with the bound data.
        setOnClickListener(SwitchClickListener(this, 4))
        // The above triangle sits lower than the below one by the stroke width times sqrt(2), so
        // the lower one shows as the pointer's border.
        triangleViewBelow.translationY = resources.getDimension(R.dimen.sushi_spacing_micro)
        triangleViewAbove.translationY = triangleViewBelow.translationY +
                sqrt(2f) * resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    }

    interface Interaction {
        fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?)
    }

    /**
     * Null data is ignored and the previous binding stays on screen.
     */
    override fun setData(data: TooltipSnippetType4Data?) {
        data ?: return
        snippetData = data
        val item = data.tooltipContainerData
        if (item == null) {
            container.visibility = View.GONE
            triangleViewBelow.visibility = View.GONE
            triangleViewAbove.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        triangleViewBelow.visibility = View.VISIBLE
        triangleViewAbove.visibility = View.VISIBLE

        val bgColor = ViewUtils.getColorFromData(context, item.bgColorData) ?: resources.getColor(R.color.sushi_white)
        val strokeColor = ViewUtils.getColorFromData(context, item.strokeColorData) ?: bgColor
        triangleViewBelow.setBackgroundColor(strokeColor)
        triangleViewAbove.setBackgroundColor(bgColor)

        ViewUtils.setTextData(containerTitle, ZTextData.fromTextModel(22, item.titleData))
        ViewUtils.setTextData(containerSubtitle, ZTextData.fromTextModel(12, item.subTitleData))

        ViewUtils.setRoundedBackground(
            container,
            bgColor,
            item.cornerRadius?.let { ViewUtils.floatDpToPx(it) } ?: resources.getDimension(R.dimen.sushi_spacing_mini),
            strokeColor,
            item.strokeWidth?.let { ViewUtils.floatDpToPx(it).toInt() }
                ?: resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )
    }

    fun setTitleText(text: String?) {
        containerTitle?.text = text
    }

    fun setSubtitleText(text: String?) {
        containerSubtitle?.text = text
    }

    /**
     * Puts the pointer's centre at x pixels from the bubble's start, the bubble itself staying in
     * place.
     */
    fun centerTriangles(x: Float) {
        val halfWidth = ViewUtils.floatDpToPx(TOOLTIP_WIDTH) / 2
        triangleViewAbove.x = container.x + x - halfWidth
        triangleViewBelow.x = triangleViewAbove.x
    }
}
