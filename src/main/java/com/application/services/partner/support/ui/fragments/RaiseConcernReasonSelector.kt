/*
 * Two-view callback for the raise-concern sheet. It stores RaiseConcernReason.SELECT_REASON as the
 * view model's selected reason, ignores both view arguments, and enables the action button when
 * the binding exists.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.model.RaiseConcernReason
import kotlin.jvm.internal.Lambda

class RaiseConcernReasonSelector(private val sheet: RaiseConcernBottomSheet) : Lambda<Unit>(2),
    Function2<View, View, Unit> {
    override fun invoke(view: View, target: View) {
        val a = sheet
        val l = a.viewModel
        val b = RaiseConcernReason.SELECT_REASON
        l.selectedReason.value = b
        val c = a.binding
        val d: View? = c?.actionButton
        if (d != null) {
            d.setEnabled(true)
        }
    }
}
