package com.application.services.partner.base.repo

import android.app.Application
import com.application.services.partner.BaseApplication
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 *  It holds the instance of the [GrowthRepository], that interacts with [GrowthApi].
 */
class GrowthRepositoryHolder(app: Application) : BaseApplication(app){
    /**
     * Both are built on first access and kept for the lifetime of this holder.
     */
    val growthApi: GrowthApi by lazy {
        RetrofitHelper.createService(
            GrowthApi::class.java,
            "Zomato-Android-Merchant"
        )
    }

    val growthRepository by lazy {
        // The repository uses the default IO dispatcher.
        GrowthRepository(growthApi)
    }
}
