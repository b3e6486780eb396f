/*
 * Holds one promo text input field: its labels, key, current value, validation rules and footer,
 * exposed through ChoiceMetadata so the field reports its key and value as a single option. It
 * also records a one-time impression event for analytics.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.promos.models.network.createpromos.Footer
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem

data class PromoTextInputVRData(
    val title: CharSequence?,
    val subTitle: CharSequence?,
    val key: String?,
    var value: String? = "",
    val placeholder: String?,
    val prefix: String?,
    val regex: Regex?,
    val regexError: String?,
    val promoType: String?,
    val inputType: String?,
    val footer: Footer?,
    val minCharCount: Int,
    val maxCharCount: Int,
) : ChoiceMetadata, TrackableItem {

    override fun getTitleText(): String = title.toString()

    override fun setSelectedValue(selected: String) { }

    /**
     * Yields exactly one key-to-value pair when both are set, otherwise an empty list;
     * setSelectedValue ignores its argument, so value changes only by assignment.
     */
    override fun getOptions(): List<Pair<String, String>>
        = if(key != null && value != null) listOf(key to value!!) else emptyList()

    override fun getValidFor(): ValidFor? =  null

    /**
     * Set on the first impression so that shouldTrack reports false afterwards.
     */
    private var impressionTracked = false
    override fun shouldTrack(): Boolean = !impressionTracked

    override fun trackImpression(pos: Int) {
        impressionTracked = true
        // The event posts itself when built (AnalyticsEvent sends in its init).
        AnalyticsEvent(
            "page_card_impression",
            "campaign_screen", PartnerSettings.getResId(), PartnerSettings.getUserId(), key, pos.toString(), promoType
        )
    }

    /**
     * Enabled only once value is non-empty, so the default empty value starts the field disabled.
     */
    override fun isEnabled(): Boolean {
        return !(value.isNullOrEmpty())
    }
}
