/*
 * Bundles a swipe-up animation, the percentage at which it plays and the container shown with it,
 * each optional.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import java.io.Serializable

data class SwipeUpAnimationData(
    @SerializedName("animation")
    @Expose
    val animationData: ContainerAnimationData? = null,
    @SerializedName("play_percentage")
    @Expose
    val playPercentageDuration: Int? = null,
    @SerializedName("swipe_up_container")
    @Expose
    val swipeUpContainer: SwipeUpContainerData? = null
) : Serializable
