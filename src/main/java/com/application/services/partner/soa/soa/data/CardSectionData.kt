/*
 * Holds the text for one payout card section as parsed by Gson: four titles, an action text and a
 * bottom-separator flag, all nullable, in a form that can be written to a Parcel.
 */
package com.application.services.partner.soa.soa.data

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * PayoutCycleCardContainerData.buildCardData turns a null title here into a null TextData instead
 * of an empty row.
 */
@Parcelize
data class CardSectionData(
    @SerializedName("title_1")
    @Expose
    val title1: ZMTextConfig?,
    @SerializedName("title_2")
    @Expose
    val title2: ZMTextConfig?,
    @SerializedName("title_3")
    @Expose
    val title3: ZMTextConfig?,
    @SerializedName("title_4")
    @Expose
    val title4: ZMTextConfig?,
    @SerializedName("action_text")
    @Expose
    val actionTextData: ZMTextConfig?,
    @SerializedName("show_bottom_separator")
    @Expose
    val showBottomSeparator: Boolean?
) : Parcelable
