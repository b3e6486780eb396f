/*
 * Holds a radio button item read by Gson. The id comes from either "id" or "identifier", and every
 * property defaults to null when its key is absent. Only titleData is public, through
 * TitleProvider.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * The private fields can't be read from outside, yet they still take part in equals, hashCode,
 * toString and copy. Two items that differ only in, say, errorText are therefore not equal.
 */
data class RadioButton2Data(
    @SerializedName("color_config")
    @Expose
    private val colorConfig: RadioButtonColorConfig? = null,
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    private val id: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    private val subtitleData: RadioButtonSubtitleData? = null,
    @SerializedName("icon")
    @Expose
    private val iconData: IconData? = null,
    @SerializedName("default_selected")
    @Expose
    private val isDefaultSelected: Boolean? = null,
    @SerializedName("disabled")
    @Expose
    private val isDisabled: Boolean? = null,
    @SerializedName("error_text")
    @Expose
    private val errorText: TextData? = null,
    @SerializedName("children")
    @Expose
    private val snippetChildrenIDs: List<String>? = null,
    @SerializedName("is_editable")
    @Expose
    private val isEditable: Boolean? = null,
) : TitleProvider, AnimatableItem, SnippetItem, Serializable
