/*
 * InstructionAssets carries the optional list of image configs that Gson reads from the "images"
 * key.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstructionAssets(
    @Expose @SerializedName("images") val imageAssets: List<ZMImageConfig>? = null
) {
    /**
     * List equality compares element by element, so this result depends on each image config's own
     * equals, and element order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstructionAssets) return false

        return imageAssets == other.imageAssets
    }

    override fun hashCode(): Int {
        return imageAssets?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "InstructionAssets(imageAssets=$imageAssets)"
    }
}
