package com.application.services.uikit.snippet

import android.view.Gravity
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Children are held in the private rvDataList. copy() passes the same list reference to the new
 * instance, so both share children until the setter replaces it.
 */
data class ExpandableTitleData(
    override val headerId: String,
    override val isExpandable: Boolean,
    override var isExpanded: Boolean,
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
     * The id is the headerId, so two headers with equal headerId also have equal ids.
     */
    override val id: String
        get() = headerId

    override var children: List<ListItem>
        get() = rvDataList
        set(value) {
            rvDataList = value
        }

    /**
     * Collapsibility follows isExpandedByDefault, not isExpandable.
     */
    override val isCollapsible: Boolean
        get() = isExpandedByDefault

    /**
     * All other fields are kept as they are, including isFirstTime, payload and the children list.
     */
    override fun copyWithExpanded(expanded: Boolean) =
        copy(isExpanded = expanded)
}
