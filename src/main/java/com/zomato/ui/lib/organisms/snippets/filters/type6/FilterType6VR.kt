/*
 * Renders FilterDataType6 as a FilterType6PillView in a RecyclerView and applies partial updates
 * without rebuilding the views. rebindView first runs the base renderer, then handles each payload
 * in list order. A FilterIdPayload refreshes one pill found by id, and a DataPayload swaps in new
 * data and refreshes every pill. A FilterBaseItem restyles pills according to whether it is
 * selected. Each path finds its views in the view's pillViews map keyed by pill id, whose pair
 * holds a LinearLayout wrapper and a StaticIconView, and skips any id that has no matching entry.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.atomiclib.data.filters.base.FilterIdPayload

/**
 * viewWidth is passed unchanged to FixedWidthRenderer, and the interaction listener is shared by
 * every holder this renderer creates.
 */
class FilterType6VR(
    private val interaction: FilterType6PillView.Interaction? = null,
    viewWidth: Int = 2
) : FixedWidthRenderer<FilterDataType6>(FilterDataType6::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<FilterDataType6> {
        val view: FilterType6PillView =
            FilterType6PillView(
                parent.context,
                interaction = interaction)
        return object : WindowAwareViewHolder<FilterDataType6>(view, view) {}
    }

    override fun rebindView(
        item: FilterDataType6,
        holder: WindowAwareViewHolder<FilterDataType6>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // If the holder is null or its itemView is another type, every payload below becomes a
        // no-op.
        val filterPill = holder?.itemView as? FilterType6PillView
        // Payloads that match none of the three types are ignored.
        payloads.forEach {
            when (it) {
                is FilterIdPayload -> {
                    filterPill?.let { pill ->
                        val changePillId = it.id
                        // The pill is looked up in the data the view already holds, so an id that
                        // is absent there changes nothing; with duplicate ids, find returns the
                        // first match.
                        val changePillData =
                            pill.filterData?.getItems()?.find { it.id == changePillId }
                        if (changePillData != null) {
                            val horizontalWrapper =
                                pill.pillViews[changePillId]?.first as? LinearLayout
                            val staticIconView =
                                pill.pillViews[changePillId]?.second as? StaticIconView
                            // Both views must exist and have the expected types; a pill with no
                            // pillViews entry is skipped and not created.
                            if (horizontalWrapper != null && staticIconView != null) {
                                pill.updatePill(horizontalWrapper, staticIconView, changePillData)
                            }
                        }
                    }
                }
                is FilterPayload.DataPayload -> {
                    filterPill?.let { pill ->
                        pill.filterData = it.data
                        // filterData is replaced before this loop, so later payloads in the same
                        // list read the new data; new pills without a pillViews entry are not
                        // drawn here.
                        it.data.getItems()?.forEach { pillData ->
                            val horizontalWrapper =
                                pill.pillViews[pillData.id]?.first as? LinearLayout
                            val staticIconView =
                                pill.pillViews[pillData.id]?.second as? StaticIconView
                            if (horizontalWrapper != null && staticIconView != null) {
                                pill.updatePill(horizontalWrapper, staticIconView, pillData)
                            }
                        }
                    }
                }

                is FilterBaseItem -> {
                    filterPill?.let { filterPill ->
                        if (it.selected == true) {
                            // When the item is selected, only pills whose isApplied is not true
                            // are restyled. For example, with pill a applied and pill b unset,
                            // only b goes through updatePillState.
                            filterPill.filterData?.getItems()?.forEach { pillData ->
                                if (pillData.isApplied != true) {
                                    // A missing pillViews entry passes null for the view.
                                    val pillView = filterPill.pillViews[pillData.id]?.first
                                    filterPill.updatePillState(
                                        pillView as? LinearLayout,
                                        pillData)
                                }
                            }
                        } else {
                            // When the item is not selected, every pill is restyled, applied or
                            // not.
                            filterPill.filterData?.getItems()?.forEach { pillData ->
                                val pillView = filterPill.pillViews[pillData.id]?.first
                                filterPill.updatePillState(
                                    pillView as? LinearLayout,
                                    pillData)
                            }
                        }
                    }
                }

            }
        }
    }
}
