package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig
import com.application.services.uikit.utils.tracking.TrackingData2
import com.application.services.uikit.decorator.LayoutSectionProvider

/**
 * Display model for one type-34 snippet. Being a data class, equals and hashCode cover every
 * constructor property, including the private mutable config and tracking flag.
 */
data class ImageTextSnippetType34Data (
    val id: String? = null,
    val startImageData: ImageData? = null,
    val startIconData: IconData? = null,
    val titleData: TextData? = null,
    val subtitle1Data: TextData? = null,
    val subtitle2Data: TextData? = null,
    val endIconData: IconData? = null,
    val endTextData: TextData? = null,
    val startTextData: TextData? = null,
    val extraData: Any? = null,
    val width: Int = -1,
    val startLottieData: LottieData? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null,
    override val layoutSectionCount: Int? = 1,
    override val isSticky: Boolean = false,
    override val trackingData: TrackingData2? = null,
    private var isTracked: Boolean = false,
    override var searchData: SearchData? = null
) : LayoutConfigurable, BackgroundConfigurable, ListItem, ClickActionProvider, SpanConfig, LayoutSectionProvider, Trackable, ImpressionData2 {

    /**
     * A header row of the multi-line text type 9 card: the plain title is the id, [headerTitleData]
     * the title shown after [startIconData], on [bgColorData].
     */
    constructor(
        titleData: String?,
        startIconData: IconData?,
        headerTitleData: TextData?,
        layoutConfigData: LayoutConfigData,
        bgColorData: BgConfigData,
    ) : this(
        id = titleData,
        startIconData = startIconData,
        titleData = headerTitleData,
        layoutConfigData = layoutConfigData,
        bgConfigData = bgColorData,
    )

    /** Items share a row by the section count. */
    override fun getSpanCount(): Int? = layoutSectionCount

    companion object {}

    /**
     * Without an id the key comes from hashCode, so it changes whenever any property other than
     * the tracking flag, including the background or layout config set later, changes; two items
     * with equal content get the same key.
     */
    override fun getItemId() = id ?: copy(isTracked = false).hashCode().toString()

    // Any call marks the item as tracked, whatever the argument.
    override fun setTracked(tracked: Boolean) {
        isTracked = true
    }

    /**
     * True until the first setTracked call, so an impression is reported at most once per
     * instance; a copy made with copy() carries the current flag.
     */
    override fun shouldTrack(): Boolean = !isTracked

}
