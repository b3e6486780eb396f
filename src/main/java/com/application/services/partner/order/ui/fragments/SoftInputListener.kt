package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.utils.BooleanCallback

/**
 * Keeps the refund sheet's inputs (custom amount, review note; both at the bottom of the sheet)
 * in sight: when the soft keyboard opens, the content scrolls to its end.
 */
class SoftInputListener(private val sheet: OrderRefundBottomSheet) : BooleanCallback {
    override fun onResult(value: Boolean) {
        if (value) {
            sheet.binding?.nestedScrollView?.let { scrollView ->
                scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }
}
