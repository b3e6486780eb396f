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
