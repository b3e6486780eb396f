/*
 * Lambda that sets the pill's left icon to play or pause and applies the pill's icon colour.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.application.services.partner.R

class InstructionsPlayIconLambda(val layout: AudioInstructionPillView) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // Acts only while the provider's audio state equals 2; in any other state, or with no
        // provider, it does nothing.
        if (layout.instructionTextProvider?.getAudioState()?.value == 2) {
            val leftIcon = layout.leftIconView
            // Only a state of 1 shows pause; null or any other value, such as 0, shows play.
            if (state == null || state != 1) {
                leftIcon?.text = layout.resources.getString(R.string.icon_font_play)
            } else {
                leftIcon?.text = layout.resources.getString(R.string.icon_font_mer_pause)
            }
            leftIcon?.setTextColor(layout.iconColor)
        }
    }
}
