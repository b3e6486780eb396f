/*
 * Builds a new checker for each call, using the bridge it is given and a UniqueHashAPIService
 * created by RetrofitHelper under the "KarmaNetworkKit" key.
 */
package com.zomato.karma.uniqueHash

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.karma.KarmaSdkBridge
import com.zomato.karma.network.UniqueHashAPIService

object UniqueHashCheckerProvider {
    fun provideUniqueHashChecker(karmaSdkBridge: KarmaSdkBridge): UniqueHashChecker {
        return UniqueHashCheckerImpl(
            karmaSdkBridge = karmaSdkBridge,
            service = RetrofitHelper.createService(
                UniqueHashAPIService::class.java,
                "KarmaNetworkKit"
            )
        )
    }
}
