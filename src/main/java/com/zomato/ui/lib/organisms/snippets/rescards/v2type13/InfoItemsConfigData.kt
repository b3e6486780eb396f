/*
 * Holds Gson-parsed styling for a card's info items: a separator type and a background gradient,
 * the gradient being exposed through GradientColorHolder.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.GradientColorHolder
import java.io.Serializable

/**
 * gradientColorData is a var, so a holder can replace the gradient after parsing.
 */
data class InfoItemsConfigData(
    @Expose @SerializedName("separator") private val separator: SnippetConfigSeparatorType? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
) : GradientColorHolder, Serializable
