/*
 * Holds the configuration of a snapping carousel section in a recycler list and implements
 * SnippetRvData. Most constructor values are exposed directly as property overrides. Spacing,
 * scroll data and height are kept private and are reached only through their getter methods. Only
 * itemList and snapHelper have no defaults, and itemList may still be null. Two overrides,
 * isTracked and position, have setters that do not store the incoming value.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * @property items [items] List of items to be shown in the carousel, has no default
 * @property snapHelper [snapHelper] SnapHelper for snapping the carousel, mandatory field
 * @param label [label] Accepted but not stored
 * @param config [config] Accepted but not stored
 * @param adapterSpare [adapterSpare] Accepted but not stored
 */
class SnapCarouselRvData(override val itemList: List<SnippetItem>?,
                         override var bgColor: ColorData? = null,
                         label: String? = null,
                         override val snapHelper: SnapHelper,
                         override var shouldRemoveOffset: Boolean? = true,
                         override val showShadow: Boolean? = true,
                         private val spacingData: Spacing? = null,
                         override val isNested: Boolean = false,
                         override val spanCount: Int = 1,
                         private val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
                         override val id: String? = null,
                         config: LoadMoreConfig? = null,
                         override val adapter: ItemAdapter.AdapterCallback? = null,
                         override val isVertical: Boolean = false,
                         override var isEnabled: Boolean = false,
                         override val titleData: TextData2? = null,
                         override val isHorizontal: Boolean = false,
                         override val layoutData: LayoutData? = null,
                         override var gradientColorData: GradientColorData? = null,
                         private val height: Int = Int.MIN_VALUE,
                         adapterSpare: Float? = null,
                         override val visibleCards: Float? = null,
                         override val isAutoScrollEnabled: Boolean? = false,
                         override val autoScrollIntervalSeconds: Int? = null,
                         override val hasDivider: Boolean? = false,
                         override val isDismissable: Boolean? = false,
                         override val isFullWidth: Boolean? = null) : SnippetRvData {

    // Starts false. Because of the setter, the flag can move from false to true but can never be
    // reset.
    override var isTracked: Boolean = false
        // Any call marks the item as tracked, whatever value is passed.
        set(value) {
            // For example, assigning false to a fresh instance still makes later reads return
            // true.
            field = true
        }

    // Always reads 0, because the setter drops the argument. Assigning 5, for example, still
    // leaves 0.
    override var position: Int = 0
        set(position) {
        // Do Nothing
    }

    // Defaults to true and, unlike position and isTracked, keeps any value assigned later.
    override var isClickable: Boolean = true

    // Returns the constructor's spacing, or null when none was passed.
    override fun getSpacingData(): Spacing? = spacingData

    // Without an argument, each instance creates its own RecyclerViewScrollData. Instances
    // therefore share scroll data only when a caller passes the same object to both.
    override fun getScrollData(): RecyclerViewScrollData = scrollData

    // Returns the height given at construction, or Int.MIN_VALUE when the argument was omitted.
    override fun getHeight(): Int = height
}
