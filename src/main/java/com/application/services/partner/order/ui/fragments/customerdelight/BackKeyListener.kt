/*
 * Lets a dialog swallow back presses only when the container reports it is editable; key-up events
 * and other keys always return false.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val containerFragment: DelightContainerFragment) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            containerFragment.isEditable()
        } else
            false
    }
}
