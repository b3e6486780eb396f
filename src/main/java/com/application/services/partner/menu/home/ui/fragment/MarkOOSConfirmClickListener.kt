package com.application.services.partner.menu.home.ui.fragment

import android.view.View

/**
 * The timing screen's confirm: the out-of-stock request with the chosen timing goes out, as the
 * sheet's timing submit (MarkOOSClickListener2) builds it.
 */
class MarkOOSConfirmClickListener(private val fragment: MarkOOSBottomSheetFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        MarkOOSClickListener2(fragment).invoke(view, clickedView)
    }
}
