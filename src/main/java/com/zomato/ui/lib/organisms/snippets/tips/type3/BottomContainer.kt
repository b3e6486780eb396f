/*
 * Holds the colour and animation settings for the bottom section of the type 3 tips snippet, read
 * from bottom_section_ui_config.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import java.io.Serializable

/**
 * Both properties stay null when their keys are absent from the JSON.
 */
data class BottomContainer(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("ui_animation") @Expose val animationData: ContainerAnimationData? = null,
) : Serializable
