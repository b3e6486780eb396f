/*
 * Describes a tag that Gson reads from JSON: its title, icon, background and border colors, and an
 * action for taps. Every field is nullable with a null default, so a key missing from the payload
 * leaves that field null.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class CustomTagData(

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
) : BaseTrackingData(), Serializable
