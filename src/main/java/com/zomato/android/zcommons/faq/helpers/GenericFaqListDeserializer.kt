/*
 * Turns each FAQ result entry into a type tag plus a typed payload. TypeDataAdapter is attached to
 * TypeData through @JsonAdapter, so Gson sends every TypeData parse through it. The adapter reads
 * the tag and picks a payload class for one of three known snippet types. It then reparses the
 * whole entry object into that class with BaseGsonParser. Payload fields are therefore read from
 * the same object level as "type". An unknown tag produces a TypeData with null data instead of a
 * parse failure.
 */
package com.zomato.android.zcommons.faq.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import java.io.Serializable
import java.lang.reflect.Type
import kotlin.jvm.internal.AppGlobals

class GenericFaqListDeserializer {
    /**
     * Payload for text_snippet_type_1. The field key matches the tag, so an entry looks like
     * {"type":"text_snippet_type_1","text_snippet_type_1":{...}}.
     */
    open class TextSnippetData : TypeData.TypeDataPayload {
        @SerializedName("text_snippet_type_1")
        @Expose
        var textSnippet: TextSnippetType1Data? = null
    }

    /**
     * Payload for v2_image_text_snippet_type_60. Its layout and snippet config are siblings of the
     * snippet list inside the same entry object.
     */
    class V2ImageTextSnippetTypeData(
        @SerializedName("v2_image_text_snippet_type_60")
        @Expose
        val v2ImageTextSnippet: SnippetItemListResponse<V2ImageTextSnippetType60Data>? = null,
        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData? = null,
        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig? = null,
    ) : TypeData.TypeDataPayload

    /**
     * Payload for accordion_snippet_type_5, with its snippet config read from the same entry.
     */
    class AccordionSnippetTypeData(
        @SerializedName("accordion_snippet_type_5")
        @Expose
        val accordionSnippet: AccordionSnippetDataType5? = null,
        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig? = null,
    ) : TypeData.TypeDataPayload

    /**
     * Through this annotation, the entries of GenericFaqResponse.results are parsed by
     * TypeDataAdapter and not by Gson's reflective adapter.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(
        val type: String?,
        val data: TypeDataPayload?,
    ) : Serializable {
        sealed interface TypeDataPayload : Serializable

        class TypeDataAdapter : JsonDeserializer<TypeData> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?,
            ): TypeData {
                // A null element returns a TypeData whose type and data are both null.
                val element: JsonObject =
                    json?.asJsonObject ?: return TypeData(type = null, data = null)
                // Without a "type", the snippet type of the layout config decides
                val type: String =
                    element.get("type")?.asString ?: element
                        .get("layout_config")
                        ?.let { it.asJsonObject.get("snippet_type")?.asString }
                        .orEmpty()
                // Only these three tags select a payload class. Anything else, including the empty
                // string, gives null.
                val payloadClass: Class<out TypeDataPayload>? =
                    when (type) {
                        "text_snippet_type_1" -> {
                            TextSnippetData::class.java
                        }

                        "accordion_snippet_type_5" -> {
                            AccordionSnippetTypeData::class.java
                        }

                        "v2_image_text_snippet_type_60" -> {
                            V2ImageTextSnippetTypeData::class.java
                        }

                        else -> {
                            null
                        }
                    }
                // The full entry is serialised back to a string and parsed again, so payload keys
                // resolve against the entry itself rather than a nested object.
                val typeData: TypeDataPayload? =
                    payloadClass?.let {
                        BaseGsonParser.fromJson(
                            element.toString(),
                            it,
                            AppGlobals.commons.networkTag,
                        ) as TypeDataPayload?
                    }
                // The tag is kept even when data is null, so callers can still see which type went
                // unrecognised.
                return TypeData(
                    type = type,
                    data = typeData,
                )
            }
        }

        companion object
    }
}
