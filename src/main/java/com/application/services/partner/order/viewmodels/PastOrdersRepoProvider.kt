/*
 * Builds a PastOrdersRepo over a Retrofit service for PastOrdersAPI. OrderViewModelFactory runs it
 * once lazily and shares the repo between PastOrdersVM and PastOrdersDetailVM.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.PastOrdersAPI
import com.application.services.partner.order.repos.PastOrdersRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

object PastOrdersRepoProvider : () -> PastOrdersRepo {
    override fun invoke(): PastOrdersRepo {
        return PastOrdersRepo(
                RetrofitHelper.createService(
                        PastOrdersAPI::class.java,
                        "Zomato-Android-Merchant"
                )
        )
    }
}
