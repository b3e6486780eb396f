/*
 * Maps the JSON keys left_icon, title, subtitle and bg_color onto an item header's icon, texts and
 * background color.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Every property is nullable, so a missing key leaves that part null and callers must handle its
 * absence.
 */
data class ItemHeaderResponseData(

    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData?,

    @Expose
    @SerializedName("title")
    val title: TextData2?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData2?,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?

) : Serializable
