/*
 * Button handler that starts a logout from all devices and dismisses the bottom sheet.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

class ProfileSelectionListener constructor(private val profileSheet: ProfileBottomSheet, private val bottomSheet: MaterialDialog) : MaterialDialog.OnButtonClickListener {
    override fun onClick(it: Int) {

            profileSheet.viewModel?.let {
            // The result is observed with the sheet's view lifecycle owner, so it stops arriving
            // once that view is destroyed. Null emissions are skipped.
            it.logoutFromAllDevices().observe(this@ProfileSelectionListener.profileSheet.getViewLifecycleOwner(), androidx.lifecycle.Observer<Result<LogoutFromAllDevices?, ApiError?>?> {
                val data: Result<LogoutFromAllDevices?, ApiError?> = it ?: return@Observer
                val response: ApiError? = data.error
                // An error becomes Result.Failure; any other result is reported as Success(null).
                if(response != null){
                    this@ProfileSelectionListener.profileSheet.handleSFAResult(Result.Failure(response))
                } else {
                    this@ProfileSelectionListener.profileSheet.handleSFAResult<Any>(
                        Result.Success(
                            null
                        )
                    )
                }

            })
        }

            // Dismisses right after subscribing, without waiting for the result, and also when
            // viewModel is null.
            this@ProfileSelectionListener.bottomSheet.dismiss()
        }
}
