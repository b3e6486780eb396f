/*
 * Positive-button listener of the multi-variant confirmation dialog. It ignores the button type
 * and opens the out-of-stock timings screen with the MenuOOSData it was built with.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.uikit.customviews.MaterialDialog

internal class ManageVariantsOutOfStockDialogCallback(
    private val fragment: ManageVariantsStockFragment,
    private val data: MenuOOSData,
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(type: Int) {
        fragment.showFragmentInActivity(OOSTimingsFragment.newInstance(data))
    }
}
