/*
 * Feedback payload that pairs the user's text and a device description with optional custom
 * properties, sent under snake_case keys.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareFeedbackData(
    @Expose
    @SerializedName("feedback")
    val feedback: String?,
    @Expose
    @SerializedName("device_info")
    val deviceInfo: String?,
    @Expose
    @SerializedName("custom_properties")
    val properties: FeedbackProperties? = null
)
