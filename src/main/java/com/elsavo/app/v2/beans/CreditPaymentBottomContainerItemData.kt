/*
 * One label and value string pair read from the JSON keys "Label" and "Value", each of which may
 * be null on its own.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditPaymentBottomContainerItemData(

    @SerializedName("Label")
    val label : String ?= null,

    @SerializedName("Value")
    val value : String ?= null
) : Parcelable
