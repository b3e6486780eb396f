/*
 * List item for a selectable button; selected is mutable so the click handler can toggle it in
 * place.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SelectableButtonRVData(
    val id : String?, val title : CharSequence?, var selected : Boolean,
    val value : String?, val isWeekDayButton : Boolean = false,
    val promoType: String?,
    val insightKey: String?,
) : ListItem, LayoutConfigurable {
    private var config = ConfigHolder()
    /**
     * Layout config is stored in a ConfigHolder, and reads and writes go through it.
     */
    override var layoutConfigData: LayoutConfigData by config::layoutConfigData


    /**
     * A null title yields the string "null" as the id.
     */
    override fun getStableId() : String = title.toString()

}
