/*
 * Models a radio option that carries a start date button and an end date button. The selection is
 * held in the mutable selected flag, which setSelected writes. getOptions exposes the two date
 * key/value pairs, and isEnabled reports whether both dates hold real values. shouldTrack turns
 * false after trackImpression.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem

class RadioInputDatesRVData(val id: String?,
                            val title: CharSequence?,
                            val subTitle: CharSequence?,
                            @set:JvmName("setSelectedValue") var selected: Boolean,
                            val inputType: String?,
                            val required: Boolean = false,
                            val enabled: Boolean = true,
                            val startDateButtonData: DateButtonData,
                            val endDateButtonData: DateButtonData,
                            val errorText: String?,
                            val isRecommended: Boolean = false ):
        ChoiceMetadata, TrackableItem, SelectablePromoItem {
    override fun getDisplayText(): String =
            title.toString()

    /**
     * This ignores the id; selection is changed through setSelected or the selected property
     * instead.
     */
    override fun setSelectedValue(selectedId: String) {
    }

    override fun getValidFor(): ValidFor? =
            null

    /**
     * The start pair comes first and the end pair second, each as datekey to datevalue.
     */
    override fun getOptions(): List<Pair<String, String>> =
            listOf(
                    Pair(startDateButtonData.datekey, startDateButtonData.datevalue),
                    Pair(endDateButtonData.datekey, endDateButtonData.datevalue)
            )

    override fun getId2(): String? =
            null

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun getRadioInput(): ChoiceMetadata? =
            null

    override fun isSelected(): Boolean =
            selected

    /**
     * Both datevalues must be non-blank and differ from their buttonText. If the start's datevalue
     * still equals its buttonText, the option stays disabled.
     */
    override fun isEnabled(): Boolean =
            startDateButtonData.datevalue.isNullOrBlank().not() &&
                    endDateButtonData.datevalue.isNullOrBlank().not() &&
                    startDateButtonData.datevalue != startDateButtonData.buttonText &&
                    endDateButtonData.datevalue != endDateButtonData.buttonText

    private var impressionTracked: Boolean = false

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * Unlike the add-customisation card, these tags end at the position and carry no promo type.
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
        AnalyticsEvent(
            "page_card_impression", arrayOf(
                "campaign_screen",
                PartnerSettings.resId,
                PartnerSettings.userId,
                id,
                "$position"
            )
        ).track()
    }
}
