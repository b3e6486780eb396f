/*
 * Describes a list row that lays out text items in a flow, with horizontal and vertical spacing
 * given as dimension resource ids rather than pixels. It joins the list as a ListItem and carries
 * mutable background and layout settings for the shared configurable helpers.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class FlowLayoutData(
        val data: List<TextData>?,
        val horizontalSpacing: Int = R.dimen.sushi_spacing_base,
        val verticalSpacing: Int = R.dimen.sushi_spacing_macro,
        val id: String? = null,
        override var bgConfigData: BgConfigData = BgConfigData(),
        override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable, BackgroundConfigurable {
    // Falls back to the hash code when no explicit id is set
    override fun getUniqueId(): String {
        // A data class hashCode is computed from all constructor properties, so two items with no
        // id and equal content get the same unique id.
        return id ?: hashCode().toString()
    }
}
