/*
 * Describes the header block of the grouped snippet: a title, a right-side title, a subtitle,
 * background and border colours, a click action and media, each nullable. It connects to tracking
 * through BaseTrackingData, and to title/subtitle and border handling through the two interfaces
 * it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media

/**
 * The subtitle is read from the "subtitle1" key and the right-side title from "right_title"; any
 * missing key leaves the null default.
 */
data class V2ImageTextTopContainer(

    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    val disableImpressionTracking: Boolean = false

) : BaseTrackingData(), TitleSubtitleData, BorderHolder {

    /**
     * Gives the tracking layer the constructor flag; it defaults to false, so impressions are
     * tracked unless a caller passes true.
     */
    override fun disableImpressionTracking(): Boolean = disableImpressionTracking
}
