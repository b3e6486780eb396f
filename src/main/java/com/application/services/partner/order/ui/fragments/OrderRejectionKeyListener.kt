package com.application.services.partner.order.ui.fragments

import android.content.DialogInterface
import android.view.KeyEvent

class OrderRejectionKeyListener(private val rejectionFragment: OrderRejectionFragment) :
    DialogInterface.OnKeyListener {
    /**
     * Only a back key press on ACTION_DOWN reaches the sheet's back handling (isEditable); its result decides
     * consumption, and ACTION_UP, a null event or other keys return false.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
                                                    if (keyCode == KeyEvent.KEYCODE_BACK) event?.run {
                                                        if (action == KeyEvent.ACTION_DOWN) rejectionFragment
                                                            .isEditable() else false
                                                    } ?: false
                                                    else false
}
