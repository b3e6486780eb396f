package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/**
 * Header of a listing page or form: its title, buttons or toggle buttons, a right icon and the
 * toolbar background colour.
 */
data class HeaderData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null,
    @Expose @SerializedName("toggle_buttons") val toggleButtons: List<ToggleButtonData>? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
