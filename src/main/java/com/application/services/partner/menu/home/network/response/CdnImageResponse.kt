/*
 * Reads the result of an image upload to a CDN, storing the url key in cdnUrl and file_name in
 * fileName, together with a file directory and an image hash. Equality, hash and text form cover
 * all four fields.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CdnImageResponse(
	@Expose
	@SerializedName("url")
	val cdnUrl: String?,
	@Expose
	@SerializedName("fileDirectory")
	val fileDirectory: String?,
	@Expose
	@SerializedName("file_name")
	val fileName: String?,
	@Expose
	@SerializedName("imageHash")
	private val imageHash: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CdnImageResponse) return false

        if (cdnUrl != other.cdnUrl) return false
        if (fileDirectory != other.fileDirectory) return false
        if (fileName != other.fileName) return false
        // imageHash is private and cannot be read from outside the class, yet it still takes part
        // in equality. Two responses with the same url but different hashes are therefore unequal.
        if (imageHash != other.imageHash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cdnUrl?.hashCode() ?: 0
        result = 31 * result + (fileDirectory?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (imageHash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CdnImageResponse(cdnUrl=$cdnUrl, fileDirectory=$fileDirectory, fileName=$fileName, imageHash=$imageHash)"
    }
}
