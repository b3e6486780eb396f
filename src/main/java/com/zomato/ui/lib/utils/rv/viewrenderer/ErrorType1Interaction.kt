package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Callback of the type 1 error view: its button was tapped.
 */
interface ErrorType1Interaction {
    fun onErrorButtonClicked(buttonData: ButtonData?)
}
