/*
 * Ignores both views and pops the back stack of the fragment's parent fragment manager.
 */
package com.application.services.partner.ui.fragments

import android.view.View

class ShareCloseAction(
    private val fragment: ShareActionFragment
): (View, View) -> Unit {

    override fun invoke(view: View, clickedView: View) {
        fragment.parentFragmentManager.popBackStack()
    }
}
