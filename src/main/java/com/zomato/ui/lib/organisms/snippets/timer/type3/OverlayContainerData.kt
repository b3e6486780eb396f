/*
 * Holds the overlay state of the type-3 timer snippet: Gson-mapped initial and loading animations
 * and a load action, plus two flags set in code.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * The two flags have no JSON key and are mutable, yet as data-class properties they still count in
 * equals and hashCode.
 */
data class OverlayContainerData(
    @Expose @SerializedName("initial_lottie")
    val initialStateAnimationData: AnimationData? = null,

    @Expose @SerializedName("loading_state_lottie")
    val loadingStateAnimationData: AnimationData? = null,

    @Expose @SerializedName("load_action")
    val loadAction: ActionItemData? = null,

    var isShimmerStateActive: Boolean? = false,
    var startLottieAnimationWhenSnippetVisible: Boolean? = false
) : Serializable
