/*
 * Holds the title, subtitle, line style and size settings for one separator row in a list, which
 * TextSeparatorVR renders.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextSeparatorData(
    val text: TextData? = null,
    val subtitle: TextData? = null,
    val lineSeparatorData: LineSeparatorData = LineSeparatorData(
        separatorType = 5,
        separatorColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme)
    ),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable {
    /**
     * Uses the title's string when there is one; otherwise it falls back to hashCode, which
     * changes whenever any property changes, including the mutable layoutConfigData.
     */
    @get:JvmName("itemIdValue")
    val itemId: String
        get() = text?.text?.toString() ?: hashCode().toString()

}
