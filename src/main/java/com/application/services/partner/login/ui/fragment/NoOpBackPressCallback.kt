/*
 * When enabled, consumes back presses so that nothing happens.
 */
package com.application.services.partner.login.ui.fragment

import androidx.activity.OnBackPressedCallback

class NoOpBackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = Unit
}
