/*
 * Gson-mapped, Serializable pair of a type string and a ButtonData; type is private, so only
 * button is readable from outside.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class BottomButtonData(
    @SerializedName("type") @Expose private val type: String? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null
) : Serializable
