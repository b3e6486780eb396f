/*
 * Holds a list row for a separator: an optional id, a separator type, a color taken from the app
 * theme by default, and the layout, background and search settings. The secondary constructor
 * makes a line of a given pixel height by putting it into layoutConfigData. bgConfig reads and
 * writes the same field as bgConfigData.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.SearchData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LineSeparatorData(
        private val id: String? = null,
        val separatorType:Int = 0,
        val separatorColor:Int = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant,AppContextHolder.mContext.theme),
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        override var bgConfigData:BgConfigData = BgConfigData(),
        override var searchData: SearchData? = null,
):ListItem,LayoutConfigurable,BackgroundConfigurable,
    ImpressionData2 {
    /**
     * Falls back to hashCode when id is null; as a data class, hashCode covers every
     * primary-constructor property, so separators with equal fields get the same id.
     */
    override fun getItemId(): String =
        id ?: hashCode().toString()

    /** A plain line [lineHeight] px high in [separatorColor]. */
    constructor(lineHeight: Int, separatorColor: Int) :
        this(separatorColor = separatorColor, layoutConfigData = LayoutConfigData(height = lineHeight))

    /** The background config under the name the list builders use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }
}
