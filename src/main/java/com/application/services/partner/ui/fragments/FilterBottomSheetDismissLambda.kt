/*
 * A two-view click handler that dismisses the filter bottom sheet even if its state is already
 * saved.
 */
package com.application.services.partner.ui.fragments

import android.view.View

class FilterBottomSheetDismissLambda(val fragment: FilterBottomSheetFragment) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        fragment.dismissAllowingStateLoss()
    }
}
