/*
 * Routes a tap on a promo row to the item action listener: an enabled, expandable item goes to
 * onSelected, and an enabled, non-expandable item does nothing. A disabled or absent item goes to
 * onToggled.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View

class DelegateClickListener (private val owner: PromoItemViewHolder,
                             private val listener: PromoItemViewHolder.ItemActionListener?): View.OnClickListener{
    override fun onClick(v: View?) {
        val actionItem = owner.item
        if (actionItem != null && actionItem.isEnabled) {
            if (actionItem.isExpandable) {
                listener?.onSelected(owner.adapterPosition, actionItem)
            }
        } else {
            listener?.onToggled(owner.adapterPosition, actionItem)
        }
    }
}
