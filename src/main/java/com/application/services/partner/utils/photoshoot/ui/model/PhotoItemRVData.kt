/*
 * Represents one photo in a list, compared and hashed by its path alone.
 */
package com.application.services.partner.utils.photoshoot.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PhotoItemRVData(val imagePath: String?) : ListItem {
    /**
     * Without a path, the id falls back to the hash code. That code is 0 for every pathless item,
     * so all of them share one id.
     */
    val id: String
        get() = imagePath ?: this.hashCode().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoItemRVData) return false

        if (imagePath != other.imagePath) return false

        return true
    }

    override fun hashCode(): Int {
        return imagePath?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PhotoItemRVData(imagePath=$imagePath)"
    }

}
