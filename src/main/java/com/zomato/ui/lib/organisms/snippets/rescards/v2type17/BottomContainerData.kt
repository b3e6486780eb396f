/*
 * Holds the bottom section of a v2type17 card, read by Gson from the keys title, subtitle and
 * right_button. The right_button key fills buttonData. Each field stays null when its key is
 * absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BottomContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData2? = null,
    @SerializedName("right_button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable
