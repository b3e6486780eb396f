package com.application.services.uikit.snippet

import com.application.services.uikit.decorator.LayoutSectionProvider
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Data class representing a row of filter options.
 * @property filters List of filter items to display.
 */
data class FiltersRowVRData(
    val filters: List<ListItem>?,
    val id: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    private val sticky: Boolean = false
) : ListItem, LayoutConfigurable, BackgroundConfigurable, LayoutSectionProvider {

    // The id as text; a missing id gives "null"
    override fun getUniqueId(): String = id.toString()
    
    /**
     * Determines if the filters row should stick to the top when scrolling.
     * @return True if the filters row should be sticky, false otherwise.
     */
    override val isSticky: Boolean get() = sticky
    
    /**
     * Equality covers every constructor property, including the private sticky flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FiltersRowVRData) return false
        return filters == other.filters &&
               id == other.id &&
               layoutConfigData == other.layoutConfigData &&
               bgConfigData == other.bgConfigData &&
               sticky == other.sticky
    }
    
    /**
     * Uses the 31-multiplier scheme over the same fields as equals, so equal rows hash alike; null
     * filters or id count as 0.
     */
    override fun hashCode(): Int {
        var result = filters?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + bgConfigData.hashCode()
        result = 31 * result + sticky.hashCode()
        return result
    }
    
    /**
     * Prints the private sticky field under the name isSticky.
     */
    override fun toString(): String {
        return "FiltersRowVRData(filters=$filters, id=$id, " +
               "layoutConfigData=$layoutConfigData, bgConfigData=$bgConfigData, " +
               "isSticky=$sticky)"
    }
}
