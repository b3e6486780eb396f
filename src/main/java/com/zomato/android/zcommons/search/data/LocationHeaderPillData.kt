/*
 * Pairs a right-side location pill with a config block, both parsed from JSON by Gson.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both parts are optional and stay null when absent.
 */
data class LocationHeaderPillData(

    @Expose
    @SerializedName("right_pill_container")
    private val rightPillContainer: LocationPillData? = null,

    @Expose
    @SerializedName("config")
    private val config: LocationHeaderPillDataConfig? = null

) : Serializable
