/*
 * Holds the data for a row of up to three buttons and their width weights, read by
 * TextButtonSnippetType5View, plus a background colour exposed through BackgroundColorProvider.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * bgColor has no default, so Kotlin callers must pass it, even if only as null.
 */
data class TextButtonSnippetType5Data(
    @Expose
    @SerializedName("button_data")
    val buttonLayoutData: ButtonLayoutData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider {

    /**
     * weights and items are matched by index: weights[i] sizes the button showing items[i]. The
     * view reads only the first three entries of each list.
     */
    data class ButtonLayoutData(
        @Expose
        @SerializedName("weights")
        val weights: List<Float>? = null,

        @Expose
        @SerializedName("items")
        val items: List<ButtonData>? = null
    ) : Serializable
}
