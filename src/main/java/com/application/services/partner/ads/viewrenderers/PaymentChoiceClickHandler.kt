/*
 * On a tap, sends the bound payment choice's clickable info to the renderer's interaction
 * listener. Neither view is used.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PaymentChoiceClickHandler(
    private val vr: PaymentChoiceVR,
    private val viewHolder: ViewBindingViewHolder<PaymentChoiceItem>
) : (View, View) -> Unit {

    override fun invoke(view: View, imageView: View) {
        // Does nothing if the listener is null. A null item or info is passed on as null.
        vr.universalInteractionListener?.onBillingInfoClicked(viewHolder.item?.clickableInfo)
    }
}
