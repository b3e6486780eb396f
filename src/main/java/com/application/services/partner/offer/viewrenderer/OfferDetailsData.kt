/*
 * Holds the data for one offer-details list row: an optional title, a subtitle, mutable bullet
 * points and a separator flag, plus its layout config. The config lives in a single ConfigHolder,
 * and both the getter/setter pair and the layoutConfigData property read and write it, so they
 * stay in step.
 */
package com.application.services.partner.offer.viewrenderer

import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OfferDetailsData(
    val title: TextData?,
    val subtitle: CharSequence?,
    var bulletPoints: List<TitleData>?,
    val shouldShowLineSeparator: Boolean = true
) : ListItem, LayoutConfigurable {

    /**
     * Declared in the body rather than the constructor, so it takes no part in the data class's
     * equals, hashCode or copy, and a copy starts with a fresh holder.
     */
    val configHolder: ConfigHolder = ConfigHolder()

    fun getLayoutConfig(): LayoutConfigData? = configHolder.layoutConfig

    fun setLayoutConfig(layoutConfigData: LayoutConfigData?) {
        // A null argument returns before the assignment, so the earlier config is kept.
        configHolder.layoutConfig = layoutConfigData ?: return
    }

    /** The layout config as LayoutConfigurable exposes it, kept in [configHolder]. */
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    /**
     * A null title, or a title without text, gives an empty string here.
     */
    override fun getTitleText(): String = title?.text?.toString() ?: ""
}
