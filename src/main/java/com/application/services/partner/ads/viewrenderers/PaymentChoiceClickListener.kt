/*
 * Click callback for a payment choice row that reports the holder's item and adapter position to
 * the choice renderer's listener.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class PaymentChoiceClickListener(
    val choiceView: PaymentChoiceVR,
    val holder: ViewBindingViewHolder<PaymentChoiceItem>
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // If no listener is set, the click is dropped. The item can be null and is passed on as it
        // is.
        choiceView.universalInteractionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
