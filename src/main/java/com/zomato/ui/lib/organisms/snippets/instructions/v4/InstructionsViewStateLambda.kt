/*
 * Lambda that forwards a play-state value to the pill's view controller.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class InstructionsViewStateLambda(val layout: AudioInstructionPillView) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        layout.viewController?.setPlayState(state)
    }
}
