/*
 * Holds the data for one expandable checkbox row: its texts, checkbox state, enabled flag, child
 * rows and expand state. The expand/collapse layer works with it only through the
 * ExpandableGroupItem methods. The primary constructor takes every field. The secondary
 * constructor maps the restaurant-selection arguments onto it and marks the row expandable only
 * when it has children. isError sits outside the constructor properties, so it is set by hand
 * after construction and after copying.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The JvmName annotations rename the generated getters and setter of isExpanded and isExpandable.
 * Without them, those getters would have the same JVM signatures as the isExpanded() and
 * isExpandable() overrides below.
 */
data class CheckboxTextExpandableData(
    val headerId: String = "",
    @get:JvmName("isExpandedValue") @set:JvmName("assignExpanded")
    var isExpanded: Boolean = false,
    @get:JvmName("isExpandableValue")
    val isExpandable: Boolean = true,
    val isExpandedByDefault: Boolean = false,
    var rvDataList: List<ListItem> = mutableListOf(),
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val actionText: TextData? = null,
    val tag: TextData? = null,
    val extraData: Any? = null,
    val checkBoxState: Int = 0,
    val actionType: String? = null,
    val isEnabled: Boolean = true,
    val expandableIconData: IconData =
        AppContextHolder.mContext.let {
            /**
             * The arrow icon reuses a text-size dimension, in pixels, as its icon size. This
             * default is evaluated only when a constructor call does not pass an icon, and copy()
             * passes the current icon along.
             */
            val expandableIconSize = it.resources.getDimensionPixelSize(R.dimen.sushi_textsize_300)
            IconData(
                iconSize = expandableIconSize,
                iconColor = it.resources.getColor(R.color.textColorPrimary, it.theme),
                parsedIconChar = it.getString(R.string.iconfont_down_arrow_filled),
            ).apply {
                // Base padding presets are set on the icon right after it is built.
                this.layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
            }
        },
    override var payload: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
) : ExpandableGroupItem,
    LayoutConfigurable,
    BackgroundConfigurable {

    /**
     * The restaurant-selection form: [key] is the group id, [primaryText] the title, [subZoneText]
     * the subtitle, [warningText] the tappable action text, [backGroundShape] the row background,
     * [type] the action type and [listChildren] the rows under it (a row with children expands).
     */
    constructor(
        key: String,
        isError: Boolean = false,
        primaryText: TextData? = null,
        subZoneText: TextData? = null,
        warningText: TextData? = null,
        checkBoxState: Int = 0,
        backGroundShape: BgConfigData = BgConfigData(),
        extraData: Any? = null,
        type: String? = null,
        isEnabled: Boolean = true,
        listChildren: List<ListItem> = mutableListOf(),
        layoutConfigData: LayoutConfigData = LayoutConfigData(),
    ) : this(
        headerId = key,
        isExpandable = listChildren.isNotEmpty(),
        rvDataList = listChildren,
        title = primaryText,
        subtitle = subZoneText,
        actionText = warningText,
        extraData = extraData,
        checkBoxState = checkBoxState,
        actionType = type,
        isEnabled = isEnabled,
        layoutConfigData = layoutConfigData,
        bgConfigData = backGroundShape,
    ) {
        // isError is declared in the body, so it is left out of equals, hashCode, toString and
        // copy(). It must therefore be assigned after delegating to the primary constructor.
        this.isError = isError
    }

    /** Whether the row was built in its error state (restaurant selection). */
    var isError: Boolean = false

    /** The checkbox state under the name the restaurant selection reads. */
    val checkState: Int
        get() = checkBoxState

    // Rows built without a key share the empty-string id.
    override val id: String
        get() = headerId
    // Collapsibility is answered from isExpandedByDefault, not from the current isExpanded value.
    override fun isCollapsible(): Boolean = isExpandedByDefault

    override fun isExpanded(): Boolean = isExpanded

    // Mutates this instance in place, unlike copyWithExpanded, which returns a new one.
    override fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    override fun isExpandable(): Boolean = isExpandable

    override fun getChildren(): List<ListItem> = rvDataList

    // Swaps the list reference only; the old list is not modified.
    override fun setChildren(items: List<ListItem>) {
        rvDataList = items
    }

    // copy() is shallow, so the copy shares the same rvDataList. isError has to be carried over by
    // hand because copy() drops it.
    override fun copyWithExpanded(isExpanded: Boolean): ExpandableGroupItem =
        this.copy(isExpanded = isExpanded).also { it.isError = isError }

    // Has no members; as a named object it can still be the receiver of companion extension
    // functions.
    companion object
}
