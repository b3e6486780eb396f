/*
 * Holds display data for a banner row and marks its impression as done. shouldTrack stays true
 * until trackImpression runs, which sets the flag and sends the optional curator event tagged with
 * the screen name, resId and userId.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem

data class BannerRVData2(
    val id: String?,
    val bgColor: String?,
    val titleTextColor: String?,
    val title: CharSequence?,
    val endIconUrl: String?,
    val eventData: CuratorEventData? = null) : ChoiceMetadata, TrackableItem {
    /**
     * A null title yields the text "null", because toString is called on the nullable value.
     */
    override fun getDisplayText(): String =
        title.toString()

    override fun setSelectedValue(selectedId: String) {}

    override fun getValidFor(): ValidFor? =
        null

    override fun getOptions(): List<Pair<String, String>> =
        listOf()

    override fun isEnabled(): Boolean =
        true

    /**
     * This flag is declared in the body, not the constructor, so equals and hashCode ignore it and
     * a copy() starts again at false.
     */
    private var impressionTracked: Boolean = false

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    override fun trackImpression(position: Int) {
        impressionTracked = true
        eventData?.let { event ->
            AnalyticsEvent(
                eventName = event.eventName,
                tags = arrayOf(
                    event.screenName,
                    PartnerSettings.resId,
                    PartnerSettings.userId
                )
            ).track()
        }
    }
}
