/*
 * Carries what the text-input bottom sheet binds: titles, optional buttons, a type descriptor and
 * the edited text. It is Serializable so it can travel in fragment arguments, with equals,
 * hashCode and toString written out over all four fields.
 */
package com.zomato.chatsdk.activities

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class TextInputBottomSheetData (
        val titles: List<TextData2>,
        val buttons: List<ButtonData>?,
        val type: TextInputZiaType,
        var editableText: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInputBottomSheetData) return false

        if (titles != other.titles) return false
        if (buttons != other.buttons) return false
        if (type != other.type) return false
        if (editableText != other.editableText) return false

        return true
    }

    /**
     * Null buttons or editableText contribute 0. Because editableText is a var, changing it
     * changes the hash, so an instance should not be mutated while it is a hash key.
     */
    override fun hashCode(): Int {
        var result = titles.hashCode()
        result = 31 * result + (buttons?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (editableText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextInputBottomSheetFragmentData(titles=$titles, buttons=$buttons, type=$type, editableText=$editableText)"
    }

}
