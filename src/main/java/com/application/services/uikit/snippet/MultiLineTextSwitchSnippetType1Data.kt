/*
 * Holds one switch row: optional start and end icons, title, subtitle, switch state, action text,
 * a bottom tag and an untyped extra value. Unlike MultiLineTextSnippetRvData, its background and
 * layout configs are constructor properties, so they count in equals, hashCode and copy.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.SwitchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MultiLineTextSwitchSnippetType1Data(
    val id: String?=null,
    val startIconData: IconData? = null,
    val endIconData: IconData? = null,
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val switchData: SwitchData?=null,
    val actionTextData: TextData?=null,
    val extraData: Any? = null,
    val bottomTagData: MxTagData? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val deeplink: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable, ClickActionProvider, DeeplinkProvider {
    /**
     * Without an id, the fallback is the hash of all constructor properties, so reassigning
     * bgConfigData or layoutConfigData after the row is listed changes its id.
     */
    override fun getUniqueId() = id ?: hashCode().toString()
}
