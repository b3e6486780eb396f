/*
 * Click listener that hands the ClickAction stored in the primary button's tag to the fragment; a
 * missing binding or non-ClickAction tag gives null.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import android.view.View
import com.application.services.uikit.utils.ClickAction

class PrimaryButtonClickListener(private val fragment: OfferPreviewV2Fragment) :
    (View, View) -> Unit {
    override fun invoke(anchor: View, container: View) {
        val action = fragment.binding?.primaryButton?.tag as? ClickAction
        fragment.handleAction(action)
    }
}
