/*
 * Describes a bottom strip read from JSON by Gson: a title, an image on the right and an action
 * for clicks, and it extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The Kotlin name titleData maps to the JSON key title; all three fields are read-only and stay
 * null when their key is missing.
 */
data class BottomContainer(@SerializedName("title")
                           @Expose
                           val titleData: TextData? = null,
                           @SerializedName("right_image")
                           @Expose
                           val rightImage: ImageData? = null,
                           @SerializedName("click_action")
                           @Expose
                           val clickAction: ActionItemData? = null) : BaseTrackingData(), Serializable
