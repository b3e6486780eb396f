/*
 * Carries the settings for a scratch-card dismiss animation as read from JSON: duration, final x,
 * y and alpha, and whether to animate.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DismissScratchCardAnimationData(

    @SerializedName("duration")
    @Expose
    private var duration: Long? = null,

    @SerializedName("final_x")
    @Expose
    private val finalXCoordinate: Float? = null,

    @SerializedName("final_y")
    @Expose
    val finalYCoordinate: Float? = null,

    @SerializedName("final_alpha")
    @Expose
    private val finalAlpha: Float? = 0f,

    @SerializedName("should_animate")
    @Expose
    val shouldAnimate: Boolean? = false

) : Serializable {
    /**
     * Duration, final x and alpha are private and reachable only through these getters, while
     * final y and shouldAnimate are public.
     */
    fun getDuration(): Long? = duration
    fun getFinalXCoordinate(): Float? = finalXCoordinate
    fun getFinalAlpha(): Float? = finalAlpha
}
