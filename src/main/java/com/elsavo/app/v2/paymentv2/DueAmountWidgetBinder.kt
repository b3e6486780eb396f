/*
 * Shows and binds the payment-due widget for a non-null config, and hides it when the config is
 * null.
 */
package com.elsavo.app.v2.paymentv2

import android.view.View
import com.elsavo.app.v2.widgets.hppaymentdueamount.HPPaymentDueAmountWidgetConfig

class DueAmountWidgetBinder(private val activity: HPPaymentV2Activity) :
    (HPPaymentDueAmountWidgetConfig?) -> Unit {

    override fun invoke(config: HPPaymentDueAmountWidgetConfig?) {

        if (config != null) {
            activity.binding.paymentDueView.visibility = View.VISIBLE
            activity.binding.paymentDueView.bind(config)
        } else {
            // GONE also removes the view from the layout, so earlier bound data stays hidden
            // rather than leaving an empty gap.
            activity.binding.paymentDueView.visibility = View.GONE
        }
    }
}
