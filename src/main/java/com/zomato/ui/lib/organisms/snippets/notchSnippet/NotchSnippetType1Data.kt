/*
 * Holds the server-sent size, corner radius and background colour of a small notch bar, which
 * NotchSnippetView draws.
 */
package com.zomato.ui.lib.organisms.snippets.notchSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every field is nullable, and the view fills any gap with a default: 50 dp wide, 4 dp high,
 * radius 24, and a grey colour resource.
 */
data class NotchSnippetType1Data(
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    override val id: String? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, Identifiable
