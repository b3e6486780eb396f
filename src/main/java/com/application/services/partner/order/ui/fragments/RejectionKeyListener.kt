package com.application.services.partner.order.ui.fragments

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back key on the rejection sheet: on release it goes to the sheet's back handling (isEditable pops
 * the top child screen); when that consumes nothing, the dialog closes as usual.
 */
class RejectionKeyListener(private val fragment: OrderRejectionFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && fragment.isEditable()
}
