package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Told when the bottom button of a V2ImageTextSnippetType48View is tapped.
 */
interface ImageTextV2Type48Interaction {
    fun onV2ImageTextSnippetType48ButtonClicked(buttonData: ButtonData?)
}
