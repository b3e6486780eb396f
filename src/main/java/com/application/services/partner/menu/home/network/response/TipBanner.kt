/*
 * Holds a tip banner's image address, title and subtitle as plain strings, compared by value.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TipBanner(
    @SerializedName("image") @Expose val imageUrl: String?,
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("subTitle") @Expose val subTitle: String?
) {
    /**
     * String equality is exact and case-sensitive, so banners that differ only in letter case or
     * spacing are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipBanner) return false

        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    /**
     * A null string adds 0, so a banner with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TipBanner(imageUrl=$imageUrl, title=$title, subTitle=$subTitle)"
    }
}
