/*
 * Creates AssignDeliveryStaffViewModel instances for a ViewModelProvider. Every view model it
 * creates gets the same repository and markdown parser, both held by this factory.
 */
package com.application.services.partner.order.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.order.repos.DeliveryStaffAPI
import com.application.services.partner.order.repos.DeliveryStaffRepo
import com.application.services.partner.order.viewmodels.deliverystaff.AssignDeliveryStaffViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.zomato.commons.network.retrofit.RetrofitHelper

class DeliveryStaffVmFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Built on first use over a Retrofit DeliveryStaffAPI service, then reused by every later view
     * model from this factory.
     */
    private val deliveryStaffRepo by lazy {
        DeliveryStaffRepo(
            RetrofitHelper.createService(
                DeliveryStaffAPI::class.java,
                "Zomato-Android-Merchant"
            )
        )
    }

    private val markdownParser by lazy { MarkdownParser() }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes for AssignDeliveryStaffViewModel and for any supertype of it, such as
        // ViewModel itself. Every other class reaches the exception below.
        if (modelClass.isAssignableFrom(AssignDeliveryStaffViewModel::class.java)) {
            return AssignDeliveryStaffViewModel(deliveryStaffRepo, markdownParser) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
