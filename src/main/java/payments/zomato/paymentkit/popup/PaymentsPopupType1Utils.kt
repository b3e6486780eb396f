/*
 * Builds and shows the payments type-1 popup as an AlertDialog. showPaymentsPopupType1PopupSafely
 * first checks that the context resolves to a live activity. The private builder then inflates the
 * layout with the payments theme, wires a PaymentsPopupType1View to a communicator, fills it,
 * records an impression and shows the dialog at 80% of screen width. Either button tap runs
 * actionHandler with that button's action, dismisses the dialog and tracks "page_dismiss", while
 * cancelling reaches onCancel instead.
 */
package payments.zomato.paymentkit.popup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.getActivity
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.isActivityDead
import payments.zomato.paymentkit.R

object PaymentsPopupType1Utils {
    /** Runs the popup's cancel callback, if any, for [dialog] (back press or outside tap). */
    fun invokeOnCancel(onCancel: ((DialogInterface) -> Unit)?, dialog: DialogInterface) {
        onCancel?.invoke(dialog)
    }

    private fun showPaymentsPopupType1Dialog(
        data: PaymentsPopupType1Data?,
        context: Context,
        actionHandler: (ButtonData?) -> Unit,
        onCancel:((DialogInterface) -> Unit)? = null,
    ) {
        // Null data shows nothing, and onCancel is not called.
        if (data == null) return

        // The themed context is used only for inflation; the builder below takes the caller's
        // context.
        val themedContext = createThemedContext(R.style.PaymentsAppTheme, context)
        val layoutInflater = LayoutInflater.from(themedContext)
        val dialogView: View =
            layoutInflater.inflate(R.layout.payments_popup_type_1, null, false)

        val builder = AlertDialog.Builder(context).setView(dialogView)
        builder.setOnCancelListener { onCancel?.invoke(it) }
        val dialog = builder.create()
        // A transparent window background means only the rounded background that the view sets on
        // its root is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val viewHolder = PaymentsPopupType1View(
            dialogView,
            object : PaymentsCustomPopupType1DialogCommunicator {
                override fun onPositiveButtonClicked(buttonData: ButtonData?) {
                    // Taps that arrive after the host activity is dead, or after the dialog has
                    // stopped showing, are ignored. Because of this, a second tap after dismissal
                    // never reaches actionHandler again.
                    if (isActivityDead(context.getActivity())) {
                        return
                    }
                    if (dialog.isShowing.not()) {
                        return
                    }
                    actionHandler(buttonData)
                    (dialog as Dialog)?.dismiss()
                    AtomicLibUtils.providers?.getTracker()
                        ?.trackEvent(data, "page_dismiss")
                }

                override fun onNegativeButtonClicked(buttonData: ButtonData?) {
                    if (isActivityDead(context.getActivity())) {
                        return
                    }
                    if (dialog.isShowing.not()) {
                        return
                    }
                    actionHandler(buttonData)
                    (dialog as Dialog)?.dismiss()
                    AtomicLibUtils.providers?.getTracker()
                        ?.trackEvent(data, "page_dismiss")
                }
            }
        )

        // A back press cancels the dialog, which reaches onCancel rather than actionHandler.
        dialog.setCancelable(true)
        viewHolder.setData(data)
        AtomicLibUtils.providers?.getTracker()
            ?.trackImpression(data, null)

        dialog.show()

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        // The width is 80% of the screen width, truncated, so a 1080 px screen gives 864 px. It is
        // set after show() by copying the current attributes, so only the width changes.
        layoutParams.width = (context.getScreenWidth() * 0.8).toInt()
        dialog.window?.attributes = layoutParams
    }

    fun showPaymentsPopupType1PopupSafely(
        data: PaymentsPopupType1Data?,
        context: Context?,
        actionHandler: (ButtonData?) -> Unit,
        onCancel: ((DialogInterface) -> Unit)? = null,
    ) {
        val hostActivity: Activity? = context?.getActivity()
        // A null context, or one whose activity is dead, shows nothing.
        if (context == null || isActivityDead(hostActivity)) return

        showPaymentsPopupType1Dialog(data, context, actionHandler, onCancel)
    }
}
