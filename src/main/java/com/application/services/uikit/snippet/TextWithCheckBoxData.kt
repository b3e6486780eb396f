/*
 * Holds the content and state of a checkable text row: title, optional subtitle, separator and
 * checkbox visibility, selection, enabled state, colors and layout config. isSelected and
 * layoutConfigData can change after creation, while the other fields are fixed. The background
 * color default is read from AppContextHolder's context and theme whenever an instance is created
 * without one, so that context has to be set before such an instance is built.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextWithCheckBoxData(
    val title: TextData?,
    val subtitle: TextData? = null,
    val shouldShowTopSeparator: Boolean = false,
    val shouldShowBottomSeparator: Boolean = false,
    val hideCheckBox: Boolean = false,
    private val idValue: String? = null,
    var isSelected: Boolean = false,
    val backgroundColor: Int =  AppContextHolder.mContext.resources.getColor(R.color.colorSecondary, AppContextHolder.mContext.theme),
    val extraData: Any? = null,
    val isEnabled: Boolean = true,
    val buttonTintColorRes: Int = R.color.sushi_blue_500,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable {
    /**
     * The id falls back from the explicit id to the title text, then to the hash code; e.g. with
     * no id and title "Veg" it is "Veg". Two rows with the same title and no id therefore share an
     * id. The data class hash includes the mutable isSelected, so a hash-based id changes when the
     * selection changes.
     */
    val id: String
        get() = idValue ?: title?.text?.toString() ?: hashCode().toString()

    // The raw id value is printed under the name "id".
    override fun toString(): String =
        "TextWithCheckBoxData(title=$title, subtitle=$subtitle, shouldShowTopSeparator=$shouldShowTopSeparator, " +
            "shouldShowBottomSeparator=$shouldShowBottomSeparator, hideCheckBox=$hideCheckBox, id=$idValue, " +
            "isSelected=$isSelected, backgroundColor=$backgroundColor, extraData=$extraData, isEnabled=$isEnabled, " +
            "buttonTintColorRes=$buttonTintColorRes, layoutConfigData=$layoutConfigData)"
}
