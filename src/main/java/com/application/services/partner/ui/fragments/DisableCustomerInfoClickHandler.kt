/*
 * Click handler for the customer-info bottom sheet that logs an unregister tap, then asks the
 * sheet's view model to unregister and observes the result.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.screens.contactdetailszfb.view.LiveDataObserver
import kotlin.jvm.internal.Lambda

class DisableCustomerInfoClickHandler(private val sheet: DisableCustomerInfoBottomSheet) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<View, View, Unit> {
    override fun invoke(view1: View, view2: View) {
        // The event is built and sent before the request, with the resource id from preferences as
        // its only parameter, so the tap is logged even when viewModel is null.
        AnalyticsEvent("cx_info_unregister_tap", arrayOf(AppPreferences2.getResId())).send()
        with(sheet) {
            // When viewModel or its returned LiveData is null, nothing is observed; otherwise the
            // observer is tied to the view lifecycle and receives the sheet and the first view.
            viewModel?.unregisterCx()?.observe(viewLifecycleOwner, LiveDataObserver(1, this, view1))
        }

    }
}
