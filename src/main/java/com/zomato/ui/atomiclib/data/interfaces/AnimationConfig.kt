/*
 * Serializable animation timing read from the JSON delay and duration keys; both are private and
 * stay null when absent.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnimationConfig(
    @SerializedName("delay")
    @Expose
    private var delay: Long? = null,
    @SerializedName("duration")
    @Expose
    private var duration: Long? = null
) : Serializable
