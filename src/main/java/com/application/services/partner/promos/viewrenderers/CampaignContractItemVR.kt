/*
 * Shows a campaign contract item as one text field inflated from campaign_contract_item, and bind
 * only copies infoText into infoTv.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.promos.curator.CampaignContractItem
import com.application.services.partner.promos.databinding.CampaignContractItemBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.zmfeaturepromos.R

class CampaignContractItemVR(val universalInteractionListener: ItemActionListener? = null) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
        CampaignContractItem::class.java
    ) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val campaignContractItem = item as CampaignContractItem
        with(holder as ViewBindingViewHolder<ViewBinding>) {
            // If the holder's binding is not a CampaignContractItemBinding, the null receiver
            // turns the write into a no-op rather than a crash.
            with(binding as? CampaignContractItemBinding) {
                // The text is assigned on every bind, so a recycled row never keeps the previous
                // item's info.
                this?.infoTv?.text = campaignContractItem.infoText
            }
        }
    }

    /**
     * Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
     * parent's layout params still apply.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<ListItem>(
            CampaignContractItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.campaign_contract_item,
                    parent,
                    false
                )
            )
        )
    }
}
