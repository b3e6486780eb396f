/*
 * LearnMoreInfo holds a title, a banner URL and a list of messages read from JSON. All three are
 * private, so in this class they are reachable only through equals, hashCode and toString.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LearnMoreInfo(
    @Expose @SerializedName("title") private val title: String? = null,
    @Expose @SerializedName("banner_url") private val bannerUrl: String? = null,
    @Expose @SerializedName("messages") private val messages: List<String>? = null
) {
    /**
     * The messages lists must match element by element in the same order. A null list equals only
     * another null list, not an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LearnMoreInfo) return false

        if (title != other.title) return false
        if (bannerUrl != other.bannerUrl) return false
        if (messages != other.messages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (bannerUrl?.hashCode() ?: 0)
        result = 31 * result + (messages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LearnMoreInfo(title=$title, bannerUrl=$bannerUrl, messages=$messages)"
    }
}
