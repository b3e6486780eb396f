/*
 * Describes the content of a chat view: buttons, labels, an optional action, a list of snippet
 * items and secondary actions, each bound to a JSON key for Gson. The secondary actions are read
 * from secondary_actions and serve as the SecondaryActionsProvider list, so code that works
 * through that interface reaches them. equals, hashCode and toString cover all five properties.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class ZiaViewContentData(
    @Expose @SerializedName("buttons") val buttons: List<ZiaViewContentButton>?,
    @Expose @SerializedName("labels") val labels: List<TextData2>?,
    @Expose @SerializedName("action") val action: ChatAction? = null,
    @Expose @SerializedName("items") val items: List<SnippetResponseData>?,
    @Expose @SerializedName("secondary_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : Serializable, SecondaryActionsProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZiaViewContentData) return false

        if (buttons != other.buttons) return false
        if (labels != other.labels) return false
        if (action != other.action) return false
        if (items != other.items) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = buttons?.hashCode() ?: 0
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZiaViewContentData(buttons=$buttons, labels=$labels, action=$action, items=$items, secondaryClickActions=$secondaryClickActions)"
    }
}
