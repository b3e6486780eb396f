/*
 * Models one radio choice in a promo list. It can wrap another ChoiceMetadata, hold child rows and
 * expand or collapse as a group. Enabled state and options come from the wrapped data when it is
 * present, otherwise from this choice's own selected flag, key and value. Selection and expansion
 * change in place through their setters, while copyWithExpanded returns a changed copy.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.R
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class RadioChoiceRVData(
    override val id: String,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    var selectedValueText: CharSequence?,
    @set:JvmName("setSelectedState") var selected: Boolean,
    val value:String?,
    val isRecommended:Boolean = false,
    val showDivider: Boolean = true,
    private val data: ChoiceMetadata? = null,
    val insightKey:String?,
    val type: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(
        marginStart = R.dimen.sushi_spacing_macro,
        marginEnd = R.dimen.sushi_spacing_macro
    ),
    val headerId:String = id.nullToEmpty(),
    private var isExpanded: Boolean = false,
    private val isExpandable: Boolean = false,
    private val isExpandedByDefault: Boolean = false,
    var rvDataList: List<ListItem> = ArrayList(),
    override var payload: Any? = null,
    override val key:String? = null
) : ListItem, SelectablePromoItem, ChoiceMetadata,
    LayoutConfigurable, ExpandableGroupItem,KeyedListItem {
    override fun getId2(): String? = value

    override fun getChildren(): List<ListItem> = rvDataList

    override fun setChildren(items: List<ListItem>) {
        rvDataList = items
    }

    /**
     * A choice with no wrapped data counts as enabled.
     */
    override fun isEnabled(): Boolean = data?.isEnabled() ?: true
    // Falls back to this choice's own key/value pair when the wrapped input has no options
    override fun getOptions(): List<Pair<String, String>> {
        // Example with no wrapped data: when selected, key "k" and value "v" give [("k", "v")],
        // and when not selected the result is empty. Null key or value go through nullToEmpty.
        return data?.getOptions() ?: if (selected) listOf(key.nullToEmpty() to value.nullToEmpty()) else emptyList()
    }

    override fun getValidFor(): ValidFor? = null
    /**
     * Deliberately a no-op; this choice keeps its own value.
     */
    override fun setSelectedValue(value: String) = Unit
    override fun getRadioInput(): ChoiceMetadata? {
       return data
    }

    override fun isExpanded(): Boolean = isExpanded
    override fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }
    /**
     * Reports isExpandedByDefault, not isExpandable.
     */
    override fun isCollapsible(): Boolean = isExpandedByDefault
    override fun isExpandable(): Boolean = isExpandable
    /**
     * Unlike setExpanded, this leaves the current instance unchanged.
     */
    override fun copyWithExpanded(expanded: Boolean): ExpandableGroupItem = copy(isExpanded = expanded)
    /**
     * The stable id follows the title text, not id, so it changes whenever the title does.
     */
    override fun getStableId(): String {
        return title.toString()
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun isSelected(): Boolean = selected
    fun isSelectable(): Boolean = true
    fun getTitlePairs(): List<Pair<String, String>> {
       // Same selected-only rule as the getOptions fallback, but the key is paired with the title
       // text instead of value.
       return if(selected) listOf(key.nullToEmpty() to title?.toString().nullToEmpty()) else emptyList()
    }
}
