/*
 * Holds the data for one selectable package card: texts, icons, a selection flag and an untyped
 * extra payload. Layout and background settings live in two holder objects declared in the class
 * body, and the interface properties and both setters read and write through them. Because those
 * holders sit outside the primary constructor, they take no part in the generated equals or
 * hashCode, and a copy starts with fresh holders.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PackageSelectionRVData(
    val title: TextData?,
    val subtitle: TextData?,
    val topIconFontData: IconData?,
    val packageValueType: TextData?,
    val isSelected: Boolean = false,
    val selectedIconFontData: IconData?,
    val extraData: Any? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

    val configHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfigData
        set(value) {
            configHolder.layoutConfigData = value
        }

    val bgConfigHolder = BgConfigHolder()
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.config
        set(value) {
            bgConfigHolder.config = value
        }

    /** Sets this card's layout config. */
    fun setLayoutConfig(config: LayoutConfigData) {
        layoutConfigData = config
    }

    /** Sets this card's background config. */
    fun setBgConfig(config: BgConfigData) {
        bgConfigData = config
    }

    override fun getDisplayText(): String {
        // Falls back from title text to subtitle text to the hash code; for example, a null title
        // with subtitle "Basic" yields "Basic", and both null yield hashCode().toString().
        return title?.text?.toString() ?: subtitle?.text?.toString()
        ?: hashCode().toString()
    }
}
