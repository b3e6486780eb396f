package com.zomato.ui.atomiclib.snippets.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * An alert with an optional title, a message and a positive and a negative button, each button
 * text in its own colour. Both buttons are reported to the [ActionListener], which dismisses the
 * dialog when it wants to; cancelling it (back key or a tap outside) goes to the cancel listener.
 */
open class ActionDialog(context: Context) : AlertDialog(context) {

    /**
     * Told which button was tapped; the dialog stays open until the listener dismisses it.
     */
    interface ActionListener {
        fun onPositiveClick(dialog: ActionDialog)
        fun onNegativeClick(dialog: ActionDialog)
    }

    /**
     * Collects the texts, colours and listeners; [show] builds the dialog and shows it. A null
     * text leaves its part out, and a null colour keeps the theme's button colour.
     */
    class Builder(private val context: Context) {
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var positiveColor: Int? = null
        var negativeText: String? = null
        var negativeColor: Int? = null
        var positiveListener: ActionListener? = null
        var negativeListener: DialogInterface.OnCancelListener? = null

        /** The positive button's listener, under the name the permission dialogs set it by. */
        var clickListener: ActionListener?
            get() = positiveListener
            set(value) {
                positiveListener = value
            }

        fun build(): ActionDialog {
            val dialog = ActionDialog(context)
            title?.let { dialog.setTitle(it) }
            message?.let { dialog.setMessage(it) }
            positiveText?.let {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, it) { _, _ -> positiveListener?.onPositiveClick(dialog) }
            }
            negativeText?.let {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it) { _, _ -> positiveListener?.onNegativeClick(dialog) }
            }
            dialog.setOnCancelListener(negativeListener)
            return dialog
        }

        /**
         * The button colours can only be set once the dialog has created its buttons, so they are
         * applied after it is shown.
         */
        fun show(): ActionDialog {
            val dialog = build()
            dialog.show()
            positiveColor?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(it) }
            negativeColor?.let { dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(it) }
            return dialog
        }
    }
}
