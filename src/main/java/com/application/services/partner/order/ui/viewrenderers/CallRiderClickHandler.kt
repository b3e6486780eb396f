/*
 * Dials the rider from the bound item's right-icon click action when a card is tapped.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CallRiderClickHandler(private val holder: ViewBindingViewHolder<PastOrderCardRvData>) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        val riderInfo = holder.item?.titleWithIconsSnippet?.rightIcon?.clickAction
        // Only a CALL_RIDER label dials, using its value as the phone number; a null at any step
        // does nothing.
        if (riderInfo?.label == "CALL_RIDER") {
            riderInfo?.value?.let { AppUtils2.dialPhoneNumber(holder.itemView.context, it) }
        }
    }
}
