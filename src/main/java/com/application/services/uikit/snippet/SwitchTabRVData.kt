/*
 * Holds a switch-tab row: a nullable list of tabs, a layout config built from preset base margins
 * with custom vertical spacing, and an id derived from its hash.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SwitchTabRVData(
    val tabItems: List<SwitchTabItemData?>?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
        marginTop = R.dimen.sushi_spacing_femto
        marginBottom = R.dimen.sushi_spacing_macro
    },
) : ListItem, LayoutConfigurable by ConfigHolder() {
    // The id follows the data-class hashCode over tabItems and layoutConfigData, so rows with
    // equal values share an id.
    val id: String get() = this.hashCode().toString()

    /** The tabs, without empty entries, as the inventory screen reads them. */
    val data: List<SwitchTabItemData>? get() = tabItems?.filterNotNull()
}
