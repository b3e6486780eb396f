/*
 * Builds the restaurant menu repository on top of a Retrofit service, with both created lazily so
 * neither exists until repository is first read.
 */
package com.application.services.partner.menu

import android.app.Application
import com.application.services.partner.BaseApplication
import com.application.services.partner.menu.home.network.RestaurantMenuAPI
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.zomato.commons.network.retrofit.RetrofitHelper

class RestaurantMenuRepoProvider(
    app: Application
) : BaseApplication(app) {
    /**
     * Created once through RetrofitHelper.createService, on the first read of repository.
     */
    private val api: RestaurantMenuAPI by lazy {
        RetrofitHelper.createService(
            RestaurantMenuAPI::class.java,
            "Zomato-Android-Merchant"
        )
    }

    val repository: RestaurantMenuRepoImpl by lazy {
        RestaurantMenuRepoImpl(api)
    }
}
