package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfo
import com.application.services.partner.ads.models.snippet.AdCardSelectorItem
import com.application.services.partner.ads.models.snippet.AdCardSelectorSnippet
import com.application.services.partner.ads.models.snippet.AdDetailsSnippet
import com.application.services.partner.ads.models.snippet.AdsPromotionalVideoBenefitsSnippet
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.partner.utils.AppUtils2
import com.google.gson.JsonObject

/**
 * Gives the ads snippets their models. The shared snippet parser leaves a type it does not know
 * as the snippet's raw JSON; for the ads types this parses the payload (under "data", else under
 * the type's own key) into the ads model of the type. Other snippets pass through unchanged.
 */
open class AdsSnippetDeserializer {

    /** The ads snippet types and the model of each. */
    protected open val snippetTypes: Map<String, Class<*>> = mapOf(
        "ad_creation_card" to AdsCreateInfo::class.java,
        "card_selector" to AdCardSelectorSnippet::class.java,
        "ad_benefits_snippet" to AdsPromotionalVideoBenefitsSnippet::class.java,
        "promotional_video_benefits" to AdsPromotionalVideoBenefitsSnippet::class.java,
        "ad_details" to AdDetailsSnippet::class.java,
        "subscription_package" to AdCardSelectorItem::class.java,
    )

    fun deserialize(snippets: List<SnippetData>): List<SnippetData> = snippets.map { deserialize(it) }

    open fun deserialize(snippet: SnippetData): SnippetData {
        val type = snippet.type ?: return snippet
        val modelClass = snippetTypes[type] ?: return snippet
        val raw = snippet.data as? JsonObject ?: return snippet
        val payload = raw.get("data") ?: raw.get(type) ?: return snippet
        val model = try {
            AppUtils2.getGson().fromJson(payload, modelClass)
        } catch (e: Exception) {
            null
        }
        return SnippetData(type = type, layoutConfig = snippet.layoutConfig).apply { data = model }
    }
}
