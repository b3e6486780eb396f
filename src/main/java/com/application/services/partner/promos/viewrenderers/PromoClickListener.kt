/*
 * Serves two kinds of row from one listener, chosen by actionType. With 0, the holder is treated
 * as a PromoItemViewHolder and the payload as its ItemActionListener. With any other value, they
 * are treated as an ExpandableTitleViewHolder and the list ItemActionListener.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class PromoClickListener (private val viewHolder: ViewBindingViewHolder<*>,
                          private val payload: Any?,
                          private val actionType: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // These casts rely on the caller pairing actionType with the matching holder and
                // payload; a mismatch throws ClassCastException, while a null payload passes the
                // nullable cast.
                val itemViewHolder = viewHolder as PromoItemViewHolder
                val listener = payload as PromoItemViewHolder.ItemActionListener?

                val actionItem = itemViewHolder.item
                // Enabled items report an action; a disabled or missing item
                // goes to onToggled, which may receive null.
                if (actionItem != null && actionItem.isEnabled) {
                    listener?.onAction(actionItem)
                } else {
                    listener?.onToggled(itemViewHolder.adapterPosition, actionItem)
                }
            }
            else -> {
                val itemViewHolder = viewHolder as ExpandableTitleViewHolder
                val listener = payload as ItemActionListener?

                val actionItem: ExpandableTitleData? = itemViewHolder.item as? ExpandableTitleData
                // Only an ExpandableTitleData item that is expandable is forwarded; all other taps
                // are dropped.
                if (actionItem?.isExpandable == true) {
                    listener?.onItemClicked(itemViewHolder.item, itemViewHolder.adapterPosition)
                }
            }
        }
    }
}
