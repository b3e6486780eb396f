package com.application.services.partner.statistics

import android.app.Application
import com.application.services.partner.BaseApplication
import com.application.services.partner.statistics.network.StatisticsHomeAPI
import com.application.services.partner.statistics.repository.StatisticsHomeRepository
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * In-memory data source for the Statistics module; lazily creates the API service
 * and caches the repository built on it.
 */
class StatisticsAppState(app: Application) : BaseApplication(app) {

    /**
     * Built on first use only, so no network service is created until the repository is actually
     * needed.
     */
    private val statisticsApi: Lazy<StatisticsHomeAPI> = lazy {
        RetrofitHelper.createService(
            StatisticsHomeAPI::class.java, "Zomato-Android-Merchant")
    }

    /**
     * Reading repository.value also forces creation of the API service; both are cached for this
     * instance only.
     */
    val repository: Lazy<StatisticsHomeRepository> = lazy { StatisticsHomeRepository(statisticsApi.value) }

}
