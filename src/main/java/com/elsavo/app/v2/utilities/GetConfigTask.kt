package com.elsavo.app.v2.utilities

import android.content.Context
import com.google.gson.Gson
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.ConfigPOJO
import com.elsavo.app.v2.beans.ConfigResponse
import com.elsavo.network.GsonHolder

object GetConfigTask {
    private var cachedConfig: ConfigResponse? = null

    fun getConfig(): ConfigResponse? {
        // Reads preferences only until a config has been parsed once; after that the cached value
        // is reused.
        if (cachedConfig == null) {
            val config = WApplication.getAppContext()
                .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                .getString("ratingMeta", "")
            try {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                cachedConfig = GsonHolder.gson!!.fromJson(config, ConfigPOJO::class.java).response
            } catch (e: Exception) {

            }
        }
        // When nothing usable is stored, a network refresh is started, yet this call still returns
        // null.
        if (cachedConfig == null) {
            updateRatingMetaFromNetwork(null)
        }
        return cachedConfig
    }
}
