package com.elsavo.app.v2.popup.hppayment

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * One observer class for several of the payment sheet's live data; [id] picks what it does:
 * 0 shows the widgets, 1 carries out a redirection, 2 shows or hides the sheet's title, 3 shows
 * or hides the loader.
 */
class PaymentLiveDataObserver(private val activity: HPPaymentActivity, private val id: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> activity.widgetAdapter.submitList(value as? List<HPWidgetConfig>)
            1 -> (value as? RedirectionController.RedirectionRequest)?.let {
                RedirectionController.handleActivityAction(activity, it)
            }
            2 -> activity.getBinding().headerHtv.visibility = if (value == true) View.VISIBLE else View.GONE
            3 -> if (value == true) activity.progressDialog.show() else activity.progressDialog.dismiss()
        }
    }
}
