/*
 * Holds what one filter section shows: its title, background color, filter items, bottom, back and
 * right buttons, and a suffix icon, all read from JSON and each optional.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * bgColor is a var because it overrides BackgroundColorProvider, so it can be reassigned after
 * parsing while every other field stays read-only.
 */
data class SectionData(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("filters") @Expose val filterItemList: List<FilterObject.FilterItem>? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("back_button") @Expose val backButton: ButtonData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("suffix_icon") @Expose val suffixIcon: IconData? = null
) : Serializable, BackgroundColorProvider
