/*
 * Callback for a header's right button, handed its button data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.button.ButtonData

interface HeaderRightButtonListener {
    fun onRightButtonInteracted(buttonData: ButtonData?)
}
