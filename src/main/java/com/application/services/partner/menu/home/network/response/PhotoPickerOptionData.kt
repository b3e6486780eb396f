/*
 * Holds the photo picker's top banner image and its list of text options. imageConfig is another
 * name for topBanner, and equality covers both fields.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhotoPickerOptionData(
    @SerializedName("topBanner") @Expose val topBanner: ZMImageConfig?,
    @SerializedName("options") @Expose val options: List<ZMTextConfig>?
) {
    /** The top banner, under the name the picker's confirm button reads. */
    val imageConfig: ZMImageConfig? get() = topBanner

    /**
     * options compares element by element and in order, so the same options in another order make
     * the objects unequal. An empty list is also not equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoPickerOptionData) return false
        if (topBanner != other.topBanner) return false
        if (options != other.options) return false
        return true
    }

    /**
     * A null list adds 0 but an empty list adds 1, because a list's hash starts from 1, so the two
     * cases also hash differently.
     */
    override fun hashCode(): Int {
        var result = topBanner?.hashCode() ?: 0
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhotoPickerOptionData(topBanner=$topBanner, options=$options)"
    }
}
