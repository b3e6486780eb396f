package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

/**
 * The logout confirmation of the profile sheet: logs out with verification (false), unlike the
 * More screen's forced logout (MoreRefreshAction2 passes true); the result comes to the sheet
 * through the view model's action state.
 */
class ProfileBottomLogoutClickListener(val sheet: ProfileBottomSheet) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        sheet.viewModel?.logout(false)
    }
}
