/*
 * Lambda that resets the pill's audio through its provider, ignoring the argument.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class InstructionsAudioResetLambda(val layout: AudioInstructionPillView) : (String?) -> Unit {
    override fun invoke(data: String?) {
        layout.instructionTextProvider?.resetAudio()
    }
}
