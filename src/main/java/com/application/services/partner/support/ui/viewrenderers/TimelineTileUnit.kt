package com.application.services.partner.support.ui.viewrenderers

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One step of an expandable timeline tile: its text and whether the step succeeded.
 */
@Parcelize
data class TimelineTileUnit(
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("is_success")
    val isSuccess: Boolean = false
) : Parcelable
