package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A tag-text row (TagTextSnippetType1VR): a tag above a title and subtitle, with an icon at the
 * end; the icon may carry its own click action.
 */
data class TagTextItemData(
    val tag: MxTagData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    private val icon: IconData? = null,
    private val background: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null,
    override var searchData: SearchData? = null,
) : ListItem, LayoutConfigurable, BackgroundConfigurable, ClickActionProvider, ImpressionData2 {

    val rightIconData: IconData? get() = icon

    override var bgConfigData: BgConfigData = background
}
