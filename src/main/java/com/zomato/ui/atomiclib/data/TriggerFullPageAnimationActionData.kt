/*
 * Carries a full-page animation, its maximum duration and a page id read from the "id" key, plus
 * inherited tracking data.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * All three fields are private and default to null, so an instance built without arguments holds
 * no animation.
 */
data class TriggerFullPageAnimationActionData(
    @SerializedName("animation")
    @Expose
    private val animationData: AnimationData? = null,
    @SerializedName("max_duration")
    @Expose
    private val maxDuration: Long? = null,
    @SerializedName("id")
    @Expose
    private val pageId: String? = null
) : BaseTrackingData(), Serializable
