/*
 * Renders each refund request state on the refund sheet: a dialog on success, a toast and empty
 * state on error, and a loading bar while loading.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.uikit.utils.showShortToast

class RefundStateHandler(
    private val sheet: OrderRefundBottomSheet
) : (Resource<*>) -> Unit {
    override fun invoke(res: Resource<*>) {
        // status ordinals: 0 success, 1 error, 2 loading
        when (res.status.ordinal) {
            0 -> {
                // A null payload shows no dialog, but the loading bar still hides.
                val dialogData = res.data as DialogData?
                dialogData?.showDialog(sheet.requireContext(), onDismiss = OrderRefundDismissAction(sheet))
                sheet.binding?.loadingBar?.visibility = View.GONE
            }
            1 -> {
                // A null binding skips the view changes, but the toast still shows if a context
                // exists.
                sheet.context?.showShortToast(res.message)
                sheet.binding?.apply {
                    contentGroup.visibility = View.GONE
                    emptyGroup.visibility = View.VISIBLE
                    loadingBar.visibility = View.GONE
                    // Cancel shows only when the refund response has negative button text and
                    // show_no_refund is not false; missing arguments or a missing key count as
                    // true.
                    val isNoRefundEnabled = sheet.viewModel.refundResponse?.negativeButtonData?.text != null
                            && sheet.arguments?.getBoolean("show_no_refund", true) ?: true
                    cancelButton.visibility = if (isNoRefundEnabled) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                sheet.binding?.loadingBar?.visibility = View.VISIBLE
            }
        }
    }
}
