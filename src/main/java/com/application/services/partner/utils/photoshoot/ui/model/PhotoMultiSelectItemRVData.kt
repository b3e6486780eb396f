/*
 * Represents a photo in a multi-select list by its path and a mutable selection flag.
 */
package com.application.services.partner.utils.photoshoot.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PhotoMultiSelectItemRVData(
    val imagePath: String?,
    var isSelected: Boolean = false
) : ListItem {
    /**
     * Without a path, the id comes from the hash, so it then changes with isSelected.
     */
    val id: String
        get() = imagePath ?: this.hashCode().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoMultiSelectItemRVData) return false

        if (imagePath != other.imagePath) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imagePath?.hashCode() ?: 0
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhotoMultiSelectItemRVData(imagePath=$imagePath, isSelected=$isSelected)"
    }


}
