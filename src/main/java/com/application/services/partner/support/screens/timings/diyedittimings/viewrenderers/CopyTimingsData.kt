/*
 * Row model for a copy-timings option: the checkbox label, the source and target, and a mutable
 * isEnabled flag that the checkbox toggles, plus layout config kept outside the data-class fields.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CopyTimingsData(
    val id: String?,
    val checkBoxText: String?,
    val sourceType: String?,
    val targetType: String?,
    var isEnabled: Boolean = false,
    val sourceName: String?,
    val targetName: String?
) : ListItem, LayoutConfigurable {

    /**
     * Not a constructor property, so it takes no part in equals or hashCode.
     */
    private val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    fun H5(): String {
        // With no id, this falls back to the data-class hash of all constructor fields, so the key
        // changes when isEnabled flips.
        return id ?: hashCode().toString()
    }
}
