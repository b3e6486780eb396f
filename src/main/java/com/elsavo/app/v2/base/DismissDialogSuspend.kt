package com.elsavo.app.v2.base

import kotlinx.coroutines.delay

/**
 * Starts the dismiss delay on the dialog, waits for it, runs the optional
 * callback and then dismisses the dialog.
 */
suspend fun dismissDialogSuspend(
    dialogRef: BaseHPFullScreenDialogFragment,
    delayMs: Long,
    onComplete: (() -> Unit)?,
) {
    // The dialog is dismissed only after the full delay and after the callback returns, so the
    // callback still sees the dialog attached.
    dialogRef.startDismissDelay(delayMs)
    delay(delayMs)
    onComplete?.invoke()
    dialogRef.dismiss()
}

/**
 * [dismissDialogSuspend] in the form the NPS popup's rating click calls it: the dialog is closed
 * after [delayMs] (300 ms, the popup's own close delay) and [block] runs just before.
 */
suspend fun DismissDialogSuspend(
    dialogRef: BaseHPFullScreenDialogFragment,
    delayMs: Long = 300L,
    block: (() -> Unit)?,
) = dismissDialogSuspend(dialogRef, delayMs, block)
