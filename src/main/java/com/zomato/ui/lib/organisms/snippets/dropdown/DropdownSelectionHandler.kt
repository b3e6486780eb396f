/*
 * Supplies the keyboard handler and loading flag that DropdownController reads, plus a dismiss
 * hook.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.os.Handler

interface DropdownSelectionHandler {
    val keyboardHandler: Handler?
    val isLoading: Boolean?
    fun onDismiss()
}
