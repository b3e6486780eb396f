/*
 * Gson model for a switch/radio snippet: an optional id, a list of SwitchItemData entries, a
 * hide-cross flag, and background and border colors; every field defaults to null when its key is
 * missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SwitchRadioSnippetData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("items") @Expose val items: List<SwitchItemData>? = null,
    @SerializedName("should_hide_cross") @Expose val shouldHideCross: Boolean? = null,
    @SerializedName("bg_color") @Expose val bgColor : ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor : ColorData? = null

) : Serializable
