package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.text.Editable
import android.text.TextWatcher
import com.application.services.partner.menu.databinding.VariantNameBinding
import com.application.services.partner.menu.home.ui.model.MenuItemGroup

/**
 * Keeps the variant's first price in step with its price field: the typed text without the
 * [currencySymbol] prefix the row shows. A change is reported to the renderer's listener.
 */
class PriceWatcher(
    val renderer: SingleVariantVR,
    val price: String?,
    val binding: VariantNameBinding,
    val variant: MenuItemGroup,
    val currencySymbol: String
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val value = s?.toString()?.removePrefix(currencySymbol)?.trim()
        val itemPrice = variant.prices?.firstOrNull() ?: return
        if (value == itemPrice.price) return
        itemPrice.price = value
        renderer.variantModificationListener?.onListCleared()
    }
}
