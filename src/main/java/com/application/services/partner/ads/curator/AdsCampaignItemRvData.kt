/*
 * Holds one ad campaign's display data as a recycler list row and logs one impression event per
 * instance when the list asks it to. Several read-only properties return the same constructor
 * fields under other names. Tracking depends on the mutable impressionTracked flag: shouldTrack
 * returns true until trackImpression runs, which sets the flag and then sends the event.
 */
package com.application.services.partner.ads.curator

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ads.models.AdsBGData
import com.application.services.partner.ads.models.network.ads.AdStatSnippet
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.models.network.ads.AdsItemDate
import com.application.services.partner.ads.models.network.ads.AdsItemHeader
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * As a data class, equals, hashCode and copy use only these constructor parameters, including the
 * mutable shouldShowSuccessAnim.
 */
data class AdsCampaignItemRvData(
    val adsID: String?,
    val product: Int?,
    val category: Int?,
    val resId: Int?,
    val resName: String?,
    val adsHeader: AdsItemHeader,
    val adsStatisticsInfos: List<ListItem>? = null,
    val adsDate: AdsItemDate?,
    val filterStatus: Int?,
    val adsStatusButtons: List<SushiButtonConfigs>?,
    val adCreationStatusData: AdCreationStatusRVData?,
    val adStatSnippetData: AdStatSnippet?,
    val shouldShowViewDetails: Boolean = true,
    val viewPerformanceDeeplink: String? = null,

    //Required to track impressions
    val source: String,

    // Background data
    val bgData: AdsBGData? = null,
    var shouldShowSuccessAnim: Boolean = false,
    val clickableInfo: AdsBillingClickableInfo? = null,
    val requestId: String?,
    val requestType: String?,
) : ListItem, TrackableItem {

    companion object

    /** The campaign's ad product ([product]) under the name the history screen reads. */
    val adProduct: Int?
        get() = product

    /** The campaign's id ([adsID]) under the name the tracking screen reads. */
    val adsId: String?
        get() = adsID

    /** The creation status block ([adCreationStatusData]) under the names the campaign screens and renderer read. */
    val statusData: AdCreationStatusRVData?
        get() = adCreationStatusData
    val adsDataInitInfo: AdCreationStatusRVData?
        get() = adCreationStatusData
    val adCreationStatus: AdCreationStatusRVData?
        get() = adCreationStatusData
    val adsCreationStatus: AdCreationStatusRVData?
        get() = adCreationStatusData
    val creationStatus: AdCreationStatusRVData?
        get() = adCreationStatusData

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; a copied row
     * starts untracked again.
     */
    var impressionTracked: Boolean = false
    /**
     * With a null adsID the id falls back to the data-class hash, so it changes when
     * shouldShowSuccessAnim flips, and two rows with identical fields get the same id.
     */
    override fun getItemId(): String = adsID ?: hashCode().toString()

    override fun shouldTrack(): Boolean = !impressionTracked

    /**
     * The position argument is unused; the event carries source, the settings' resId and userId,
     * adsID and the header status's display value, and is sent immediately.
     */
    override fun trackImpression(position: Int) {
        // Set before sending, so shouldTrack already returns false even if the send fails.
        impressionTracked = true
        // Track the impression event
        AnalyticsEvent(
            "ad_campaign_impressions",
            arrayOf(
                source,
                PartnerSettings.resId,
                PartnerSettings.userId,
                adsID,
                adsHeader.status?.displayValue
            ),
            trackImmediately = true
        ).send()
    }
}
