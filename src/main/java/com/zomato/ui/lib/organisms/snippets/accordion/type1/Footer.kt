/*
 * Holds the accordion footer parsed by Gson: left and main images, a title, a subtitle and a
 * button.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Only subtitle1 can be read from outside; the private fields are still set by Gson through
 * reflection and still count in equals, hashCode and toString.
 */
data class Footer(
    @Expose
    @SerializedName("left_image")
    private var leftImage: ImageData2? = null,
    @Expose @SerializedName("image") private var image: ImageData2? = null,
    @Expose @SerializedName("title") private var title: TextData2? = null,
    @Expose @SerializedName("subtitle1") var subtitle1: TextData2? = null,
	@Expose @SerializedName("button") private var buttonData: ButtonData? = null
) : Serializable
