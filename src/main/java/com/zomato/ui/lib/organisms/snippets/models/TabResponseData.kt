/*
 * Gson model of one tab from a response, mapping title, right_button, snippets and is_selected,
 * with tracking fields inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

class TabResponseData  : BaseTrackingData(), TitleProvider {
    @SerializedName("title")
    @Expose
    override var titleData: TextData2? = null

    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null

    @SerializedName("snippets")
    @Expose
    var snippets: List<SnippetResponseData>? = null

    /**
     * Stays false when the key is missing, because the no-argument constructor runs this
     * initializer. Gson can still write true or an explicit null into this val by reflection.
     */
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = false
}
