/*
 * Builds an OrderInstructionRepo over a Retrofit service for OrderInstructionAPI, made by
 * RetrofitHelper.createService. Each call returns a new repo, and OrderViewModelFactory keeps the
 * first one through lazy.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.OrderInstructionAPI
import com.application.services.partner.order.repos.OrderInstructionRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

object OrderInstructionRepoProvider : () -> OrderInstructionRepo {
    override fun invoke(): OrderInstructionRepo {
        return OrderInstructionRepo(
                RetrofitHelper.createService(
                        OrderInstructionAPI::class.java,
                        "Zomato-Android-Merchant"
                )
        )
    }
}
