package com.application.services.partner.support.ui.fragments

import android.view.View

class DismissSearchSheetClickListener(private val sheet: SearchLocationBottomSheet) :
    (View, View) -> Unit {
    /**
     * Dismisses the search sheet when the view is clicked.
     */
    override fun invoke(p1: View, p2: View) {
        // Dismissing with state loss allowed avoids an exception if the click arrives after the
        // state has been saved.
        sheet.dismissAllowingStateLoss()
    }
}
