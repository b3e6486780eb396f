/*
 * Click listener that ignores both views and hands the tncTextData click action from the current
 * state to the fragment, even when null.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import android.view.View

class HeaderActionClickListener(private val fragment: OfferPreviewV2Fragment) :
    (View, View) -> Unit {
    override fun invoke(anchor: View, container: View) {
        val state = fragment.viewModel.state.value
        val clickAction = state.tncTextData?.clickAction
        fragment.handleAction(clickAction)
    }
}
