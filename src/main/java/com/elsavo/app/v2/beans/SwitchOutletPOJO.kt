/*
 * Wraps the response object of an outlet switch reply, which is null when that key is absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwitchOutletPOJO(
    @SerializedName("response")
    val response: SwitchOutletResponse? = null): Parcelable
