/*
 * Handles the confirm tap in the price-edit sheet. The typed price is checked against the sheet's
 * current price range. Only when it fits does the sheet close, pass the price to its listener and
 * send an analytics event. The event carries the item's id, short name, first displayed price and
 * the new input.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.databinding.FragmentMenuEditPriceBinding
import com.application.services.partner.menu.home.helper.MenuItemHelper
import com.application.services.partner.utils.AppPreferences2

class PriceConfirmClickHandler(
    private val sheet:MenuEditPriceBottomSheet,
    private val binding:FragmentMenuEditPriceBinding
) : Function2<View, View, Unit> {

    override fun invoke(view: View, clickedView: View) {
        val priceRange = sheet.listenerPrice.value
        val priceInput = binding.priceInput.editText?.editableText?.toString()
        if (MenuItemHelper.isPriceInRange(priceRange, priceInput)) {
            sheet.dismissAllowingStateLoss()
            sheet.listener?.onPriceChanged(
                sheet.binding?.priceInput?.editText?.text?.toString()?.toDoubleOrNull()
            )
            AnalyticsEvent(
                "confirm_price_bottom_sheet_tap", "edit_menu_screen",
                AppPreferences2.getResId(), AppPreferences2.getUserId(),
                sheet.catalogueViewModel.value?.menuItem?.itemId,
                sheet.catalogueViewModel.value?.menuItem?.shortName,
                sheet.catalogueViewModel.value?.menuItem?.choices?.firstOrNull()?.prices?.firstOrNull()?.displayPrice,
                binding.priceInput.editText?.text?.toString()
            ).send()
        }
    }
}
