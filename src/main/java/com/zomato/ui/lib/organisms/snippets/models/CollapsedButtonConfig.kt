/*
 * Holds optional server-sent settings for a button that switches between collapsed and expanded
 * states. Gson fills each field from the JSON key shown, and any missing key stays null.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every field is private, so outside code sees them only through data-class equality, copy and
 * toString.
 */
data class CollapsedButtonConfig(
    @SerializedName("collapsed_text") @Expose private val collapsedText: TextData2? = null,
    @SerializedName("expanded_text") @Expose private val expandedText: TextData2? = null,
    @SerializedName("should_hide_on_expand") @Expose private val shouldHideOnExpand: Boolean? = null,
    @SerializedName("should_show_full_width") @Expose private val shouldShowFullWidth: Boolean? = null,
    @SerializedName("should_hide_text") @Expose private val shouldHideText: Boolean? = null,
    @SerializedName("should_show_separator") @Expose private val showSeparator: Boolean? = null,
): BaseTrackingData(),Serializable
