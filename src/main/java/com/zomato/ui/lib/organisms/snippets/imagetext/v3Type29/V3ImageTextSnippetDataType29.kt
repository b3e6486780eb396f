/*
 * Gson model for a type-29 image-text snippet. The outer item holds a background colour, id, title
 * and right icon, plus a top container (icon, image, texts, corner radius, colour) and a bottom
 * container with up to two buttons. Every property is nullable and defaults to null, so any JSON
 * key may be absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

import java.io.Serializable

data class V3ImageTextSnippetDataType29(
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    val rvItemData: SnippetItem? = null
) : BaseSnippetData(), Identifiable, SnippetItem, AnimatableItem, TitleProvider {

    /**
     * Its "right_icon" key maps to topRightIcon, kept apart from the outer rightIcon.
     */
    data class TopContainer(
        @SerializedName("icon") @Expose val icon: IconData? = null,
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("right_icon") @Expose val topRightIcon: IconData? = null,
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
        @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    ) : TitleSubtitleData, IntegerProvider {
        /**
         * Returns cornerRadius as the provided integer, which is null when the key is missing.
         */
        override fun getInteger() = cornerRadius
    }

    /**
     * button and button2 are independent, so either one, both or neither may be set.
     */
    data class BottomContainer(
        @SerializedName("button") @Expose val button: ButtonData? = null,
        @SerializedName("button2") @Expose val button2: ButtonData? = null
    ) : Serializable
}
