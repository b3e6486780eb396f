/*
 * Holds the title, subtitle and banner type for one banner list item, plus layout and background
 * configuration exposed through its configurable interfaces. Each config property reads and writes
 * a field of its own holder, so setting layoutConfigData or bgConfigData updates that holder in
 * place. Equality and hashing use only the three text fields, so two items that differ only in
 * configuration compare equal.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class FssaiDetailsBannerData(
    val title: String?,
    val subtitle:String?,
    val bannerType : String?
)  : ListItem, LayoutConfigurable, BackgroundConfigurable  {

    val layoutConfigHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = layoutConfigHolder.layoutConfig
        set(value) { layoutConfigHolder.layoutConfig = value   }


    val bgConfigHolder = BgConfigHolder()
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.config
        set(value) {bgConfigHolder.config = value}

    /**
     * Taken from title; a null title gives the string "null".
     */
    val id: String get() = title.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FssaiDetailsBannerData) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (bannerType != other.bannerType) return false

        return true
    }

    /**
     * Nulls count as 0 and fields combine as 31 * result + next, so an item with all three fields
     * null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (bannerType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FSSAIDetailsBannerRvData(title=$title, subtitle=$subtitle, bannerType=$bannerType)"
    }
}
