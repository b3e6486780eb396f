/*
 * Carries an emoji type read from JSON and an unannotated isEnabled flag that defaults to false.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmojiData(
    @SerializedName("emoji_type")
    @Expose
    val emojiType: String? = null,

    val isEnabled: Boolean = false
) : Serializable
