/*
 * Describes a text banner list item that starts with the base margin preset.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.responses.SupportText
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextBannerTileData(
    val supportText: SupportText?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData.Presets.createBaseMargins()
) : ListItem, LayoutConfigurable {
    /**
     * The id comes from the data class hash of both properties, so equal contents share an id and
     * reassigning layoutConfigData changes it.
     */
    override fun getStableId(): String = hashCode().toString()
}
