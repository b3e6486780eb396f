/*
 * Click callback that drops the item view and passes only the clicked button to the fragment's
 * tag-click handler.
 */
package com.application.services.partner.base.approval.pending

import android.view.View

class DebouncedButtonClickHandler(private val fragment: GrowthApprovalFragment) :
    (View, View) -> Unit {
    override fun invoke(item: View, button: View) {
        fragment.onItemTagClick(button)
    }
}
