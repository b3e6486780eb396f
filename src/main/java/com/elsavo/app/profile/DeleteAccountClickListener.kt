/*
 * Dispatches a click to the edit-profile view model: type 0 saves profile info flagged for account
 * deletion, and any other type asks for delete validation.
 */
package com.elsavo.app.profile

import android.view.View

class DeleteAccountClickListener(
    private val type: Int,
    private val fragment: HPEditProfileFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.viewModel.saveProfileInfo(deleteAccount = true)
            else -> fragment.viewModel.validateDeleteAccount()
        }
    }
}
