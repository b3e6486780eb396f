/*
 * Describes a list item for a banner image. Its ID is the image URL, and equality covers the URL
 * and the margin flag. Layout config lives in a separate ConfigHolder that neither equality nor
 * the hash touches.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class FssaiBannerRvData(
    val imageUrl: String,
    val applyMarginFromConfig: Boolean = false
) : ListItem, LayoutConfigurable {

    val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    /**
     * The ID is the URL alone, so items with the same URL but a different margin flag share an ID
     * yet are not equal.
     */
    override fun getUniqueId(): String = imageUrl

    // --- Manually implemented equals and hashCode ---

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FssaiBannerRvData) return false
        // Two banners with the same URL and flag are equal even when their layout config differs,
        // because configHolder is left out.
        return imageUrl == other.imageUrl &&
                applyMarginFromConfig == other.applyMarginFromConfig
    }

    /**
     * Uses the same fields as equals: a URL hash h with the flag true gives 31 * h + 1231.
     */
    override fun hashCode(): Int = 31 * imageUrl.hashCode() + applyMarginFromConfig.hashCode()

    override fun toString(): String = "FSSAIBannerRvData(imageUrl=$imageUrl, applyMarginFromConfig=$applyMarginFromConfig)"
}
