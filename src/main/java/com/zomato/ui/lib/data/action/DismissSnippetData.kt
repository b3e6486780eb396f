/*
 * Serializable tracking payload that names a snippet to dismiss by its JSON "id"; equality, hash
 * and string form are hand-written and depend on snippetId alone, ignoring inherited fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class DismissSnippetData(
    @Expose
    @SerializedName("id")
    private val snippetId: String? = null
) : BaseTrackingData(), Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DismissSnippetData) return false

        if (snippetId != other.snippetId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, and any two id-less instances compare equal.
        return snippetId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DismissSnippetData(" +
                "id=$snippetId" +
                ")"
    }
}
