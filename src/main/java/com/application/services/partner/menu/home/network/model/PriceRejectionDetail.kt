/*
 * Describes why a price was rejected: an icon, an action link and a list of comments. It is
 * compared by value, with the list matched element by element in order.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PriceRejectionDetail(
    @SerializedName("icon")
    @Expose
    private var icon:String? = null,
    @SerializedName("actionLink")
    @Expose
    var actionLink:String? = null,
    @SerializedName("comments")
    @Expose
    var comments:List<String>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceRejectionDetail) return false

        if (icon != other.icon) return false
        if (actionLink != other.actionLink) return false
        if (comments != other.comments) return false

        return true
    }

    /**
     * List.hashCode depends on order, so ["a","b"] and ["b","a"] hash differently and are unequal.
     * All three fields are vars, so changing any one of them also changes the hash.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + actionLink.hashCode()
        result = 31 * result + comments.hashCode()
        return result
    }

    override fun toString(): String {
        return "PriceRejectionDetail(icon=$icon, actionLink=$actionLink, comments=$comments)"
    }
}
