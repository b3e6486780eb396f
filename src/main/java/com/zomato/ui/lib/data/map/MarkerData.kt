/*
 * Carries one map marker that Gson parses: its coordinates, an optional circle, icon, tag, info
 * title and image, a type, a flag for leaving it out of zoom, and an optional path of Location
 * points. All eleven properties are private and Gson fills them by reflection. Equality, hashing
 * and toString each cover all eleven fields in the same order, so two markers built from the same
 * JSON compare equal.
 */
package com.zomato.ui.lib.data.map

import android.location.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and fields absent
 * from the JSON keep these defaults. The JSON key distance_covered lands in aerialPathCovered, and
 * path lands in pathResponse.
 */
class MarkerData(
        @Expose @SerializedName(value = "longitude") private var longitude: Double? = null,
        @Expose @SerializedName(value = "latitude") private var latitude: Double? = null,
        @Expose @SerializedName(value = "distance_covered") private var aerialPathCovered: Double? = null,
        @Expose @SerializedName(value = "circle") private val circle: MarkerCircleData? = null,
        @Expose @SerializedName(value = "marker_icon") private var markerIcon: MarkerIconData? = null,
        @Expose @SerializedName(value = "tag") private val tag: TagSnippetData? = null,
        @Expose @SerializedName(value = "info_title") private val infoTitle: TextData2? = null,
        @Expose @SerializedName(value = "icon") private val icon: ImageData2? = null,
        @Expose @SerializedName(value = "type") private val type: MarkerType? = null,
        @Expose @SerializedName(value = "should_exclude_in_zoom") private val shouldExcludeInZoom: Boolean = false,
        @Expose @SerializedName(value = "path") private var pathResponse: ArrayList<Location>? = null
) : Serializable {
    /**
     * Fields are checked in declaration order and the first mismatch returns false. Nullable
     * fields match when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MarkerData) return false

        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (aerialPathCovered != other.aerialPathCovered) return false
        if (circle != other.circle) return false
        if (markerIcon != other.markerIcon) return false
        if (tag != other.tag) return false
        if (infoTitle != other.infoTitle) return false
        if (icon != other.icon) return false
        if (type != other.type) return false
        if (shouldExcludeInZoom != other.shouldExcludeInZoom) return false
        // ArrayList equality compares the two paths element by element in order and defers to each
        // Location's own equals.
        if (pathResponse != other.pathResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longitude?.hashCode() ?: 0
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (aerialPathCovered?.hashCode() ?: 0)
        result = 31 * result + (circle?.hashCode() ?: 0)
        result = 31 * result + (markerIcon?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (infoTitle?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        // The non-null flag adds 1231 for true and 1237 for false, the same constants
        // java.lang.Boolean.hashCode uses.
        result = 31 * result + (if (shouldExcludeInZoom) 1231 else 1237)
        result = 31 * result + (pathResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarkerData(longitude=$longitude, latitude=$latitude, aerialPathCovered=$aerialPathCovered, circle=$circle, markerIcon=$markerIcon, tag=$tag, infoTitle=$infoTitle, icon=$icon, type=$type, shouldExcludeInZoom=$shouldExcludeInZoom, pathResponse=$pathResponse)"
    }

}
