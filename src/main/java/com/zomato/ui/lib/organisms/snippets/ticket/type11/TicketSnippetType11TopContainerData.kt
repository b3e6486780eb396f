/*
 * Models the header block of a type 11 ticket snippet, filled by Gson from the title, alignment,
 * radius and bg_color keys.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so an absent key leaves null. alignment is private, so only this
 * class reads it. bgColor is a var that overrides BackgroundColorProvider, so it can be replaced
 * after parsing.
 */
data class TicketSnippetType11TopContainerData(@Expose @SerializedName("title") val titleData: TextData? = null,
                                               @Expose @SerializedName("alignment") private val alignment: String? = null,
                                               @Expose @SerializedName("radius") val cornerRadiusData: CornerRadiusData? = null,
                                               @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null):Serializable, BackgroundColorProvider
