/*
 * Carries the account credit limit, total wallet balance and wallet credits parsed from JSON.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No property has a default, so Kotlin callers must pass all three; walletCredits may hold null
 * entries.
 */
@Parcelize
data class WalletAndCreditResponse(
    @SerializedName("AccountCreditLimitDetails")
    val accountCreditLimitDetails: AccountCreditLimitDetails?,
    @SerializedName("TotalWalletBalance")
    val totalWalletBalance: Double?,
    @SerializedName("WalletCredits")
    val walletCredits: List<WalletCredit?>?,
) : Parcelable
