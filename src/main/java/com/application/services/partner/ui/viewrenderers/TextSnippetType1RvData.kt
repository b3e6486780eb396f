/*
 * Holds the data for one text-snippet row in a recycler list: title, subtitle, tags, icons,
 * optional left and right text containers, bottom tags, click action, layout and background
 * config, and tracking and search data. The second constructor fills only a header-style subset
 * and leaves the rest at their defaults. Impression tracking happens once: shouldTrack is true
 * until setTracked is first called, then stays false. getDisplayId builds a string key from the
 * first available identifying value.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.TextContainerData2
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.tracking.TrackingData2

/**
 * Because isTracked is a primary-constructor property, the generated equals, hashCode and copy
 * include it. Two items that differ only in tracked state are therefore unequal, and copy()
 * carries the current flag over.
 */
data class TextSnippetType1RvData(
    val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,

    val topTag: MxTagData? = null,
    val tag: MxTagData? = null,

    val rightIcon: IconData? = null,
    val leftIcon: IconData? = null,

    val leftContainer: TextContainerData2? = null,
    val rightContainer: TextContainerData2? = null,

    val bottomTags: List<MxTagData>? = null,

    override var clickAction: ClickActionData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),

    val enableTouchFeedback: Boolean = true,

    override val trackingData: TrackingData2? = null,
    private var isTracked: Boolean = false,

    val extraData: Any? = null,
    override var searchData: SearchData? = null
) : ListItem, LayoutConfigurable, ClickActionProvider, BackgroundConfigurable, Trackable,
    ImpressionData2 {

    /**
     * An accordion header row: title, subtitle and top tag, the expand icon on the right,
     * [snippetConfig] (the accordion's config) in extraData. [isSelected] is accepted for the
     * callers' form.
     */
    constructor(
        id: String?,
        titleData: TextData?,
        subtitleData: TextData?,
        tagData: MxTagData? = null,
        iconData: IconData?,
        layoutConfigData: LayoutConfigData,
        bgConfig: BgConfigData,
        isSelected: Boolean,
        trackingData: TrackingData2?,
        snippetConfig: Any? = null,
        searchData: SearchData?,
    ) : this(
        id = id,
        title = titleData,
        subtitle = subtitleData,
        topTag = tagData,
        rightIcon = iconData,
        layoutConfigData = layoutConfigData,
        bgConfigData = bgConfig,
        trackingData = trackingData,
        extraData = snippetConfig,
        searchData = searchData,
    )

    init {
        ConfigHolder()
        BgConfigHolder()
    }

    /**
     * Returns the first non-null of id, the title's text, the subtitle's text, then hashCode().
     * For example, id = null with title text "Orders" gives "Orders". An empty id is still
     * returned, since only null falls through. In the hashCode case the result changes after
     * setTracked, because isTracked is part of the hash.
     */
    fun getDisplayId(): String {
        return id ?: this.title?.text?.toString() ?: this.subtitle?.text?.toString() ?: hashCode().toString()
    }

    // Any call marks the item as tracked, whatever the argument.
    override fun setTracked(tracked: Boolean) {
        isTracked = true
    }

    /**
     * True until the first setTracked call on this instance, and false from then on.
     */
    override fun shouldTrack(): Boolean {
        return !isTracked
    }
}
