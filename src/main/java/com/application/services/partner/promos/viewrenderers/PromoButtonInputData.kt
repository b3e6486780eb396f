/*
 * Carries the data for one promo button row and exposes it through two roles. As ChoiceMetadata,
 * it passes options and the enabled state through to the wrapped data. As TrackableItem, it
 * reports impressions to analytics. The impressionTracked flag links shouldTrack and
 * trackImpression, so an instance sends one impression event while the flag stays true.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.promos.models.network.createpromos.Footer
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem

data class PromoButtonInputData(
    val title: CharSequence?,
    val subTitle: CharSequence?,
    val key: String?,
    var value: String? = "",
    val buttonText: CharSequence?,
    val promoType: String?,
    val data: ChoiceMetadata?,
    val footer: Footer?,
    val pageTitle: String?,
    val actionButtonText: String?,
): ChoiceMetadata, TrackableItem {
    /**
     * A null title gives the text "null", because Any?.toString is used.
     */
    override fun getDisplayText(): String = title.toString()
    override fun setSelectedValue(selectedValue: String) {
    }

    /**
     * With no wrapped data, there are no options.
     */
    override fun getOptions(): List<Pair<String, String>> = data?.getOptions() ?: emptyList()

    override fun getValidFor(): ValidFor? {
        return null
    }

    /**
     * Disabled unless data is present and itself reports enabled.
     */
    override fun isEnabled(): Boolean {
        var isEnabled = false
        data?.let {
            isEnabled = it.isEnabled()
        }
        return isEnabled
    }

    var impressionTracked = false
    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * The flag is set before sending, so shouldTrack turns false even if sending fails; a null
     * promoType becomes the string "null" in the attributes.
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
        val attributesMap = arrayOf("campaign_screen", PartnerSettings.getResId(),
            PartnerSettings.getUserId(), key, position.toString(), promoType.toString())
        AnalyticsEvent("page_card_impression", attributesMap).send()
    }
}
