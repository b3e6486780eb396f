/*
 * Two-view click callback that forwards only the button view to onItemTagClick, ignoring the item
 * view.
 */
package com.application.services.partner.base.approval.pending

import android.view.View

class DebouncedButtonClickListener(private val fragment: GrowthApprovalFragment) :
    (View, View) -> Unit {
    override fun invoke(item: View, button: View) {

        fragment.onItemTagClick(button)

    }
}
