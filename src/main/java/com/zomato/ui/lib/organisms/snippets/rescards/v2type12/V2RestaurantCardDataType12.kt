/*
 * Models a card snippet that Gson decodes from JSON keys such as title, subtitle1,
 * rating_container and bottom_containers. Only titleData and subtitleData are public, as overrides
 * of TitleProvider and SubtitleProvider; the other eleven properties are private.
 * BottomContainerData is reused for four keys: bottom_container, the bottom_containers list,
 * additional_info and info_container.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData

import java.io.Serializable

/**
 * The generated equals and hashCode cover all thirteen constructor properties, private ones
 * included. A change in any nested BottomContainerData, list entry or RatingContainerData
 * therefore changes equality, and list comparison relies on BottomContainerData's hand-written
 * equals.
 */
data class V2RestaurantCardDataType12(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle_button")
    private val subtitleButtonData: ButtonData? = null,
    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    private val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("rating_container")
    private val ratingContainerData: RatingContainerData? = null,
    @Expose
    @SerializedName("bottom_container")
    private val bottomContainerData: BottomContainerData? = null,
    @Expose
    @SerializedName("bottom_containers")
    private val bottomContainerItems: List<BottomContainerData>? = null,
    @Expose
    @SerializedName("top_container")
    private val topContainerData: TopContainerData? = null,
    @Expose
    @SerializedName("bg_media")
    private val bgMedia: Media? = null,
    @Expose
    @SerializedName("nudge_info")
    private val nudgeInfoData: NudgeInfoData? = null,
    @Expose
    @SerializedName("additional_info")
    private val additionalInfoData: BottomContainerData? = null,
    @Expose
    @SerializedName("info_container")
    private val infoContainer: BottomContainerData? = null
) : BaseSnippetData(), SnippetItem, Serializable, TitleProvider, SubtitleProvider
