/*
 * A callback contract for the retry and dismiss actions of a no-content state.
 */
package com.application.services.partner.ui.fragments

interface NoContentActionListener {
    fun onRetryClicked()
    fun onDismissed()
}
