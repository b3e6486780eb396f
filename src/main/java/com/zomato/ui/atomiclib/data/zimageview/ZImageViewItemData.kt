package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * Only imageURL is required; width and height default to 0 and layoutConfigData to a fresh
 * LayoutConfigData.
 */
data class ZImageViewItemData(
        val widthType: Int?,
        val heightType: Int?,

        val imageURL: String,
        val bgColor: ColorData? = null,
        val bgHex: String? = null,
        val layoutConfigData: LayoutConfigData = LayoutConfigData(),
        val width: Int = 0,
        val height: Int = 0,
        val parentWidthType: Int? = null,
        val cornerRadiusData: CornerRadiusData? = null
)
