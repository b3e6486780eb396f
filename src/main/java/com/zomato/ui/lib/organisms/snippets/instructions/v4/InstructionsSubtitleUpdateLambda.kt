/*
 * Lambda that routes subtitle text to the title or subtitle view.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

class InstructionsSubtitleUpdateLambda(val layout: AudioInstructionPillView) : (String?) -> Unit {
    override fun invoke(subtitle: String?) {
        // With audio state 1, the subtitle replaces the title text instead.
        if (layout.instructionTextProvider?.getAudioState()?.value == 1) {
            layout.titleView?.text = subtitle
        } else {
            layout.subtitleView?.setText(subtitle)
        }
    }
}
