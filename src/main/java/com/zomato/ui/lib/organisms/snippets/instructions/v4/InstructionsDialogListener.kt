package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.snippets.dialog.ConfirmationDialog

/**
 * Positive click runs onDialogConfirmed before dismissing; negative only dismisses.
 */
class InstructionsDialogListener(val layout: AudioInstructionPillView) : ConfirmationDialog.DialogClickListener {
    override fun onPositiveClick(dialogue: ConfirmationDialog?) {
        layout.onDialogConfirmed()
        dialogue?.dismiss()
    }

    override fun onNegativeClick(dialogue: ConfirmationDialog?) {
        dialogue?.dismiss()
    }
}
