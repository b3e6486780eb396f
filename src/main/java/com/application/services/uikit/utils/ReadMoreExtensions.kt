package com.application.services.uikit.utils

import android.widget.TextView

/**
 * setTextWithReadMore for a text whose "read more" tap simply shows the whole [sequence] in this
 * view.
 */
fun TextView.setTextWithReadMore(sequence: CharSequence?) {
    val textView = this
    setTextWithReadMore(sequence, object : StateRenderer {
        override fun apply() {
            textView.text = sequence
        }
    })
}
