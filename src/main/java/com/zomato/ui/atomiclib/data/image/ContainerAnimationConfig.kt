/*
 * Holds the timing and repeat settings of a container animation, read from the "config" object
 * that ContainerAnimationData's deserializer parses.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable and carry no units in code; shouldShowOverlayAnimation has the Kotlin
 * default false and the others null.
 */
data class ContainerAnimationConfig(
    @Expose
    @SerializedName("lifetime_show_count")
    val lifetimeShowCount:Int?=null,
    @Expose
    @SerializedName("repeat_count")
    val repeatCount:Int?=null,
    @Expose
    @SerializedName("repeat_interval")
    val repeatInterval:Float?=null,
    @Expose
    @SerializedName("delay")
    val delay:Float?=null,
    @Expose
    @SerializedName("should_show_overlay_animation")
    val shouldShowOverlayAnimation:Boolean?=false,
    @Expose
    @SerializedName("duration")
    val duration:Float?=null
) : Serializable{

    /** The pause between repeats, the same value as [repeatInterval]. */
    val repeatDelay: Float?
        get() = repeatInterval
}
