/*
 * Lambda that forwards text to the pill's view controller for display.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class InstructionsViewTextLambda(val layout: AudioInstructionPillView) : (String?) -> Unit {
    override fun invoke(text: String?) {
        layout.viewController?.showText(text)
    }
}
