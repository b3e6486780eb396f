/*
 * Holds the data for one banner image list item: its URL, optional size, and flags for taking
 * margin and background from config.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class BannerImageRvData(
    val imgUrl: String,
    val adjustViewBounds: Boolean = false,
    val width: Int? = null,
    val height: Int? = null,
    val applyMarginFromConfig: Boolean = false,
    val applyBgFromConfig: Boolean = false
) : ListItem,
    LayoutConfigurable,
    BackgroundConfigurable by BgConfigHolder() {

    /**
     * Forwarded to a ConfigHolder made per instance; declared in the body, so it takes no part in
     * equals, hashCode or copy.
     */
    override var layoutConfigData: LayoutConfigData by ConfigHolder()::layoutConfigData

}
