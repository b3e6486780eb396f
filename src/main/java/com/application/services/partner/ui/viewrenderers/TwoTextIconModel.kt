package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * List row with a start title, optional end title, subtitle and icons. Layout and background
 * configs live in holders outside the constructor, so equals and copy ignore them.
 */
data class TwoTextIconModel(
    val startTitleModel: SimpleStringModel?,
    val endTitleModel: SimpleStringModel? = null,
    val subtitle:TextData? =null,
    val leftIcon: IconData?=null,
    val rightIcon: IconData?=null,
    val id:String?=null,
    val applyPaddingFromConfig:Boolean = false,
    val applyMarginFromConfig:Boolean = false,
    val applyBgFromConfig:Boolean = false,
    val showProgress:Boolean = false
) :
    ListItem,LayoutConfigurable, BackgroundConfigurable {
    val configHolder: ConfigHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(data) {
            configHolder.layoutConfig = data
        }
    override var bgConfigData: BgConfigData
        get() = bgHolder.config
        set(data) {
            bgHolder.config = data
        }

    /**
     * Declared after the getter that reads it; this is fine because the getter runs only after
     * construction.
     */
    val bgHolder: BgConfigHolder = BgConfigHolder()

    /** A tip card of the menu score screen: the start title alone, shown with its icon (the shimmer flags are the loading look). */
    constructor(
        startTitleModel: SimpleStringModel?,
        isSnippet2Shimmer: Boolean,
        isIconShimmer: Boolean,
        lineAfterImages: Boolean
    ) : this(startTitleModel = startTitleModel, leftIcon = startTitleModel?.iconFontData)

    /** A badge row of the complaint feedback sheet: its text with the icon before it. */
    constructor(
        simpleStringModel: SimpleStringModel?,
        iconData: IconData?
    ) : this(startTitleModel = simpleStringModel, leftIcon = iconData)

    /** The holders under the names the menu score curator uses. */
    val layoutConfigHolder: ConfigHolder
        get() = configHolder
    val bgConfigHolder: BgConfigHolder
        get() = bgHolder

    /** The row's id, under the names the troubleshoot screen reads (its item id and its row type). */
    @get:JvmName("itemIdValue")
    val itemId: String?
        get() = id
    val type: String?
        get() = id

    override fun getTitleText(): String {
        // The fallback order is id, start title, end title, then hashCode, so the result is never
        // actually null. The hashCode depends only on constructor fields.
        return id?:startTitleModel?.title?.toString()?:endTitleModel?.title?.toString()?:hashCode().toString()
    }
}
