/*
 * Dialog button handler that hides the soft keyboard for the fragment's view and then dismisses
 * the dialog.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.content.DialogInterface
import com.application.services.partner.utils.AppUtils2

class DebugHideKeyboardListener constructor(private val fragment: DebugFragment, private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(it: DialogInterface?, which: Int) {

            val view = this@DebugHideKeyboardListener.fragment.getView()
            // With no fragment view, neither the keyboard call nor the dismissal happens, so the
            // dialog stays open.
            if (view != null) {
                AppUtils2.toggleKeyboard(this@DebugHideKeyboardListener.context, view, false)
                // Dismissal is posted to the view's queue, so it runs after the keyboard call
                // returns.
                view.post {
                    it?.dismiss()
                }
            }
        }
}
