package com.application.services.partner.base.utils

import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardData
import com.application.services.partner.offer.model.snippet.CustomOfferPreviewConfig
import com.application.services.partner.offer.model.snippet.DateFormElementData
import com.application.services.partner.offer.model.snippet.FormElementMenuItemSelectorConfig
import com.application.services.partner.offer.model.snippet.FormElementRadioSelectionData
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferDetailsModel
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.viewrenderer.OfferBannerData
import com.application.services.partner.offer.viewrenderer.OfferCardData
import com.application.services.partner.offer.viewrenderer.OfferInsightData
import com.application.services.partner.offer.viewrenderer.OfferTncData
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.partner.utils.AppUtils2
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gives the growth and offer snippets their models. The shared snippet parser leaves a type it does
 * not know as the snippet's raw JSON; for the growth types (the ones GrowthSnippetCurator curates)
 * this parses the payload (under "data", else under the type's own key) into the model of the type.
 * The snippets inside the options of a radio selection are given their models the same way. Other
 * snippets pass through unchanged.
 */
open class GrowthSnippetDeserializer {

    /** The growth snippet types and the model of each. */
    protected open val snippetTypes: Map<String, Type> = mapOf(
        "terms" to OfferTncData::class.java,
        "tnc_tile" to OfferTncData::class.java,
        "date_form_element" to DateFormElementData::class.java,
        "offer_banner" to OfferBannerData::class.java,
        "offer_details_tile" to OfferDetailsModel::class.java,
        "offer_insight" to OfferInsightData::class.java,
        "offers_card" to object : TypeToken<List<OfferCardData>>() {}.type,
        "offers_card_grid" to object : TypeToken<List<OfferCardData>>() {}.type,
        "offer_construct_input" to OfferConstructData::class.java,
        "offer_applicable_input" to OfferSegmentInputData::class.java,
        "form_element_menu_item_selector" to FormElementMenuItemSelectorConfig::class.java,
        "form_element_radio_selection" to FormElementRadioSelectionData::class.java,
        "custom_offer_preview" to CustomOfferPreviewConfig::class.java,
        "growth_card" to GrowthCardData::class.java,
    )

    fun deserialize(snippets: List<SnippetData>): ArrayList<SnippetData> =
        snippets.mapTo(ArrayList()) { deserialize(it) }

    /** The snippets with every payload that still is raw JSON turned into the model of its type. */
    fun resolveReferences(snippets: List<SnippetData>): List<SnippetData> = deserialize(snippets)

    open fun deserialize(snippet: SnippetData): SnippetData {
        val type = snippet.type ?: return snippet
        val modelType = snippetTypes[type] ?: return snippet
        val model: Any? = when (val raw = snippet.data) {
            is JsonObject -> {
                val payload = raw.get("data") ?: raw.get(type) ?: return snippet
                try {
                    AppUtils2.getGson().fromJson<Any?>(payload, modelType)
                } catch (e: Exception) {
                    null
                }
            }
            else -> raw
        }
        val resolved = (model as? FormElementRadioSelectionData)?.let { selection ->
            selection.copy(inputs = selection.inputs?.map { input ->
                input.copy(snippets = input.snippets?.let { deserialize(it) })
            })
        } ?: model
        return SnippetData(type = type, layoutConfig = snippet.layoutConfig).apply { data = resolved }
    }
}
