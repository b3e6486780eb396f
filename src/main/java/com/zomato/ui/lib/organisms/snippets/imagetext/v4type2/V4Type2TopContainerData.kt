/*
 * Describes the optional top banner of a V4ImageTextSnippetDataType2, parsed by Gson from the
 * title and bg_gradient keys. When present, the snippet shows the banner over that gradient;
 * otherwise it hides it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class V4Type2TopContainerData(
        @field:Expose
        @field:SerializedName("title") override val titleData: TextData2? = null,
        @field:Expose
        @field:SerializedName("bg_gradient") val bgGradientColorData: GradientColorData? = null) : Serializable, TitleProvider
