package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderExtraMessage
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData

/**
 * An instruction row of the order message sheet built from the dish's image assets as mapped
 * (an asset that maps to no image gives a null entry): the row keeps the images there are.
 */
internal fun OrderExtraMessage(
    headerTextData: TextData?,
    message: CharSequence?,
    isImportant: Boolean,
    dishName: CharSequence? = null,
    instructionImages: List<ImageData?>?,
    bgConfigData: BgConfigData
): OrderExtraMessage = OrderExtraMessage(
    headerTextData = headerTextData,
    message = message,
    isImportant = isImportant,
    dishName = dishName,
    instructionImages = instructionImages?.filterNotNull(),
    bgConfigData = bgConfigData
)
