/*
 * Gson model for the whole rating snippet: a header, the list of rateable rows, icons, and the
 * settings for how many rows show while collapsed. The snippet view flips isExpanded on icon taps,
 * so it is a var.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class AddRatingSnippetType3Data (
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,
    @SerializedName("expand_icon")
    @Expose
    val expandIcon: IconData?=null,
    @SerializedName("collapse_icon")
    @Expose
    val collapsedIcon: IconData?=null,
    @SerializedName("items")
    @Expose
    val items: List<AddRatingSnippetType3ChildData>?=null,
    @SerializedName("view_all_config")
    @Expose
    val viewAllConfig: ViewAllConfig?=null,
    override var bgColor: ColorData?
): BaseSnippetData(), SnippetItem, BackgroundColorProvider
