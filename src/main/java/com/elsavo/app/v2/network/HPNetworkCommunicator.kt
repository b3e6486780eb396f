package com.elsavo.app.v2.network

import com.elsavo.network.HPApiService
import com.elsavo.network.HPNetworkConfig
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The ordering module's side of the network setup: its service is built by the host's Retrofit
 * helper under the module's own tag.
 */
class HPNetworkCommunicator : HPNetworkConfig.Communicator {

    override fun getApiService(): HPApiService =
        RetrofitHelper.createService(HPApiService::class.java, "hp_consumer_app")
}
