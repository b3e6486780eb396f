package com.elsavo.app.hpuikit.utilities

import android.widget.EditText
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [onDebounced] with the text once it has stayed unchanged for the watcher's delay (500 ms),
 * in [scope] ([DebouncedTextWatcher]).
 */
fun EditText.addDebouncedTextWatcher(scope: CoroutineScope, onDebounced: (String?) -> Unit) {
    addTextChangedListener(DebouncedTextWatcher(scope, onDebounced))
}
