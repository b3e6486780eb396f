/*
 * Holds a date-range card with start and end date buttons and decides when the card is complete.
 * getOptions hands out the two date key-value pairs, and isEnabled checks that both dates are
 * really chosen. trackImpression logs one impression event per instance. The selected text can
 * only be read from outside, through selectedValue.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.ads.models.network.ads.createads.DateConstraint
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem

class DateRangeRVData(
    val cardId: String?,
    val title: CharSequence?,
    val subtitle: String? = null,
    val adData: DateConstraint? = null,
    val startDateButton: DateButtonData,
    val endDateButton: DateButtonData,
    val insightKey: String?,
    val pageCard: Boolean = false,
    val deepLink: String? = null,
    private var selectedText : String? = null,
    val errorMsg: String? = null,
    var insightKey2: String? = null
): ChoiceMetadata, TrackableItem {
    override fun getStableId(): String = title.toString()

    val selectedValue: String?
        get() = selectedText

    override fun setSelectedValue(it: String) {}

    /** The insight a page card shows under its dates. */
    val insightText: String?
        get() = insightKey2

    /** The error shown under the dates; none when the card has no error. */
    val errorMessage: String?
        get() = errorMsg

    /**
     * Start pair first, then end pair, each as (datekey, datevalue).
     */
    override fun getOptions(): List<Pair<String, String>> = listOf(
                // (startDate key) to (startDate value)
                Pair(startDateButton.datekey, startDateButton.datevalue),
                Pair(endDateButton.datekey, endDateButton.datevalue))

    override fun getValidFor(): ValidFor? = null

    /**
     * Enabled only when both date values are non-blank and each differs from its own button text;
     * e.g. a start value of "", or a start value equal to the start button's buttonText, gives
     * false.
     */
    override fun isEnabled(): Boolean = !((startDateButton.datevalue.isBlank() || endDateButton.datevalue.isBlank())) && (startDateButton.datevalue != startDateButton.buttonText && endDateButton.datevalue != endDateButton.buttonText)

    /**
     * Per-instance flag, so a new card object is tracked again.
     */
    private var impressionTracked = false

    override fun shouldTrack(): Boolean = !impressionTracked

    /**
     * Marks the card as tracked before sending. The two branches differ only in the screen name,
     * and a null insightKey is sent as the text "null".
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
        if (pageCard) {
            AnalyticsEvent("page_card_impression", arrayOf(
                "ad_campaign_screen",
                PartnerSettings.getResId(),
                PartnerSettings.getUserId(),
                cardId,
                position.toString(),
                insightKey.toString()
            )).track()
        } else {
            AnalyticsEvent("page_card_impression", arrayOf(
                "campaign_screen",
                PartnerSettings.getResId(),
                PartnerSettings.getUserId(),
                cardId,
                position.toString(),
                insightKey.toString()
            )).track()
        }
    }
}
