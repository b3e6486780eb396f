/*
 * Describes an action that plays an animation, read by Gson from keys such as "animation",
 * "max_duration", "success_action" and "should_show_once_in_session", with tracking fields from
 * BaseTrackingData. Every property is nullable and defaults to null, so an empty JSON object
 * yields an instance with no animation.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class TriggerAnimationActionData(
    @SerializedName("animation")
    @Expose
    val lottie: AnimationData? = null,
    @SerializedName("max_duration")
    @Expose
    val maxDuration: Long? = null,
    @SerializedName("should_perform_haptic_feedback")
    @Expose
    val shouldPerformHapticFeedback: Boolean? = null,
    @SerializedName("is_full_page_animation")
    @Expose
    private val isFullPageAnimation: Boolean? = null,
    var x: Int? = null,
    var y: Int? = null,
    @SerializedName("bottom_text")
    @Expose
    private val bottomText: TextData2? = null,
    @SerializedName("action_delay_time")
    @Expose
    private val actionDelayTime: Long? = null,
    @SerializedName("success_action")
    @Expose
    private val successAction: ActionItemData? = null,
    @SerializedName("identifier")
    @Expose
    private val identifier: String? = null,
    @SerializedName("should_show_once_in_session")
    @Expose
    private val shouldShowOnceInSession: Boolean? = null
) : BaseTrackingData(), Serializable
