/*
 * Click handler that ignores both views and resets the outlet name fragment's attachment state.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class UpdateOutletNameClick(
    private val fragment: UpdateOutletNameLocationFragment
) : (View, View) -> Unit {
    @Override
    override fun invoke(invoke: View, view: View) {
        fragment.resetAttachmentState()
    }
}
