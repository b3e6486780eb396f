/*
 * Bottom section data: six optional texts read from the JSON keys title1 to title3 and subtitle1
 * to subtitle3. The subtitle1 key maps to the property subtitleData.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

@Suppress("unused")
data class MultilineType7BottomContainer(
    @Expose @SerializedName("title1") var title1Data: TextData2? = null,
    @Expose @SerializedName("title2") var title2Data: TextData2? = null,
    @Expose @SerializedName("title3") var title3Data: TextData2? = null,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData2? = null
) : Serializable
