/*
 * Holds a toggle button and an optional container animation, each read by Gson from its serialized
 * JSON key and left null when the key is absent.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

data class ToggleButtonContainer(
    @SerializedName("toggle_button") @Expose val toggleButton: ToggleButtonData? = null,
    @SerializedName("animation") @Expose val animation: ContainerAnimationData? = null
) : Serializable
