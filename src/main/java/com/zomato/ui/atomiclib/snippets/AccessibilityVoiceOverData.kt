/*
 * Holds the text a screen reader speaks and an extra hint, which Gson reads from the "text" and
 * "description" keys.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both values default to null when their keys are absent.
 */
data class AccessibilityVoiceOverData(
    @Expose @SerializedName("text") val accessibilityText: String? = null,
    @Expose @SerializedName("description") val accessibilityHintToRead: String? = null,
) : Serializable {
    /** The text read out ([accessibilityText]). */
    val text: String?
        get() = accessibilityText
}
