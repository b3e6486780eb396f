/*
 * Maps the card's top row from JSON (a prefix image, a title and an optional click action) and
 * also carries the resolved image and text that the ImageTextData2 interface exposes for
 * rendering.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.zdatainterfaces.ImageTextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TopContainerData(
    @SerializedName("prefix_image")
    @Expose
    val imageData: ImageData2?,

    @SerializedName("title")
    @Expose
    private val titleData: TextData2?,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    override val zImageData: ResolvedImageData?,
    override val zTitleData: TextData3?
) : BaseTrackingData(), ImageTextData2
