/*
 * Holds flip animation settings that Gson fills from the flip_interval, flip_duration,
 * flip_direction and should_enable_animation keys; any absent key leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets the config go through Java serialization.
 */
data class AnimationConfigData(
    @SerializedName("flip_interval")
    @Expose
    private val flipInterval: Int? = null,
    @SerializedName("flip_duration")
    @Expose
    private val flipDuration: Float? = null,
    @SerializedName("flip_direction")
    @Expose
    private val flipDirection: String? = null,
    @SerializedName("should_enable_animation")
    @Expose
    private val shouldEnableAnimation: Boolean? = null,
) : Serializable
