/*
 * Describes a delivery-instruction input parsed from JSON by Gson. It carries a plain header
 * string, styled title, subtitle and placeholder texts, postback params and an optional length
 * cap.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * Implementing SnippetItem and AnimatableItem lets this model go wherever those types are
 * expected. maxTextLength is null when the key is absent, and all-null defaults give Gson a no-arg
 * constructor.
 */
data class AddDeliveryInstructionAction(@SerializedName("header_title") @Expose private val headerTitle: String? = null,
                                   @SerializedName("title") @Expose private val title: TextData2? = null,
                                   @SerializedName("subtitle1") @Expose private val subtitle1: TextData2? = null,
                                   @SerializedName("placeholder") @Expose private val placeholder: TextData2? = null,
                                   @SerializedName("postback_params") @Expose private val postBackParams: String? = null,
                                   @SerializedName("max_text_length") @Expose private val maxTextLength: Int? = null
): SnippetItem, AnimatableItem,
    Serializable
