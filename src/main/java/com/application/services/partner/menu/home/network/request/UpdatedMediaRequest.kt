/*
 * Sends one media id under the key mediaId. Equality and hash depend on that id alone, so two
 * requests with the same id, or with both ids null, are equal; a null id hashes to 0.
 */
package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdatedMediaRequest(
	@Expose
	@SerializedName("mediaId")
	private var mediaId : String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatedMediaRequest) return false

        if (mediaId != other.mediaId) return false

        return true
    }

    override fun hashCode(): Int {
        return mediaId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UpdatedMediaRequest(mediaId=$mediaId)"
    }
}
