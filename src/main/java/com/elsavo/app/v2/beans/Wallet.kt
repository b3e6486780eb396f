/*
 * Holds the wallet payload that Gson fills from the JSON keys named in each @SerializedName, and
 * that Parcelize lets travel through a Bundle or Intent. Every property defaults to null, so the
 * class has a no-argument constructor and any key missing from the JSON simply leaves its property
 * null; callers must null-check before use.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.Parcelize

/**
 * Several Kotlin names differ from their keys, such as Nudge for tooltipData, CTA for primaryCTA
 * and ButtonData for button, so renaming a property is harmless but changing a key breaks parsing.
 * Vars can be changed after parsing, which also changes equals and hashCode.
 */
@Parcelize
data class Wallet(
    @SerializedName("TotalAmount")
    var totalAmount: Double? = null,
    @SerializedName("WalletEntries")
    val walletEntries: List<WalletEntry?>? = null,
    @SerializedName("WalletTopUpRail")
    val walletTopUpRail: List<WalletTopUpRail>? = null,
    @SerializedName("WalletFilters")
    val walletFilters: List<WalletFilter>? = null,
    @SerializedName("WalletNearestExpiry")
    val walletNearestExpiry: WalletNearestExpiry? = null,
    @SerializedName("WalletTopupHeading")
    val walletTopupHeading: String? = null,
    @SerializedName("MinTopupLimit")
    var minTopupLimit: Double? = null,
    @SerializedName("MaxTopupLimit")
    var maxTopupLimit: Double? = null,
    @SerializedName("IsWalletTopupActive")
    var isWalletTopupActive: Boolean? = null,
    @SerializedName("Nudge")
    val tooltipData: Tag? = null,
    @SerializedName("BottomContainer")
    val bottomContainerData: List<CreditPaymentBottomContainerItemData>? = null,
    @SerializedName("Footer")
    val footerData: CreditPaymentBottomContainerItemData? = null,
    @SerializedName("CTA")
    val primaryCTA: CTA? = null,
    @SerializedName("IsCtaDisabled")
    val isCTADisabled: Boolean? = null,
    @SerializedName("PayableAmount")
    val payableAmount: Double? = null,
    @SerializedName("HidePaymentErrorText")
    val hidePaymentErrorText: Boolean? = null,
    @SerializedName("ButtonData")
    var button: CTA? = null,
) : Parcelable
