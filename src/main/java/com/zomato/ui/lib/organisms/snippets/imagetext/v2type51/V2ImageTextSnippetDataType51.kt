/*
 * Holds the data for an image-and-text snippet, filled by Gson from the annotated JSON keys: a
 * title, subtitle, image, prefix icon, list of tags, click action and button. It also carries in
 * dummyData a nested instance of its own type, which has no JSON key. equals, hashCode and
 * toString each cover every field, including dummyData. As a result, each of them recurses down a
 * chain of nested instances.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class V2ImageTextSnippetDataType51(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose @SerializedName("prefix_icon")
    val prefixIcon: IconData? = null,

    @Expose @SerializedName("tags")
    val tags: List<TagSnippetData>? = null,

    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose @SerializedName("button")
    val button: ButtonData? = null,

    val dummyData: V2ImageTextSnippetDataType51? = null,

    ) : BaseSnippetData(), TitleSubtitleData, ImageDataProvider, SnippetItem, AnimatableItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType51) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (prefixIcon != other.prefixIcon) return false
        // List equality compares elements one by one in order, so the same tags in a different
        // order make the two objects unequal.
        if (tags != other.tags) return false
        if (clickAction != other.clickAction) return false
        if (button != other.button) return false
        if (dummyData != other.dummyData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (prefixIcon?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        // Recurses into the nested instance. With only titleData set, whose hash is h, the result
        // is h multiplied by 31 seven times, wrapping on Int overflow.
        result = 31 * result + (dummyData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V2ImageTextSnippetDataType51(titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "imageData=$imageData, " +
                "prefixIcon=$prefixIcon, " +
                "tags=$tags, " +
                "clickAction=$clickAction, " +
                "button=$button, " +
                "dummyData=$dummyData)"
    }

}
