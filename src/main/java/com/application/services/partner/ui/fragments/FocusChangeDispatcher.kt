package com.application.services.partner.ui.fragments

import android.view.View
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5View

/**
 * Focus listener shared by several views; [type] selects which view [target] is.
 */
class FocusChangeDispatcher(private val target: Any?, private val type: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            5 -> (target as InputTextSnippetType5View).interaction?.onZInputType5FocusChanged(hasFocus)
        }
    }
}
