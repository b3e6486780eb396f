/*
 * Lambda that sets the title only while audio state is 1.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class InstructionsTitleUpdateLambda(val layout: AudioInstructionPillView) : (String?) -> Unit {
    override fun invoke(title: String?) {
        // In any other state, or with no provider, the title is dropped.
        if (layout.instructionTextProvider?.getAudioState()?.value == 1) {
            layout.titleView?.text = title
        }
    }
}
