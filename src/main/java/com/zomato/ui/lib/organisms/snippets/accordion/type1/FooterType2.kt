/*
 * Pairs a footer description text with a nested FooterContainer, both read from JSON by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Both values are private and default to null when their keys are absent.
 */
data class FooterType2(
    @Expose @SerializedName("description") private val description: TextData2? = null,
    @Expose @SerializedName("footer_container") private val footerContainer: FooterContainer? = null
) : Serializable
