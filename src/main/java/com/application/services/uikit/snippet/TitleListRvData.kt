/*
 * Models a titled, optionally expandable group of list items that delegates layout config to a
 * ConfigHolder and defines its own default background.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TitleListRvData(
    val id: String,
    val title: TextData?,
    val itemsList: List<ListItem?>?,
    val isExpandable: Boolean = false,
    var isExpanded: Boolean? = null
) : ListItem, LayoutConfigurable by ConfigHolder(),
    BackgroundConfigurable {
    /**
     * Each instance resolves the theme's primary colour when it is created, so
     * AppContextHolder.mContext must already be set. Elevation is given as a dimension resource
     * id, not in pixels.
     */
    override var bgConfigData: BgConfigData = BgConfigData(
        bckColor = AppContextHolder.mContext.resources.getColor(
            R.color.colorPrimary, AppContextHolder.mContext.theme
        ),
        elevation = R.dimen.sushi_spacing_femto,
    )
}
