/*
 * Holds the JSON content of a countdown snippet: title, subtitle, background colour and a
 * duration, each read from the key named in its SerializedName annotation.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * TimerSnippetView counts down timeInMillis as milliseconds, treating null as zero, and styles the
 * card from cardUIData when it is present.
 */
data class TimerSnippetDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("duration")
    @Expose
    val timeInMillis: Long? = 0,

    val cardUIData: CardUIData? = null,

    ) : BaseSnippetData(), SnippetItem, TitleSubtitleData, BackgroundColorProvider, AnimatableItem
