package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A card with an icon at the start, a tag, title and two subtitles, and an icon at the bottom
 * (LeftIconTitleSubtitleSnippet). The card (main container) takes widthFactor of the screen width;
 * container1 styles its right part and container2 the card itself, insets/bgConfig the whole row
 * and containerInsets the card.
 */
data class LeftIconTitleSubtitleData(
    val id: String,
    val leftIcon: IconData? = null,
    private val titleData: TextData? = null,
    private val subtitle1Data: TextData? = null,
    private val subtitle2Data: TextData? = null,
    val tagData: MxTagData? = null,
    val bottomIcon: IconData? = null,
    private val container1Config: BgConfigData = BgConfigData.createDefault(),
    private val container2Config: BgConfigData = BgConfigData.createDefault(),
    private val insets: LayoutConfigData = LayoutConfigData(),
    private val bgConfig: BgConfigData = BgConfigData(),
    val widthFactor: Float = 0.75f,
    private val containerInsets: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null,
) : ListItem, LayoutConfigurable, ClickActionProvider {

    val title: TextData? get() = titleData
    val subtitle1: TextData? get() = subtitle1Data
    val subtitle2: TextData? get() = subtitle2Data
    val rightContainerBgConfigData: BgConfigData get() = container1Config
    val mainContainerBg: BgConfigData get() = container2Config
    val mainContainerLayoutConfigData: LayoutConfigData get() = containerInsets
    val rootContainerBgConfigData: BgConfigData get() = bgConfig

    override var layoutConfigData: LayoutConfigData = insets

    override fun getStableId(): String = id
}
