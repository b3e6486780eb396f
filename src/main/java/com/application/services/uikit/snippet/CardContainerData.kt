package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Card data for a list of child items, with its own layout, background, search, payload and
 * impression state. Defaults are resolved from app resources when an instance is built, so the
 * holder context must already be set.
 */
data class CardContainerData(
    val id: String? = null,
    var childDataList: List<ListItem>,
    val elevation: Int = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
    val cornerRadius: Int = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius),
    private val cardType: String? = null,
    val containerBgConfigData: BgConfigData? = BgConfigData(
        bckColor = AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
        cornerRadius = R.dimen.sushi_corner_radius,
        elevation = R.dimen.sushi_spacing_femto
    ),
    val containerLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var payload: Any? = null,
    override val clickAction: ClickAction? = null,
    override var searchData: SearchData? = null,
    val isItemAnimatorEnabled: Boolean = true
) : ListItemsSnippet, LayoutConfigurable, BackgroundConfigurable, HasPairs, TrackableItem,
    ClickActionProvider,
    ImpressionData2 {

    /** The snippet's own (outer) layout config, around the card. */
    var outerLayoutConfigData: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /**
     * A titled card of [items] on [bgConfigData] laid out by [containerLayoutConfig] (the graph
     * cards' form); [title] becomes the id. [containerPadding] is accepted for the callers' form.
     */
    constructor(
        title: String?,
        items: List<ListItem>,
        containerPadding: Int,
        bgConfigData: BgConfigData,
        containerLayoutConfig: LayoutConfigData,
    ) : this(
        id = title,
        childDataList = items,
        containerBgConfigData = bgConfigData,
        containerLayoutConfigData = containerLayoutConfig,
    )

    /**
     * A card of [items] as the multi-line text snippets build it: the card's own background and
     * layout ([containerBackgroundData], [layoutConfig]) inside the snippet's ([bgConfigData],
     * [insetLayoutConfig]). [totalMarginTop], [totalMarginBottom] and [borderPresent] are accepted
     * for the callers' form.
     */
    constructor(
        id: String?,
        items: List<ListItem>,
        totalMarginBottom: Int,
        totalMarginTop: Int,
        containerBackgroundData: BgConfigData?,
        layoutConfig: LayoutConfigData,
        borderPresent: Boolean,
        bgConfigData: BgConfigData,
        insetLayoutConfig: LayoutConfigData,
        nitroClickAction: ClickAction?,
        nitroSearchData: SearchData?,
    ) : this(
        id = id,
        childDataList = items,
        containerBgConfigData = containerBackgroundData,
        containerLayoutConfigData = layoutConfig,
        layoutConfigData = insetLayoutConfig,
        bgConfigData = bgConfigData,
        clickAction = nitroClickAction,
        searchData = nitroSearchData,
    )

    /** A card of [items] (the item details sheet's form), laid out by [layoutConfigData] on [bgConfigData]. */
    constructor(items: List<ListItem>, layoutConfigData: LayoutConfigData, bgConfigData: BgConfigData) :
        this(childDataList = items, layoutConfigData = layoutConfigData, bgConfigData = bgConfigData)

    /**
     * With no id, the hash code is used. Being a data class, equal cards share an id, and a
     * different child list gives a different one.
     */
    fun getCardId(): String {
        return id ?: this.hashCode().toString()
    }

    override val items: List<ListItem>
        get() = childDataList

    // Always resets the payload; the argument is ignored.
    override fun clearPayload(payload: Any?) {
        this.payload = null
    }

    /**
     * Returns the pending payload once; a second call returns null until a new payload is set.
     */
    override fun consumePayload(): Any? {
        val payload = this.payload
        clearPayload(null)
        return payload
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy. A copy starts
     * untracked.
     */
    var impressionTracked: Boolean = false

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * Position is ignored; after the first call the card reports that it should not be tracked
     * again.
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
    }

}
