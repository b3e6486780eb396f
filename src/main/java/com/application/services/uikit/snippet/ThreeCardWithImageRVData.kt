/*
 * Groups a title with up to three image cards. Layout config is kept in a holder outside the
 * constructor fields.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ThreeCardWithImageRVData(
    val title: TextData?,
    val card1: CardWithImageData?,
    val card2: CardWithImageData?,
    val card3: CardWithImageData?
) : ListItem, LayoutConfigurable {
    /**
     * Not part of equals, hashCode or copy, so a copy starts with a fresh holder.
     */
    private val configHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) { configHolder.layoutConfig = value }
    fun getId():String{
        // If card1, its title or the text is null, toString yields "null", so such items share
        // that id.
        return card1?.title?.text.toString()
    }
}
