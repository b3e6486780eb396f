/*
 * Gson model of one dialog button: text and click_action are public, while type and deeplink are
 * private with no accessors here; every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DialogActionItem(

    @Expose
    @SerializedName("type")
    private val type: String? = null,

    @Expose
    @SerializedName("deeplink")
    private val deeplink: String? = null,

    @Expose
    @SerializedName("text")
    val text: String? = null,

    @Expose
    @SerializedName("click_action")
    val clickActionItemData: ActionItemData? = null

) : Serializable
