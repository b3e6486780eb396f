/*
 * Adapts PlanWidgetSnippetType2ItemData to the item view holder inside a RecyclerView.
 * createViewHolder inflates the row layout and gives every holder the same interaction. bindView
 * does a full bind: it stores the item and the interaction's current selected id on the holder,
 * sets the subtitle and price texts, and paints the selection state. rebindView handles partial
 * updates, where a PlanWidgetSnippetType2ItemSelectedPayload carries the new selected id and the
 * row repaints only when its own selected state flips.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZPlanWidgetSnippetType2ItemRenderer(
    val interaction: PlanWidgetSnippetType2ItemViewHolder.PlanWidgetSnippetType2Interaction? = null
) : CommonViewRenderer<PlanWidgetSnippetType2ItemData, PlanWidgetSnippetType2ItemViewHolder>(PlanWidgetSnippetType2ItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): PlanWidgetSnippetType2ItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_plan_widget_item, parent, false)
        // Replaces the inflated params so that each row fills the parent's width and wraps its
        // height.
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = PlanWidgetSnippetType2ItemViewHolder(v, interaction)
        return holder
    }

    override fun bindView(
        item: PlanWidgetSnippetType2ItemData,
        holder: PlanWidgetSnippetType2ItemViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.run {
            this.item = item
            this.selectedId = interaction?.getSelectedId()
            ViewUtils2.setTextData(this.subtitle, ZTextData.create(13, item.subtitle1, textColorAttr = R.attr.color_text_secondary))
            ViewUtils2.setTextData(this.priceText, ZTextData.create(27, item.subtitle2, textColorAttr = R.attr.color_text_default))
            // If the item id and the selected id are both null, the row counts as selected.
            applySelectedState(this.item?.id == selectedId)
        }
    }

    override fun rebindView(
        item: PlanWidgetSnippetType2ItemData,
        holder: PlanWidgetSnippetType2ItemViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            if (payload is PlanWidgetSnippetType2ItemSelectedPayload && holder != null) {
                val newSelectedId = payload.id
                val selectedState = holder.item?.id == holder.selectedId
                val newSelectedState = newSelectedId == holder.item?.id
                // For example, a row "A" drawn as selected that receives payload "B" goes from
                // true to false, so it repaints as unselected; a row "C" stays unselected and is
                // left untouched.
                if (newSelectedState != selectedState) {
                    holder.selectedId = newSelectedId
                    holder.applySelectedState(newSelectedState)
                }
            }
        }
    }
}
