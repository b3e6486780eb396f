/*
 * Gson model of a stepper item with text labels, an action, a price, an image, a tag and optional
 * bottom text.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The defaults on bottomText and shouldHideImageBorder apply only to Kotlin constructor calls;
 * Gson can build this class without running its constructor, so a missing key may still leave
 * shouldHideImageBorder null.
 */
data class StepperV2Data(
    @SerializedName("labels") @Expose val labels: List<TextData2>?,
    @SerializedName("action") @Expose val action: ChatAction?,
    @SerializedName("price") @Expose val price: TextData2?,
    @SerializedName("image") @Expose val image: ImageData2?,
    @SerializedName("tag") @Expose val tag: TagSnippetData?,
    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData2? = null,
    @SerializedName("should_hide_image_border")
    @Expose
    val shouldHideImageBorder: Boolean? = true
): Serializable
