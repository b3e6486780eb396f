/*
 * Models the JSON top container: title, subtitle, a nested TimerContainer and a left icon, each
 * read by Gson and null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TopContainer(

    @Expose
    @SerializedName("title")
    val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("timer")
    val timer: TimerContainer? = null,

    @Expose
    @SerializedName("left_icon")
    val leftIconData: IconData? = null,

) : Serializable
