/*
 * Describes the lower part of an order history type 2 card as Gson-mapped JSON: up to five
 * subtitles with their icons, buttons, two rating containers, a separator, a gradient, a tag, a
 * header and a FooterData footer. titleData and subtitleData fulfil TitleSubtitleData, so code
 * written against that interface can read the title and first subtitle without knowing this class.
 * Every field is optional and null by default.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.RoundedButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The JSON key subtitle1 fills subtitleData, while subtitle2 to subtitle5 keep their numbers in
 * their names, and ratingContainer and ratingContainerV2 share one type but come from separate
 * keys. The three body properties sit outside the constructor, so equals, hashCode, copy and
 * toString ignore them, though Gson still sets them by reflection.
 */
data class OrderHistorySnippetType2BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("buttons") val buttons: List<RoundedButtonData>? = null,
    @Expose @SerializedName("rating_container") val ratingContainer: OrderHistoryType2RatingContainer? = null,
    @Expose @SerializedName("rating_container_v2") val ratingContainerV2: OrderHistoryType2RatingContainer? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("subtitle4") val subTitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle4_icon") val subtitle4IconData: IconData? = null,
    @Expose @SerializedName("subtitle2_prefix_icon") val subtitle2PrefixIconData: IconData? = null,
    @Expose @SerializedName("tag") val tag: TagSnippetData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("footer_data") val footerData: FooterData? = null
) : TitleSubtitleData, Serializable {

    /** The divider drawn above the fourth subtitle (its type "dashed" draws it dashed); null for a plain one. */
    @Expose @SerializedName("subtitle4_top_divider") val subtitle4TopDivider: SnippetConfigSeparator? = null

    /** The header text shown at the bottom of the card; null hides the bottom container. */
    @Expose @SerializedName("header") val header: TextData? = null

    /** The icon beside the header. */
    @Expose @SerializedName("header_icon") val headerIcon: IconData? = null
}
