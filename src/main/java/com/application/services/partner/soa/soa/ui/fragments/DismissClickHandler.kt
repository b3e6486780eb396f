/*
 * Both view arguments are ignored; dismissAllowingStateLoss closes the sheet even if its state has
 * already been saved.
 */
package com.application.services.partner.soa.soa.ui.fragments

import android.view.View

/**
 * Dismisses the bottom sheet on click.
 */
internal class DismissClickHandler(private val fragment: EmailPayoutReportBottomSheetFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.dismissAllowingStateLoss()
    }
}
