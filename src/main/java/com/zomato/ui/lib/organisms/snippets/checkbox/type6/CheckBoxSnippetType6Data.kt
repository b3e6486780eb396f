/*
 * Holds one checkbox snippet parsed from JSON. Gson maps each @Expose/@SerializedName property to
 * its JSON key. bgColor and spanLayoutConfig carry no Gson annotations and are read and written
 * through the BackgroundColorProvider and SpanConfigAware overrides. equals, hashCode and toString
 * cover all thirteen constructor properties, and the mutable ones (isChecked, isSaved, bgColor,
 * spanLayoutConfig) affect them as soon as they change.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.TapType
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonConfig
import java.io.Serializable

/**
 * Every property defaults to null, so a JSON object with missing keys still builds an instance.
 * isSaved is private and is read only by equals, hashCode and toString below.
 */
class CheckBoxSnippetType6Data(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData2? = null,
    @Expose @SerializedName("images") val images: List<ImageData2>? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    @Expose @SerializedName("gradient") val bgGradientColorData: GradientColorData? = null,
    @Expose @SerializedName("config") val config: SocialButtonConfig? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("is_saved") private var isSaved: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), Serializable, Identifiable, TapType, AnimatableItem, BackgroundColorProvider,
    SpanConfigAware, SnippetItem {

    /**
     * Checks run from cheapest to field by field and stop at the first difference. Nulls are
     * compared with Kotlin's null-safe !=, and images is compared element by element through List
     * equality. Two items that are equal stop being equal once one of them toggles isChecked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBoxSnippetType6Data) return false
        if (id != other.id) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (leftImageData != other.leftImageData) return false
        if (images != other.images) return false
        if (checkBoxData != other.checkBoxData) return false
        if (bgGradientColorData != other.bgGradientColorData) return false
        if (config != other.config) return false
        if (isChecked != other.isChecked) return false
        if (isSaved != other.isSaved) return false
        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, or 0 for
     * null. For example, if only id is set, the result is id.hashCode() times 31 twelve times,
     * wrapping on Int overflow. The result changes whenever a mutable property changes, so keep
     * that in mind before storing instances in hash-based collections.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (leftImageData?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (checkBoxData?.hashCode() ?: 0)
        result = 31 * result + (bgGradientColorData?.hashCode() ?: 0)
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + (isChecked?.hashCode() ?: 0)
        result = 31 * result + (isSaved?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the private isSaved, so logs show the full parsed state.
     */
    override fun toString(): String {
        return "CheckBoxSnippetType6Data(id=$id, titleData=$titleData, subtitleData=$subtitleData, leftImageData=$leftImageData, images=$images, checkBoxData=$checkBoxData, bgGradientColorData=$bgGradientColorData, config=$config, isChecked=$isChecked, isSaved=$isSaved, clickAction=$clickAction, bgColor=$bgColor, spanLayoutConfig=$spanLayoutConfig)"
    }

    /**
     * The qualified super call selects SpanConfigAware's implementation, so the result is whatever
     * that default computes from spanCount.
     */
    override fun adjustForSpan(spanCount: Int): Int {
        return super<SpanConfigAware>.adjustForSpan(spanCount)
    }
}
