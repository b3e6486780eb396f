/*
 * Handles a click on the out-of-stock action of the manage-variants screen. It tracks an analytics
 * event, then works on the fragment's current oosData. A single-variant item opens the
 * out-of-stock timings screen directly, with every variant id filled in. A multi-variant item
 * first gets a confirmation dialog whose positive button, through
 * ManageVariantsOutOfStockDialogCallback, opens the same screen with the data left as it is.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder as AppResources
import kotlin.jvm.internal.Lambda

internal class ManageVariantsOutOfStockClickHandler(
    private val fragment: ManageVariantsStockFragment,
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        AnalyticsEvent(
            "menu_variant_out_of_stock_click",
            arrayOf("manage_variants_screen", AppPreferences.getTrackingId(), AppPreferences.getTrackingContext()),
        ).track()
        // If oosData holds no value, only the analytics event happens.
        fragment.oosData.value?.let { data ->
            // Without the "turn off all variants" confirmation, go straight to the timings screen
            if (fragment.viewModel?.variantsData()?.isMultiVariant() != true) {
                data.entityIds = fragment.viewModel?.variantsData()?.variantIdList()
                data.entityType = "VARIANT"
                fragment.showFragmentInActivity(OOSTimingsFragment.newInstance(data))
                return@let
            }
            // This return leaves invoke itself, so no dialog is built without an attached
            // activity.
            val activity = fragment.activity ?: return
            val materialDialog =
                MaterialDialog(
                    context = activity,
                    title = AppResources.getStringFormatted(R.string.turn_off_all_variants_alert, data.itemName ?: "item"),
                )

            materialDialog.setIcon(AppResources.getString(R.string.iconfont_power_off))
            materialDialog.setPositiveButton(
                AppResources.getString(com.application.services.partner.zmfeaturemenu.R.string.continue_text),
                ManageVariantsOutOfStockDialogCallback(fragment, data),
            )
            materialDialog.setNegativeButton(AppResources.getString(R.string.cancel))
            // The dialog is shown only at RESUMED or later; an earlier state drops it without
            // queuing.
            if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                materialDialog.show()
            }
        }
    }
}
