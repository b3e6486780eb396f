/*
 * Hosts a vertical nested list of plan items inside one outer list row and acts as the interaction
 * object for each item renderer. Renderers ask back through this holder for the selected id and
 * the color configuration, which it forwards to the optional outer listener. A selection goes
 * first to the listener with the current tab id, then to every row as a payload.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

class PlanWidgetSnippetType2ViewHolder(
    itemView: View,
    val listener: PlanWidgetSnippetType2Listener?,
    position: Int,
) : RecyclerView.ViewHolder(itemView), PlanWidgetSnippetType2ItemViewHolder.PlanWidgetSnippetType2Interaction {

    /**
     * Set from outside before items call back; while it is null, the tab id passed on is null, or
     * empty in getSelectedId.
     */
    var tabData: PlanWidgetSnippetType2TabData? = null

    val adapter = ItemAdapter(
        listOf(
            ZPlanWidgetSnippetType2ItemRenderer(this),
        ),
    )

    init {
        // If the layout has no such view, nothing is attached, but the adapter still exists and
        // onItemSelected still notifies it.
        itemView.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            adapter = this@PlanWidgetSnippetType2ViewHolder.adapter
            addItemDecoration(PlanWidgetSnippetType2SpacingDecoration(itemView))
        }
    }

    override fun getSelectedId(): String = listener?.resolveId(tabData?.id.orEmpty()).orEmpty()

    override val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData? get() = listener?.colorConfiguration

    override fun onItemSelected(data: PlanWidgetSnippetType2ItemData) {
        listener?.onItemSelected(data, tabData?.id)
        val planWidgetSnippetType2ItemSelectedPayload = PlanWidgetSnippetType2ItemSelectedPayload(data.id.orEmpty())
        // Every row gets the payload, not only the tapped one, so each row can rebind partially
        // against the new id.
        adapter.items.forEachIndexed { index, _ ->
            adapter.notifyItemChanged(index, planWidgetSnippetType2ItemSelectedPayload)
        }
    }

    interface PlanWidgetSnippetType2Listener {
        fun onItemSelected(item: PlanWidgetSnippetType2ItemData, tabId: String?)
        val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData?
        fun resolveId(id: String): String
    }

    private class PlanWidgetSnippetType2SpacingDecoration(
        private val itemView: View
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val spacing = itemView.context.resources.getDimensionPixelOffset(R.dimen.plan_widget_spacing)
            outRect.left = spacing
            outRect.right = spacing
        }

    }
}
