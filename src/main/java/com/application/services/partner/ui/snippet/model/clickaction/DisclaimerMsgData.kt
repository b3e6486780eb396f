/*
 * Describes a disclaimer line with a title and an optional left checkbox plus its checked state,
 * read from JSON by Gson.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code. Both flags default to false but are nullable, so
 * readers must handle null too.
 */
@Parcelize
data class DisclaimerMsgData(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,

    @SerializedName("show_left_checkbox")
    @Expose
    val showLeftCheckbox: Boolean? = false,

    @SerializedName("is_checked")
    @Expose
    val isChecked: Boolean? = false
) : Parcelable
