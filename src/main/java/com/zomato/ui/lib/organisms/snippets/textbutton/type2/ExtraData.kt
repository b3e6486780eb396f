/*
 * Holds the item type and item count read by Gson from a snippet's extra_data object; both default
 * to 0 and stay private.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExtraData(
    @SerializedName("item_type")
    @Expose
    private val countType: Int? = 0,
    @SerializedName("item_count")
    @Expose
    private val count: Int? = 0
) : Serializable {
    /**
     * Because both fields are private, this string is the only place in the shown code where their
     * values come out.
     */
    override fun toString(): String {
        return "ExtraData(countType=$countType, count=$count)"
    }
}
