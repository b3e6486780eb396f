/*
 * Holds the content of a bottom container parsed by Gson: a title, two subtitles, a button, a
 * right icon and a background color. Every field is optional and defaults to null, and the JSON
 * key for each field is the name in its @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BottomContainerData(
    @Expose
    @SerializedName("title")
    val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("right_icon")
    var rightIcon: IconData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null
) : Serializable
