/*
 * Handles the mark-in-stock tap on the manage variants screen. It logs the tap, turns the
 * fragment's pending OOS data into an in-stock request for the selected variants, hands that to
 * the parent as a fragment result, and closes the screen.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import kotlin.jvm.internal.Lambda

class OosInStockClickLambda(private val fragment: ManageVariantsStockFragment) :
    Lambda<Unit>(2),
    Function2<View, View, Unit> {
    override fun invoke(v: View, clickedView: View) {
        AnalyticsEvent(
            "menu_variant_in_stock_click",
            arrayOf(
                "manage_variants_screen",
                AppPreferences2.getResId(),
                AppPreferences2.getUserId()
            )
        ).send()
        // The current OOS data object is changed in place; if it is null, nothing is set and a
        // null parcelable is sent.
        val data = fragment.oosData.value?.apply {
            entityIds = fragment.viewModel?.selectedIds?.value
            entityType = "VARIANT"
            inStock = true
            operationType = OOSTimingsFragment.OOSOperationType.OPERATION_MARK_IN_STOCK
        }

        fragment.parentFragmentManager.setFragmentResult("OOS_request", Bundle().apply {
            putParcelable("oos_data", data)
            putInt("operation_result", -1)
        })
        fragment.parentFragmentManager.popBackStack()
    }
}
