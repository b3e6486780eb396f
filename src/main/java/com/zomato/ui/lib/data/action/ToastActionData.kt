/*
 * Toast payload with a plain message read from "text", a styled title, a feedback flag and a
 * duration type, plus tracking data inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Declared open so other payloads can subclass it and reuse these four fields mapped by Gson.
 */
open class ToastActionData(
    @Expose @SerializedName("text") val message: String? = null,
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("should_provide_feedback") val shouldProvideFeedback: Boolean? = null,
    @Expose @SerializedName("duration_type") val durationType: ToastDurationType? = null
) : BaseTrackingData(), Serializable
