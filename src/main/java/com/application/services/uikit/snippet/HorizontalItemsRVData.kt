package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Data for a horizontal list of items; horizontalListItems and defaultSnapToPosition are mutable,
 * so changing them in place changes equality and hashCode.
 */
data class HorizontalItemsRVData(
    private val idValue: String?,
    var horizontalListItems: List<ListItem>?,
    var extraData: Any? = null,
    var defaultSnapToPosition: Int? = null,
    val shouldAttachSnapHelper: Boolean = false,
    val showItemCountIndicator: Boolean =false,
    val isAutoScrollEnabled: Boolean = false,
    val isSmoothScrollEnabled: Boolean = false,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base, marginBottom = R.dimen.sushi_spacing_base),
    // The background is inset by femto spacing at top and bottom (insets are px: left, top, right, bottom).
    override var bgConfigData: BgConfigData = BgConfigData(
        insets = AppContextHolder.getDimen(R.dimen.sushi_spacing_femto).toInt().let { listOf(0, it, 0, it) }
    ),
    val rootLayoutConfigData: LayoutConfigData? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

    /** The carousel's items, under the name the growth details screen reads them by. */
    val horizontalItemsList: List<ListItem>?
        get() = horizontalListItems

    /**
     * A carousel of [horizontalListItems] (the image text type 3 form): snapping when [shouldSnap],
     * the item count indicator when [showIndicator], laid out by [margins]. [isNestedScrollEnabled]
     * is accepted for the callers' form.
     */
    constructor(
        idValue: String?,
        horizontalListItems: List<ListItem>?,
        shouldSnap: Boolean,
        showIndicator: Boolean,
        isNestedScrollEnabled: Boolean,
        margins: LayoutConfigData,
    ) : this(
        idValue = idValue,
        horizontalListItems = horizontalListItems,
        shouldAttachSnapHelper = shouldSnap,
        showItemCountIndicator = showIndicator,
        layoutConfigData = margins,
    )

    /**
     * A carousel of [items] (the photo screen's form; entries that are not list rows are left
     * out), snapping when [isSnappingEnabled]. [isNestedScrollEnabled] is accepted for the callers'
     * form.
     */
    constructor(id: String?, items: List<Any>, isSnappingEnabled: Boolean, isNestedScrollEnabled: Boolean) : this(
        idValue = id,
        horizontalListItems = items.filterIsInstance<ListItem>(),
        shouldAttachSnapHelper = isSnappingEnabled,
    )

    /**
     * A titled horizontal list (the type 33 card's form): [headerTitle] is the id, [listItems] the
     * rows. The header padding and decoration flags are accepted for the callers' form.
     */
    constructor(
        headerTitle: String?,
        listItems: List<ListItem>?,
        isHeaderLeftPadded: Boolean,
        showItemDecoration: Boolean,
        gradientDecoration: Boolean,
        zMInsetConfig: LayoutConfigData,
        bgConfig: BgConfigData,
    ) : this(
        idValue = headerTitle,
        horizontalListItems = listItems,
        layoutConfigData = zMInsetConfig,
        bgConfigData = bgConfig,
    )

    /**
     * A carousel of [horizontalListItems] laid out by [layoutConfigData] (the item details sheet's
     * photo strip). [isScrollable], [hasFixedSize] and [isNestedScrollingEnabled] are accepted for
     * the callers' form.
     */
    constructor(
        idValue: String?,
        horizontalListItems: List<ListItem>?,
        layoutConfigData: LayoutConfigData,
        isScrollable: Boolean,
        hasFixedSize: Boolean,
        isNestedScrollingEnabled: Boolean,
    ) : this(idValue = idValue, horizontalListItems = horizontalListItems, layoutConfigData = layoutConfigData)

    /**
     * Without idValue, the id is hashCode, so it shifts whenever a var property such as
     * horizontalListItems is reassigned.
     */
    val id: String
        get() = idValue ?: hashCode().toString()

    // The raw id value is printed under the name "id".
    override fun toString(): String =
        "HorizontalItemsRVData(id=$idValue, horizontalListItems=$horizontalListItems, extraData=$extraData, " +
            "defaultSnapToPosition=$defaultSnapToPosition, shouldAttachSnapHelper=$shouldAttachSnapHelper, " +
            "showItemCountIndicator=$showItemCountIndicator, isAutoScrollEnabled=$isAutoScrollEnabled, " +
            "isSmoothScrollEnabled=$isSmoothScrollEnabled, layoutConfigData=$layoutConfigData, " +
            "bgConfigData=$bgConfigData, rootLayoutConfigData=$rootLayoutConfigData)"

    /** The layout config under the name the list builders use. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** The background config under the name the list builders use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }
}
