package com.application.services.partner.promos.viewrenderers

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * Ends the editing of a promo input on the keyboard's Done action: the field loses focus and the
 * keyboard closes. Other actions are left to the system.
 */
class EditorActionHandler : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE || v == null) return false
        v.clearFocus()
        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(v.windowToken, 0)
        return true
    }
}
