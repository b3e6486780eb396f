/*
 * Keeps the server config in memory and in shared preferences under "ratingMeta". getConfig serves
 * the in-memory copy or else parses the stored JSON. If neither gives a config, it starts a
 * network refresh without waiting, so early calls can return null. The refresh stores the raw JSON
 * and the cache only when parsing yields a response, then passes that result or null to its
 * callback.
 */
package com.elsavo.app.v2.utilities

import android.content.Context
import com.google.gson.Gson
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.ConfigPOJO
import com.elsavo.app.v2.beans.ConfigResponse
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GetConfigTask {
    /**
     * This field is never reset once set, so afterwards getConfig stops rereading preferences in
     * this process.
     */
    private var cachedConfig: ConfigResponse? = null

    /** [getConfig] in property form. */
    val config: ConfigResponse?
        @JvmName("configProperty") get() = getConfig()

    fun getConfig(): ConfigResponse? {
        if (cachedConfig == null) {
            val config = WApplication.getAppContext()
                .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                .getString("ratingMeta", "")
            // An empty default or malformed stored JSON ends in an exception that is swallowed,
            // leaving the cache null.
            try {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                cachedConfig = GsonHolder.gson!!.fromJson(config, ConfigPOJO::class.java).response
            } catch (e: Exception) {

            }
        }
        if (cachedConfig == null) {
            // Each call made while the cache is still null launches another fetch, and this call
            // itself returns null.
            updateRatingMetaFromNetwork(null)
        }
        return cachedConfig
    }

    /** Placeholder path (relative to NetworkConstants.BASE_URL) of the module's config. */
    private const val CONFIG = "config"

    /**
     * Reads the module's config from the server, keeps it (as "ratingMeta" in the module's
     * preferences, where [getConfig] reads it) and hands it to [onLoaded].
     */
    fun updateRatingMetaFromNetwork(onLoaded: ((ConfigResponse?) -> Unit)?) {
        CoroutineScope(Dispatchers.Main).launch {
            val (json, _) = BaseHPRepository().rawGet(CONFIG)
            val response = json?.let {
                runCatching { GsonHolder.getGson().fromJson(it, ConfigPOJO::class.java) }.getOrNull()
            }?.response
            // A failed fetch or unparseable body leaves preferences and cache untouched, yet
            // onLoaded still runs with null.
            if (response != null) {
                WApplication.getAppContext()
                    .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                    .edit().putString("ratingMeta", json).apply()
                cachedConfig = response
            }
            onLoaded?.invoke(response)
        }
    }
}
