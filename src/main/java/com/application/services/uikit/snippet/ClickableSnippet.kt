package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A tappable header row that expands to show its children below it and collapses to hide them:
 * a name, an optional status text, and the child rows. A disabled header neither expands nor
 * collapses.
 */
data class ClickableSnippet(
    val key: String,
    val isEnabled: Boolean = true,
    private var isExpanded: Boolean = false,
    val hasJustBeenExpanded: Boolean = false,
    private var children: List<ListItem> = emptyList(),
    val nameData: TextData? = null,
    val statusData: TextData? = null,
) : ExpandableGroupItem {

    /** The item lists' header form: [actionSnippetBgData] is the row's background config. */
    constructor(
        key: String,
        isEnabled: Boolean,
        isExpanded: Boolean,
        hasJustBeenExpanded: Boolean,
        children: List<ListItem>,
        nameData: TextData?,
        statusData: TextData?,
        actionSnippetBgData: BgConfigData?,
    ) : this(key, isEnabled, isExpanded, hasJustBeenExpanded, children, nameData, statusData) {
        bgConfigData = actionSnippetBgData
    }

    override val id: String
        get() = key

    override var payload: Any? = null

    /** Row margins, paddings and title gravity. */
    var layoutConfigData: LayoutConfigData = LayoutConfigData()

    var bgConfigData: BgConfigData? = null

    /** Whether a payload re-bind turns the arrow with an animation. */
    var shouldAnimate: Boolean = false

    /** Set to snap the arrow to its state on the next bind only. */
    var skipAnimation: Boolean = false

    /** Arrow glyph (icon font text); null uses the down arrow. */
    var expandableIconFont: String? = null

    /** Set when the arrow sits at the start of the row instead of the end. */
    var expandableStartIconFont: String? = null

    var expandableIconFontConfigData: LayoutConfigData? = null

    /** A disabled header takes no taps. */
    val isClickable: Boolean
        get() = isEnabled

    override fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    override fun setChildren(items: List<ListItem>) {
        children = items
    }

    override fun getChildren(): List<ListItem> = children

    /**
     * An accordion header (the type 2 accordion's form): [id] is the key, [data] the rows it
     * expands to, [title] and [subtitle] its texts. The divider, icon, loader, layout and animation
     * arguments are accepted for the callers' form; this header draws none of them.
     */
    constructor(
        id: String,
        dividerBottom: Boolean,
        initiallyExpanded: Boolean,
        dividerTop: Boolean,
        data: List<ListItem>,
        title: TextData?,
        subtitle: TextData?,
        collapsedIcon: String?,
        layoutConfigData: LayoutConfigData,
        circleLoaderConfig: LayoutConfigData,
        shouldAnimate: Boolean,
    ) : this(
        key = id,
        isExpanded = initiallyExpanded,
        children = data,
        nameData = title,
        statusData = subtitle,
    )

    /** The child rows, as the drawer builder inserts them. */
    val items: List<ListItem>
        get() = children

    override fun isExpandable(): Boolean = isEnabled

    override fun isCollapsible(): Boolean = isEnabled

    override fun isExpanded(): Boolean = isExpanded

    override fun copyWithExpanded(expanded: Boolean): ExpandableGroupItem =
        copy(isExpanded = expanded, hasJustBeenExpanded = expanded && !isExpanded)

    override fun getUniqueId(): String = key

    /** The layout config under the name the list builders use. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }
}
