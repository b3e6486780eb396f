/*
 * Models a point of interest as received from JSON, mapping each snake_case key to a private
 * property through @SerializedName and @Expose. The optional polygon_coordinates and subpremises
 * lists carry nested Coordinate and Subpremise objects, so the whole tree is read and written by
 * one Gson pass. Implementing Serializable lets an instance travel inside Java serialization, but
 * writing it succeeds only if every non-null nested object (Coordinate, Subpremise, IconData) is
 * serializable too.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use; a missing "is_hidden" key therefore leaves isHidden at false, while every other missing key
 * leaves its property null.
 */
data class POIData(
        @Expose
        @SerializedName("id")
        private val id: Int? = null,
        @Expose
        @SerializedName("name")
        private val name: String? = null,
        @Expose
        @SerializedName("heuristics")
        private val heuristics: String? = null,
        @Expose
        @SerializedName("polygon_coordinates")
        private val polygon: ArrayList<Coordinate>? = null,
        @Expose
        @SerializedName("latitude")
        private val latitude: Double? = null,
        @Expose
        @SerializedName("longitude")
        private val longitude: Double? = null,
        @Expose
        @SerializedName("is_selected")
        private val isSelected: Boolean? = null,
        @Expose
        @SerializedName("is_expanded")
        private val isExpanded: Boolean? = null,
        @Expose
        @SerializedName("is_hidden")
        private val isHidden: Boolean? = false,
        @Expose
        @SerializedName("subpremises")
        private val subpremises: ArrayList<Subpremise>? = null,
        @Expose
        @SerializedName("icon")
        private var icon: IconData? = null,
        @Expose
        @SerializedName("distance_text")
        private var distanceText: String? = null,
        @Expose
        @SerializedName("entity_title")
        private var entityTitle: String? = null,
        @Expose
        @SerializedName("entity_subtitle")
        private var enititySubtitle: String? = null,
        @Expose
        @SerializedName("poi_status")
        private var poiStatus: String? = null
) : Serializable
