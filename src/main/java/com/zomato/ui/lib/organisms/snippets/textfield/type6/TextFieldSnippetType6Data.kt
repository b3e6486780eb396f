/*
 * Holds the data for a snippet that pairs an input text field with an optional right icon and a
 * row of pills, read from JSON through Gson's @SerializedName keys. Its text property, required by
 * TextHolder, reads and writes parentId, so code that sets text on this item changes its parentId.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import java.io.Serializable

data class TextFieldSnippetType6Data(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("input_text_field")
    val inputTextFieldData: TextFieldType2Data? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("pill_data")
    val pillData: PillData? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    var parentId: String? = null,

    val formSnippetInputType: String? = null

) : InteractiveBaseSnippetData(), AnimatableItem, SnippetItem, TextHolder {

    /**
     * This property has no storage of its own and mirrors parentId, so a null parentId gives null
     * text.
     */
    override var text: String?
        get() = parentId
        set(text) {
            parentId = text
        }

    /**
     * Styling and content for the pill row; the pills list may be null or may hold null entries.
     */
    data class PillData(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("border")
        val border: Border? = null,

        @Expose
        @SerializedName("pills")
        val pills: ArrayList<TextData2?>? = null
    ) : Serializable
}
