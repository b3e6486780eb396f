package com.application.services.partner

import com.application.services.partner.data.repos.TabbedActivityRepo
import com.application.services.partner.network.TabbedActivityAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Makes the main screen's repository on first use, on the app's network client.
 */
class AppRepoProvider(private val app: MerchantApp) {
    val repoLazy: Lazy<TabbedActivityRepo> = lazy {
        TabbedActivityRepo(RetrofitHelper.createService(TabbedActivityAPI::class.java, "Zomato-Android-Merchant"))
    }
}
