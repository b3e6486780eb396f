/*
 * Serializable group of buttons read from JSON, with an optional separator and a layout
 * orientation.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class ButtonItems : Serializable {
    @SerializedName(value="items")
    @Expose
    var items: ArrayList<ButtonData>? = null

    @SerializedName(value="separator")
    @Expose
    var separator: SnippetConfigSeparator? = null

    /**
     * The initializer runs in the no-argument constructor, so orientation is "horizontal" whenever
     * the JSON has no "orientation" key.
     */
    @SerializedName("orientation")
    @Expose
    val orientation: String = "horizontal"
}
