package com.application.services.uikit.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Keyboard action listener of the kit's input rows: the keyboard's done key runs [onDone] and the
 * key is consumed; other keys are left to the field. [kind] tells the rows apart (0: a value input
 * submitted with done); every kind the app uses submits on done.
 */
class EditorActionListener(private val onDone: () -> Unit, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        onDone()
        return true
    }
}
