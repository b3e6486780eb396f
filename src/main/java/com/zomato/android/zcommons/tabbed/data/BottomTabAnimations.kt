/*
 * Holds the animations a bottom tab has for its initial, active and inactive states, each read
 * from its own JSON key and null when absent.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class BottomTabAnimations(
    @Expose @SerializedName("initial") private var initial: AnimationData? = null,
    @Expose @SerializedName("active") private var active: AnimationData? = null,
    @Expose @SerializedName("inactive") private var inactive: AnimationData? = null


) : Serializable
