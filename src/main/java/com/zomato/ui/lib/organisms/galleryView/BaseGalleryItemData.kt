/*
 * Pairs an optional type string with an optional snippet payload for one gallery entry. Equality
 * and hashing cover both fields, with null hashing as 0, and itemData is compared through the
 * payload's own equals.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

class BaseGalleryItemData(val type: String?=null, val itemData: SnippetItem?=null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseGalleryItemData) return false

        if (type != other.type) return false
        if (itemData != other.itemData) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = type?.hashCode() ?: 0
        result = 31 * result + (itemData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BaseGalleryItemData(type=$type, itemData=$itemData)"
    }

}
