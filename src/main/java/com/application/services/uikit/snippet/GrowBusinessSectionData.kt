package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The "grow your business" section of the owner hub home: a title over a vertical list of
 * sub-section rows (and the dividers between them).
 */
data class GrowBusinessSectionData(
    val id: String?,
    val title: TextData?,
    val items: List<ListItem>,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigurable, BackgroundConfigurable
