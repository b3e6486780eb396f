/*
 * Gson model for a section whose payload class depends on its type string. The @JsonAdapter
 * deserializer reads the type and picks a target type for known values. It then parses the JSON
 * member named by that type into sectionData and keeps the raw type as read.
 */
package com.zomato.android.locationkit.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(LocationSectionData.LocationSectionDeserializer::class)
data class LocationSectionData(
        @Expose
        @SerializedName("type")
        private val type: String? = null,
        val sectionData: Any? = null,
        val sectionHeaderTitle: String? = null
) : Serializable {

        companion object {
            const val SECTION_TYPE_SAVED_ADDRESSES = "saved_addresses"
        }

        class LocationSectionDeserializer : JsonDeserializer<LocationSectionData> {

            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): LocationSectionData {

                var list : Any? = null
                // asJsonObject throws if the element is not a JSON object. A null element makes
                // every later value null.
                val snippetObjects = json?.asJsonObject
                val type = snippetObjects?.get("type")?.asString

                val rawType = snippetObjects?.get("type")?.asString
                // Matching ignores case, but the payload lookup below uses the type as written.
                // For example, {"type":"saved_addresses","saved_addresses":[...]} parses the
                // array, while an unknown type leaves sectionData null.
                val finalType = when(type?.lowercase()) {
                    SECTION_TYPE_SAVED_ADDRESSES -> SavedAddressesTypeToken().type
                    else -> null
                }
                finalType?.let {
                    // If the parser or the member is missing, list stays null.
                    list = BaseGsonParser.getGson(NetworkScope.APP, null)?.fromJson(snippetObjects?.get(type), it)
                }
                // sectionHeaderTitle is never set here, so it is null after parsing.
                return LocationSectionData(
                        type = rawType,
                        sectionData = list
                )
            }
        }
}
