/*
 * Closes the reject-items sheet on click, allowing state loss so a late dismissal doesn't throw.
 */
package com.application.services.partner.support.screens.order.rejectitem

import android.view.View

class RejectDismissClickListener(private val bottomSheet: RejectItemsBottomSheet) : (View, View) -> Unit {

    override fun invoke(click: View, view: View) {
        bottomSheet.dismissAllowingStateLoss()
    }
}
