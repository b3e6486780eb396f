/*
 * Builds a ResStatusRepo over a Retrofit service for ResStatusApi, with a new repo on each call.
 * OrderViewModelFactory caches one lazily and hands it to ResStatusViewModel.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.repos.ResStatusApi
import com.application.services.partner.order.repos.ResStatusRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

object ResStatusRepoProvider : () -> ResStatusRepo {
    override fun invoke(): ResStatusRepo {
        return ResStatusRepo(
                RetrofitHelper.createService(
                        ResStatusApi::class.java,
                        "Zomato-Android-Merchant"
                )
        )
    }
}
