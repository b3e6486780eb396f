package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * Told when one of the instructions snippet's checkbox pills is tapped.
 */
interface InstructionsAudioCallbacks {
    fun onCheckboxPillClicked(data: ImageTextCheckBox3Data?)
}
