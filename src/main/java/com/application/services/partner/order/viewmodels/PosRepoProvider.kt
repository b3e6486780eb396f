/*
 * Builds a PosRepo over a Retrofit PosAPI service from RetrofitHelper.createService, with a new
 * repo on each call. OrderViewModelFactory caches one lazily for PosPlaceHolderViewModel.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.repos.PosRepo
import com.application.services.partner.network.PosAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

object PosRepoProvider : () -> PosRepo {
    override fun invoke(): PosRepo {
        return PosRepo(
                RetrofitHelper.createService(
                        PosAPI::class.java,
                        "Zomato-Android-Merchant"
                )
        )
    }
}
