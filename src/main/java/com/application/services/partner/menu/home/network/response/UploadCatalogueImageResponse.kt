/*
 * Reads the outcome of uploading a catalogue image: status, message, menu version, an on-hold
 * flag, the uploaded media under data, a list of media under images and a moderation result under
 * infoBottomSnippet. The on-hold flag and the image list are private, so callers can read only the
 * other five fields. All seven fields feed equals, hashCode and toString.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.menu.home.network.model.ModerationResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The false default for onHold applies only when this constructor runs. Gson finds no no-argument
 * constructor here and builds instances without calling it, so a missing onHold key leaves the
 * flag null.
 */
class UploadCatalogueImageResponse(
	@Expose
	@SerializedName("status")
	val status: String?,
	@Expose
	@SerializedName("message")
	val message: String?,
	@Expose
	@SerializedName("menuVersion")
	val menuVersion: String?,
	@Expose
	@SerializedName("onHold")
	private val itemOnHold: Boolean? = false,
	@Expose
	@SerializedName("data")
	val media: Media?,
	@Expose
	@SerializedName("images")
	private val images: List<Media>?,
	@Expose
	@SerializedName("infoBottomSnippet")
	val imageScore: ModerationResponse?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadCatalogueImageResponse) return false

        if (status != other.status) return false
        if (message != other.message) return false
        if (menuVersion != other.menuVersion) return false
        if (itemOnHold != other.itemOnHold) return false
        if (media != other.media) return false
        if (images != other.images) return false
        if (imageScore != other.imageScore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (menuVersion?.hashCode() ?: 0)
        result = 31 * result + (itemOnHold?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (imageScore?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadCatalogueImageResponse(status=$status, message=$message, menuVersion=$menuVersion, itemOnHold=$itemOnHold, media=$media, images=$images, imageScore=$imageScore)"
    }
}
