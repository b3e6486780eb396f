/*
 * Shows a dropdown input row by handing all the work to PromoDetailsViewHolder. createViewHolder
 * inflates the details layout and gives the holder the optional interaction listener. bind casts
 * the item and holder and passes the data on.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.databinding.PromoDetailsBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class PromoDropdownInputVR(
    val interactionListener: ItemActionListener? = null
): ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PromoDropdownInputRvData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as PromoDropdownInputRvData
        // This is a hard cast, so a holder made by any other renderer throws here rather than
        // being skipped.
        val vh = holder as PromoDetailsViewHolder
        vh.bind(data)

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = PromoDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = PromoDetailsViewHolder(viewBinding , interactionListener)
        return vh
    }


}
