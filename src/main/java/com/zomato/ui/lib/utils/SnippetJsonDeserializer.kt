/*
 * Turns one snippet JSON object into a SnippetResponseData. It parses id, type, layout_config,
 * snippet_config and load_more_config with the shared Gson from AtomicLibUtils.providers, then
 * passes the snippet body to the parent's deserializeJson with the resolved type. If no provider
 * or Gson is available, every Gson-parsed field stays null.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

open class SnippetJsonDeserializer : GenericSnippetJsonDeserialiser<SnippetResponseData>() {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SnippetResponseData? {
        // asJsonObject throws when json is present but is not a JSON object; a null json makes
        // every lookup below null.
        val j = json?.asJsonObject
        val layoutConfig: JsonElement? = j?.get("layout_config")
        val layoutData =
            AtomicLibUtils.providers?.getGson()?.fromJson(
                layoutConfig,
                LayoutData::class.java
            )
        var type: String? = j?.get("type").let { AtomicLibUtils.providers?.getGson()?.fromJson(it, String::class.java) }

        val configObject: JsonElement? = j?.get("snippet_config")
        val snippetConfig = AtomicLibUtils.providers?.getGson()?.fromJson(configObject, SnippetConfig::class.java)

        val loadMoreConfigObject: JsonElement? = j?.get("load_more_config")
        val loadMoreConfig =
            AtomicLibUtils.providers?.getGson()?.fromJson(loadMoreConfigObject, LoadMoreConfig::class.java)

        val id: String? = j?.get("id").let { AtomicLibUtils.providers?.getGson()?.fromJson(it, String::class.java) }

        val responseSnippet = SnippetResponseData()
        responseSnippet.id = id
        responseSnippet.layoutData = layoutData
        // A snippetType inside layout_config takes precedence: with type "a" and
        // layout_config.snippetType "b", the snippet is stored and deserialized as "b".
        val idFromSnippetConfig: String? = responseSnippet.layoutData?.snippetType
        if (idFromSnippetConfig != null) {
            type = idFromSnippetConfig
        }
        responseSnippet.type = type
        // This must run after type is resolved, because the resolved type is what deserializeJson
        // receives.
        responseSnippet.snippetData = deserializeJson(json?.asJsonObject, responseSnippet.type)

        responseSnippet.snippetConfig = snippetConfig

        responseSnippet.loadMoreConfig = loadMoreConfig
        return responseSnippet

    }

}
