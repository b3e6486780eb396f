/*
 * A list item describing a text row with optional colour, size, weight, gravity and tooltip text.
 * It also exposes a mutable layout config through the LayoutConfigurable property, which is backed
 * by the item's own ConfigHolder.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.Gravity
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextWithToolTipModel(
    val title: CharSequence,
    val textColor: Int? = null,
    val textSize: Float? = null,
    val textFontWeight: Int? = null,
    val gravity: Int = Gravity.START,
    val applyPaddingFromConfig: Boolean = false,
    val applyMarginFromConfig: Boolean = false,
    val toolTipText: String? = null,
) : ListItem, LayoutConfigurable {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString; a copy gets a
     * fresh holder.
     */
    val configHolder = ConfigHolder()
    override fun getItemId(): String {
        // Two rows with the same title share an id.
        return title.toString()
    }

    override var layoutConfigData: LayoutConfigData
        get() = getLayoutConfig()
        set(value) = setLayoutConfig(value)

    fun getLayoutConfig(): LayoutConfigData {
       return configHolder.layoutConfig
    }

    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        configHolder.layoutConfig = layoutConfig
    }
}
