package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PositionSetter
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.autoscroll.AutoScrollConfig

interface SnippetRvData :
    SnippetItem,
    BackgroundColorProvider,
    SpacingWrapper,
    ItemListProvider,
    PositionSetter,
    Identifiable,
    ScrollDataProvider,
    GradientColorHolder,
    HeightProvider,
    AutoScrollConfig {
    /**
     * Orientation is described by separate flags rather than one value. Nothing here stops both
     * isVertical and isHorizontal from being true, so readers must decide which one wins.
     */
    val isVertical: Boolean
    val isNested: Boolean
    val isHorizontal: Boolean
    val hasDivider: Boolean?
    val isDismissable: Boolean?
    var shouldRemoveOffset: Boolean?
    val showShadow: Boolean?
    val spanCount: Int
    /**
     * These three flags are mutable so that the list can change state after construction. In the
     * implementation, isTracked can only ever move to true.
     */
    var isEnabled: Boolean
    var isTracked: Boolean
    var isClickable: Boolean
    /**
     * A fractional count of cards in view, so a value such as 1.5 shows a partial next card. Null
     * leaves the width to the layout.
     */
    val visibleCards: Float?
    val titleData: TextData?
    val snapHelper: SnapHelper?
    val layoutData: LayoutData?
    val isFullWidth: Boolean?
    override val itemList: List<SnippetItem>?

    /**
     * Whether the rail adds its scroll listener (RecyclerScrollListener); rails opt in by overriding.
     */
    fun shouldAddScrollListener(): Boolean = false

    /**
     * Kept on the data so a rebind does not add the same listener twice; data that opts in keeps
     * the flag by overriding both.
     */
    fun isScrollListenerAdded(): Boolean = false

    fun setScrollListenerAdded(added: Boolean) {}

    /**
     * Whether the rail's images move with a parallax effect while it scrolls; off unless overridden.
     */
    fun shouldEnableParallax(): Boolean? = false

}
