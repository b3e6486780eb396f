/*
 * Holds the state of one expandable promo section: its key and current value, its child inputs and
 * the insight key chosen from them. getOptions and isEnabled walk the child inputs, counting a
 * selectable child only while it is selected. Meanwhile the interactor rewrites value and
 * insightKey as rows are tapped. An impression event is sent at most once per instance.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ExpandableListWithHeaderInputRVData(
    val id: String?,
    val title: CharSequence?,
    val subTitle: CharSequence?,
    val inputs: List<ListItem>?,
    var isExpanded: Boolean = false,
    val key: String,
    var value: String?,
    val columnCount: Int,
    val promoType: String?,
    var insightKey: String? = null,
    val insightsMap: Map<String, String>? = null
) : ChoiceMetadata, TrackableItem {
    override fun getTitleText() = title.toString()

    override fun setSelectedValue(insightKey: String) {
        this.insightKey = insightKey
    }

    override fun getOptions(): List<Pair<String, String>> {
        // The section's own pair comes first, and a null value is sent as "". For example, key
        // "duration", value null and one selected radio whose options are [("days","7")] gives
        // [("duration",""),("days","7")].
        val list = mutableListOf(key to (value ?: ""))
        inputs?.filterIsInstance<ChoiceMetadata>()?.forEach {
            when (it) {
                is SelectablePromoItem -> {
                    if (it.isSelected()) list.addAll(it.getOptions())
                }

                else -> list.addAll(it.getOptions())
            }
        }

        return list
    }

    /**
     * This section supplies no ValidFor of its own and always returns null.
     */
    override fun getValidFor(): ValidFor? = null

    /** The payload of the chosen row (set when a menu selection radio is chosen). */
    var selectedPayload: Any? = null

    /**
     * Properties declared in the class body, such as tracked and selectedPayload, are left out of
     * equals and copy, so a copy starts untracked.
     */
    private var tracked = false
    override fun shouldTrack(): Boolean {
        return !tracked
    }

    override fun trackImpression(position: Int) {
        tracked = true
        AnalyticsEvent(
            eventName = "page_card_impression",
            tags = arrayOf<String?>(
                "campaign_screen",
                PartnerSettings.getResId(),
                PartnerSettings.getUserId(),
                id,
                position.toString(),
                promoType.toString()
            )
        ).send()
    }
    /**
     * When inputs is null, only the value is checked, so a blank value alone disables the section.
     */
    override fun isEnabled(): Boolean {
        // options that are not selected need no valid value of their own
        return ! value.isNullOrBlank() && inputs
            ?.filterIsInstance<ChoiceMetadata>()
            ?.all {
                if (it is SelectablePromoItem) !it.isSelected() || it.isEnabled()
                else it.isEnabled()
            }
            ?: true
    }
}
