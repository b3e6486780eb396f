package com.application.services.partner.support.ui.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Closes the sheet with state loss allowed, so a tap arriving after the host has saved its state
 * still dismisses instead of throwing.
 */
class RaiseConcernDismissAction2(private val sheet: RaiseConcernBottomSheet) : Lambda<Unit>(2),
    Function2<View, View, Unit> {
    override fun invoke(view: View, target: View) {
        val a = sheet
        a.dismissAllowingStateLoss()
    }
}
