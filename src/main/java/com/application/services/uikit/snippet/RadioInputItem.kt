/*
 * Models one radio option whose isSelected flag can be changed in place, with optional extra data
 * and id.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class RadioInputItem(
    val title: CharSequence,
    var isSelected: Boolean,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val id: String? = null
): ListItem, LayoutConfigurable {
    /**
     * An explicit id wins; without one, options sharing a title share a stable id.
     */
    override fun getStableId(): String = id ?: title.toString()
}
