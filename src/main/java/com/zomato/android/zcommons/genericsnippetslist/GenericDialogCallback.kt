package com.zomato.android.zcommons.genericsnippetslist

/**
 * Implemented by the fragment or activity hosting a generic snippet dialog: told when a footer
 * button with an action other than "dismiss" is tapped, and when an action item of the dialog asks
 * it to close.
 */
interface GenericDialogCallback {
    fun onActionClicked()
    fun onDismiss()
}
