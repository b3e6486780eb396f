package payments.zomato.paymentkit.ui.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A message dialog with a positive and an optional negative button; taps are reported to the
 * DialogClickListener, which decides whether the dialog closes.
 */
class ZCustomDialog private constructor(private val dialog: AlertDialog) {

    interface DialogClickListener {
        fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog)
        fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    /**
     * Marks a request started from the dialog as running: both buttons are disabled, so they can't
     * be tapped again, until removeLoader.
     */
    fun showLoader() {
        setButtonsEnabled(false)
    }

    fun removeLoader() {
        setButtonsEnabled(true)
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = enabled
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled = enabled
    }

    class Builder(private val context: Context) {
        private var message: CharSequence? = null
        private var positiveButtonText: CharSequence? = null
        private var negativeButtonText: CharSequence? = null
        private var listener: DialogClickListener? = null

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setPositiveButtonText(text: CharSequence?) = apply { positiveButtonText = text }

        fun setNegativeButtonText(text: CharSequence?) = apply { negativeButtonText = text }

        fun setDialogClickListener(listener: DialogClickListener?) = apply { this.listener = listener }

        /**
         * Builds and shows the dialog. The buttons do not close it by themselves; the listener
         * dismisses it when it should close.
         */
        fun show(): ZCustomDialog {
            val alertDialog = AlertDialog.Builder(context)
                .setMessage(message)
                .apply {
                    positiveButtonText?.let { setPositiveButton(it, null) }
                    negativeButtonText?.let { setNegativeButton(it, null) }
                }
                .create()
            val zCustomDialog = ZCustomDialog(alertDialog)
            alertDialog.setOnShowListener {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                    listener?.onPositiveButtonClicked(zCustomDialog)
                }
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
                    listener?.onNegativeButtonClicked(zCustomDialog)
                }
            }
            alertDialog.show()
            return zCustomDialog
        }
    }
}
