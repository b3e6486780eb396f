/*
 * Holds the typing-indicator switch and its two throttle values, read from the keys enabled,
 * subscriptionThrottle and publishingThrottle. Any missing key leaves its property null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TypingIndicatorConfig(
    @SerializedName("enabled") @Expose val typingFeatureEnabled: Boolean?,
    @SerializedName("subscriptionThrottle") @Expose val typingFeatureSubscriptionThrottle: Long?,
    @SerializedName("publishingThrottle") @Expose val typingFeaturePublishingThrottle: Long?) : Serializable {
    // The JSON key names, under which callers read these fields.
    val enabled: Boolean? get() = typingFeatureEnabled
    /**
     * These aliases have no backing field, so Gson skips them, and they cannot differ from the
     * stored values.
     */
    val subscriptionThrottle: Long? get() = typingFeatureSubscriptionThrottle
    val publishingThrottle: Long? get() = typingFeaturePublishingThrottle

    /**
     * Concatenated to match the generated format, using the constructor property names rather than
     * the JSON keys.
     */
    override fun toString(): String {
        return "TypingIndicatorConfig(typingFeatureEnabled=$typingFeatureEnabled," +
                " typingFeatureSubscriptionThrottle=$typingFeatureSubscriptionThrottle," +
                " typingFeaturePublishingThrottle=$typingFeaturePublishingThrottle)"
    }
}
