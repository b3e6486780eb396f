/*
 * A Gson model for a rail header with an optional title and background colour; each stays null
 * when its JSON key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class InfoRailHeaderData(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
