/*
 * Parses one search-bar tab config entry whose payload type depends on its identifier. The
 * JsonAdapter annotation routes Gson through the nested deserializer, which reads the identifier,
 * picks a target type for known identifiers and parses the object stored under that key. Both
 * results are wrapped in a new item, and unknown identifiers give null data.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.AppGlobals
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import java.io.Serializable
import java.lang.reflect.Type

/**
 * The data field is typed Any because its concrete class is chosen only at parse time, so readers
 * must cast it.
 */
@JsonAdapter(SearchBarTabConfigItem.SearchBarTabConfigItemJsonDeserializer::class)
data class SearchBarTabConfigItem(
    @SerializedName("identifier")
    @Expose
    private val identifier: String? = null,
    @JvmField
    val data: Any? = null
) : Serializable {

    companion object

    class SearchBarTabConfigItemJsonDeserializer : JsonDeserializer<Any> {
        /**
         * Declared for Any, yet every path through it returns a SearchBarTabConfigItem.
         */
        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
        ): Any {

            // A null element leaves obj null, so identifier also ends up null.
            val obj = element?.asJsonObject
            val identifierElement = obj?.get("identifier")
            // Parsing through Gson turns a missing key or a JSON null into a null identifier
            // instead of throwing.
            val identifier: String? = BaseGsonParser.getGson(NetworkScope.APP, AppGlobals.commons.getSessionId())
                .fromJson(identifierElement, String::class.java)
            // The tab's config is stored under the key named by its identifier
            val classOfT = when (identifier?.lowercase()) {
                "delivery", "dining" -> object :
                    TypeToken<SearchBarRightContainerConfig>() {}.type
                else -> null
            }

            // For example, identifier "Dining" lowercases to a match, and the object under the key
            // "Dining", with its original casing, is parsed as SearchBarRightContainerConfig.
            val data = if(classOfT != null) {
                BaseGsonParser.getGson(NetworkScope.APP, AppGlobals.commons.getSessionId())
                    .fromJson<Any>(obj?.get(identifier), classOfT)
            } else null

            // An unknown or null identifier still yields an item, with its identifier kept and
            // data null.
            return SearchBarTabConfigItem(identifier, data)
        }
    }
}
