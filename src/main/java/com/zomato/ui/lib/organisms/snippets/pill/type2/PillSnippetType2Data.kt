/*
 * Holds the data for a pill snippet: a title, a list of tags, an id and an optional input text
 * field, which are the only fields mapped to JSON keys. The background colour, click actions and
 * the mutable selectedPillId and inputText fields carry no JSON annotations.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

/**
 * secondaryClickActions has no default value, so every constructor call must pass it, even if only
 * as null; all other parameters can be omitted.
 */
data class PillSnippetType2Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("tags")
    val tags: List<PillSnippetType2Tag>? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("input_text_field")
    val inputTextFieldData: TextFieldType2Data? = null,

    override var bgColor: ColorData? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>?,

    var selectedPillId: String? = null,

    var inputText: String? = null

) : InteractiveBaseSnippetData(), SnippetItem, Identifiable, BackgroundColorProvider, TitleProvider
