/*
 * Turns banner configs into a list holding one horizontal, snapping carousel row of banners.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.model.CustomBannerConfig
import com.application.services.partner.ui.viewrenderers.CustomBannerData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.utils.LayoutConfigData

suspend fun getBannersRVData(configs: List<CustomBannerConfig?>): List<HorizontalItemsRVData> {
    val items = mutableListOf<CustomBannerData>()
    // Null configs are skipped, and so are configs whose getCustomBannerData returns null for the
    // update_outlet_address_scrren key, so the row may have no items.
    configs.forEach {
        it?.getCustomBannerData("update_outlet_address_scrren")
            ?.let { data -> items.add(data) }
    }
    return listOf(
        HorizontalItemsRVData(
            idValue = configs.hashCode().toString(),
            items,
            shouldAttachSnapHelper = true,
            isSmoothScrollEnabled = true,
            layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
        )
    )
}
