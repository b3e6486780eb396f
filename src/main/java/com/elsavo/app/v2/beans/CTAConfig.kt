/*
 * Holds Gson-mapped settings for one CTA: the CTA, an enabled flag, a CTAState and a text size.
 * None has a default, so code that builds it must pass all four.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.Parcelize

@Parcelize
data class CTAConfig(
    @SerializedName("CTA") val cta: CTA?,
    @SerializedName("IsEnabled") val isEnabled: Boolean?,
    @SerializedName("State") val state: CTAState?,
    @SerializedName("TextSize") val textSize: Int?
) : Parcelable
