/*
 * Click callback that passes the holder's bound row to the renderer's interaction listener, but
 * only when the row's extra info has click-action text.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CreateInfoRowDetailsClickListener  (
    private val holder: ViewBindingViewHolder<AdsCreateInfoRowRVData>,
    private val renderer: AdsCreateInfoRowVR
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        holder.item?.extraInfo?.clickActionText?.let {
            val itemPosition = holder.adapterPosition
            // The non-null assertion relies on holder.item still being the value the let chain
            // above just found non-null.
            renderer.interactionListener?.bindPaymentModes(holder.item!!)
        }
    }
}
