/*
 * Confirms marking an item out of stock by setting the view model query, whatever dialog button
 * index arrives.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.uikit.customviews.MaterialDialog

class MarkOosClickListener(
    private val fragment: MarkOOSBottomSheetFragment
) : MaterialDialog.OnButtonClickListener {

    override fun onClick(i: Int) {
        fragment.viewModel.setQuery("mark_item_oos")
    }

}
