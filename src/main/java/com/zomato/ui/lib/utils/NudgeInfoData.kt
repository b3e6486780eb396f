/*
 * Holds the parsed content of a nudge: a title, primary and secondary buttons, background colour,
 * corner radius and whether a cancel option shows. Gson reads each value from the snake_case key
 * in its annotation and leaves it null when the key is absent. The class extends BaseTrackingData
 * and implements Serializable.
 */
package com.zomato.ui.lib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class NudgeInfoData(
    @Expose @SerializedName("title")
    private val titleData: TextData2? = null,
    @Expose @SerializedName("primary_button")
    private val primaryButtonData: ButtonData? = null,
    @Expose @SerializedName("secondary_button")
    private val secondaryButtonData: ButtonData? = null,
    @Expose @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius")
    private val cornerRadius: Float? = null,
    @Expose @SerializedName("show_cancel_option")
    private val showCancelOption: Boolean? = null
) : BaseTrackingData(), Serializable
