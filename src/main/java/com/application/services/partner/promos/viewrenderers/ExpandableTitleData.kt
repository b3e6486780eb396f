/*
 * Holds the state of an expandable header row in a recycler list: its texts, colors, child rows
 * and whether it is open. Expansion is read and changed through the ExpandableGroupItem methods,
 * either by mutating isExpanded in place or through copyWithExpanded, which returns a new
 * instance. The layout config sits in a private ConfigHolder that both the getter/setter pair and
 * layoutConfigData reach. shouldTrack turns false after the first trackImpression call on an
 * instance.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.UniversalRvData

/**
 * The JvmName annotations rename the property accessors so they don't clash on the JVM with the
 * overridden isExpandable(), isExpanded() and setExpanded(); the setter becomes assignExpanded.
 */
data class ExpandableTitleData(
    val headerId: String,
    @get:JvmName("isExpandableValue")
    val isExpandable: Boolean,
    @get:JvmName("isExpandedValue") @set:JvmName("assignExpanded")
    var isExpanded: Boolean,
    val isExpandedByDefault: Boolean,
    var rvDataList: List<UniversalRvData>,
    val title: SimpleStringModel?,
    val subtitle: SimpleStringModel?,
    val headerBgColor: Int? = null,
    val eventData: CuratorEventData? = null,
    val expandableIconFont: String? = null,
    override var payload: Any? = null
) : ExpandableGroupItem, LayoutConfigurable, TrackableItem {

    /**
     * The form a promo's detail blocks are built in: [headerId] the block's title, [leftTextData]
     * and [rightTextData] the header's texts, [acceptUserTouch] whether a tap expands or collapses
     * it, [isExpanded] its starting (and default) state, [detailsRV] its rows, [extraData] its
     * impression event and [iconData] the expand icon's glyph. [isRefresh] asks for nothing here:
     * the row keeps no refresh state.
     */
    constructor(
        headerId: String,
        isExpanded: Boolean,
        isRefresh: Boolean,
        acceptUserTouch: Boolean,
        detailsRV: List<UniversalRvData>,
        leftTextData: SimpleStringModel?,
        rightTextData: SimpleStringModel?,
        extraData: CuratorEventData?,
        iconData: String?
    ) : this(
        headerId = headerId,
        isExpandable = acceptUserTouch,
        isExpanded = isExpanded,
        isExpandedByDefault = isExpanded,
        rvDataList = detailsRV,
        title = leftTextData,
        subtitle = rightTextData,
        eventData = extraData,
        expandableIconFont = iconData
    )

    /**
     * Only rows that start expanded report collapsible; a row built collapsed answers false even
     * after it is opened.
     */
    override fun isCollapsible(): Boolean = isExpandedByDefault

    override val id: String
        get() = headerId

    override fun isExpandable(): Boolean = isExpandable

    override fun isExpanded(): Boolean = isExpanded

    override fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    override fun getChildren(): List<UniversalRvData> = rvDataList

    override fun setChildren(items: List<UniversalRvData>) {
        rvDataList = items
    }

    /**
     * The id comes from hashCode, which covers every constructor field including isExpanded and
     * rvDataList, so it changes when the row is toggled or its children change.
     */
    override fun getStableId(): String {
        return this.hashCode().toString()
    }

    /**
     * Only isExpanded differs in the copy; configHolder and impressionTracked are body properties,
     * so the copy starts with a fresh holder and an untracked impression.
     */
    override fun copyWithExpanded(expanded: Boolean): ExpandableGroupItem =
        copy(isExpanded = expanded)

    private val configHolder = ConfigHolder()
    fun getLayoutConfig(): LayoutConfigData? {
        return configHolder.layoutConfig
    }

    fun setLayoutConfig(data: LayoutConfigData?) {
        // A null argument returns before assigning, so the earlier config stays in place.
        configHolder.layoutConfig = data ?: return
    }

    /** The layout config as LayoutConfigurable exposes it, kept in [configHolder]. */
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    /**
     * Equality and hashCode use only constructor fields, so layout config and impression state
     * never affect them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableTitleData) return false

        if (headerId != other.headerId) return false
        if (isExpandable != other.isExpandable) return false
        if (isExpanded != other.isExpanded) return false
        if (isExpandedByDefault != other.isExpandedByDefault) return false
        if (rvDataList != other.rvDataList) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (headerBgColor != other.headerBgColor) return false
        if (eventData != other.eventData) return false
        if (expandableIconFont != other.expandableIconFont) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = headerId.hashCode()
        result = 31 * result + isExpandable.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + isExpandedByDefault.hashCode()
        result = 31 * result + rvDataList.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (headerBgColor?.hashCode() ?: 0)
        result = 31 * result + (eventData?.hashCode() ?: 0)
        result = 31 * result + (expandableIconFont?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    /**
     * Set by trackImpression and never cleared on this instance.
     */
    private var impressionTracked = false
    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * Marks the row tracked even when eventData is null, in which case no event is sent; otherwise
     * sends eventName with tags built from the screen name, the stored resId and userId, the title
     * text and the expanded flag.
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
        eventData?.run {
            AnalyticsEvent(
                eventName = eventName,
                tags = arrayOf(
                    screenName,
                    AppPreferences2.resId,
                    AppPreferences2.userId,
                    title?.title?.toString(),
                    isExpanded.toString()
                )
            ).send()
        }
    }
}
