package com.zomato.android.zcommons.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Data of a location row (LocationViewHolder): a tap on its right button reports the button's
 * click action to the row's listener.
 */
data class LocationSnippetData(
    @Expose @SerializedName("right_button") val rightButton: ButtonData
) : Serializable
