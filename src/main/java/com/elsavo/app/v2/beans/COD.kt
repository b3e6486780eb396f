/*
 * Carries cash-on-delivery eligibility, its maximum limit, heading texts, a Tag, a disabled flag,
 * a message and a CTA. Gson fills it from capitalised JSON keys, and Parcelize generates the
 * parceling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.Parcelize

/**
 * Every property is a var, so holders can change values after parsing, and the values held when it
 * is parceled are the ones written.
 */
@Parcelize
data class COD(
    @SerializedName("IsEligible") var isEligible: Boolean? = null,
    @SerializedName("MaxCodLimit") var maxCODLimit: Double? = null,
    @SerializedName("Heading") var heading: String? = null,
    @SerializedName("SubHeading") var subHeading: String? = null,
    @SerializedName("Tag") var tag: Tag? = null,
    @SerializedName("IsDisabled") var isCODDisabled: Boolean? = null,
    @SerializedName("Message") var codMessage: String? = null,
    @SerializedName("CTA") var cta: CTA? = null
) : Parcelable
