/*
 * Gson-mapped, serializable payload for an overlay placed over the type-20 snippet card, pairing
 * an optional image with an optional title, and V2ImageTextSnippetType20View shows each part only
 * when it is present.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OverlayContainerData(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null
) : Serializable, ImageDataProvider, TitleProvider
