/*
 * Describes one entry of the options list in TooltipDataType1: a title, subtitle, image, click
 * action and selection config.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Gson matches fields by JSON key, so constructor order does not matter to it, but positional
 * Kotlin calls must pass the subtitle after the click action. Title, subtitle and image fulfil
 * TitleSubtitleData and ImageDataProvider.
 */
data class TooltipType1ItemData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("selection_config") @Expose val selectionConfig: ToolTipSelectionConfig? = null
) : BaseTrackingData(), ImageDataProvider, TitleSubtitleData
