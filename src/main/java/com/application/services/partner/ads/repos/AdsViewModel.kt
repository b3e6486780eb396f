/*
 * Builds the ads API service on first use, and exposes a Lazy AdsRepository over it; reading its
 * value creates both.
 */
package com.application.services.partner.ads.repos

import android.app.Application
import com.application.services.partner.BaseApplication
import com.zomato.commons.network.retrofit.RetrofitHelper

class AdsViewModel(app: Application) : BaseApplication(app) {

    private val adsApiLazy by lazy {
        RetrofitHelper.createService(AdsApi::class.java, "Zomato-Android-Merchant") as AdsApi
    }

    val adsRepositoryLazy = lazy {
        AdsRepository(adsApiLazy)
    }

}
