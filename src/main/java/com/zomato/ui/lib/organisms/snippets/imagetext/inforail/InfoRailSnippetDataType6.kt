/*
 * A Gson model for a type-6 info rail. It holds header and footer background layouts, a background
 * colour, a showcase snippet and a list of item snippets. Only the title and subtitle are public,
 * through TitleProvider and SubtitleProvider. The other fields are private and are read nowhere in
 * this class. It is a plain class rather than a data class, so two instances are equal only if
 * they are the same object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class InfoRailSnippetDataType6(
    @SerializedName("header_bg_layout") @Expose private val headerBgLayout: BGLayoutModel? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
    @SerializedName("footer_bg_layout") @Expose private val footerBgLayout: BGLayoutModel? = null,
    @SerializedName("showcase") @Expose private val showcase: SnippetResponseData? = null,
    @SerializedName("items") @Expose private val items: List<SnippetResponseData>? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null
) : Serializable, SnippetItem, TitleProvider, SubtitleProvider
