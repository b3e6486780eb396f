/*
 * Holds the location header pill's config flag, read from JSON by Gson.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * shouldHideChatIcon reads should_hide_chat_icon and stays false when the key is absent.
 */
data class LocationHeaderPillDataConfig(
    @Expose
    @SerializedName("should_hide_chat_icon")
    private val shouldHideChatIcon: Boolean? = false,
) : Serializable
