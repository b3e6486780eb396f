package com.application.services.partner.order.ui.fragments.customerdelight

import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

/*
 * The "more items" list of the delight page (curateMoreItemListPageCoroutine) builds its rows with
 * the older argument names; these builders take those names and fill the models' current fields.
 */

/**
 * A recommended item row: its title and subtitle, the item image before them, selectable unless
 * [isDisabled]; [buttonId] (the title text) is kept as its extra data. [isMoreItemsLayout] is taken
 * in the caller's form (the row has one layout).
 */
internal fun TextWithRightRadioModel(
    id: String?,
    title: TextData?,
    subtitle: TextData?,
    isSelected: Boolean,
    buttonId: String?,
    isDisabled: Boolean,
    layoutConfigData: LayoutConfigData,
    itemImageData: ImageData?,
    @Suppress("UNUSED_PARAMETER") isMoreItemsLayout: Boolean
): TextWithRightRadioModel = TextWithRightRadioModel(
    id = id,
    title = title,
    subTitle = subtitle,
    isSelected = isSelected,
    extraData = buttonId,
    isEnabled = !isDisabled,
    layoutConfigData = layoutConfigData,
    leftImage = itemImageData
)

/** A separator line [separatorHeight] px high, laid out by [layoutConfigData]. */
internal fun LineSeparatorData(separatorHeight: Int, layoutConfigData: LayoutConfigData): LineSeparatorData =
    LineSeparatorData(layoutConfigData = layoutConfigData.apply { height = separatorHeight })
