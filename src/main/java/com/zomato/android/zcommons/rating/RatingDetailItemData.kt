/*
 * Holds one detail row of the rating popup as read from JSON through Gson: a leading title, a
 * trailing title and a progress bar, each of which stays null when absent.
 */
package com.zomato.android.zcommons.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

data class RatingDetailItemData(
    @Expose @SerializedName("leading_title") val leadingTitle: TextData2? = null,
    @Expose @SerializedName("trailing_title") val trailingTitle: TextData2? = null,
    @Expose @SerializedName("progress_bar") val progressBarData: ProgressBarData? = null
) : Serializable
