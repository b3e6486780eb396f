/*
 * Implements SnippetRvData and Measurable as a holder of a rail's layout settings, all taken from
 * the constructor. Its defaults are one span, offset removal and shadow on, and clicks allowed.
 * Spacing, scroll state and height reach callers only through getter methods backed by private
 * fields.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * type, loadMoreConfig and aspectRatio are plain parameters and are not stored. snapHelper is
 * non-null with no default, so every caller must supply one.
 */
class SnippetRvDataImpl(
    override val itemList: List<SnippetItem>?,
    override var bgColor: ColorData? = null,
    type: String? = null,
    override val snapHelper: SnapHelper,
    override var shouldRemoveOffset: Boolean? = true,
    override val showShadow: Boolean? = true,
    private val spacingData: Spacing? = null,
    override val isNested: Boolean = false,
    override val spanCount: Int = 1,
    private val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override val id: String? = null,
    loadMoreConfig: LoadMoreConfig? = null,
    override val adapter: ItemAdapter.AdapterCallback? = null,
    override val isVertical: Boolean = false,
    override var isEnabled: Boolean = false,
    override val titleData: TextData? = null,
    override val isHorizontal: Boolean = false,
    override val layoutData: LayoutData? = null,
    override var gradientColorData: GradientColorData? = null,
    private val height: Int = Int.MIN_VALUE,
    aspectRatio: Float? = null,
    override val visibleCards: Float? = null,
    override val isAutoScrollEnabled: Boolean? = null,
    override val autoScrollIntervalSeconds: Int? = null,
    override val hasDivider: Boolean? = false,
    override val isDismissable: Boolean? = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override val isFullWidth: Boolean? = null
) : SnippetRvData,
    Measurable {
    /**
     * Unlike isEnabled, this flag is not a constructor parameter; it starts true and changes only
     * by assignment.
     */
    override var isClickable: Boolean = true

    // Once tracked, the item stays tracked whatever value is passed in.
    override var isTracked: Boolean = false
        set(value) {
            // Any assignment sets the field to true, even false. So isTracked reads false only
            // until the first write.
            field = true
        }

    /**
     * The setter discards its value, so position reads 0 whatever a PositionSetter call passes.
     */
    override var position: Int = 0
        set(position) {
    }

    /**
     * Returns the spacing given at construction, or null by default.
     */
    override fun getSpacingData(): Spacing? = spacingData

    /**
     * Each call returns the same instance. When no scroll data is passed, each object gets its own
     * default RecyclerViewScrollData, so state kept in it stays with this data.
     */
    override fun getScrollData(): RecyclerViewScrollData = scrollData

    /**
     * Returns Int.MIN_VALUE unless a height was passed to the constructor.
     */
    override fun getHeight(): Int = height
}
