/*
 * Carries the display data for a pinned location row: header, top title, title, subtitle, distance
 * text, a left icon read from the "icon" key, a right button and a background gradient.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.GradientColorHolder
import java.io.Serializable

/**
 * gradientColorData is the only public and mutable property, as GradientColorHolder requires;
 * because it sits in the primary constructor, changing it alters equals and hashCode.
 */
data class PinLocationInfo(
    @Expose @SerializedName("header") private val header: TextData2? = null,
    @Expose @SerializedName("icon") private val leftIcon: IconData? = null,
    @Expose @SerializedName("title") private val title: TextData2? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData2? = null,
    @Expose @SerializedName("distance_text") private val distanceText: TextData2? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("top_title") private val topTitle: TextData2? = null
): Serializable, GradientColorHolder
