/*
 * Gson-mapped background colors for a switch, one for the default state and one for the selected
 * state, both optional and Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SwitchColorConfigData(
    @SerializedName("default_bg_color") @Expose val defaultBgColor: ColorData? = null,
    @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null
) : Serializable
