/*
 * Closes the category timings sheet on click and ignores both views it receives.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class TimingsSheetDismissListener(
    private val sheet: CategoryTimingsBottomSheet
) : Function2<View, View, Unit> {

    override fun invoke(view: View, clickedView: View) {
        // Dismissing this way still works after the fragment state has been saved.
        sheet.dismissAllowingStateLoss()
    }
}
