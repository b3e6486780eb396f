/*
 * Holds the reaction icons read from "reactions". The list is null when the key is missing and
 * empty when the array is empty.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class ReactionData(
    @SerializedName("reactions")
    @Expose
    val reactionIcons: List<IconData>?
) : Serializable {
    override fun toString(): String {
        return "ReactionData(reactionIcons=$reactionIcons)"
    }
}
