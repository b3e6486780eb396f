package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog

/**
 * Positive click deletes the pill's audio (onDeleteClick) before dismissing; negative only dismisses.
 */
class InstructionsDialogListener(val layout: AudioInstructionPillView) : ActionDialog.ActionListener {
    override fun onPositiveClick(dialogue: ActionDialog) {
        layout.onDeleteClick()
        dialogue?.dismiss()
    }

    override fun onNegativeClick(dialogue: ActionDialog) {
        dialogue?.dismiss()
    }
}
