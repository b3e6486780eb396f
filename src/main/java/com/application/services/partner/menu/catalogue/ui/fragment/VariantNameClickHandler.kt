/*
 * Opens the variant selection sheet for the currently selected name and logs an analytics tap
 * event.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

/**
 * Opens the variant-name picker bottom sheet.
 */
class VariantNameClickHandler(
    val fragment: AddVariantFragment,
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // With no selected name no sheet opens, yet the analytics event below is still sent.
        fragment.selectedName?.let {
            val bottomSheet = VariantSelectionBottomSheet()
            bottomSheet.arguments = Bundle().apply { putString("arg_prop_name", it) }
            // The sheet is added to the child fragment manager under its TAG, so it belongs to
            // this fragment rather than the activity.
            bottomSheet.show(fragment.childFragmentManager, VariantSelectionBottomSheet.TAG)
        }
        AnalyticsEvent(
            "variant_name_choose_tap",
            arrayOf(
                "create_variants_screen",
                AppPreferences2.getResId(),
                fragment.actionType?.toString(),
                fragment.selectedItem?.catalogueId
            )
        ).send()
    }
}
