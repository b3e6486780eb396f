/*
 * Validates the price as it is typed in the price-edit sheet. After each change, the limit row
 * shows the range message when a price range exists and is hidden when it does not. The confirm
 * button is enabled only while the input lies within that range, matching the check made on
 * confirm.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.application.services.partner.menu.databinding.FragmentMenuEditPriceBinding
import com.application.services.partner.menu.home.helper.MenuItemHelper
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.setTextOrHide

class PriceTextWatcher(
    private val sheet:MenuEditPriceBottomSheet,
    private val binding: FragmentMenuEditPriceBinding
) :TextWatcher{

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        val value =sheet.itemValidator.value
        val errorListener=sheet.binding?.limitBinding
        val priceRange = sheet.listenerPrice.value
        val input = editable?.toString()
        errorListener?.apply {
            if (priceRange != null) {
                tvLimitErrorMsg.setTextOrHide(
                    MenuItemHelper.validatePriceMessage(ListUtils2.nullToEmpty(input), priceRange)
                )
                tvLimitCount.visibility = View.GONE
            }
            // When the range is null the whole limit row is hidden, so any earlier error text
            // stays set but is not shown.
            root.visibility = if (priceRange != null) View.VISIBLE else View.GONE
        }
        binding.confirmButton.isEnabled=(MenuItemHelper.isPriceInRange(sheet.listenerPrice.value,
            binding.priceInput.editText?.editableText?.toString()))
    }

    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // do nothing
    }
}
