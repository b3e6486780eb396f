package com.application.services.partner.ui.fragments

import android.view.View

/**
 * Share tap on the share screen: hands the captured card to the share sheet.
 */
class ShareActionClickHandler(
    private val fragment: ShareActionFragment
) : (View, View) -> Unit {

    override fun invoke(view: View, clickedView: View) {
        fragment.shareSnapshot()
    }
}
