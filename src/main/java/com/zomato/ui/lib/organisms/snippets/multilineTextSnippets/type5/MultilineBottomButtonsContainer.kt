package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Model class for the buttons container at the bottom of the snippet holding three buttons and
 * can be represented in the form --> left | middle | right
 */

data class MultilineBottomButtonsContainer(
    @SerializedName("left_button")
    @Expose
    val button1: ButtonData? = null,

    @SerializedName("right_button")
    @Expose
    val button2: ButtonData? = null,

    @SerializedName("middle_button")
    @Expose
    val button3: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
