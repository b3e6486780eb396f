/*
 * Holds the optional settings of a timer, parsed from JSON by Gson: a title, two colors, a click
 * action and a time limit, each null when its key is absent.
 */
package com.zomato.ui.lib.data.timer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable, so every nested type must also be serializable for Java serialization
 * of this object to succeed.
 */
data class DynamicTimerData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("primary_color") @Expose val primaryColor: ColorData? = null,
    @SerializedName("secondary_color") @Expose val secondaryColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("time_limit") @Expose val maxTime: Int? = null
) : Serializable
