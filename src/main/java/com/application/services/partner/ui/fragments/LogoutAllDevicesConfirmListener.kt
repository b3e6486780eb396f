package com.application.services.partner.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.uikit.customviews.MaterialDialog

/**
 * The confirmation of the profile sheet's "logout from all devices": closes the dialog and starts
 * the logout; its verification step (the SFA screen) is opened by ProfileSfaResultHandler.
 */
class LogoutAllDevicesConfirmListener(
    private val sheet: ProfileBottomSheet,
    private val dialog: MaterialDialog
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        dialog.dismiss()
        val resultHandler = ProfileSfaResultHandler(sheet)
        sheet.viewModel?.startLogoutFromAllDevices()?.observe(sheet.viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            resultHandler(it as Resource<InitiateSFAResponse>)
        }
    }
}
