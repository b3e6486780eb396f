/*
 * Holds an outlet's details as read from JSON, mapping resId, image and gstStatus onto
 * restaurantId, featureImageUrl and gstStatusInfo, with a nested GstStatusInfo. The id, city and
 * address are private, so outside code reaches them only through equals, hashCode and toString.
 * Equality covers all eight stored fields, the nested one through GstStatusInfo.equals.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestaurantInfo(
    @SerializedName("resId")
    @Expose
    private val restaurantId:Int?,
    @SerializedName("cityId")
    @Expose
    private val cityId:Int?,
    @SerializedName("address")
    @Expose
    private val address:String?,
    @SerializedName("name")
    @Expose
    val restaurantName:String?,
    @SerializedName("cuisines")
    @Expose
    val restaurantCuisines:String?,
    @SerializedName("image")
    @Expose
    val featureImageUrl:String?,
    @SerializedName("currencySymbol")
    @Expose
    val currencySymbol:String?,
    @SerializedName("gstStatus")
    @Expose
    val gstStatusInfo:GstStatusInfo?
) {

    /** The outlet's name and cuisines, as the menu screen's header shows them. */
    val title: String? get() = restaurantName
    /**
     * title and subtitle have getters but no backing field, so Gson, which works on fields,
     * neither fills them nor writes them out. Each read returns the current stored name or
     * cuisines.
     */
    val subtitle: String? get() = restaurantCuisines

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestaurantInfo) return false

        if (restaurantId != other.restaurantId) return false
        if (cityId != other.cityId) return false
        if (address != other.address) return false
        if (restaurantName != other.restaurantName) return false
        if (restaurantCuisines != other.restaurantCuisines) return false
        if (featureImageUrl != other.featureImageUrl) return false
        if (currencySymbol != other.currencySymbol) return false
        if (gstStatusInfo != other.gstStatusInfo) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, with null
     * giving 0. Int arithmetic wraps on overflow, so eight string hashes can exceed the Int range
     * without raising an error.
     */
    override fun hashCode(): Int {
        var result = restaurantId.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + restaurantName.hashCode()
        result = 31 * result + restaurantCuisines.hashCode()
        result = 31 * result + featureImageUrl.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        result = 31 * result + gstStatusInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "RestaurantInfo(restaurantId=$restaurantId, cityId=$cityId, address=$address, restaurantName=$restaurantName, restaurantCuisines=$restaurantCuisines, featureImageUrl=$featureImageUrl, currencySymbol=$currencySymbol, gstStatusInfo=$gstStatusInfo)"
    }
}
