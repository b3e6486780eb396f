/*
 * Responds to a dialog button after a variant is deleted, ignoring which button was pressed. When
 * a price range is available it refreshes the list and sets the loading state, and it sends a
 * variant-deleted analytics event in every case.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog

class VariantDeletedListener(
    private val fragment: EditCatalogueFragment
) : MaterialDialog.OnButtonClickListener {

    override fun onClick(buttonId: Int) {
        fragment.viewModel?.catalogueHelper?.getPriceRange()?.apply {
            fragment.adapter.notifyDataSetChanged()
            fragment.updateLoadingState(true)
        }
        AnalyticsEvent(
            "variant_deleted_impression",
            "edit_menu_screen", AppPreferences2.getResId()
        ).send()
    }
}
