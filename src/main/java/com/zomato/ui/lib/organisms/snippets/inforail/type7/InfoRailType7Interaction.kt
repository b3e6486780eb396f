package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Told when the button of the info rail type 7 is tapped, with the button's data.
 */
interface InfoRailType7Interaction {
    fun onInfoType7ButtonClicked(buttonData: ButtonData?)
}
