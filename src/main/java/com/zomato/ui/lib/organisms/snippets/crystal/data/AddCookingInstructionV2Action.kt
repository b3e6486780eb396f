/*
 * Holds the payload of an action for adding cooking instructions, read from JSON by Gson: header
 * texts, per-item entries, sections, a bottom message and postback params.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter defaults to null, so Kotlin also emits a no-arg constructor, and keys missing
 * from the JSON stay null.
 */
data class AddCookingInstructionV2Action(
    @SerializedName("header_title") @Expose private val headerTitle: TextData2? = null,
    @SerializedName("header_subtitle") @Expose private val headerSubtitle: TextData2? = null,
    @SerializedName("items") @Expose private val items: ArrayList<ItemInstructionData>? = null,
    @SerializedName("section_data") @Expose private val sectionData: ArrayList<CookingInstructionSectionData>? = null,
    @SerializedName("bottom_message") @Expose private val bottomMessage: TextData2? = null,
    @SerializedName("postback_params") @Expose private val postbackParams: String? = null
) : Serializable
