/*
 * Carries the metadata of one media file: size, paths, timestamps, location, dimensions, name,
 * duration and source, each mapped by Gson to a fixed snake_case JSON key, plus three fields for
 * local use. Every property is a nullable or defaulted var, so an instance can start nearly empty
 * and be completed in place.
 */
package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MediaMetaData(
    @Expose
    @SerializedName("size")
    var size: Long? = null,
    @Expose
    @SerializedName("image_path")
    var image_path: String? = null,
    @Expose
    @SerializedName("output_image_path")
    var output_image_path: String? = null,
    @Expose
    @SerializedName("created_at")
    var created_at: Long? = null,
    @Expose
    @SerializedName("modified_at")
    var modified_at: Long? = null,
    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,
    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null,
    @Expose
    @SerializedName("height")
    var height: Int? = null,
    @Expose
    @SerializedName("width")
    var width: Int? = null,
    @Expose
    @SerializedName("display_name")
    var display_name: String? = null,
    @Expose
    @SerializedName("duration")
    var duration: Int? = null,
    @Expose
    @SerializedName("source")
    var source: String? = null,
    var mediaType: MediaType2? = null,
    var mediaKey: String? = null,
    var isProcessed: Boolean = false
) : Serializable {

    /**
     * Starts the metadata of a local file from its path alone; the rest is filled in as it is read.
     */
    constructor(imagePath: String?) : this(image_path = imagePath)

    // The callers' names for the wire fields above; each reads and writes the same field.
    var imagePath: String?
        get() = image_path
        set(value) {
            image_path = value
        }

    /**
     * These accessors have no backing field of their own, so they add no JSON keys and no
     * serialized state; only the snake_case fields are stored.
     */
    var outputImagePath: String?
        get() = output_image_path
        set(value) {
            output_image_path = value
        }

    var createdAt: Long?
        get() = created_at
        set(value) {
            created_at = value
        }

    var modifiedAt: Long?
        get() = modified_at
        set(value) {
            modified_at = value
        }

    var displayName: String?
        get() = display_name
        set(value) {
            display_name = value
        }
}
