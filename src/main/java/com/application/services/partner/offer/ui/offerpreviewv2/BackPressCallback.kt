/*
 * Back handler, enabled from construction, that pops the fragment's parent back stack on every
 * back press.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val fragment: OfferPreviewV2Fragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.parentFragmentManager.popBackStack()
    }
}
