/*
 * Reflects API call progress on the alerts fragment: each response toggles its progress view,
 * visible while ListUtils2 counts the resource as loading and gone otherwise.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.alert

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2

class ActionCallback (private val fragment: OrderAlertsFragment) : ClickActionHandler.ResponseCallback {

    override fun onApiResponse(resource: Resource<GenericApiResponse>) {

        with(fragment){
            // A null binding or progressView skips the update silently.
            binding?.progressView?.visibility = if (ListUtils2.isLoading(resource)) View.VISIBLE else View.GONE
        }
    }

}
