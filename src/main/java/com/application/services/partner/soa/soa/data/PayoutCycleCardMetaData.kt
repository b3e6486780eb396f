package com.application.services.partner.soa.soa.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class representing metadata for a payout cycle card.
 * This data class is used to hold the start date, end date, cycle type
 * and the report download params.
 * It implements Parcelable so that it can be written to a Parcel.
 */
@Parcelize
data class PayoutCycleCardMetaData(
    @SerializedName("start_date")
    @Expose
    val startDate: String?,

    @SerializedName("end_date")
    @Expose
    val endDate: String?,

    @SerializedName("cycle_type")
    @Expose
    val payoutCycleType: String?,

    @SerializedName("report_download_params")
    @Expose
    val reportDownloadParams: Map<String, String>?
) : Parcelable
