/*
 * Holds the background colour and title for the bottom container of ZV3ImageTextSnippetDataType42,
 * with each field read by Gson from its JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Implementing TitleProvider lets shared code read titleData without knowing this type.
 */
data class BottomContainerData(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null
) : Serializable,
    TitleProvider
