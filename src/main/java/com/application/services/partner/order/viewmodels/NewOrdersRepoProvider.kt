package com.application.services.partner.order.viewmodels

import android.content.Context
import com.application.services.partner.MerchantApp
import com.application.services.partner.order.OrdersViewModel
import com.application.services.partner.order.repos.NewOrdersRepo

/**
 * The context is only used to reach the application, so an Activity context works too.
 */
class NewOrdersRepoProvider(private val context: Context) : () -> NewOrdersRepo {
    override fun invoke(): NewOrdersRepo {
        // Falls back to the global app instance when the application context is not a MerchantApp
        val merchantApp = context.applicationContext as? MerchantApp
            ?: MerchantApp.MerchantAppInstance.getInstance()
        // A whole OrdersViewModel is built here just to take its ordersRepo.
        return OrdersViewModel(merchantApp).ordersRepo
    }
}
