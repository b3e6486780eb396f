/*
 * Carries a top container's title text and background colour, which Gson reads from the title and
 * bg_color keys.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TopContainerData(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
): Serializable
