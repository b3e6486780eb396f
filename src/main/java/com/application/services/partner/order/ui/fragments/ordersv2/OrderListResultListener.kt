/*
 * Reacts to click-action API results for the order list by showing its loading view while the
 * response counts as loading and hiding it otherwise. On an error status it also shows the
 * response message as a toast. The binding and context are read on each call, so a fragment whose
 * view or context is gone is skipped without failing.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.showToast

class OrderListResultListener(val fragment: OrderListV2Fragment) : ClickActionHandler.ResponseCallback {
    override fun onApiResponse(response: Resource<GenericApiResponse>) {
        val binding = fragment.binding
        val loadingView = binding?.loadingView
        loadingView?.visibility = if (ListUtils2.isLoading(response)) View.VISIBLE else View.GONE
        if (response.status == Resource.Status2.ERROR) {
            val context = fragment.context
            // The context is null once the fragment is detached, and then no toast is shown.
            if (context != null) {
                showToast(R.color.sushi_merchant_grey_800, context, response.message)
            }
        }
    }
}
