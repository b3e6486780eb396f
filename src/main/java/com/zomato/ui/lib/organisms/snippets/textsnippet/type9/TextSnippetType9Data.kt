/*
 * Network model for the type 9 text snippet, read by Gson under the annotated keys: three nullable
 * texts, an optional rating snippet and an optional click action, on top of what BaseSnippetData
 * carries.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

data class TextSnippetType9Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData?,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData?,

    @Expose
    @SerializedName("rating_snippet")
    val rating: RatingSnippetItemData?,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?
) : BaseSnippetData()
