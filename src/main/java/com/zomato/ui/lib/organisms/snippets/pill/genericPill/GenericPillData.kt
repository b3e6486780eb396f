/*
 * Holds the data for one pill snippet: the title, subtitle, colors and layout tweaks that
 * GenericPillView.setData reads, with a default supplied for each null field. The first seven
 * properties carry Gson JSON keys, while pillHeight, layoutConfigData, cornerRadius and elevation
 * have no annotations. As a SnippetItem it is the item type that GenericPillVR renders in a list.
 */
package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * titleData, subtitleData and bgColor satisfy the TitleSubtitleData and BackgroundColorProvider
 * contracts.
 */
data class GenericPillData(
    @Expose @SerializedName("id") private var id: Int? = null,
    @Expose @SerializedName("value") private val value: Float? = 0f,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("is_selected") private var isSelected: Boolean? = false,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    val pillHeight: Int? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val cornerRadius: Float? = null,
    val elevation: Float? = null
) : BaseTrackingData(), TitleSubtitleData, BackgroundColorProvider, SnippetItem
