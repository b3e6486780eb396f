/*
 * Holds a gallery snippet's items, layout and indicator configuration and its autoplay and
 * impression flags. It also carries mutable view-side state: a selected position, stacked-layout
 * helper state and a cached height. Equality and hashing are hand-written over the six constructor
 * properties only, so instances that differ only in that view-side state compare equal and hash
 * alike.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

class BaseGalleryData(
    val data: List<BaseGalleryItemData>? = null,
    val layoutData: LayoutData? = null,
    val indicatorLayoutConfig: MarginConfigData? = null,
    var shouldAutoPlay: Boolean = true,
    val shouldEnableImpressionTracking: Boolean = false,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : SnippetItem,
    ScrollDataMarker,
    VideoAutoPlayable,
    RvDataMarker,
    HeightProvider,
    Serializable {
    var selectedPosition: Int = 0

    /**
     * Each instance gets its own helper; the reference is fixed, but every field inside it is a
     * var that view code can change.
     */
    val stackedHelperData: BaseGalleryLayoutTypeStackedHelperData = BaseGalleryLayoutTypeStackedHelperData()

    var cachedHeight: Int? = null
    override fun getHeight() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseGalleryData) return false

        if (data != other.data) return false
        if (layoutData != other.layoutData) return false
        if (indicatorLayoutConfig != other.indicatorLayoutConfig) return false
        // shouldAutoPlay is a var used by both equals and hashCode, so changing it alters the hash
        // of an instance already held in a hash-based collection.
        if (shouldAutoPlay != other.shouldAutoPlay) return false
        if (shouldEnableImpressionTracking != other.shouldEnableImpressionTracking) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    /**
     * Folds the fields with a multiplier of 31, counting null as 0. With data, layoutData and
     * indicatorLayoutConfig null, autoplay true (1231) and tracking false (1237), the running
     * value is 1231, then 31*1231+1237 = 39398, before layoutConfigData is folded in.
     */
    override fun hashCode(): Int {
        var hash: Int = data?.hashCode() ?: 0
        hash = 31 * hash + (layoutData?.hashCode() ?: 0)
        hash = 31 * hash + (indicatorLayoutConfig?.hashCode() ?: 0)
        hash = 31 * hash + shouldAutoPlay.hashCode()
        hash = 31 * hash + shouldEnableImpressionTracking.hashCode()
        hash = 31 * hash + layoutConfigData.hashCode()
        return hash
    }

    override fun toString(): String =
        "BaseGalleryData(data=$data, layoutData=$layoutData, indicatorLayoutConfig=$indicatorLayoutConfig, shouldAutoPlay=$shouldAutoPlay, shouldEnableImpressionTracking=$shouldEnableImpressionTracking, layoutConfigData=$layoutConfigData)"
}
