/*
 * Carries the data for one past-order card: an id, optional tags, top-right text, a title snippet
 * and a nested list of info rows. It also holds mutable layout and background configuration, with
 * the background defaulting to BgConfigData.createDefault().
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.TitleWithIconsSnippet
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PastOrderCardRVData(
    val id: String?,
    val primaryTag: TextData?,
    val secondaryTag: TextData?,
    val topRightText: TextData?,
    val titleWithIconsSnippet: TitleWithIconsSnippet?,
    val infoListRvData: List<ListItem>,
    override var layoutConfigData: LayoutConfigData,
    override var bgConfigData: BgConfigData=BgConfigData.createDefault()
) : ListItem,LayoutConfigurable,
    BackgroundConfigurable {
    /**
     * With a null id, the text falls back to the data class hashCode, which is derived from all
     * constructor properties, so cards with identical contents produce the same text.
     */
    override fun getDisplayText(): String = id ?: hashCode().toString()

}
