/*
 * Lambda that forwards submitted text to the audio state provider.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class InstructionsTextSubmitLambda(val layout: AudioInstructionPillView) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // A null text throws here; a missing provider skips the call.
        layout.audioStateProvider?.onTextChanged(text!!)
    }
}
