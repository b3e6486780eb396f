/*
 * Holds the model for a form snippet with a header title, a subtitle and text field settings,
 * filled from the JSON keys named in each @SerializedName. The view reads only the title and the
 * field settings; the subtitle is private and is never read in this class.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldData

data class TextFieldType5Data(
    @SerializedName("header_title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("header_subtitle")
    @Expose
    private val subtitle: TextData2? = null,
    @SerializedName("text_field_data")
    @Expose
    private val textFieldData: TextFieldData? = null,
    override var id: String? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?
) : BaseSnippetData(), AnimatableItem, SnippetItem, FormField, BackgroundColorProvider {

    /**
     * Gives read access to the private field settings; the view takes its validation regex and
     * length limit from here.
     */
    fun getTextFieldData(): TextFieldData? {
        return textFieldData
    }
}
