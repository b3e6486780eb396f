package com.elsavo.app.v2.utilities

import android.text.Editable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Waits for the given delay, then runs the action on the main thread.
suspend fun textChangeDelay(delay: Long, action: (Editable) -> Unit, editable: Editable) {
    kotlinx.coroutines.delay(delay)
    // The delay may run off the main thread, so the action is switched back to Main before it can
    // touch views.
    withContext(Dispatchers.Main) { action(editable) }
}
