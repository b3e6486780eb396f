/*
 * A two-view click handler that ignores both views and dismisses the sheet, allowing state loss.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

internal class ShareMapHelpDismissClick(
    private val fragment: ShareMapLocationHelpBottomSheetFragment
) : (View, View) -> Unit {

    override fun invoke(firstView: View, secondView: View) {
        fragment.dismissAllowingStateLoss()
    }
}
