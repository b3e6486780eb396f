/*
 * Forwards a tap on a text-info view to the holder's listener as an "action_text_info_tap" change,
 * with the holder's item and binding-adapter position; both View arguments are ignored.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData

internal class TextInfoClickListener(private val holder: OrderItemViewHolder) :
        Function2<View, View, Unit> {
        override fun invoke(p1: View, p2: View) {
            // The cast throws unless item is a ComplaintDetailRVData or null, and a null listener
            // skips the call.
            holder.listener?.onItemChanged(
                holder.item as ComplaintDetailRVData?,
                holder.bindingAdapterPosition,
                "action_text_info_tap"
            )
        }
    }
