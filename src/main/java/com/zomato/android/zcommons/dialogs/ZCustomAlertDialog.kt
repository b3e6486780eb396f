package com.zomato.android.zcommons.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * An alert with a message and a positive and a negative button. Its texts travel in the fragment
 * arguments (built by [Builder]); the buttons are reported to [clickListener], which decides
 * whether the dialog is dismissed.
 */
class ZCustomAlertDialog : DialogFragment() {

    /**
     * Told of the two buttons: the positive one opens the settings, the negative one exits.
     */
    interface ZCustomAlertDialogListener {
        fun onSettingsClick(dialog: ZCustomAlertDialog?)
        fun onExitClick(dialog: ZCustomAlertDialog?)
    }

    var clickListener: ZCustomAlertDialogListener? = null

    /** Told of a tap on the dialog's close view or its button; the view may be null. */
    interface ActionListener {
        fun onClick(view: View?)
        fun onButtonClick(view: View?)
    }

    /** The dialog's state as its click dispatchers read it: the listener told of the taps. */
    class ViewModel {
        var listener: ActionListener? = null
    }

    var viewModel: ViewModel? = null

    /**
     * Collects the texts and the listener; [bundle] holds the texts as the dialog's arguments.
     */
    class Builder(val context: Context) {
        var messageText: String? = null
        var posText: String? = null
        var negText: String? = null
        var clickListener: ZCustomAlertDialogListener? = null

        val bundle: Bundle
            get() = Bundle().apply {
                putString(KEY_MESSAGE, messageText)
                putString(KEY_POSITIVE_TEXT, posText)
                putString(KEY_NEGATIVE_TEXT, negText)
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args?.getString(KEY_MESSAGE))
        args?.getString(KEY_POSITIVE_TEXT)?.let { text ->
            builder.setPositiveButton(text) { _, _ -> clickListener?.onSettingsClick(this) }
        }
        args?.getString(KEY_NEGATIVE_TEXT)?.let { text ->
            builder.setNegativeButton(text) { _, _ -> clickListener?.onExitClick(this) }
        }
        return builder.create()
    }

    companion object {
        const val KEY_MESSAGE = "message"
        const val KEY_POSITIVE_TEXT = "positive_text"
        const val KEY_NEGATIVE_TEXT = "negative_text"
    }
}
