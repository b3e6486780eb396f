/*
 * Describes a radio-option dropdown attached to a filter, with its title, colours, list of options
 * and a mutable shouldNotUpdateSelection flag, all parsed by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Only shouldNotUpdateSelection is a var, so it alone can change after parsing. Because it is a
 * constructor property, it also feeds into equals and hashCode.
 */
data class RadioDropdownObject(
    @SerializedName("left_icon") @Expose private val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose private val rightIcon: IconData? = null,
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("options") @Expose val options: List<RadioItem>? = null,
    @SerializedName("should_not_update_selection") @Expose var shouldNotUpdateSelection: Boolean? = null,
) : Serializable
