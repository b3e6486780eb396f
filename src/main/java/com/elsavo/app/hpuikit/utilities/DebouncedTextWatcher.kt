package com.elsavo.app.hpuikit.utilities

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedTextWatcher(
    private val scope: CoroutineScope,          // Coroutine scope to manage the coroutine lifecycle
    private val onDebounced: (String) -> Unit   // Function to be invoked with the debounced text
) : TextWatcher {

    private var lastText: String = ""           // Stores the last entered text
    private var debounceJob: Job? = null        // Holds the current coroutine job for debouncing
    private val debounceDelay = 500L            // Amount of time to wait before triggering the action (milliseconds)

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No action needed when text changes
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed before the text changes
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            val currentText = s.toString()
            // Any pending emit is cancelled on every change, so only the final value after a 500
            // ms pause is delivered.
            if (lastText != currentText) debounceJob?.cancel()

            // An unchanged text after an edit does not restart the timer; the job still pending
            // emits that value.
            if (lastText != currentText) {
                lastText = currentText
                debounceJob = scope.launch {
                    delay(debounceDelay)
                    // Recheck guards against lastText moving on while the job was waiting.
                    if (lastText == currentText) {
                        onDebounced(currentText)
                    }
                }
            }
        }
    }
}
