/*
 * Describes one list row with a start image, icon, Lottie or text, a title, two subtitles, an end
 * icon or text, and its layout, background, click, span and tracking settings. The binder reads
 * these fields each time it binds. The tracking flag is flipped once by setTracked and read back
 * by shouldTrack.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import com.application.services.uikit.decorator.LayoutSectionProvider
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.DeeplinkProvider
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

/**
 * Every field has a default, so callers can pass any subset by name. bgConfigData styles the outer
 * card, while containerBgConfigData styles the inner content. containerBgConfigData may still be
 * set to null, and the binder then falls back to BgConfigData.createDefault() again.
 */
data class ImageTextSnippetType33Data(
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
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val containerBgConfigData: BgConfigData? = BgConfigData.createDefault(),
    val startLottieData: LottieData? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val deeplink: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null,
    override val layoutSectionCount: Int? = 1,
    override val isSticky: Boolean = false,
    override val trackingData: TrackingData2? = null,
    internal var isTracked: Boolean = false,
    override var searchData: SearchData? = null
) : LayoutConfigurable,
    BackgroundConfigurable,
    DeeplinkProvider,
    ListItem,
    ClickActionProvider,
    SpanConfig,
    LayoutSectionProvider,
    Trackable,
    ImpressionData2 {

    /**
     * The fallback id comes from the data-class hashCode, which covers every constructor property,
     * isTracked included. So two null-id items with equal content get the same id, and changing
     * any field, such as marking the item tracked, gives a new one.
     */
    override fun getItemId(): String
        = id ?: hashCode().toString()

    // Tracking is one-way: the passed value is ignored and the item stays tracked.
    override fun setTracked(tracked: Boolean) {
        isTracked = true
    }

    /**
     * Returns true until setTracked is first called and false from then on. Because isTracked is a
     * constructor property, copy() carries the flag over to the new instance.
     */
    override fun shouldTrack(): Boolean = !isTracked

    /** Items share a row by the section count. */
    override fun getSpanCount(): Int? = layoutSectionCount

    companion object
}
