/*
 * Routes system back presses to the change-password view model's back handling; the callback is
 * created already enabled.
 */
package com.elsavo.app.profile

import androidx.activity.OnBackPressedCallback

class ChangePasswordBackCallback(private val fragment: HPChangePasswordFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.profileViewModel.handleBackPress()
    }
}
