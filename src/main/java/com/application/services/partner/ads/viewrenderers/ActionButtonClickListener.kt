/*
 * Routes a debounced tap on either of a campaign card's two action buttons to the campaign
 * renderer. The tapped view's id picks a status button config, that config's index in the bound
 * item's status buttons is found, and the item plus that index go to the renderer's item selected
 * callback.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ActionButtonClickListener(
    private val viewHolder: ViewBindingViewHolder<AdsCampaignItemRvData>,
    private val listener: AdsCampaignRenderer
) : DebouncedOnClickListener() {

    override fun onDebouncedClick(v: View) {

        // actionButton1 takes the first config and actionButton2 the second; a list that is too
        // short gives null here.
        var clickData: SushiButtonConfigs? = when (v.id) {
            R.id.actionButton1 -> {
                viewHolder.item?.creationStatus?.statusButtons?.getOrNull(0)
            }
            R.id.actionButton2 -> {
                viewHolder.item?.creationStatus?.statusButtons?.getOrNull(1)
            }
            else -> null
        }

        when (v.id) {
            R.id.actionButton1, R.id.actionButton2 -> {
                // If both buttons hold equal configs, the first match wins, so either button
                // yields 0. A null config in a non-null list yields -1; the 0 fallback covers only
                // a missing item, status or list.
                val initialPosition =
                    viewHolder.item?.creationStatus?.statusButtons?.indexOfFirst() {
                        it == clickData
                    }
                viewHolder.item?.let { it ->
                    viewHolder.adapterPosition
                    // Nothing is sent while the holder has no bound item.
                    listener.actions.onItemSelected(
                        it,
                        initialPosition ?: 0
                    )
                }
            }
        }

    }
}
