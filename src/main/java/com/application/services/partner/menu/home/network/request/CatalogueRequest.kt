package com.application.services.partner.menu.home.network.request

import com.application.services.partner.menu.home.network.model.PortionSize
import com.application.services.partner.menu.home.network.model.Property
import com.application.services.partner.menu.home.network.model.ServingNutritionInfoRequestData
import com.application.services.partner.menu.home.network.model.TaxGroups
import com.application.services.partner.menu.home.network.model.Variant
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The catalogue item as sent when an item is created or updated. The editor fills it field by
 * field; the tag and info lists start empty so rows can be added to them.
 */
class CatalogueRequest {
    @Expose
    @SerializedName("catalogueId")
    var catalogueId: String? = null

    @Expose
    @SerializedName("newItemId")
    var newItemId: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("dishInfo")
    var dishInfo: String? = null

    @Expose
    @SerializedName("media")
    var media: List<UpdatedMediaRequest>? = null

    @Expose
    @SerializedName("tags")
    var tags: MutableList<String>? = ArrayList()

    @Expose
    @SerializedName("meatTypes")
    var meatTags: MutableList<String>? = ArrayList()

    @Expose
    @SerializedName("properties")
    var properties: List<Property>? = null

    @Expose
    @SerializedName("variants")
    var variants: List<Variant>? = null

    @Expose
    @SerializedName("taxGroups")
    var taxGroups: List<TaxGroups>? = null

    @Expose
    @SerializedName("preparationTimeSlug")
    var prepTime: String? = null

    @Expose
    @SerializedName("servingInfoSlug")
    var servingInfo: String? = null

    @Expose
    @SerializedName("portionSize")
    var portionSize: PortionSize? = null

    @Expose
    @SerializedName("servingInfoList")
    var servingInfoList: MutableList<ServingNutritionInfoRequestData?>? = ArrayList()

    @Expose
    @SerializedName("nutritionInfoList")
    var nutritionInfoList: MutableList<ServingNutritionInfoRequestData?>? = ArrayList()

    /** The item's service role, main image, category and spice level, as the photo review update sends them. */
    @Expose
    @SerializedName("serviceRole")
    var serviceType: String? = null

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @Expose
    @SerializedName("category")
    var category: String? = null

    @Expose
    @SerializedName("spiceLevel")
    var spiceLevel: String? = null
}
