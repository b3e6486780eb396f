/*
 * Builds a TimeoutRepository over a Retrofit service for TimeoutAPI, with a new repository on each
 * call. OrderViewModelFactory caches one lazily for TimeoutViewModel.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.TimeoutAPI
import com.application.services.partner.order.repos.TimeoutRepository
import com.zomato.commons.network.retrofit.RetrofitHelper

object TimeoutRepoProvider : () -> TimeoutRepository {
    override fun invoke(): TimeoutRepository {
        return TimeoutRepository(
                RetrofitHelper.createService(
                        TimeoutAPI::class.java,
                        "Zomato-Android-Merchant"
                )
        )
    }
}
