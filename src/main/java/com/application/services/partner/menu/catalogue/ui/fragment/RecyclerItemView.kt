package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

/**
 * Focus listener of the editor's save button while it is focusable in touch mode: the tap that
 * gives the button focus also clicks it, so one tap saves.
 */
class RecyclerItemView : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) view?.performClick()
    }
}
