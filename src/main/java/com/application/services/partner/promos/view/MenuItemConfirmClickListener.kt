/*
 * Handles a confirm tap on the menu item selection sheet. It logs a tap event carrying the view
 * model's active key, closes the sheet, and saves the adapter's current list through the view
 * model. It then tells the sheet's listener that the items changed.
 */
package com.application.services.partner.promos.view

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class MenuItemConfirmClickListener(private val sheet: MenuItemSelectionBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, target: View) {
        AnalyticsEvent("menu_item_confirm_tap", arrayOf<String?>("campaign_screen", PartnerSettings.getResId(), PartnerSettings.getUserId(), this.sheet.viewModel?.activeKey)).send()
        this.sheet.dismissAllowingStateLoss()
        val viewModel = this.sheet.viewModel
        if (viewModel != null) {
            val adapter = this.sheet.adapter
            // Saves the adapter's current list; a null adapter saves an empty list.
            viewModel.saveToManager(adapter?.getCurrentList().orEmpty())
        }
        // The listener is told about the change even when the view model is null and nothing was
        // saved.
        this.sheet.listener?.onItemsChanged()
        return
    }
}
