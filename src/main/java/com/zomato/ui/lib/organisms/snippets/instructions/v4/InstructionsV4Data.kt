/*
 * Snippet model, read by Gson, for the instruction pill list: header, pill items, post body
 * string, and background and border colours, plus display flags, an id and corner radii. Only the
 * five annotated fields carry explicit JSON key names. Being a data class, all constructor fields,
 * the private header included, take part in equals, hashCode and copy.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.AudioInstructionHeaderData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsPillData

/**
 * The header field is private, so it has no public getter; items, post body and colours are all
 * nullable and default to null, and curatedValue defaults to true.
 */
data class InstructionsV4Data(
        @field:Expose @field:SerializedName(value = "header_data")
        private val headerData: AudioInstructionHeaderData? = null,

        @field:Expose @field:SerializedName(value = "items")
        val items: List<DeliveryInstructionsPillData>? = null,

        @field:Expose @field:SerializedName(value = "post_body")
        var deliveryInstructionPostParams: String? = null,

        val shouldShowBottomButton: Boolean = false,
        override val id: String? = null,
        var curatedValue: Boolean = true,

        @field:Expose @field:SerializedName(value = "bg_color")
        var bgColor: ColorData? = null,

        @field:Expose @field:SerializedName(value = "border_color")
        val borderColor: ColorData? = null,
        override var topRadius: Float? = null,
        override var bottomRadius: Float? = null) : BaseSnippetData(), SnippetItem, Identifiable
