package com.application.services.uikit.utils

import android.view.View

/** Enables or disables a button; a disabled button takes no taps and shows its disabled look. */
fun View.setButtonState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}

/** The same, for the callers that pass the button. */
@JvmName("setButtonStateOf")
fun setButtonState(button: View, isEnabled: Boolean) = button.setButtonState(isEnabled)
