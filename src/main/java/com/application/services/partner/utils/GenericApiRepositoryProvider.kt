/*
 * Supplies a GenericApiRepository built on a GenericApiService that RetrofitHelper.createService
 * makes with a fixed string argument. createService is called anew on each invoke, and no
 * repository is kept.
 */
package com.application.services.partner.utils

import com.application.services.partner.data.repos.GenericApiRepository
import com.application.services.partner.network.GenericApiService
import com.zomato.commons.network.retrofit.RetrofitHelper

object GenericApiRepositoryProvider : () -> GenericApiRepository {
    override fun invoke() = GenericApiRepository(
        RetrofitHelper.createService(
            GenericApiService::class.java,
            "Zomato-Android-Merchant"
        )
    )
}
