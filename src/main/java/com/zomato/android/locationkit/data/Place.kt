/*
 * Describes a resolved place with its id, type, name, serviceability flag, subzone, cell and
 * coordinates.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a plain class rather than a data class, Place compares by identity and has no generated copy
 * or toString.
 */
class Place : Serializable {
    @Expose
    @SerializedName("place_id")
    private var placeId: String? = null

    @Expose
    @SerializedName("place_type")
    private var placeType: String? = null

    @Expose
    @SerializedName("place_name")
    private var placeName: String? = null

    /**
     * The primitive default holds when the key is missing or null, so false cannot tell absence
     * apart from an explicit false.
     */
    @Expose
    @SerializedName("o2_serviceablity")
    private var o2Serviceability = false

    /**
     * Likewise 0 stands for both a missing subzone id and an actual zero.
     */
    @Expose
    @SerializedName("delivery_subzone_id")
    private var deliverySubzoneId = 0

    @Expose
    @SerializedName("cell_id")
    private var cellId: String? = null

    /**
     * Boxed Double keeps a missing coordinate null instead of 0.0.
     */
    @Expose
    @SerializedName("latitude")
    private var latitude: Double? = null

    @Expose
    @SerializedName("longitude")
    private var longitude: Double? = null

    /**
     * The empty companion object gives extension functions a Place.Companion to attach to.
     */
    companion object
}
