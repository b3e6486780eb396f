/*
 * Gson-mapped model of the top block of a restaurant card: its title and two subtitles are exposed
 * through the imported Subtitle2DataProvider interface, used here under the alias
 * TitleSubtitleDataProvider, while the background gradient and separator stay private to the
 * object.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider as TitleSubtitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * As a data class, its equality, hashCode and copy cover all five fields, the two private ones
 * included.
 */
data class TopContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("bg_gradient") @Expose private val bgGradient: GradientColorData? = null,
    @SerializedName("separator") @Expose private val separator: SnippetConfigSeparator? = null
) : TitleSubtitleDataProvider, Serializable
