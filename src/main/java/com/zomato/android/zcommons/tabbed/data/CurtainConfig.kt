/*
 * Groups a curtain's timing and behaviour settings: entry and exit animation durations, whether
 * banner animation pauses, whether animation or auto-dismiss is disabled, and the auto-dismiss
 * time.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each flag is a nullable Boolean, so a missing key leaves null rather than false.
 */
data class CurtainConfig(
    @Expose @SerializedName("entry_animation_duration") private val entryAnimationDuration: Long? = null,
    @Expose @SerializedName("exit_animation_duration") private val exitAnimationDuration: Long? = null,
    @Expose @SerializedName("should_pause_banner_v2_animation") private val shouldPauseBannerAnimation: Boolean? = null,
    @Expose @SerializedName("disable_animation") private val disableAnimation: Boolean? = null,
    @Expose @SerializedName("disable_auto_dismiss") private val disableAutoDismiss: Boolean? = null,
    @Expose @SerializedName("auto_dismiss_time") private val autoDismissTime: Long? = null,
) : Serializable
