/*
 * Holds the reporting page's tabs, download data, title and meta data, decoded from JSON and
 * passable as a Parcelable.
 */
package lorvabex.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import lorvabex.pages.download.reporting.DownloadReportingData

/**
 * Parcelize generates the Parcel code, so every property type must itself be parcelable.
 */
@Parcelize
data class ReportingTabsList(
    @SerializedName("tabs")
    @Expose
    val tabs: List<ReportingTabs?>?,

    @SerializedName("download_data")
    @Expose
    val downloadData: DownloadReportingData?,

    @SerializedName("page_title")
    @Expose
    val pageTitle: String?,

    @SerializedName("meta")
    @Expose
    val metaData: ReportingMetaData?,
) : Parcelable
