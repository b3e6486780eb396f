/*
 * Holds one city record that Gson fills from JSON, each field bound to its snake_case key through
 * @SerializedName and marked @Expose. Serializable lets the record travel through Java
 * serialization, for example inside a Bundle or Intent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class City : Serializable {
    @SerializedName("id")
    @Expose
    var id = 0

    @SerializedName("country_id")
    @Expose
    var countryId = 0

    @SerializedName("country_name")
    @Expose
    var countryName: String? = null

    /**
     * Latitude and longitude stay strings as received, so callers must parse them before any
     * numeric use.
     */
    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null

    @SerializedName("use_miles")
    @Expose
    var useMiles = 0

    @SerializedName("has_table_finder")
    @Expose
    var hasTableFinder = 0

    @SerializedName("has_videos_tab")
    @Expose
    var hasVideosTab = 0

    @SerializedName("name")
    @Expose
    var name = ""
}
