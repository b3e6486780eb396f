package com.application.services.partner.order.ui.fragments.customerdelight

import android.widget.ImageView
import com.application.services.uikit.snippet.ImageWithRadioData
import com.application.services.uikit.snippet.SelectionState
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

/**
 * A gift card of the delight page. [contentDescription] (the item's name) is kept as the card's
 * extra data: the selection reads it back as the gift's name (the request's item name and the
 * click events).
 */
internal fun ImageWithRadioData(
    id: String?,
    topImage: ImageData?,
    title: TextData?,
    subtitle: TextData?,
    isSelected: Boolean,
    width: Int,
    layoutConfigData: LayoutConfigData,
    rootLayoutConfigData: LayoutConfigData,
    bgConfigData: BgConfigData,
    contentDescription: String?
): ImageWithRadioData = ImageWithRadioData(
    id = id,
    topImage = topImage,
    title = title,
    subtitle = subtitle,
    isSelected = isSelected,
    bgConfigData = bgConfigData,
    layoutConfigData = layoutConfigData,
    rootLayoutConfigData = rootLayoutConfigData,
    width = width,
    extraData = contentDescription
)

/** The card with a new selection; [selectionStateData] goes along as its payload (the renderer's partial rebind). */
internal fun ImageWithRadioData.copy(
    isSelected: Boolean,
    bgConfigData: BgConfigData,
    selectionStateData: SelectionState
): ImageWithRadioData = copy(isSelected = isSelected, bgConfigData = bgConfigData, payload = selectionStateData)

/** The card's image; a null [bgConfigData] keeps the image's own (it is not applied: [shouldApplyBgConfig]). */
internal fun ImageData.copy(
    shouldApplyBgConfig: Boolean,
    scaleType: ImageView.ScaleType,
    imageResDrawable: Int?,
    imageHeight: Int?,
    bgConfigData: BgConfigData?,
    extraData: Any?
): ImageData = copy(
    shouldApplyBgConfig = shouldApplyBgConfig,
    scaleType = scaleType,
    imageResDrawable = imageResDrawable,
    imageHeight = imageHeight,
    bgConfigData = bgConfigData ?: this.bgConfigData,
    extraData = extraData
)
