/*
 * Creates CalendarSnippetView holders for CalendarSnippetDataType1 and updates their child rows in
 * place from payloads. For an ItemSelectionPayload it walks the view's adapter rows. A horizontal
 * group of GroupSelectionItem children is updated only when it holds the selected item's id, and a
 * standalone GroupSelectionItem is updated when it has no group or shares the selected item's
 * group. Each affected child gets setSelected and a partial notifyItemChanged with a
 * SelectSnippetPayload, wrapped in an ItemChangedPayload for horizontal groups. For a
 * ShimmerPayload it sets startShimmer on every ShimmerConfigurable row and nested item and
 * notifies each one.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import com.zomato.ui.atomiclib.data.ShimmerPayload
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ShimmerConfigurable
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CalendarSnippetViewRenderer(
    val interaction: CalendarSnippetView.CalendarSnippetInteraction,
    val extraRenderers: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
) : ViewWidthRenderer<CalendarSnippetDataType1>(CalendarSnippetDataType1::class.java) {

    /**
     * Each holder wraps a new CalendarSnippetView that gets this renderer's interaction and extra
     * renderers.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CalendarSnippetDataType1> {
        val context: Context = parent.context
        val calendarSnippetView: CalendarSnippetView = CalendarSnippetView(
            context,
            interaction = this.interaction,
            extraRenderers = this.extraRenderers
        )
        var viewHolder: DataViewHolder<CalendarSnippetDataType1> = DataViewHolder(calendarSnippetView)
        return viewHolder
    }

    override fun rebindView(
        item: CalendarSnippetDataType1,
        viewHolder: DataViewHolder<CalendarSnippetDataType1>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first. The loop then handles the payloads in order and ignores any
        // other payload type.
        super.rebindView(item, viewHolder, payloads)
        for (obj in payloads) {
            if (obj is ItemSelectionPayload) {
                // A missing or non-CalendarSnippetView holder skips only this payload, not the
                // ones after it.
                val snippetView = viewHolder?.itemView as? CalendarSnippetView ?: continue
                val selectedItem: Any? = obj.item
                // A row counts as a selection group when it is both SnippetData2 and
                // ItemListProvider and the first entry of its itemList is a GroupSelectionItem.
                snippetView.adapter?.items?.forEachIndexed { i, data ->
                    if (data is SnippetData2 && data is ItemListProvider
                        && getOrNull(0, data.itemList) is GroupSelectionItem
                    ) {
                        // A horizontal group of selectable items: only update it if it holds the selected item
                        val anyList: List<SnippetItem>? = data.items
                        if (anyList != null) {
                            var alreadyInGroup = false
                            anyList.forEach {
                                // Ids are compared through Identifiable, so a child with no id
                                // matches a selected item with no id, since null equals null.
                                if ((it as? Identifiable)?.id == (selectedItem as? Identifiable)?.id) {
                                    alreadyInGroup = true
                                }
                            }
                            if (alreadyInGroup) {
                                val itemIndex: Int = i
                                // Every child of the group is notified, not only the changed ones,
                                // each as a partial update of the group row at itemIndex aimed at
                                // subItemIndex. For example, selecting B in the group [A, B, C]
                                // sends false, true and false to children 0, 1 and 2.
                                data.items?.forEachIndexed { subItemIndex, subItem ->
                                    val selected: Boolean =
                                        (selectedItem as? Identifiable)?.id == (subItem as? Identifiable)?.id
                                    (subItem as? GroupSelectionItem)?.setSelected(selected)
                                    snippetView.adapter?.notifyItemChanged(
                                        itemIndex,
                                        HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(
                                            subItemIndex,
                                            SelectSnippetPayload(selected)
                                        )
                                    )
                                }
                            }
                        }
                    } else if (data is GroupSelectionItem) {
                        // Items without a group, or in the selected item's group, follow the selection
                        if (data.getGroupId() == null ||
                            data.getGroupId() == (selectedItem as? GroupSelectionItem)?.getGroupId()
                        ) {
                            // Rows with no group id are always re-evaluated, so an ungrouped row
                            // whose id differs is deselected whatever group the new selection is
                            // in.
                            val selected: Boolean =
                                (data as? Identifiable)?.id == (selectedItem as? Identifiable)?.id
                            data.setSelected(selected)
                            snippetView.adapter?.notifyItemChanged(
                                i,
                                SelectSnippetPayload(selected)
                            )
                        }
                    }
                }
            } else if (obj is ShimmerPayload) {
                val containerLayout = viewHolder?.itemView as? CalendarSnippetView ?: continue
                val startShimmer = obj.show
                containerLayout.adapter?.items?.forEachIndexed { i, item ->
                    val shimmerItem = item as? ShimmerConfigurable
                    if (shimmerItem != null) {
                        shimmerItem.startShimmer = startShimmer
                        // Top-level rows are notified without a payload, so the whole row rebinds.
                        containerLayout.adapter?.notifyItemChanged(i)
                    }
                    (item as? SnippetData2)?.items?.forEachIndexed { innerIndex, innerItem ->
                        val innerShimmerItem = innerItem as? ShimmerConfigurable
                        if (innerShimmerItem != null) {
                            innerShimmerItem.startShimmer = startShimmer
                            // Nested items are refreshed through their parent row, using an
                            // ItemChangedPayload that names innerIndex and carries a null inner
                            // payload. A row that is both ShimmerConfigurable and SnippetData2
                            // gets both notifications.
                            containerLayout.adapter?.notifyItemChanged(
                                i,
                                HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(
                                    innerIndex,
                                    null
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
