/*
 * Describes a tag animation parsed by Gson: a step count, a start delay, a per-step duration,
 * animate and repeat flags, a title and an action for the end, with tracking data inherited from
 * BaseTrackingData. Every property is private, so only code inside the class can read it, yet data
 * class equality and toString still cover all seven.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TagAnimationData(
    @SerializedName("count") @Expose private var count: Long? = null,
    @SerializedName("gap") @Expose private var initialAnimationDelay: Long? = null,
    @SerializedName("title") @Expose private var tagText: TextData2? = null,
    @SerializedName("duration_per_step") @Expose private var durationPerStep: Long? = null,
    @SerializedName("animate") @Expose private var shouldAnimate: Boolean? = null,
    @SerializedName("repeat") @Expose private var shouldRepeat: Boolean? = null,
    @SerializedName("action") @Expose private val animationEndAction: ActionItemData? = null,
) : BaseTrackingData()
