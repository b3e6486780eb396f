package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.repos.CustomerInfoAccessRepo
import com.application.services.partner.network.CustomerInfoAccessAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Exposes the customer info access repository to its screens.
 */
class CustomerInfoAccessVM : BaseViewModel() {
    /**
     * Created on first access, so the Retrofit service is built only when the repository is
     * actually used.
     */
    val repository: CustomerInfoAccessRepo by lazy {
        CustomerInfoAccessRepo(RetrofitHelper.createService(CustomerInfoAccessAPI::class.java, "Zomato-Android-Merchant"))
    }
}
