/*
 * Turns a header JSON object into a SnippetHeaderResponseData that holds the type string and a
 * typed payload. deserialize reads the "type" field with the shared Gson and maps that string to a
 * data class. It then deserializes the object's field whose key equals the type string into that
 * class. Both steps use AtomicLibUtils.getGson(), so a null Gson leaves both type and payload
 * null.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderData2
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType5DataV2
import java.io.Serializable
import java.lang.reflect.Type

class HeaderJsonDeserializer : JsonDeserializer<SnippetHeaderResponseData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SnippetHeaderResponseData {
        val typeElement = json?.asJsonObject?.get("type")
        val type: String? = AtomicLibUtils.getGson()?.fromJson(typeElement, String::class.java)

        // snippet_header_type_4 and section_header_type_4 both map to SnippetHeaderType4DataV2;
        // any other string yields null, and then no payload is parsed.
        val clazz: Class<out Serializable>? =
            when (type) {
                "snippet_header_type_2" -> SnippetHeaderType2Data::class.java
                "snippet_header_type_3" -> SnippetHeaderType3Data::class.java
                "snippet_header_type_4" -> SnippetHeaderType4DataV2::class.java
                "snippet_header_type_5" -> SnippetHeaderType5DataV2::class.java
                "section_header_type_3" -> SectionHeaderData2::class.java
                "section_header_type_4" -> SnippetHeaderType4DataV2::class.java //v2
                "section_header_type_5" -> SectionHeaderType5Data::class.java
                else -> null
            }

        // The payload sits under a key named after the type, so
        // {"type":"snippet_header_type_2","snippet_header_type_2":{...}} yields
        // SnippetHeaderType2Data; a missing key or an unknown type leaves obj null.
        val obj: Serializable? = json?.asJsonObject
            ?.let { jsonObject ->
                type?.let { type -> clazz?.let { jsonObject.get(type) } }?.let { headerData ->
                    clazz?.let { AtomicLibUtils.getGson()?.fromJson(headerData, it) }
                }
            }
        // The type string is returned even when obj is null, so callers can receive an unmapped
        // type with no payload.
        return SnippetHeaderResponseData(type, obj)
    }
}
