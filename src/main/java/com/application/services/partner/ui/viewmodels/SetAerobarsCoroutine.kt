package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.snippet.model.AerobarData
import com.application.services.partner.ui.viewrenderers.AeroBarRvData

// Maps pre-fetched [AerobarData] models into [AeroBarRvData] objects and stores them
// under the given type in the [AerobarManager].
internal suspend fun TabbedActivityViewModel.setAerobars(
    list: List<AerobarData?>?,
    type: String,
) {
    // A null list returns before the map is touched, so the items stored for this type stay as
    // they were; an empty list replaces them with an empty list.
    if (list == null) return // No data to process

    // Missing ids become an empty string, and missing markdown versions fall back to parser
    // version 1.
    val aerobars =
        list.mapNotNull {
            // Null entries are dropped, so the stored list can be shorter than the input.
            if (it == null) return@mapNotNull null // Skip nulls within the list

            // Map fields from AerobarData/UiObject to AeroBarRvData
            AeroBarRvData(
                id = it.assetId ?: "",
                leftIconImageUrl = it.uiObject?.imageUrl,
                leftDrawable = null,
                title = markdownParser.parse(
                    // Apply markdown parsing
                    it.uiObject?.title ?: "",
                    it.uiObject?.markDownParserVersion ?: 1,
                ),
                subtitle = markdownParser.parse(
                    it.uiObject?.subTitle ?: "",
                    it.uiObject?.markDownParserVersion ?: 1,
                ),
                rightText = it.uiObject?.rightText,
                showCloseIcon = it.isDismissible == true, // Determine if the item can be closed
                type = type,
                deeplink = it.uiObject?.deeplink,
                acknowledge = it.acknowledge == true, // Determine if acknowledgment is required
                extraData = it.uiObject?.deeplink,
            )
        }

    // Store the generated list in the AerobarManager for this type
    aerobarManager.itemsByType[type] = aerobars
    // Let the manager publish the updated items
    aerobarManager.postAllItems()
}
