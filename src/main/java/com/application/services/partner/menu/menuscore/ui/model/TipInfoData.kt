/*
 * Describes a tip block with an icon, title and background color, read from JSON by Gson and
 * passable between Android components as a Parcelable.
 */
package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TipInfoData(
    @SerializedName("icon")
    @Expose
    val iconData: IconConfig?,
    @SerializedName("title")
    @Expose
    val title: TextConfig?,
    @SerializedName("bgColor")
    @Expose
    val bgColor: String?,
) : Parcelable
