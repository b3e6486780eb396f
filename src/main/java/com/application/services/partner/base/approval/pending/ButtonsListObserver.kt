/*
 * Binds up to two button descriptions from a list onto the fragment's tag and right views.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.ApprovalButtonBinder
import com.application.services.uikit.utils.ButtonData

class ButtonsListObserver(private val fragment: GrowthApprovalFragment) :
    (List<ButtonData>) -> Unit {
    override fun invoke(buttonsData: (List<ButtonData>)) {
        with(fragment) {

            // Index 0 goes to the tag view and index 1 to rightView; a shorter or empty list
            // passes null for each missing slot instead of throwing.
            ApprovalButtonBinder.bindButton(
                binding?.tag,
                buttonsData.getOrNull(0)
            )

            ApprovalButtonBinder.bindButton(
                binding?.rightView,
                buttonsData.getOrNull(1)
            )

        }
    }
}
