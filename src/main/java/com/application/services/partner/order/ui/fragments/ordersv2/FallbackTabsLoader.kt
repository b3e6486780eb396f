/*
 * Builds the fallback order tabs for OrdersViewModel from a JSON page response taken from remote
 * config or a bundled asset. The JSON is parsed with the app's shared Gson into
 * OrdersV2PageDataResponse, and its tabs go through toOrderTabs with the view model's
 * markdownParser; that mapped result is the return value. A parse failure gives an empty tab list
 * instead of an exception.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.MerchantApp
import com.application.services.partner.order.models.OrdersTabConfig
import com.application.services.partner.order.models.OrdersV2PageDataResponse
import com.application.services.partner.order.models.toOrderTabs
import com.application.services.partner.utils.loadJsonFromAsset
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun OrdersViewModel.loadFallbackTabs() = coroutineScope {
    // Remote config value first, the bundled asset when it is blank
    val fetchAndActivate =
        FirebaseRemoteConfig.getInstance().getString("orders_v2_tabs_fallback").takeIf { it.isNotBlank() }
            ?: run {
                // Asset reads are disk I/O, so they run on the IO dispatcher.
                val absoluteResource = withContext(Dispatchers.IO) {
                    AppContextHolder.mContext.assets.loadJsonFromAsset("orders_v2_tabs_fallback.json")
                }
                absoluteResource
            }
    val response: OrdersV2PageDataResponse? =
        try {
            MerchantApp.gson.fromJson(nullToEmpty(fetchAndActivate), OrdersV2PageDataResponse::class.java)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .log("Deserialization error ${e.message}")
            null
        }
    val tabs: List<OrdersTabConfig> = response?.tabs ?: emptyList()
    // Mapping, including markdown parsing, runs on the Default dispatcher rather than the
    // caller's.
    withContext(Dispatchers.Default) { toOrderTabs(markdownParser, tabs) }
}
