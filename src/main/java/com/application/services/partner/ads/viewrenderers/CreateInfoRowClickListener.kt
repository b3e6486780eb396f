/*
 * Click callback that passes the holder's bound row to the renderer's interaction listener, but
 * only when a row is bound and it carries a deep link.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CreateInfoRowClickListener(
    private val holder: ViewBindingViewHolder<AdsCreateInfoRowRVData>,
    private val renderer: AdsCreateInfoRowVR
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val data = holder.item
        if (data != null && data.deepLink != null) {
            val itemPosition = holder.adapterPosition
            renderer.interactionListener?.bindPaymentModes(data)
        }
    }
}
