/*
 * Supplier that returns the ButtonData it was built with, for callers that expect a function.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonDataProvider(private val buttonData: ButtonData) : () -> ButtonData? {
    override fun invoke(): ButtonData? {
        return buttonData
    }
}
