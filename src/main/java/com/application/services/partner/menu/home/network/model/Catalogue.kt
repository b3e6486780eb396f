/*
 * Models, for Gson, a catalogue item as the partner menu API returns it: names, prices, stock and
 * hold state, tax and charge lists, variants, properties, nutrition data, tags and attached media.
 * Each field carries @Expose and a @SerializedName key, and several Kotlin names differ from their
 * keys, such as catalogueId to id, resId to restaurantId, autoTurnOnTime to availableBy, editable
 * to isEditable and url to imageUrl. The nested Media type holds one image entry, and its
 * copyWithOrder builds a reordered copy without touching the source. Both types implement
 * Serializable, so non-null nested values must be serializable too for Java serialization to
 * succeed.
 */
package com.application.services.partner.menu.home.network.model

import com.application.services.partner.data.model.GuidelineImage
import com.application.services.partner.menu.home.network.response.ItemPriorityTagData
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Catalogue(
    @Expose
    @SerializedName("catalogueId")
    val id: String? = null,
    @Expose
    @SerializedName("resId")
    val restaurantId: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("hasProperties")
    val hasProperties: Boolean? = null,
    @Expose
    @SerializedName("onHoldStatus")
    val onHoldStatus: Int? = 0,
    @Expose
    @SerializedName("onHoldComments")
    val onHoldComments: List<String>? = null,
    @Expose
    @SerializedName("inStock")
    val inStock: Boolean? = false,
    @Expose
    @SerializedName("serviceRole")
    val serviceRole: String? = null,
    @Expose
    @SerializedName("taxGroups")
    val taxGroups: List<TaxGroups>? = null,
    @Expose
    @SerializedName("charges")
    val charges: List<Charge2>? = null,
    @Expose
    @SerializedName("autoTurnOnTime")
    val availableBy: String? = null,
    @Expose
    @SerializedName("minPrice")
    val minPrice: Double? = null,
    @Expose
    @SerializedName("displayPrice")
    val displayPrice: String? = null,
    @Expose
    @SerializedName("imageHash")
    val imageHash: String? = null,
    @Expose
    @SerializedName("properties")
    val properties: List<Property>? = null,
    @Expose
    @SerializedName("variants")
    val variants: List<Variant>? = null,
    @Expose
    @SerializedName("tags")
    val tags: List<String>? = null,
    @Expose
    @SerializedName("editable")
    val isEditable: Boolean? = null,
    @Expose
    @SerializedName("media")
    val media: List<Media>? = null,
    @Expose
    @SerializedName("servingInfoList")
    val servingInfoList: List<ServingNutritionInfoItem>? = null,
    @Expose
    @SerializedName("nutritionInfoList")
    val nutritionInfoList: List<ServingNutritionInfoItem>? = null,
    @Expose
    @SerializedName("preparationTimeSlug")
    val preparationTimeSlug: String? = null,
    @Expose
    @SerializedName("servingInfoSlug")
    val servingInfoSlug: String? = null,
    @Expose
    @SerializedName("portionSize")
    val portionSize: PortionSize? = null,
    @Expose
    @SerializedName("meatTypes")
    val meatTypes: List<String>? = null,
    @Expose
    @SerializedName("filters")
    val filters: Map<String, Boolean>? = null,
    @Expose
    @SerializedName("itemPriorityTagSelectionData")
    val itemPriorityTagSelectionData: Map<String, ItemPriorityTagData>? = null,
    @Expose
    @SerializedName("tagsComponentList")
    val tagsComponentList: List<ZMTagConfig>? = null,
    @Expose
    @SerializedName("infoMessages")
    val infoMessages: List<ZMTextConfig>? = null,
    @Expose
    @SerializedName("specialTags")
    val specialTags: List<String>? = null
) : Serializable{

    /** The price text the menu rows show (the item rows keep it as their barcode). */
    fun getBarcode(): String? = displayPrice

    /** The item's category and spice level, as the photo review update sends them back. */
    @Expose
    @SerializedName("category")
    val category: String? = null

    // category and spiceLevel sit in the class body, not the constructor, so equals, hashCode,
    // toString and the componentN functions ignore them, and copy() resets them to null. Gson
    // still fills them by reflection from the category and spiceLevel keys.
    @Expose
    @SerializedName("spiceLevel")
    val spiceLevel: String? = null

    // Every property is a val, so changing the nullable order of an entry means building a new
    // instance, which copyWithOrder does.
    data class Media(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("mediaId")
        val mediaId: String? = null,
        @Expose
        @SerializedName("order")
        val order: Int? = null,
        @Expose
        @SerializedName("mediaType")
        val mediaType: String? = null,
        @Expose
        @SerializedName("onHoldStatus")
        val onHoldStatus: Int? = null,
        @Expose
        @SerializedName("comment")
        val comment: String? = null,
        @Expose
        @SerializedName("url")
        val imageUrl: String? = null,
        @Expose
        @SerializedName("thumbUrl")
        val thumbUrl: String? = null,
        @Expose
        @SerializedName(value = "imageGuidelines")
        val imageGuidelines: List<GuidelineImage>? = null,
        @Expose
        @SerializedName("mediaGalleryId")
        val mediaGalleryId: String? = null,
        @Expose
        @SerializedName("fileName")
        val fileName: String? = null,
        @Expose
        @SerializedName("fileDirectory")
        val fileDirectory: String? = null,
        @Expose
        @SerializedName("source")
        val source: String? = null,
        @Expose
        @SerializedName("usageType")
        val usageType: String? = null,
        @Expose
        @SerializedName("uploaderUserId")
        val uploaderUserId: String? = null,
        @Expose
        @SerializedName("uploaderUserName")
        val uploaderUserName: String? = null
    ) : Serializable {

        // @JvmStatic lets Java callers use Media.copyWithOrder directly instead of going through
        // Media.Companion.
        companion object {
            // Copies the given media with only its order replaced.
            @JvmStatic
            fun copyWithOrder(media: Media,newOrder: Int?) : Media{
                // Every other property is passed through by reference, so the copy shares the same
                // imageGuidelines list, and the result equals media.copy(order = newOrder). For
                // example, a media with order 3 copied with newOrder 1 differs only in order, and
                // a null newOrder leaves the copy with no position.
                return Media(
                    id = media.id,
                    mediaId = media.mediaId,
                    order = newOrder,
                    mediaType = media.mediaType,
                    onHoldStatus = media.onHoldStatus,
                    comment = media.comment,
                    imageUrl = media.imageUrl,
                    thumbUrl = media.thumbUrl,
                    imageGuidelines = media.imageGuidelines,
                    mediaGalleryId = media.mediaGalleryId,
                    fileName = media.fileName,
                    fileDirectory = media.fileDirectory,
                    source = media.source,
                    usageType = media.usageType,
                    uploaderUserId = media.uploaderUserId,
                    uploaderUserName = media.uploaderUserName
                )
            }
        }

    }
}
