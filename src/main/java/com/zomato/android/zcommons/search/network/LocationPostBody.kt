/*
 * Describes a location as a set of optional string identifiers and names, built so Gson can turn
 * it into JSON whose keys are the snake_case names given by each @SerializedName, while @Expose
 * marks every property for inclusion when the Gson instance only writes exposed fields.
 */
package com.zomato.android.zcommons.search.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers pass only the fields they know, and with Gson's
 * default settings the null ones are left out of the JSON.
 */
data class LocationPostBody(
        @SerializedName("entity_type")
        @Expose
        val entityType: String? = null,

        @SerializedName("entity_id")
        @Expose
        val entityId: String? = null,

        @SerializedName("place_type")
        @Expose
        val placeType: String? = null,

        @SerializedName("place_id")
        @Expose
        val placeID: String? = null,

        @SerializedName("place_name")
        @Expose
        val placeName: String? = null,

        @SerializedName("cell_id")
        @Expose
        val cellID: String? = null,

        @SerializedName("city_id")
        @Expose
        val cityId: String? = null,

        @SerializedName("address_id")
        @Expose
        val addressId: String? = null,

        @SerializedName("current_poi_id")
        @Expose
        val currentPoiId: String? = null,

        @SerializedName("current_poi_name")
        @Expose
        val currentPoiName: String? = null,

        @SerializedName("poi_status")
        @Expose
        val poiStatus: String? = null
)
