/*
 * Holds a keyed list of selectable items and turns the current selection into key-value pairs.
 * isValid and both pair properties read items at each call, so they follow later changes to the
 * list or to an item's isSelected flag.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SelectableListRVData(
    val listId: String?,
    var items: List<HorizontalSelectorItemData>?,
    val listType: Any? = null,
    override val key: String?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
) : ListItem, LayoutConfigurable, BackgroundConfigurable, KeyedListItem {

    override fun isValid(): Boolean {
        // False for a null or empty list, and also when no item is selected.
        return items.isNullOrEmpty().not() && items?.any { it.isSelected == true } == true
    }

    /**
     * One pair: the key, or an empty string, mapped to the first selected item's id, or to an
     * empty string when nothing is selected.
     */
    val metaData: List<Pair<String, String?>>
        get() {
            return listOf(
                Pair(key ?: "", items?.firstOrNull { it.isSelected }?.getId() ?: "")
            )
        }

    /**
     * Same shape as metaData, but the value is the first selected item's text.
     */
    val extras: List<Pair<String, String?>>
        get() {
            return listOf(
                Pair(key ?: "", items?.firstOrNull { it.isSelected }?.text?.text?.toString() ?: "")
            )
        }

    /** [metaData] with no null value: key -> the selected item's id ("" when none), for the form's request values. */
    fun selectedValuePairs(): List<Pair<String, String>> = metaData.map { (k, v) -> k to v.orEmpty() }

    /** [extras] with no null value: key -> the selected item's text ("" when none), for the form's shown values. */
    fun currentValuePairs(): List<Pair<String, String>> = extras.map { (k, v) -> k to v.orEmpty() }

    /**
     * listId when it is set, otherwise this object's hash code as text.
     */
    val id: String
        get() = listId ?: hashCode().toString()

    override fun isTappable() = true
}
