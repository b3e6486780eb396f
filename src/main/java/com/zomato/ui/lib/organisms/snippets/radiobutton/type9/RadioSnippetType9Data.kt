/*
 * Describes one radio option parsed from JSON by Gson: title, two subtitles, default selection,
 * click action, colours, tag, left image and inactive flag. parentId has no serialized name and is
 * set in code, either directly or through the text property. equals, hashCode and toString are
 * written out over the same twelve properties. Two distinct instances are therefore equal only
 * when every property matches, including the private ones.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
class RadioSnippetType9Data(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("title") @Expose override var titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2") @Expose private val subtitle2Data: TextData2? = null,
    @SerializedName("default_selected") @Expose var isDefaultSelected: Boolean? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("tag") @Expose var tag: TagSnippetData? = null,
    @SerializedName("left_image") @Expose private val leftImage: ImageData2? = null,
    var parentId: String? = null,
    @SerializedName("is_inactive") @Expose var isInActive: Boolean? = false
    ) : BaseSnippetData(), Identifiable, SnippetItem, AnimatableItem, TitleProvider,
    SubtitleProvider, BackgroundColorProvider, TextHolder {

        companion object {}

    /**
     * Includes the private fields, so logs show the full parsed content.
     */
    override fun toString(): String {
        return "RadioSnippetType9Data(id=$id, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, isDefaultSelected=$isDefaultSelected, clickAction=$clickAction, bgColor=$bgColor, borderColor=$borderColor, tag=$tag, leftImage=$leftImage, parentId=$parentId, isInActive=$isInActive)"
    }

    /**
     * Combines exactly the properties that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        // Null properties add 0. With every property null and isInActive left false, each step
        // keeps 0 until the last one adds false's hash of 1237, giving 1237.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (isDefaultSelected?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        return result
    }

        /**
         * Checks identity, then type, then each property in declaration order, returning false at
         * the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any other type, including null, is never equal.
            if (other !is RadioSnippetType9Data) return false

            if (id != other.id) return false
            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            if (subtitle2Data != other.subtitle2Data) return false
            if (isDefaultSelected != other.isDefaultSelected) return false
            if (clickAction != other.clickAction) return false
            if (bgColor != other.bgColor) return false
            if (borderColor != other.borderColor) return false
            if (tag != other.tag) return false
            if (leftImage != other.leftImage) return false
            if (parentId != other.parentId) return false
            if (isInActive != other.isInActive) return false

            return true
        }

        /**
         * Aliases parentId, so a TextHolder consumer that reads or writes text works on parentId.
         */
        override var text: String?
            get() = parentId
            set(value) {
                parentId = value
            }
}
