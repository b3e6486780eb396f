/*
 * A Gson deserializer that builds SnippetFooterResponseData from a footer object. It reads
 * layout_config.snippet_type, then parses the object's field named by that value. Only
 * footer_snippet_type_2 maps to a class, FooterSnippetType2Data. Any other or missing type gives
 * null data while keeping the type. Both steps use the shared Gson from AtomicLibUtils.providers,
 * so when that is null, type and data both come out null.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetFooterResponseData

import java.lang.reflect.Type

class FooterJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        ctx: JsonDeserializationContext?
    ): Any {

        // A missing key yields null, but asJsonObject still throws if json or layout_config is not
        // a JSON object.
        val layoutConfigData = json
            ?.asJsonObject
            ?.get("layout_config")
            ?.asJsonObject
            ?.get("snippet_type")
        val layoutConfigType = AtomicLibUtils.providers?.getGson()?.fromJson(
            layoutConfigData,
            String::class.java
        )

        val responseData = json?.asJsonObject
        val cls = when (layoutConfigType) {
            "footer_snippet_type_2" -> FooterSnippetType2Data::class.java
            else -> null
        }
        // Example:
        // {"layout_config":{"snippet_type":"footer_snippet_type_2"},"footer_snippet_type_2":{…}}
        // parses the inner object as FooterSnippetType2Data.
        val snippetData =
            cls?.let { responseData?.get(layoutConfigType)?.let { AtomicLibUtils.providers?.getGson()?.fromJson(it, cls) } }

        return SnippetFooterResponseData(
            type = layoutConfigType,
            data = snippetData
        )
    }

    companion object {

    }
}
