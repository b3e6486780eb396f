/*
 * Holds the data for one expandable list row: a left text and icon, a right text, icons for the
 * expanded and collapsed states, and text pairs shown as children. headerId serves as both the
 * expandable id and the stable key. The expanded state is an immutable flag, so toggling yields a
 * new copy instead of changing this object.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.ExpandableTextItem
import com.application.services.uikit.utils.spacing.RVSpacingConfig
import com.application.services.uikit.utils.spacing.SpacingProvider

data class TwoTextExpandableItems(
    val leftText: TextData? = null,
    val leftIcon: IconData? = null,
    val rightText: TextData? = null,
    val expandedIconData: IconData? = null,
    val collapsedIconData: IconData? = null,
    val headerId: String = "",
    val areChildrenExpanded: Boolean = false,
    val accordionItems: List<Pair<TextData, TextData>> = listOf(),
    override var payload: Any? = null,
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val rvSpacingConfig: RVSpacingConfig = RVSpacingConfig()
) : ExpandableTextItem<Pair<TextData, TextData>>,
    BackgroundConfigurable,
    LayoutConfigurable,
    SpacingProvider {

    /** ExpandableItem's id is the headerId. */
    override val id: String
        get() = headerId

    /** An item starts in the state it was built with. */
    override val isInitiallyExpanded: Boolean
        get() = areChildrenExpanded

    /** The spacing the list decoration gives this item. */
    override fun getSpacingConfig(): RVSpacingConfig? = rvSpacingConfig

    /**
     * Uses headerId, like id, so two items with equal headerId also share a stable key.
     */
    override fun getStableKey(): String
        = headerId

    // Same item with only the expanded state changed.
    override fun createTwoTextItems(areChildrenExpanded: Boolean): TwoTextExpandableItems {
        // The data-class copy is shallow: payload and the background, layout and spacing configs
        // are shared by reference with the original.
        return copy(areChildrenExpanded = areChildrenExpanded)
    }

}
