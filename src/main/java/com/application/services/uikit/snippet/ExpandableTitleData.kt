/*
 * Holds the state of a collapsible section header, meaning its id, titles, expand flags and the
 * child rows it shows. It exposes that state through the ExpandableGroupItem interface.
 */
package com.application.services.uikit.snippet

import android.view.Gravity
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ExpandableTitleData(
    val headerId: String,
    @get:JvmName("isExpandableValue")
    val isExpandable: Boolean,
    @get:JvmName("isExpandedValue") @set:JvmName("assignExpanded")
    var isExpanded: Boolean,
    val isExpandedByDefault: Boolean,
    private var rvDataList: List<ListItem>,
    val title: TextData?,
    val secondaryTitle: TextData?,
    val expandableIconFont: String? = null,
    var isFirstTime: Boolean = true,
    override var payload: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(gravity = Gravity.CENTER),
    override var bgConfigData: BgConfigData = BgConfigData(),
    val expandableStartIconFont: String? = null,
    val expandableIconFontConfigData: LayoutConfigData = LayoutConfigData.Presets.createBasePaddings(),
    val shouldAnimate : Boolean = true
) : ExpandableGroupItem, LayoutConfigurable, BackgroundConfigurable {
    /**
     * A section shown always open, as the owner hub's "grow your business" section: its [title]
     * over the rows [items].
     */
    constructor(id: String, title: TextData?, items: List<ListItem>) : this(
        headerId = id,
        isExpandable = false,
        isExpanded = true,
        isExpandedByDefault = true,
        rvDataList = items,
        title = title,
        secondaryTitle = null
    )

    override val id: String
        get() = headerId

    /**
     * Returns the stored list itself. setChildren swaps in a new list reference and does not merge
     * it with the old one.
     */
    override fun getChildren(): List<ListItem> = rvDataList

    override fun setChildren(items: List<ListItem>) {
        rvDataList = items
    }

    override fun isExpanded(): Boolean = isExpanded

    override fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    override fun isExpandable(): Boolean = isExpandable

    /**
     * Whether a section counts as collapsible is taken from isExpandedByDefault, not from
     * isExpandable.
     */
    override fun isCollapsible(): Boolean = isExpandedByDefault

    /**
     * The data-class copy is shallow, so the copy shares the same children list reference and
     * every other field with this instance.
     */
    override fun copyWithExpanded(expanded: Boolean) =
        copy(isExpanded = expanded)
}
