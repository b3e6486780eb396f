/*
 * Holds the height and background colour for a blank spacer snippet, read from JSON by Gson field
 * names. It gives the snippet value equality over height, bgColor and id, so two instances with
 * the same three values compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.emptySnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * All three fields are nullable with null defaults, so an empty JSON object still yields an
 * instance, with no height, colour or id.
 */
class EmptySnippetType2Data(
    @Expose @SerializedName("height") val height: Int? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override val id: String? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, Identifiable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptySnippetType2Data) return false
        if (height != other.height) return false
        if (bgColor != other.bgColor) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each later field is added after multiplying the running result
        // by 31. For example, height 8 with a null colour and a null id gives (8*31+0)*31+0 =
        // 7688.
        var result = height?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmptySnippetType2Data(height=$height, bgColor=$bgColor, id=$id)"
    }
}
