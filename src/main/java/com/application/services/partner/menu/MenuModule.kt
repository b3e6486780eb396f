/*
 * Holds the menu's network dependencies: the edit-menu Retrofit service is created on first use,
 * and the repository built on it is created lazily once and then reused.
 */
package com.application.services.partner.menu

import android.app.Application
import com.application.services.partner.BaseApplication
import com.application.services.partner.menu.home.network.EditMenuAPI
import com.application.services.partner.menu.home.repo.EditMenuRepoImpl
import com.zomato.commons.network.retrofit.RetrofitHelper

class MenuModule(app: Application) : BaseApplication(app) {

    val editMenuApi by lazy {
        RetrofitHelper.createService(EditMenuAPI::class.java, "Zomato-Android-Merchant")
    }

    val editMenuRepo by lazy { EditMenuRepoImpl(editMenuApi) }

}
