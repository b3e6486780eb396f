/*
 * Renders a HorizontalPillRvData item as a full-width HorizontalPillView that holds a horizontal
 * list of pills. On a full bind, it reports a rail impression once per item, using the item's
 * selected flag as the marker. Partial rebinds read their payloads in order and act on each one. A
 * scroll payload scrolls the inner list to a valid position. A value payload replaces one pill. A
 * data payload inserts an item at a position after resetting the scroll position.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.view.ScrollToPositionAction
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class HorizontalPillVR(
    private val listener: PillView.PillListener? = null,
    private val impressionInterface: HorizontalListVR.HorizontalRailListener? = null
) : ViewWidthRenderer<HorizontalPillRvData>(HorizontalPillRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HorizontalPillRvData> {
        val view = HorizontalPillView(parent.context, listener = listener)
        // MATCH_PARENT width makes the rail span its parent, and its height follows its content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }

    override fun bindView(item: HorizontalPillRvData, holder: DataViewHolder<HorizontalPillRvData>?) {
        // The base bind runs first; the impression check comes after it.
        super.bindView(item, holder)
        // The rail impression is reported only once per item
        if (!item.selected) {
            impressionInterface?.onHorizontalRailImpression(item, null)
            // Setting selected to true is what stops later binds from reporting the impression
            // again. Clearing it would allow another report.
            item.selected = true
        }
    }

    sealed class HorizontalVRPayload {

        class ValuePayload(val position: Int, val payload: Any? = null) : HorizontalVRPayload()

        class DataPayload(val position: Int, val universalRvData: SnippetItem) : HorizontalVRPayload()
    }

    /**
     * The base rebind runs first. After that, each payload is matched by its type, and payloads of
     * any other type are ignored.
     */
    override fun rebindView(item: HorizontalPillRvData, holder: DataViewHolder<HorizontalPillRvData>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is HorizontalListVR.HorizontalVRPayload.ScrollToPositionPayload -> {
                    val totalCount = item.horizontalListItems.size
                    // The position must lie in the range 0 to size minus 1. With 5 items, position
                    // 4 scrolls and position 5 is skipped. An empty list skips every scroll.
                    if (totalCount != 0 && it.position >= 0 && it.position < totalCount) {
                        val holderView = holder?.itemView
                        if (holderView is HorizontalPillView) {
                            // The scroll is handed to ViewUtils.runAfterLayout as a
                            // ScrollToPositionAction. Nothing happens if the view has no
                            // recyclerView.
                            holderView.recyclerView?.let { recyclerView ->
                                ViewUtils.runAfterLayout(recyclerView, ScrollToPositionAction(it, holderView))
                            }
                        }
                    }
                }
                is HorizontalVRPayload.ValuePayload -> {
                    (holder?.itemView as? HorizontalPillView)
                        ?.let { view ->
                            when (val payload = it.payload) {
                                is PillRenderer.PillData2 -> view.adapter?.setItemAt(it.position, payload)
                            }
                        }
                }
                is HorizontalVRPayload.DataPayload -> {
                    val holderView = holder?.itemView
                    if (holderView is HorizontalPillView) {
                        // The stored scroll position is set to 0 before the new item goes into the
                        // inner adapter.
                        holderView.scrollPosition = 0
                        holderView.adapter?.addItemAt(it.position, it.universalRvData)
                    }
                }
            }
        }
    }
}
