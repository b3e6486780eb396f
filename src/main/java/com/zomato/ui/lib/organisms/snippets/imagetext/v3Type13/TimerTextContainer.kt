/*
 * Colouring for a timer's text, made of a gradient and a background colour, both optional and null
 * by default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

/**
 * TimerContainer holds this under its text_container key.
 */
data class TimerTextContainer(
        @SerializedName("text_gradient") @Expose val textGradient: GradientColorData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
) : Serializable
