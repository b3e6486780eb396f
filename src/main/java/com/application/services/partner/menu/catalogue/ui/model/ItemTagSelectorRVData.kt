package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Model for item tag selector UI configuration
 *
 * @attribute extraData can be used to add any data along with item
 *
 * */
data class ItemTagSelectorRVData(
    val id : String?,
    val title: TextData?,
    val subtitle: TextData?,
    var rvDataList: List<ListItem>,
    val isEnabled: Boolean? = true,
    val selectionType: String?,
    val extraData : Any?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable {
    /**
     * Falls back from id to title text, then to the hash. The hash includes the mutable rvDataList
     * and layoutConfigData, so reassigning either changes the fallback id.
     */
    override fun getItemId(): String = id ?: title?.text?.toString() ?: hashCode().toString()
}
