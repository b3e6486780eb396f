/*
 * Holds a footer's untyped item list, read from the items key by Gson, and prints itself under the
 * name FooterData.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FooterData2(
    @SerializedName("items")
    @Expose
    private val items: List<Any>?
) : Serializable {
    // String form names the type FooterData
    override fun toString(): String = "FooterData(items=$items)"
}
