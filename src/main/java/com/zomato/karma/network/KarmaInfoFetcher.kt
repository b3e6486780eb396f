package com.zomato.karma.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.karma.KarmaSdk
import com.zomato.karma.KarmaSdkBridge
import com.zomato.karma.deviceInfo.DeviceInfoCollector

/**
 * Collects the device information and sends it; the bridge hears of the response or the failure.
 */
class KarmaInfoFetcher(private val karmaSdkBridge: KarmaSdkBridge) {

    suspend fun fetchAndSendInfo() {
        val deviceInfo = DeviceInfoCollector(karmaSdkBridge).fetchDeviceInfo()
        val service = RetrofitHelper.createService(KarmaNetworkService::class.java, KarmaSdk.NETWORK_KIT_TAG)
        try {
            val response = service.sendDeviceInfo(
                gatewayIdentifier = karmaSdkBridge.gatewayIdentifier,
                serviceType = karmaSdkBridge.serviceType,
                deviceInfo = deviceInfo
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                karmaSdkBridge.notifyKarmaNetworkCallSuccess(body, response.code())
            } else {
                karmaSdkBridge.notifyKarmaNetworkCallFailed("${response.code()} - ${response.message()}")
            }
        } catch (e: Exception) {
            karmaSdkBridge.notifyKarmaNetworkCallFailed(e.message.orEmpty())
        }
    }
}
