/*
 * Connects a ZStepper to an ImageTextType10Snippet, forwarding only plus presses, with the
 * snippet's current data, to its interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperCallback(@JvmField val snippet: ImageTextType10Snippet) : ZStepper.StepperInterface {

    override fun onMaxReached() {
    }

    override fun onMinus() {
    }

    /**
     * A null interaction ignores the press; currentData is read when the press happens.
     */
    override fun onPlus() {
        val imageTextType10Snippet = this.snippet
        val interaction = imageTextType10Snippet.interaction
        if (interaction != null) {
            interaction.onV2ImageTextSnippetType10StepperIncrement(imageTextType10Snippet.currentData)
        }
    }
}
