/*
 * Holds the data for the container at the bottom of the type-34 snippet, parsed from the parent's
 * "bottom_container" key. Gson maps its four JSON keys to nullable properties, and the interfaces
 * let shared code read its title and background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * The JSON key "top_separator" fills bottomTopSeparator. bgColor is a var, so it can be replaced
 * after parsing.
 */
data class V2ImageTextSnippetDataType34BottomContainer(
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("top_separator")
    @Expose
    val bottomTopSeparator: SnippetConfigSeparator? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable, BackgroundColorProvider, TitleProvider
