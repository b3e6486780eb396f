/*
 * Gson settings for the collapsed snippet: the view-all button's data and how many rows show
 * before expanding; a null count means all rows.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ViewAllConfig(
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?= null,
    @SerializedName("collapsed_item_count")
    @Expose
    val collapsedItemCount: Int?= null,
) : Serializable
