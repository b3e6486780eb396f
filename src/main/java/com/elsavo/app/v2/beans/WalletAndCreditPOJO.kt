/*
 * Wraps the wallet and credit payload read from the JSON key "response".
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The response is private, so outside code cannot read it directly.
 */
@Parcelize
data class WalletAndCreditPOJO(
    @SerializedName("response")
    private val response: WalletAndCreditResponse?,
) : Parcelable
