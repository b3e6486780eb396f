/*
 * Payload for bg_layout_type_3: an image, a pre-title, a title, a top tag and an action button,
 * each optional and null when absent from the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainerItem

/**
 * Extends HeaderFooterUtilsData so BGLayoutDeserializer can return it as a model's layout data.
 */
data class BGLayoutType3Data(
    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,
    @Expose
    @SerializedName("pre_title")
    val preTitle: TextData2? = null,
    @Expose
    @SerializedName("title")
    val title: TextData2? = null,
    @Expose
    @SerializedName("top_tag")
    val topTag: ImageTagBottomContainerItem? = null,
    @Expose
    @SerializedName("action_button")
    val actionButton: ButtonData? = null,
) : HeaderFooterUtilsData()
