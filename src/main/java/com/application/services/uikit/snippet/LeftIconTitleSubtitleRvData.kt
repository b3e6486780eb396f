/*
 * Models one list row with a left icon, a title, two subtitles, a tag and a bottom icon, along
 * with the background, layout, width and click settings a renderer reads. As a ListItem it
 * supplies a key through getItemId. Layout and background configuration are mixed in by delegation
 * to holder objects. The layoutConfigData, bgConfigData and clickAction properties are overridden
 * by constructor values, so those come from the row's data and not from the holders.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LeftIconTitleSubtitleRvData(

        val id: String,
        val leftIcon: IconData?,
        val title: TextData?,
        val subtitle1: TextData?,
        val subtitle2: TextData?,
        val tagData: MxTagData?,
        val bottomIcon: IconData?,
        val mainContainerBg: BgConfigData = BgConfigData.createDefault(),
        val rightContainerBgConfig: BgConfigData = BgConfigData.createDefault(),

        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        override var bgConfigData: BgConfigData = BgConfigData(0, 0, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto),
        override val clickAction: ClickAction? = null,

        val widthFactor: Float = 0.75f,

        val mainContainerLayoutConfigData: LayoutConfigData = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_extra,
        )
) : ListItem, LayoutConfigurable by ConfigHolder(), BackgroundConfigurable by BgConfigHolder(), ClickActionProvider {
    /**
     * A blank id, including one that is only whitespace, falls back to the data-class hashCode.
     * That hash covers every constructor property, so two blank-id rows with equal contents share
     * a key, and reassigning the var layoutConfigData or bgConfigData changes the key.
     */
    override fun getItemId(): String
        = id.ifBlank { hashCode().toString() }

}
