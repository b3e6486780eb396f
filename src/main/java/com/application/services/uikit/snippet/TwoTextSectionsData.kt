/*
 * Holds two optional texts with a separator width and color. It keeps its layout and background
 * configuration in holder objects, and the interface properties delegate to those holders.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// param for simple two text section data
data class TwoTextSectionsData(
    val firstText: TextData?,
    val secondText: TextData?,
    val separatorWidth: Int = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
    val separatorColor: Int = 0
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

    /**
     * These are body properties, so the holders and the settings they store are not part of
     * equals, hashCode or copy.
     */
    val layoutConfigHolder = ConfigHolder()
    val bgConfigHolder = BgConfigHolder()

    /**
     * Reads and writes go straight to the holder, so the property and the holder always agree.
     */
    override var layoutConfigData: LayoutConfigData
        get() = layoutConfigHolder.layoutConfigData
        set(value) {
            layoutConfigHolder.layoutConfigData = value
        }

    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.bgConfigData
        set(value) {
            bgConfigHolder.bgConfigData = value
        }

    val id: String
        get() {
            // For example, a null firstText and a secondText of "Total" give "Total"; when both
            // are null, the id is the data-class hash of the constructor values.
            return firstText?.text?.toString() ?: secondText?.text?.toString() ?: hashCode().toString()
        }
}
