/*
 * Serializable clipboard action payload: the text to copy and a should_hide_toast flag, both
 * mutable and nullable.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CopyToClipboardData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("should_hide_toast") var shouldHideToast: Boolean? = null
) : Serializable
