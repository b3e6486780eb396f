/*
 * Binds a plan widget card that looks up its content by the data's current state. The layout is
 * inflated into this view, and its text views are found once in init. setData stores the data
 * first. It then looks up the item for data.state in stateConfig and fills the five text views.
 * Next it colours the header and the separator, and draws a rounded background with a border. The
 * click listener reads currentData when the click happens, so it only reports after data has been
 * bound.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The listener comes only from the constructor and cannot be changed afterwards; when it is null,
 * clicks are ignored.
 */
class PlanWidgetSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PlanWidgetSnippetType3Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<PlanWidgetSnippetType3Data> {

    var header: ZTextView?
    var separator: View?
    var subtitle: ZTextView?
    var subtitle2: ZTextView?
    var subtitle3: ZTextView?
    var title: ZTextView?

    var currentData: PlanWidgetSnippetType3Data? = null

    interface PlanWidgetSnippetType3Listener{
        fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?)
    }

    init {
        // Inflating with this as the root returns the root itself, so the padding, outline
        // clipping and click listener below all apply to the whole card.
        val view = inflate(context, R.layout.layout_plan_widget_snippet_type_3, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Only the bottom edge gets padding, equal to the page side spacing; the other three edges
        // use the zero dimension.
        view.setPadding(
            ViewUtils.getDimensionPixelSize(R.dimen.dimen_0, context),
            ViewUtils.getDimensionPixelSize(R.dimen.dimen_0, context),
            ViewUtils.getDimensionPixelSize(R.dimen.dimen_0, context),
            ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, context)
        )
        view.clipToOutline = true
        // Clicks do nothing until setData has stored non-null data, and again after setData(null)
        // is called.
        view.setOnClickListener { 
            currentData?.let { data ->
                interaction?.onPlanWidgetSnippetType3Click(view, data)
            }
        }

        header = view.findViewById(R.id.header)
        separator = view.findViewById(R.id.separator)
        subtitle = view.findViewById(R.id.subtitle)
        subtitle2 = view.findViewById(R.id.subtitle2)
        subtitle3 = view.findViewById(R.id.subtitle3)
        title = view.findViewById(R.id.title)
    }

    override fun setData(data: PlanWidgetSnippetType3Data?) {
        // currentData is stored before the null checks, so null data turns off clicks even though
        // the views keep their old content.
        currentData = data
        if (data == null) {
            return
        }

        // The map is keyed by the current state; a null map or a state with no entry returns
        // early, and the views keep whatever the previous binding set.
        val itemData = data.stateConfig?.get(data.state)
        
        if (itemData == null) {
            return
        }
        ViewUtils.setTextData(
            header,
            ZTextData.fromTextModel(21, itemData.header?.title, textColorRes = R.color.sushi_grey_700)
        )
        ViewUtils.setTextData(
            title,
            ZTextData.fromTextModel(
                28,
                itemData.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )
        ViewUtils.setTextData(
            subtitle,
            ZTextData.fromTextModel(24, itemData.subtitleData, textColorRes = R.color.sushi_grey_600)
        )
        ViewUtils.setTextData(
            subtitle2,
            ZTextData.fromTextModel(24, itemData.secondSubtitleData, textColorRes = R.color.sushi_grey_800)
        )
        ViewUtils.setTextData(
            subtitle3,
            ZTextData.fromTextModel(11, itemData.subtitle3Data, textColorAttr = R.attr.themeColor500)
        )
        // A missing or unresolvable header colour falls back to transparent, so no earlier colour
        // carries over.
        val headerBgColor = ViewUtils.resolveColor(context, itemData.header?.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
        header?.setBackgroundColor(headerBgColor)
        // The separator depends only on whether the header title is non-null, not on what that
        // title contains.
        separator?.visibility = if (itemData.header?.title != null) View.VISIBLE else GONE

        // A border color from the data gets a thicker stroke than the default grey one
        var strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
        val borderColor = ViewUtils.resolveColor(context, itemData.borderColor)
        var strokeSize = if (borderColor != null) {
            strokeColor = borderColor
            resources.getDimension(R.dimen.size_3).toInt()
        } else {
            resources.getDimension(R.dimen.sushi_spacing_pico).toInt()
        }
        val bgColor = ViewUtils.resolveColor(context, itemData.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_050)
        // The separator reuses the stroke colour, so it matches the border, including a border
        // colour supplied by the data.
        separator?.setBackgroundColor(strokeColor)
        
        // The rounded background is drawn on this card itself, using the resolved background
        // colour or the grey 050 fallback, together with the chosen stroke.
        ViewUtils.setRoundedRectBackground(
            this,
            bgColor,
            resources.getDimension(R.dimen.sushi_corner_radius),
            strokeColor,
            strokeSize
        )
    }
}
