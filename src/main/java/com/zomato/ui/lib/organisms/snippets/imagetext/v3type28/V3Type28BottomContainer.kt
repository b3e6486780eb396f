/*
 * Gson-mapped bottom strip of a type 28 snippet: a title exposed through TitleProvider, an
 * optional suffix icon and a background colour, each null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class V3Type28BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("suffix_icon") val suffixIcon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable, TitleProvider
