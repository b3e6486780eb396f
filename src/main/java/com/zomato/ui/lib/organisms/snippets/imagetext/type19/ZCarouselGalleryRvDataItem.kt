/*
 * One carousel page: a type string with untyped item data, compared by value so the gallery's list
 * equality and hashing match pages field by field, relying on itemData's own equals and hashCode.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

class ZCarouselGalleryRvDataItem(val type: String? = null, val itemData: Any? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZCarouselGalleryRvDataItem) return false
        if (type != other.type) return false
        if (itemData != other.itemData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (itemData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZCarouselGalleryRvDataItem(type=$type, itemData=$itemData)"
    }
}
