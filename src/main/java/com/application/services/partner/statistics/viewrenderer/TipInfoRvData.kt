/*
 * Holds a tip card's id, title, subtitle, list of TipData entries, and optional button and image.
 * It gives the list an item key plus field-by-field equality and hashing for comparing cards.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.data.ButtonData
import com.application.services.partner.statistics.data.tipinfo.TipData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TipInfoRvData(
    var tipID: Int? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var data: List<TipData>? = null,
    val buttonData: ButtonData? = null,
    val image: String? = null
): ListItem {
    /** The tip id, under the name the list's click handler reads. */
    val type: Int?
        get() = tipID

    /**
     * Without a title the key is the hash. With every field null, each field hashes to 0, which
     * gives the key "0".
     */
    override fun getItemKey(): String {
        return title ?: hashCode().toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TipInfoRvData) {
            return false
        }

        if (tipID != other.tipID)
            return false

        if (title != other.title)
            return false

        if (subtitle != other.subtitle)
            return false

        if (data != other.data)
            return false

        if (buttonData != other.buttonData)
            return false

        if (image != other.image)
            return false

        return true
    }

    /**
     * Mixes the six fields in declaration order with the factor 31. data is hashed as a List from
     * its elements, and buttonData by the hashCode that ButtonData defines.
     */
    override fun hashCode(): Int {
        var result = tipID.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + buttonData.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "TipInfoRvData(tipID=$tipID, title=$title, subtitle=$subtitle, data=$data, buttonData=$buttonData, image=$image)"
    }
}
