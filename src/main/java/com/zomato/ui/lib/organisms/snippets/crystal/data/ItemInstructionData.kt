/*
 * Carries one item instruction entry decoded by Gson from optional JSON keys such as item_id,
 * title, left_image, pills and tags. All fields are private, so only this class can read them.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * build through, which leaves absent keys null.
 */
data class ItemInstructionData(
    @SerializedName("item_id") @Expose private val itemId: String? = null,
    @SerializedName("identifier") @Expose private val identifier: String? = null,
    @SerializedName("title") @Expose private val title: TextData2? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData2? = null,
    @SerializedName("left_image") @Expose private val leftImageData: ImageData2? = null,
    @SerializedName("placeholder") @Expose private val placeholder: TextData2? = null,
    @SerializedName("pills") @Expose private val pills: ArrayList<TextData2>? = null,
    @SerializedName("tags") @Expose private val tags: ArrayList<String>? = null,
) : Serializable
