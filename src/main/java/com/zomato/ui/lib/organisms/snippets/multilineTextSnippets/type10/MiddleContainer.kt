/*
 * Models the Gson-parsed middle box of a snippet: background, border color and width, corner
 * radius and a list of item rows. It is Serializable so it can travel with the snippet that holds
 * it.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import java.io.Serializable

data class MiddleContainer(

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("items")
    @Expose
    val items: List<MiddleContainerItem>? = null,

    @SerializedName("border_color")
    @Expose val borderColor: ColorData? = null,
    @SerializedName("border_width")
    @Expose val borderWidth: Int? = null

) : Serializable, IntegerProvider {
    /**
     * Reads the var cornerRadius on each call, so later writes show up; returns null when
     * corner_radius was absent.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }
}
