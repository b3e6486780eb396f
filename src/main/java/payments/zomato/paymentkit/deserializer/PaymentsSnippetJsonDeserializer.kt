/*
 * Gson deserializer that builds a PaymentsSnippetResponseData from a snippet JSON object. It reads
 * id, layout_config, type, snippet_config and load_more_config separately, each through the atomic
 * library's Gson. layout_config's snippetType overrides the top-level type. The five payment
 * snippet types are parsed into their own data classes here, and any other type goes to the
 * inherited deserializeJson.
 */
package payments.zomato.paymentkit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer

import java.lang.reflect.Type

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

class PaymentsSnippetJsonDeserializer : SnippetJsonDeserializer() {

    /**
     * Returns null for a type outside the five payment layouts, for a missing payload, or when no
     * Gson provider is set, and the caller then uses the base deserializer.
     */
    private fun deserializePaymentsJsonSnippet(jsonObject: JsonObject?, type: String?): Any? {
        val clazz = when (type) {
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_1 -> PaymentSnippetType1Data::class.java
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_2 -> PaymentSnippetType2Data::class.java
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_3 -> PaymentSnippetType3Data::class.java
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_4 -> PaymentSnippetType4Data::class.java
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_5 -> PaymentSnippetType5Data::class.java
            else -> null
        } ?: return null
        // Snippet payload is under "data", falling back to a key named after the type
        val dataJson = jsonObject?.get("data") ?: jsonObject?.get(type) ?: return null
        // Yields null if AtomicLibUtils has no provider.
        return AtomicLibUtils.provider?.getGson()?.fromJson(dataJson, clazz)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): PaymentsSnippetResponseData {
        // asJsonObject throws if the element is not a JSON object.
        val jsonObject = json?.asJsonObject
        // Gson returns null for an absent key, so each missing field stays null instead of failing
        // the parse.
        val layoutData = jsonObject?.get("layout_config")
                .let { AtomicLibUtils.provider?.getGson()?.fromJson(it, LayoutData::class.java) as? LayoutData }

        var layoutType = jsonObject?.get("type")
                .let { AtomicLibUtils.provider?.getGson()?.fromJson(it, String::class.java) as? String }
        val snippetConfig = jsonObject?.get("snippet_config")
                .let { AtomicLibUtils.provider?.getGson()?.fromJson(it, SnippetConfig::class.java) as? SnippetConfig }

        val loadMoreConfig = jsonObject?.get("load_more_config")
                .let { AtomicLibUtils.provider?.getGson()?.fromJson(it, LoadMoreConfig::class.java) as? LoadMoreConfig }

        val id = jsonObject?.get("id")
                .let { AtomicLibUtils.provider?.getGson()?.fromJson(it, String::class.java) as? String }

        val snippetResponseData = PaymentsSnippetResponseData()
        snippetResponseData.id = id
        snippetResponseData.layoutData = layoutData
        // Example: top-level type "payment_snippet_type_1" with layout_config snippetType
        // "payment_snippet_type_3" gives type 3; without a snippetType the top-level type is kept.
        layoutType = layoutData?.snippetType ?: layoutType
        snippetResponseData.type = layoutType
        // Payment snippet classes are tried first, and a null result falls back to the inherited
        // mapping for the same type.
        snippetResponseData.snippetData = deserializePaymentsJsonSnippet(json?.asJsonObject, snippetResponseData.type)
                ?: deserializeJson(json?.asJsonObject, snippetResponseData.type)
        snippetResponseData.snippetConfig = snippetConfig
        snippetResponseData.loadMoreConfig = loadMoreConfig

        return snippetResponseData
    }
}
