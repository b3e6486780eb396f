/*
 * Creates the stories Retrofit service on demand and merges parsed story JSON with lockdown data
 * into one map; both steps use the network tag registered for commonsKitTag.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.RetrofitHelper

class ZStoriesRemoteRepository(val commonsKitTag: String) {

    /**
     * Built on first use; Kotlin lazy defaults to synchronized initialization.
     */
    private val remoteApi: ZStoriesService by lazy {
        RetrofitHelper.createService(
            ZStoriesService::class.java,
            CommonsRegistry.networkTagFor(commonsKitTag)
        )
    }

    fun parseAndMerge(json: String?, lockdownData: Map<String, Any?>?) {
        val resultMap = HashMap<String, Any?>()
        val parsedStories = BaseGsonParser.parseGsonData<MutableMap<String, Any>>(
            json,
            LinkedHashMap<String, Any>().javaClass,
            CommonsRegistry.networkTagFor(commonsKitTag)
        )

        lockdownData?.takeIf { it.isNotEmpty() }?.let {
            resultMap.putAll(it)
        }

        // Added after the lockdown entries, so on a shared key the parsed JSON value wins; a null
        // or empty map adds nothing.
        parsedStories?.takeIf { it.isNotEmpty() }?.let {
            resultMap.putAll(it)
        }

        LocationFetcherBinder.instance
    }

    companion object


}
