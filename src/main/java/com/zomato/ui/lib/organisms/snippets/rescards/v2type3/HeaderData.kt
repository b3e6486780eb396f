/*
 * Carries a header's title, trailing label, gradient background, right icon and click action, each
 * read by Gson from its key and null when absent, and inherits tracking fields from
 * BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * bgGradient is a var, so it can be replaced after parsing; the other fields are fixed once built.
 */
data class HeaderData(
    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,

    @SerializedName("title_trailing_label")
    @Expose
    val titleTrailingLabel: TextData2? = null,

    @SerializedName("gradient")
    @Expose
    var bgGradient: GradientColorData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
