/*
 * Registers a NetworkConfig under a client key and then builds that key's Retrofit setup. Both
 * entry points store the application context and add the config only when the key has none, so a
 * second call with the same key keeps the first config. They then turn pinning off for the key and
 * call RetrofitHelper.initialize last, after registration. init always sets the ResourceUtils
 * context and clears the certificate store, and sets the logger only with a new config. initOnce
 * sets the logger and context only while no logger exists. The two methods take clientKey and
 * logger in swapped order.
 */
package com.zomato.commons.network

import android.content.Context
import com.zomato.commons.common.CommonsLogger
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.retrofit.RetrofitHelper

object NetworkInitializer {
    @JvmField
    var appContext: Context? = null

    fun init(applicationContext: Context, networkConfig: NetworkConfig, logger: CommonsLogger, clientKey: String) {
        appContext = applicationContext
        ResourceUtils.context = applicationContext

        if (!NetworkConfigHolder.ConfigRegistry.hasConfig(clientKey)) {
            NetworkConfigHolder.ConfigRegistry.setLogger(logger)
            NetworkConfigHolder.ConfigRegistry.addConfig(clientKey, networkConfig)
        }
        // Cleared on every init call, even when the key was already registered.
        NetworkClientFactory.certificateStore = null
        PinningHelper.setPinningEnabled(clientKey, false)
        RetrofitHelper.initialize(clientKey)
    }

    fun initOnce(applicationContext: Context, networkConfig: NetworkConfig, clientKey: String, logger: CommonsLogger) {
        appContext = applicationContext
        // A logger set earlier by any key keeps initOnce from touching the logger or ResourceUtils
        // context again.
        if (NetworkConfigHolder.logger == null) {
            ResourceUtils.context = applicationContext
            NetworkConfigHolder.ConfigRegistry.setLogger(logger)
        }
        if (!NetworkConfigHolder.ConfigRegistry.hasConfig(clientKey)) {
            NetworkConfigHolder.ConfigRegistry.addConfig(clientKey, networkConfig)
        }
        PinningHelper.setPinningEnabled(clientKey, false)
        RetrofitHelper.initialize(clientKey)
    }
}
