/*
 * Holds a lazily built Retrofit service for SOA and a repository that wraps that same service
 * instance.
 */
package com.application.services.partner.soa.soa

import android.app.Application
import com.application.services.partner.BaseApplication
import com.application.services.partner.soa.SOANetworkSource
import com.application.services.partner.soa.SOARepository
import com.zomato.commons.network.retrofit.RetrofitHelper

class SoaRepositoryViewModel(app: Application) : BaseApplication(app) {

    val networkSourceLazy = lazy {
        RetrofitHelper.createService(SOANetworkSource::class.java, "Zomato-Android-Merchant")
    }

    val repositoryLazy = lazy {
        // The first read of the repository also creates the network source if it does not exist
        // yet.
        SOARepository(networkSourceLazy.value)
    }
}
