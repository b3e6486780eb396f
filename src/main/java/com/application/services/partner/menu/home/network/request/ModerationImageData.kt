/*
 * Holds a media type, file directory and file name that Gson reads and writes under matching JSON
 * keys, with equality based on those three values.
 */
package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModerationImageData(
	@Expose
	@SerializedName("mediaType")
	val mediaType: String?,
	@Expose
	@SerializedName("fileDirectory")
	val fileDirectory: String?,
	@Expose
	@SerializedName("fileName")
	val fileName: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModerationImageData) return false

        if (mediaType != other.mediaType) return false
        if (fileDirectory != other.fileDirectory) return false
        if (fileName != other.fileName) return false

        return true
    }

    /**
     * Folds the three fields together with the multiplier 31, counting null as 0. For example,
     * mediaType "a" (hash 97) with the other two null gives 97 * 31 * 31 = 93217.
     */
    override fun hashCode(): Int {
        var result = mediaType?.hashCode() ?: 0
        result = 31 * result + (fileDirectory?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ModerationImageData(mediaType=$mediaType, fileDirectory=$fileDirectory, fileName=$fileName)"
    }
}
