package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

/**
 * Receives the taps of [ImageTextSnippetType23View]: the card and its bottom button, each with
 * whether the tap counts as a decrement.
 */
interface V2ImageTextType23Listener {
    fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, callDecrement: Boolean)

    fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, callDecrement: Boolean)

    /** The stepper's minus tap. */
    fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    /** A plus tap on the stepper once it is at its maximum. */
    fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
}
