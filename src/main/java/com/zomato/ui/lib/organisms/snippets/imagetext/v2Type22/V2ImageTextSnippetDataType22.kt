/*
 * Holds the content of one image-and-text snippet, with Gson mapping JSON keys such as
 * "top_left_tag", "subtitle2" and "tags" onto constructor properties. Properties required by the
 * implemented provider and span interfaces are overrides. The rest are private and are read only
 * through plain getters. Equality, hashing and the string form are written by hand over the same
 * fourteen properties, so two instances built from identical content compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Every constructor parameter defaults to null, so a missing JSON key leaves its property null
 * instead of failing. spanLayoutConfig carries no Gson annotations and is a var, so it can be
 * assigned after construction.
 */
class V2ImageTextSnippetDataType22(
    @SerializedName("icon") @Expose private val iconData: IconData? = null,
    @SerializedName("top_left_tag") @Expose override val tagData: TagSnippetData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose private val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose private val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose private val subtitle5Data: TextData? = null,
    @SerializedName("top_right_toggle_button") @Expose private val toggleButtonData: ToggleButtonData? = null,
    @SerializedName("gradient") @Expose private val gradientData: GradientColorData? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("tags") @Expose private val tags: List<TagSnippetData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    ImageDataProvider,
    Subtitle2DataProvider,
    SpanConfigAware,
    TagDataProvider {

    /**
     * Each getter returns its private property unchanged, including null when the key was absent,
     * and gives callers no way to reassign it.
     */
    fun getIconData() = iconData





    fun getSubtitle3Data() = subtitle3Data

    fun getSubtitle4Data() = subtitle4Data

    fun getSubtitle5Data() = subtitle5Data


    fun getGradientData() = gradientData

    fun getClickAction() = clickAction

    fun getToggleButtonData() = toggleButtonData

    fun getTags() = tags

    /**
     * Compares content property by property rather than identity. The order of checks only decides
     * how soon a mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only this exact type.
        if (other !is V2ImageTextSnippetDataType22) return false

        if (iconData != other.iconData) return false
        if (tagData != other.tagData) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (toggleButtonData != other.toggleButtonData) return false
        if (gradientData != other.gradientData) return false
        if (clickAction != other.clickAction) return false
        if (tags != other.tags) return false
        // spanLayoutConfig is mutable and takes part in both equality and the hash. Reassigning it
        // on an instance already held in a hash-based collection changes which entries it matches.
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    /**
     * Uses the same properties as equals, so equal instances always produce equal hashes.
     */
    override fun hashCode(): Int {
        // A null property contributes 0. When only iconData is set, with hash h, the result is h
        // multiplied by 31 thirteen times. When every property is null, the result is 0.
        var result = iconData?.hashCode() ?: 0
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (toggleButtonData?.hashCode() ?: 0)
        result = 31 * result + (gradientData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all fourteen properties, private ones included, each formatted by its own toString,
     * with null shown as "null".
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType22(iconData=$iconData, tagData=$tagData, imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, subtitle5Data=$subtitle5Data, toggleButtonData=$toggleButtonData, gradientData=$gradientData, clickAction=$clickAction, tags=$tags, spanLayoutConfig=$spanLayoutConfig)"
    }
}
