/*
 * Pairs a key with a list of string values, read from JSON.
 */
package com.application.services.partner.promos.models.network

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidFor(@SerializedName("key") @Expose val key: String?, @SerializedName("values") @Expose val values: List<String>?): Parcelable {
}
