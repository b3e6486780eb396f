/*
 * Forwards checkbox changes from recycler rows to the owning renderer's listener. The
 * constructor's type picks the casts. For 0, the bound item is an OfferTncData and the owner an
 * OfferTncRenderer. Otherwise they are a CheckableRvData and a CheckableItemVR. Each branch writes
 * the new checked state into the item before notifying the listener with that item and the
 * holder's adapter position.
 */
package com.application.services.partner.offer.viewrenderer

import android.widget.CompoundButton
import com.application.services.partner.promos.viewrenderers.CheckableItemVR
import com.application.services.partner.promos.viewrenderers.CheckableRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

// type 0 handles the offer T&C checkbox; any other type handles a checkable promo item
class OfferCheckChangeListener(
    private val type: Int,
    private val holder: ViewBindingViewHolder<*>,
    private val owner: ItemViewBinder<*, *>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(checkBox: CompoundButton?, checked: Boolean) {
        when (type) {
            0 -> {
                (owner as OfferTncRenderer).apply {
                    (holder.item as OfferTncData?)?.isChecked = checked
                    (holder.item as OfferTncData?)?.actionType = 1
                    itemListener?.onItemClicked(holder.item as ListItem?, holder.adapterPosition)
                }
            }

            else -> {
                // This cast is not safe-cast, so an owner that is not a CheckableItemVR throws
                // here.
                val cb = owner as CheckableItemVR
                (holder.item as CheckableRvData?)?.apply {
                    selected = checked
                    cb.universalInteractionListener?.onItemClicked(
                        holder.item as ListItem?,
                        holder.adapterPosition
                    )
                }
            }
        }
    }
}
