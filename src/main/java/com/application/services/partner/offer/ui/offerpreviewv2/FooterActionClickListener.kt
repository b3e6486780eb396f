/*
 * Click listener that ignores both views and hands the footer state's click action from the
 * current state to the fragment, even when null.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import android.view.View

class FooterActionClickListener(private val fragment: OfferPreviewV2Fragment) :
    (View, View) -> Unit {
    override fun invoke(anchor: View, container: View) {
        val state = fragment.viewModel.state.value
        fragment.handleAction(state.footerState?.clickAction)
    }
}
