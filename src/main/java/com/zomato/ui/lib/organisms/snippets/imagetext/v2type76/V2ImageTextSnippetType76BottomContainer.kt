package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * [V2ImageTextSnippetType76BottomContainer] is a class to handle the data needed to create
 * the bottom container of the imagetext v2 type76 snippet.
 */
class V2ImageTextSnippetType76BottomContainer(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null
): Serializable
