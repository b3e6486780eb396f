/*
 * Seek-bar listener for an offer construct card. onProgressChanged only records a step index. When
 * the drag ends, onStopTrackingTouch clears every offer value's selection, selects the item at
 * that index and has the renderer re-bind the offer details.
 */
package com.application.services.partner.offer.viewrenderer

import com.application.services.partner.ads.view.seekbar.RangeSeekBar
import com.application.services.partner.ads.view.seekbar.RangeSeekBarListener
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.promos.databinding.LayoutOfferConstructBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OfferSeekBarListener(
    val holder: ViewBindingViewHolder<OfferConstructData>,
    val handler: OfferConstructRenderer,
    val binding: LayoutOfferConstructBinding
) : RangeSeekBarListener {

    var selectedIndex: Int = 0

    override fun onStopTrackingTouch() {
        // Uncheck all items
        holder.item?.offerValues?.items?.forEach {
            it.isSelected = false
        }
        holder.item?.offerValues?.items?.getOrNull(selectedIndex)?.apply {
            isSelected = true
        }
        handler.bindOfferDetails(binding, holder.item, holder.adapterPosition)
    }

    override fun onStartTrackingTouch() {
        // no-op
    }

    override fun onProgressChanged(rangeSeekBar: RangeSeekBar?, progress: Float) {
        val maxSteps = rangeSeekBar?.steps ?: 1
        // Progress is treated as a percentage of the step count and truncated: 4 steps at progress
        // 60 give 2.4, so index 2. A null seek bar counts as 1 step.
        val selectedPos = progress.div(100) * maxSteps
        selectedIndex = selectedPos.toInt()
    }

}
