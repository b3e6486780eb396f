/*
 * Serves as the root JSON payload of the type-16 restaurant card, mapping keys such as
 * top_container and rating_container onto the container types. It is a SnippetItem so it can sit
 * in a snippet list, and it is Java-Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.utils.NudgeInfoData
import java.io.Serializable

/**
 * Three fields share TitleContainerData, so the title, subtitle and info rows have the same shape.
 * Every field defaults to null.
 */
data class V2RestaurantCardDataType16(
    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null,
    @SerializedName("title_container")
    @Expose
    val titleContainerData: TitleContainerData? = null,
    @SerializedName("subtitle_container")
    @Expose
    val subtitleContainerData: TitleContainerData? = null,
    @SerializedName("info_container")
    @Expose
    val infoContainerData: TitleContainerData? = null,
    @SerializedName("rating_container")
    @Expose
    val ratingContainerData: RatingContainerData? = null,
    @SerializedName("nudge_info")
    @Expose
    val nudgeInfoData: NudgeInfoData? = null,
) : BaseSnippetData(), SnippetItem, Serializable
