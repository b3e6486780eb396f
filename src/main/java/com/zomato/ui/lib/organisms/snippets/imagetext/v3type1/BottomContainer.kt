/*
 * Gson-mapped footer model that V3ImageTextSnippetType1Data holds as its bottom container; JSON
 * "title" and "right_button" map to nullable fields, and either may be absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BottomContainer(
    @SerializedName("title")
    @Expose
    val title: TextData2?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,
) : Serializable
