/*
 * Wraps a fixed, possibly null ButtonData as a no-argument function that returns it on every call.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonDataProvider(private val buttonData : ButtonData?) : Function0<ButtonData?> {
    override fun invoke(): ButtonData? {
        return buttonData
    }
}
