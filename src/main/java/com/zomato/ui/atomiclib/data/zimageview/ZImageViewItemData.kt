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
) {
    /**
     * An image item sized as a layout: layoutWidth/layoutHeight are its layout params (e.g.
     * WRAP_CONTENT), maxWidth x resizeHeight the size it is drawn at, containerWidth its parent's
     * width type.
     */
    constructor(
        layoutWidth: Int?,
        layoutHeight: Int?,
        imageUrl: String,
        bgColor: ColorData? = null,
        layoutConfig: LayoutConfigData = LayoutConfigData(),
        maxWidth: Int = 0,
        resizeHeight: Int = 0,
        containerWidth: Int? = null
    ) : this(
        widthType = layoutWidth,
        heightType = layoutHeight,
        imageURL = imageUrl,
        bgColor = bgColor,
        layoutConfigData = layoutConfig,
        width = maxWidth,
        height = resizeHeight,
        parentWidthType = containerWidth
    )
}
