/*
 * Gson-mapped prefix icons for a switch, one for the default state and one for the selected state;
 * either may be absent from the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class SwitchIconConfigData(
    @SerializedName("default_prefix_icon") @Expose val defaultPrefixIcon: IconData? = null,
    @SerializedName("selected_prefix_icon") @Expose val selectedPrefixIcon: IconData? = null
) : Serializable
