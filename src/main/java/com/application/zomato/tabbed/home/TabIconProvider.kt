/*
 * Builds a process-wide icon cache, a map from string keys to string arrays, lazily from the
 * icons_cache preference string. The Gson instance and the map's reflected type are lazy as well,
 * so no parsing happens until cacheMap is first read.
 */
package com.application.zomato.tabbed.home

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AppGlobals

class TabIconProvider {

    companion object {
        val cacheMap: ConcurrentHashMap<String, Array<String>> by lazy {
            // A missing, empty or malformed JSON string always yields an empty map, and a parse
            // error is logged first.
            BasePreferencesManager.getString("icons_cache", "").takeIf { it.isNotEmpty() }?.let { data ->
                try {
                    gson.value.fromJson<ConcurrentHashMap<String, Array<String>>>(data, collectionType.value)
                } catch (ex: JsonSyntaxException) {
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(ex)
                    null
                }
            } ?: ConcurrentHashMap()
        }

        private val gson: Lazy<Gson> = lazy {
            // Throws if AppGlobals.commons is still unset the first time Gson is needed.
            BaseGsonParser.getGson(
                NetworkScope.APP,
                (AppGlobals.commons ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")).getSessionId()
            )
        }

        private val collectionType: Lazy<Type> = lazy {
            IconsCacheTypeToken().type
        }
    }
}
