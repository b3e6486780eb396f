/*
 * When a dialog button is pressed, hides the keyboard for the debug fragment's view and posts a
 * PostedDialogStep built from the dialog and 26 onto that view. Nothing happens if the fragment
 * has no view.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.content.DialogInterface
import com.application.services.partner.utils.AppUtils2

class DebugDialogClickListener(val fragment: DebugFragment, val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.view?.let {
            AppUtils2.toggleKeyboard(context, it, false)
            it.post(androidx.activity.PostedDialogStep(di, 26))
        }
    }
}
