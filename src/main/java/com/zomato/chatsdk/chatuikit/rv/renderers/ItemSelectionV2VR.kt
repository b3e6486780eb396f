/*
 * Renders item selection rows through ViewWidthRenderer. createViewHolder wraps a new
 * ItemSelectionView, built with the optional interaction, passing it twice to DataViewHolder.
 * rebindView handles CountPayload by updating only the stepper count instead of rebinding the row.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.snippets.ItemSelectionView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ItemSelectionV2VR(
    val interaction: ItemSelectionView.ItemSelectionInteraction? = null,
) : ViewWidthRenderer<ItemSelectionV2Data>(ItemSelectionV2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ItemSelectionV2Data> {
        val itemSelectionView = ItemSelectionView(parent.context, interaction)
        return DataViewHolder<ItemSelectionV2Data>(
            itemSelectionView,
            itemSelectionView
        )
    }

    override fun rebindView(
        item: ItemSelectionV2Data,
        holder: DataViewHolder<ItemSelectionV2Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val itemViewHolder = holder
        // Payloads other than CountPayload are ignored. The update is skipped if itemView is not
        // an ItemSelectionView or stepperView is null. With several CountPayloads, the last count
        // is the one shown.
        payloads.forEach { payload ->
            when (payload) {
                is ItemSelectionPayload.CountPayload -> {
                    (itemViewHolder?.itemView as? ItemSelectionView)?.also {
                        val count = payload.count
                        it.stepperView?.setCount(count)
                    }
                }
            }
        }
    }

    sealed class ItemSelectionPayload {
        class CountPayload(val count: Int) : ItemSelectionPayload()
    }

}
