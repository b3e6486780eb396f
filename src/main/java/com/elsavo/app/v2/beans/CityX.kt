/*
 * Holds one city as Gson reads it: its name, numeric id, state id and nested StateXX object, each
 * of which may be null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityX(
    @SerializedName("CityName")
    val CityName: String?,
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("State")
    val State: StateXX?,
    @SerializedName("StateId")
    val StateId: Int?
) : Parcelable
