/*
 * Holds what a custom offer preview card shows, as a list item: title and card texts, an optional
 * background gradient and a tag icon with its color. It keeps two layout configs, one for the card
 * and one seen by LayoutConfigurable.
 */
package com.application.services.partner.offer.viewrenderer

import androidx.annotation.ColorInt
import com.application.services.partner.ui.snippet.model.GradientConfig
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CustomOfferPreviewData(
    val title: TextData?,
    val cardTitle: TextData?,
    val cardSubtitle: TextData?,
    val bgGradientConfig: GradientConfig?,
    val tagIcon: IconData?,
    @ColorInt val tagIconBgColor: Int,
    val cardConfig: LayoutConfigData = LayoutConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable {

    /**
     * Alias of layoutConfigData, so a read or write through either name reaches the same value.
     */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /**
     * Keyed by the title text. With no title, the key falls back to the data class hashCode, which
     * changes whenever any constructor field changes.
     */
    override fun getStableKey() = title?.text?.toString() ?: hashCode().toString()
}
