/*
 * Model for a list row with left and right titles, optional color, size, weight and padding
 * values, and tooltip text. Background settings are delegated to a BgConfigHolder that each
 * instance owns.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.BackgroundConfigurable

data class TwoTextWithToolTipModel(
    val leftTitle: CharSequence,
    val rightTitle: CharSequence,
    val leftTextColor: Int? = null,
    val rightTextColor: Int? = null,
    val textSize: Float? = null,
    val textFontWeight: Int? = null,
    val padding: Int? = null,
    val toolTipText: String? = null,
) : ListItem, BackgroundConfigurable {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy; a
     * copy starts with a fresh holder.
     */
    val bgConfigHolder = BgConfigHolder()

    override var bgConfigData: BgConfigData by bgConfigHolder
    /**
     * Always the String form of leftTitle, so it is never null despite its nullable type.
     */
    val leftTitleText: String?
        get() { return leftTitle.toString()
        }
}
