/*
 * Holds five independently optional sections read from capitalized JSON keys, so any missing key
 * leaves only its own field null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditOnboardResponse(

    @SerializedName("CreditIntro")
    val creditIntro: GenericModalData? = null,

    @SerializedName("CreditOfferLimit")
    val creditOfferLimit: CreditOfferLimit? = null,

    @SerializedName("USPs")
    val usps: USPS? = null,

    @SerializedName("CreditPageDemo")
    val creditPageDemo: GenericModalData? = null,

    @SerializedName("TnC")
    val tandc: GenericTextWithIcons? = null

) : Parcelable
