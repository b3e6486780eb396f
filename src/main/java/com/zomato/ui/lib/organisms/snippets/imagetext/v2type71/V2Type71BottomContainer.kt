/*
 * Holds the bottom strip of a type-71 snippet: a title and a button read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

class V2Type71BottomContainer(
        @SerializedName("title") @Expose override val titleData: TextData2? = null,
        @SerializedName("button") @Expose private val button: ButtonData? = null,

        ): Serializable, TitleProvider {

    /**
     * The button field is private, so this getter is the only way to read it for binding, tracking
     * and the button click.
     */
    fun getButton(): ButtonData? {
        return button
    }

}
