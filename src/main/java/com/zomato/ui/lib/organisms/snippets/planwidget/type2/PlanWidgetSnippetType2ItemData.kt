/*
 * Describes one selectable plan row that Gson reads from JSON. The view holder reads its header,
 * title and id, and the item renderer reads subtitle1 and subtitle2.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class PlanWidgetSnippetType2ItemData(
    @SerializedName("header") @Expose val header: TextData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle2: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("type") @Expose val id: String? = null,
    @SerializedName("notice") @Expose val notice: TextData? = null
) : SnippetItem, Serializable
