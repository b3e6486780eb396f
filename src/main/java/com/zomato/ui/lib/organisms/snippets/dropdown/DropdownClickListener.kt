package com.zomato.ui.lib.organisms.snippets.dropdown

import android.view.View

/**
 * Shared click handler: source 0 handles the icon click, any other source focuses the input.
 */
class DropdownClickListener(
    private val screen: DropdownScreen,
    private val source: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Does nothing while the controller is null.
        when (source) {
            0 -> screen.controller?.onIconClicked()
            else -> screen.controller?.focusInputAndShowKeyboard()
        }
    }
}
