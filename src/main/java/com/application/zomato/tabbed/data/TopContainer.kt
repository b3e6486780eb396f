/*
 * Maps a header's top container from JSON through Gson. Each property is optional and defaults to
 * null, so a missing key leaves that property null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Although it extends BaseTrackingData, the generated equals, hashCode and toString use only the
 * six constructor properties, so state held in the base class affects neither comparison nor the
 * text form.
 */
data class TopContainer(
    @SerializedName("id")
    @Expose
    private val id: String? = null,
    @SerializedName("title")
    @Expose
    private val title: TextData2? = null,
    @SerializedName("image")
    @Expose
    private val image: ImageData2? = null,
    @SerializedName("right_icon_button")
    @Expose
    private val rightIcon: IconData? = null,
    @SerializedName("gradient")
    @Expose
    private val gradientColorData: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
