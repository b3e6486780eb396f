/*
 * Builds a RiderLocationRepo over a Retrofit service for RiderLocationAPI, with a new repo on each
 * call. OrderViewModelFactory caches one lazily for RiderLocationVM.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.RiderLocationAPI
import com.application.services.partner.order.repos.RiderLocationRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

object RiderLocationRepoProvider : () -> RiderLocationRepo {
    override fun invoke(): RiderLocationRepo {
        return RiderLocationRepo(
                RetrofitHelper.createService(
                        RiderLocationAPI::class.java,
                        "Zomato-Android-Merchant"
                )
        )
    }
}
