/*
 * Builds an OrderRefundRepo over a Retrofit service for OrderRefundAPI, made by
 * RetrofitHelper.createService. Each call returns a new repo, and OrderViewModelFactory caches one
 * lazily for RefundOptionsViewModel.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.OrderRefundAPI
import com.application.services.partner.order.repos.OrderRefundRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

object OrderRefundRepoProvider : () -> OrderRefundRepo {
    override fun invoke(): OrderRefundRepo {
        return OrderRefundRepo(
                RetrofitHelper.createService(
                        OrderRefundAPI::class.java,
                        "Zomato-Android-Merchant"
                )
        )
    }
}
