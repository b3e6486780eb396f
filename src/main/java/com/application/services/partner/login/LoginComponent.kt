/*
 * Lazily creates, once per component instance, a Retrofit LoginAPI service with a fixed string
 * argument and a LoginRepository over it. Reading repository for the first time forces loginApi to
 * be built first.
 */
package com.application.services.partner.login

import android.app.Application
import com.application.services.partner.BaseApplication
import com.application.services.partner.login.data.repo.LoginRepository
import com.application.services.partner.login.network.LoginAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

class LoginComponent(app: Application) : BaseApplication(app) {

    private object LoginApiFactory : () -> LoginAPI {
        override fun invoke(): LoginAPI {
            return RetrofitHelper.createService(LoginAPI::class.java, "Zomato-Android-Merchant")
        }
    }

    val loginApi: LoginAPI by lazy(LoginApiFactory)

    val repository by lazy {
        LoginRepository(loginApi)
    }
}
