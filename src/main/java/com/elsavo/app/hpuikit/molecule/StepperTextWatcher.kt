/*
 * Watches the stepper's count input and, after each edit, parses the whole field text again and
 * reports it as an Unchanged event to the optional counterUpdate callback; the other two callbacks
 * do nothing.
 */
package com.elsavo.app.hpuikit.molecule

import android.text.Editable
import android.text.TextWatcher

class StepperTextWatcher(private val stepper: HPStepperView) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        // Returns early unless the stepper's ignoreTextChange flag is true, so no event is sent
        // while it is false.
        if (stepper.ignoreTextChange.not()) return
        val count = stepper.parseValue(HPStepperView.bindingOf(stepper).countInput.text.toString())
        val counterEvent = HPStepperView.CounterEvent.Unchanged(count)
        stepper.counterUpdate?.invoke(counterEvent)
    }
}
