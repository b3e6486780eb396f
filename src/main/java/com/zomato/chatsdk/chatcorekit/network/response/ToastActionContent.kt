/*
 * Holds the content of a toast action: text labels, buttons, a question message to submit and a
 * list of expected messages. Gson parses it, and equality is by value over all four properties.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitQuestionMessage
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class ToastActionContent(
    @Expose @SerializedName("labels") val labels: List<TextData2>?,
    @Expose @SerializedName("buttons") val buttons: List<ZiaViewContentButton>?,
    @Expose @SerializedName("questionMessage") val questionMessage: ZiaSubmitQuestionMessage?,
    @Expose @SerializedName("expectedMessages") val expectedMessages: List<Any>?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToastActionContent) return false

        if (labels != other.labels) return false
        if (buttons != other.buttons) return false
        if (questionMessage != other.questionMessage) return false
        if (expectedMessages != other.expectedMessages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = labels?.hashCode() ?: 0
        result = 31 * result + (buttons?.hashCode() ?: 0)
        result = 31 * result + (questionMessage?.hashCode() ?: 0)
        result = 31 * result + (expectedMessages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToastActionContent(labels=$labels, buttons=$buttons, questionMessage=$questionMessage, expectedMessages=$expectedMessages)"
    }
}
