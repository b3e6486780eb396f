/*
 * Holds the optional left and right button payloads that Gson reads from the "left_button" and
 * "right_button" keys; either may be absent and stays null.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class BottomContainer(
    @SerializedName("left_button")
    @Expose
    val leftButtonData: ButtonData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null
) : Serializable
