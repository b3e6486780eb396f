/*
 * Holds the agent header payload that Gson parses from JSON: an image, a name, a subtitle with an
 * optional animation URL, two action buttons and an unread count. @SerializedName binds each
 * property to its snake_case key, and @Expose keeps the property included when Gson is built to
 * skip unannotated fields. equals, hashCode and toString cover all seven properties, so two
 * payloads with the same content compare equal.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class AgentDetailsData(
    @Expose @SerializedName("agent_image") val agentImage: ImageData2?,
    @Expose @SerializedName("agent_name") val agentName: TextData2?,
    @Expose @SerializedName("subtitle") val subtitle: TextData2?,
    @Expose @SerializedName("subtitle_lottie_url") val subtitleLottieUrl: String?,
    @Expose @SerializedName("left_action_button") val leftActionButton: ButtonData?,
    @Expose @SerializedName("right_action_button") val rightActionButton: ButtonData?,
    @Expose @SerializedName("unread_message_count") val messageCount: MessageCount?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgentDetailsData) return false

        if (agentImage != other.agentImage) return false
        if (agentName != other.agentName) return false
        if (subtitle != other.subtitle) return false
        if (subtitleLottieUrl != other.subtitleLottieUrl) return false
        if (leftActionButton != other.leftActionButton) return false
        if (rightActionButton != other.rightActionButton) return false
        if (messageCount != other.messageCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Each hash is folded in with the factor 31, and a null adds 0; if only agentImage is set
        // and its hash is 1, the result is 31^6 = 887503681.
        var result = agentImage?.hashCode() ?: 0
        result = 31 * result + (agentName?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitleLottieUrl?.hashCode() ?: 0)
        result = 31 * result + (leftActionButton?.hashCode() ?: 0)
        result = 31 * result + (rightActionButton?.hashCode() ?: 0)
        result = 31 * result + (messageCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AgentDetailsData(agentImage=$agentImage, agentName=$agentName, subtitle=$subtitle, subtitleLottieUrl=$subtitleLottieUrl, leftActionButton=$leftActionButton, rightActionButton=$rightActionButton, messageCount=$messageCount)"
    }

}
