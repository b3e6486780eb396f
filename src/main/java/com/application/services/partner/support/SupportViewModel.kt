/*
 * Holds a lazily created support network service and a repository built from it; both are private
 * and are only created once something reads the repository.
 */
package com.application.services.partner.support

import android.app.Application
import com.application.services.partner.BaseApplication
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.zomato.commons.network.retrofit.RetrofitHelper

class SupportViewModel(app: Application) : BaseApplication(app) {
    private val api: SupportAPI by lazy { RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant") }
    private val repository: SupportRepository by lazy { SupportRepository(api) }
}
