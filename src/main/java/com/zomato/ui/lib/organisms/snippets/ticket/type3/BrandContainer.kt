/*
 * Maps the optional title and image of a type 3 ticket's brand block from JSON. Both values are
 * exposed through the title and image provider interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider as ImageProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializable so that it can travel inside the Serializable ticket data that holds it.
 */
data class BrandContainer(
    @Expose
    @SerializedName("title") override val titleData: TextData? = null,
    @Expose
    @SerializedName("image") override val imageData: ImageData? = null
) : Serializable, ImageProvider, TitleProvider
