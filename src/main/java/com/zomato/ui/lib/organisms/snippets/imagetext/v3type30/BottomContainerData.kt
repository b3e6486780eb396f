/*
 * Models a bottom strip with an optional background colour and title, read from the JSON keys
 * bg_color and title; titleData also fulfils TitleProvider, so code that reads titles generically
 * can use it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BottomContainerData(
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null
) : Serializable, TitleProvider
