package com.application.services.partner.support.screens.tapes.addressinput

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows [message] in a short snackbar over the address form. */
fun SupportAddressInputFragment.showSnackBar(message: String) {
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
}

/**
 * Shows [errorState] in the form's no-content view, with [retry] on its button; the form itself is
 * shown only while there is no error state (as ErrorStateLambda does).
 */
fun SupportAddressInputFragment.showErrorState(errorState: Int?, retry: () -> Unit) {
    binding?.noContentView?.updateContent(errorState, retryCallback = { retry() })
    binding?.contentGroup?.visibility = if (errorState == null) View.VISIBLE else View.GONE
}
