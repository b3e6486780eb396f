/*
 * Holds a description and a TCS string, read from the capitalised JSON keys Description and TCS;
 * either is null when its key is absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TCSInfo(
        @SerializedName("Description")
        val description: String? = null,
        @SerializedName("TCS")
        val tcs: String? = null
) : Parcelable
