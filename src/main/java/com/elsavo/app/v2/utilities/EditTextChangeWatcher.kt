package com.elsavo.app.v2.utilities

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Text watcher of [addTextWatcher]: every change is reported at once through afterTextChanged,
 * and, when a scope is given, once more through afterTextChangedDelay after the user stops typing
 * for [delay] ms (each new change cancels the pending job). isTyping stays true until then.
 */
class EditTextChangeWatcher(
    private val afterTextChanged: (Editable) -> Unit,
    private val isTyping: Ref.BooleanRef,
    private val job: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope?,
    private val delay: Long,
    private val afterTextChangedDelay: (Editable) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        afterTextChanged.invoke(s)
        isTyping.element = true
        job.element?.cancel()
        job.element = scope?.launch {
            textChangeDelay(delay, afterTextChangedDelay, s)
            isTyping.element = false
        }
    }
}
