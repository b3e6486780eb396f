/*
 * Gson model of the FAQ toolbar, mapped from the JSON keys title, subtitle, bg_color, left_action
 * and right_buttons. Title, subtitle and background colour implement TitleSubtitleData and
 * BackgroundColorProvider, so shared UI code can bind it through those interfaces. BgColor is a
 * var, so it can be replaced after parsing. The left icon and right buttons are plain fields.
 */
package com.zomato.android.zcommons.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class GenericFaqToolbarModel(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("left_action")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("right_buttons")
    @Expose
    val rightButtonList: List<ButtonData>? = null,
) : TitleSubtitleData, BackgroundColorProvider, Serializable
