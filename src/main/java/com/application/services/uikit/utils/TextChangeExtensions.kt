package com.application.services.uikit.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Tells [onTextChanged] the new text after every change of the field; returns the watcher, which
 * stays on the field until removed.
 */
fun TextView.addTextChangeListener(onTextChanged: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            onTextChanged(s?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    return watcher
}

/** addTextChangeListener in the call form some callers use. */
@JvmName("addTextChangeListenerOf")
fun addTextChangeListener(textView: TextView, onTextChanged: (String) -> Unit): TextWatcher =
    textView.addTextChangeListener(onTextChanged)

/** [addTextChangeListener] under the name the edit contact screen's name field uses. */
fun TextView.addOnTextChangedListener(onTextChanged: (String) -> Unit): TextWatcher =
    addTextChangeListener(onTextChanged)
