/*
 * Holds a latitude and longitude pair as nullable doubles, parsed by Gson from the matching JSON
 * keys.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Coordinate(@SerializedName("latitude") @Expose private val latitude: Double? = null,
                      @SerializedName("longitude") @Expose private val longitude: Double? = null) : Serializable
