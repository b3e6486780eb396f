package com.application.services.partner.support

import com.application.services.partner.MerchantApp
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The support feature's shared services, built on the application; the repository is created on
 * first use.
 */
class SupportComponent(val application: MerchantApp) {

    val supportRepository: Lazy<SupportRepository> = lazy {
        SupportRepository(RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant"))
    }
}
