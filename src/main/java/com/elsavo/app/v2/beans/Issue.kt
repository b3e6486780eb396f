/*
 * Gson model for one reported problem with a product: product number, quantity, reason id, two
 * media URL lists, a comment and SubUom values. Parcelize generates its Parcel code, and every
 * field defaults to null when its key is absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Issue(
    @SerializedName("ProductNumber")
    val productNumber: Int? = null,

    @SerializedName("IssueInQuantity")
    val issueInQuantity: Double? = null,

    @SerializedName("ReasonId")
    val reasonId: Int? = null,

    @SerializedName("MediaUrls")
    val mediaUrls: List<String>? = null,

    @SerializedName("MediaUrlsV2")
    val mediaUrlsV2: List<MediaUrlsV2>? = null,

    @SerializedName("Comment")
    val comment: String? = null,

    @SerializedName("SubUomCount")
    val subUomCount: Double? = null,

    @SerializedName("IsSubUomReturn")
    val isSubUomReturn: Boolean? = null
) : Parcelable
