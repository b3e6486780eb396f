/*
 * Describes one promo page section: a titled group of child rows with display flags, an optional
 * sort order and curator data for its impression event. The secondary constructor builds sections
 * without an ID from a list of cards. Impressions are tracked once per instance through
 * shouldTrack and trackImpression.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

open class PromoSectionRVData(
    @get:JvmName("getItemIdValue") val itemId: String?,
    val title: SimpleStringModel?,
    val subTitle: SimpleStringModel?,
    val inputs: List<ListItem>?,
    val expanded: Boolean = false,
    var defaultSelected: Boolean = true,
    val count: Int? = null,
    val isDisabled: Boolean = false,
    val isHidden: Boolean = false,
    val curatorInfo: CuratorEventData? = null,
    val sortOrder: Int? = null
) : ListItem, TrackableItem {

    /** An intro section: its [cards] are the section's rows, [curatorEventData] its impression event. */
    constructor(
        title: SimpleStringModel?,
        subTitle: SimpleStringModel?,
        cards: List<ListItem>?,
        curatorEventData: CuratorEventData?
    ) : this(itemId = null, title = title, subTitle = subTitle, inputs = cards, curatorInfo = curatorEventData)

    /**
     * A null title yields the text "null", since Kotlin's toString on a nullable receiver returns
     * that string.
     */
    override fun getTitleText() = title.toString()

    /** The section header's background colour; none keeps the theme's primary colour. */
    var bgColor: Int? = null

    /**
     * Being declared in the body, tracked starts false on every new instance.
     */
    private var tracked = false

    override fun shouldTrack() = !tracked

    override fun trackImpression(position: Int) {
        // The section is marked tracked even when curatorInfo is null. In that case no event is
        // sent, yet shouldTrack turns false. The event name and screen name are taken from
        // curatorInfo.
        tracked = true
        curatorInfo?.run {
            AnalyticsEvent(
                eventName = eventName,
                tags = arrayOf<String?>(
                    screenName,
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    itemId,
                    position.toString()
                )
            ).send()
        }
    }
}
