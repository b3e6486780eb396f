/*
 * Wraps a single id as a list item whose equality, hash and text form depend only on that id.
 */
package com.application.services.partner.utils.photoshoot.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CameraItemRVData(
    val id: String = "",
) : ListItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraItemRVData) return false

        // Any two instances with the same id are equal, whatever else differs.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "CameraItemRVData(id=$id)"
    }

}
