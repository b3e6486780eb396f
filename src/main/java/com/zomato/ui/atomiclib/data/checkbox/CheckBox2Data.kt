/*
 * Maps a checkbox entry from JSON and keeps every field private. Only the title and subtitle leave
 * the class, through the TitleSubtitleData properties, and the id accepts either of two keys.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

open class CheckBox2Data : TitleSubtitleData, Serializable {
    /**
     * Gson fills this from whichever of "id" or "identifier" appears; if both appear, the one read
     * last wins.
     */
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    private var id: String? = null

    @SerializedName("default_selected")
    @Expose
    private var defaultSelected: Boolean? = null

    @SerializedName("subtitle")
    @Expose
    private var subtitle: TextData2? = null

    @SerializedName("title")
    @Expose
    private var title: TextData2? = null

    @SerializedName("is_optional")
    @Expose
    private var isOptional: Boolean? = null

    /**
     * Unlike the other flags this is non-null and stays false when the key is missing.
     */
    @SerializedName("disabled")
    @Expose
    private var disabled: Boolean = false

    @SerializedName("error_text")
    @Expose
    private var errorText: TextData2? = null

    /**
     * Declared final so subclasses of this open class cannot change where the title and subtitle
     * come from.
     */
    final override val subtitleData: TextData2?
        get() = subtitle

    final override val titleData: TextData2?
        get() = title
}
