/*
 * Holds the list of Banner entries that Gson reads from the JSON key CampaignItems.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrandsResponse(
    @SerializedName("CampaignItems") val brands: List<Banner>?
): Parcelable
