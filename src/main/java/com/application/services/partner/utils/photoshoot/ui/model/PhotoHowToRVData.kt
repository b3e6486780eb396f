/*
 * Pairs an image path with a caption as a list item. Equality and hash use both fields, while id
 * uses the path alone.
 */
package com.application.services.partner.utils.photoshoot.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PhotoHowToRVData(
    val drawablePath: String?,
    val text: String?,
) : ListItem {
    /**
     * A null path turns into the text "null", so all entries without a path share one id.
     */
    val id: String
        get() = drawablePath.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoHowToRVData) return false

        if (drawablePath != other.drawablePath) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = drawablePath?.hashCode() ?: 0
        // Combines the two hashes with the multiplier 31, and a null field adds 0.
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhotoHowToRVData(drawablePath=$drawablePath, text=$text)"
    }

}
