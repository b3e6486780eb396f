/*
 * Describes an image-with-title-and-subtitle list item that also carries mutable layout and
 * background config.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class V3ImageTextSnippetType12RVData(val id: String?, val title1: TextData?, val subtitle1: TextData?,
                                        val image1Data: ImageData?,
                                        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
                                        override var bgConfigData: BgConfigData = BgConfigData()) :
    ListItem, LayoutConfigurable, BackgroundConfigurable {
    /**
     * The id falls back from id, to the title text, to the hash. For example, a null id with title
     * text "Offers" gives "Offers"; when both are null, the hash also covers both config fields.
     */
    override fun getStableId() = id ?: title1?.text?.toString() ?: this.hashCode().toString()
}
