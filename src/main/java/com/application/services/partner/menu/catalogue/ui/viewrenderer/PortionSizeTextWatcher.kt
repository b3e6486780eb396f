/*
 * Mirrors portion-size text input into the row's selectedPortionSize, keeping the existing type
 * slug and display string.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.text.Editable
import android.text.TextWatcher
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.model.PortionSizeData

class PortionSizeTextWatcher(
    private val moreInfoItem: CatalogueMoreInfoRvData,
    private val listener: CatalogueMoreInfoDelegate
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Dispatches BooleanState(true) only when the new text is non-empty and a portion type
        // slug is already chosen; clearing the text dispatches nothing.
        if (!s.isNullOrEmpty() && !moreInfoItem.selectedPortionSize?.typeSlug.isNullOrEmpty()) {
            listener.presenter?.dispatch(HomeAction.BooleanState(true))
        }
    }

    override fun afterTextChanged(s: Editable?) {
        val updSize = s.toString()
        val typeSlug = moreInfoItem.selectedPortionSize?.typeSlug
        val typeDisplayString = moreInfoItem.selectedPortionSize?.displayString
        // A new PortionSizeData replaces the old one on every edit, even for empty text.
        moreInfoItem.selectedPortionSize = PortionSizeData(updSize, typeSlug, typeDisplayString)
    }

}
