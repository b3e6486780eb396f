package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog

/**
 * Positive click runs onDialogConfirmed before dismissing; negative only dismisses.
 */
class InstructionsDialogListener(val layout: AudioInstructionPillView) : ActionDialog.ActionListener {
    override fun onPositiveClick(dialogue: ActionDialog) {
        layout.onDialogConfirmed()
        dialogue?.dismiss()
    }

    override fun onNegativeClick(dialogue: ActionDialog) {
        dialogue?.dismiss()
    }
}
