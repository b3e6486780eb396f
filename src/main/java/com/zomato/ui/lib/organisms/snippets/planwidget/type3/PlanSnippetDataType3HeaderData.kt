/*
 * Gson-mapped header for a plan card: a title text and a background color, which stays writable
 * after parsing because it is a var.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PlanSnippetDataType3HeaderData(
    @Expose
    @SerializedName(value = "title")
    val title: TextData? = null,

    @Expose
    @SerializedName(value = "bg_color")
    override var bgColor: ColorData? = null,

) : Serializable, BackgroundColorProvider
