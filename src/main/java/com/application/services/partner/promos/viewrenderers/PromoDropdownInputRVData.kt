/*
 * Holds the data for a promo dropdown row and its choice metadata, and reports a card impression
 * once per instance.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.promos.models.network.createpromos.Footer
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem

data class PromoDropdownInputRVData(
    val id: String?,
    val title: CharSequence?,
    val subTitle: CharSequence?,
    var footer: Footer?,
    val promoType: String?,
    val dropDownButtonList: List<PromoDropDownButtonData>?,
    var selectedDropdownButton: PromoDropDownButtonData? = null,
    var insightKey: String? = null,
    val insightsMap: Map<String, String>? = null,
    @get:JvmName("validForValue") val validFor: ValidFor? = null,
) : ChoiceMetadata, TrackableItem {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copied instance starts
     * untracked again.
     */
    var impressionTracked: Boolean = false

    /** Insight text by dropdown key; the row shows the one for [insightKey]. */
    val insightValues: Map<String, String>?
        get() = insightsMap

    override fun getTitleText(): String {
        return title.toString()
    }

    /**
     * The getter is given a JVM name because the default getter name would clash with this
     * override.
     */
    override fun getValidFor(): ValidFor? = validFor

    /**
     * A chosen option key is stored as insightKey, which selects the insight text the row shows.
     */
    override fun setSelectedValue(value: String) {
        insightKey = value
    }

    /**
     * Buttons that lack a key or a value are skipped; for example, buttons (a,"1") and (null,"2")
     * give only the pair (a,"1").
     */
    override fun getOptions(): List<Pair<String, String>> =
        dropDownButtonList?.mapNotNull {
            it.key?.let { key -> it.value?.let { value -> Pair(key, value) } }
        } ?: emptyList()

    // True only when every dropdown button has a non-blank value
    override fun isEnabled(): Boolean = dropDownButtonList?.all { !it.value.isNullOrBlank() }
        ?: false

    /**
     * Stays true until trackImpression runs once for this instance.
     */
    override fun shouldTrack(): Boolean = !impressionTracked

    override fun trackImpression(position: Int) {
        // The flag is set before the events are sent.
        impressionTracked = true
        AnalyticsEvent(
            eventName = "page_card_impression",
            "campaign_screen",
            PartnerSettings.resId,
            PartnerSettings.userId,
            id,
            position.toString(),
            this.promoType.toString()
        ).send()

        // The renew error event is sent only when a footer is present.
        footer?.let {
            AnalyticsEvent(
                eventName = "renew_error_impression",
                "campaign_screen",
                PartnerSettings.resId,
                PartnerSettings.userId,
                id,
                position.toString(),
                this.promoType.toString()
            ).send()
        }
    }
}
