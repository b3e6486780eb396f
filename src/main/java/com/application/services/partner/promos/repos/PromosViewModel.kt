/*
 * Lazily builds the Retrofit PromosAPI service and the PromosRepository on top of it, so both are
 * created on first access to repository and then reused by this view model.
 */
package com.application.services.partner.promos.repos

import android.app.Application
import com.application.services.partner.BaseApplication
import com.zomato.commons.network.retrofit.RetrofitHelper

class PromosViewModel(application: Application) : BaseApplication(application) {
    private val api by lazy {
        RetrofitHelper.createService(
                PromosAPI::class.java,
                "Zomato-Android-Merchant"
        )
    }

    val repository by lazy {
        PromosRepository(api)
    }
}
