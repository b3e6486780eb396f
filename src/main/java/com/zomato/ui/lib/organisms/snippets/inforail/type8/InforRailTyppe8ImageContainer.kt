/*
 * Left or right image block of a state, made up of image, title, a state string, an integer
 * click-disabled flag, postback params and bottom button text. It extends BaseTrackingData, and
 * every field defaults to null when absent from the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * state is the only mutable field here, so it can change after parsing while the rest stay fixed.
 */
class InforRailTyppe8ImageContainer(
    @SerializedName("state") @Expose var state: String? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("is_action_disabled") @Expose val clickDisabled: Int? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("bottom_button_text") @Expose val bottomButtonText: String? = null
) : BaseTrackingData(), Serializable
