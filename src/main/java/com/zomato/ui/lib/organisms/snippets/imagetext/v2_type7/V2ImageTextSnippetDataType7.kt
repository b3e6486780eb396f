/*
 * Holds one image-text snippet as parsed from JSON by Gson. Each @SerializedName key maps to one
 * nullable property, except bgCircle, which is declared with a default of false. spanLayoutConfig
 * has no Gson annotations. The class exposes its title, image, tag and span config through the
 * provider interfaces it implements, and ZV2ImageTextSnippetDataType7.fromNetworkData turns it
 * into the resolved model. equals, hashCode and toString are written by hand over the same nine
 * properties, so a new property must be added to all three.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * The data class for v2_image_text_snippet_type_7
 * @property titleData watch TextData2 for more info
 * @property subtitleData watch TextData2 for more info
 * @property imageData watch ImageData2 for more info
 * @property iconData watch IconData for more info
 * @property tagData watch TagSnippetData for more info
 * @property actionItemData if a click can take place on any part of the widget
 * @property bgCircle if background needs to be a circle
 * @property spanLayoutConfig The span config
 */

class V2ImageTextSnippetDataType7(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData2? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("tag")
    @Expose
    override val tagData: TagSnippetData? = null,
    @SerializedName("badge")
    @Expose
    val badge: BadgeData? = null,
    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null,
    @SerializedName("bg_circle")
    @Expose
    val bgCircle : Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), ImageDataProvider, TitleProvider, TagDataProvider, SnippetItem, AnimatableItem,
    SpanConfigAware {

    /**
     * Two instances are equal only when each of the nine constructor properties matches by its own
     * equals. Any state held by BaseSnippetData is not compared. Because spanLayoutConfig is a
     * var, changing it after the object is put in a hash-based collection changes both its
     * equality and its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType7) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (iconData != other.iconData) return false
        if (tagData != other.tagData) return false
        if (badge != other.badge) return false
        if (actionItemData != other.actionItemData) return false
        if (bgCircle != other.bgCircle) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    /**
     * Folds the same nine properties in the same order with the usual multiply-by-31 scheme,
     * counting null as 0, so equal objects give equal hashes. For a default instance every step
     * before bgCircle yields 0, bgCircle adds 1237, and the last step gives 31 * 1237 = 38347.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (actionItemData?.hashCode() ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
        result = 31 * result + (if (bgCircle) 1231 else 1237)
        result = 31 * result + (spanLayoutConfig?.hashCode()?: 0)
        return result
    }

    /**
     * Lists the fields in constructor order, and nested values print through their own toString.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType7(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "imageData=$imageData, " +
                "iconData=$iconData, " +
                "tagData=$tagData, " +
                "badge=$badge, " +
                "actionItemData=$actionItemData, " +
                "bgCircle=$bgCircle, " +
                "spanLayoutConfig=$spanLayoutConfig)"
    }

}
