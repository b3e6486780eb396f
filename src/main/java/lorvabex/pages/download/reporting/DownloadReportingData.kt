/*
 * Holds the configuration for the download-reporting screen. Gson fills it from JSON through the
 * serialized keys, and kotlinx.parcelize makes it Parcelable so it can go into a Bundle or Intent.
 */
package lorvabex.pages.download.reporting

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so a key missing from the JSON leaves that field
 * null, or false for isEnabled. The disabled dialog is read from either "disabled_dialog" or
 * "dialog".
 */
@Parcelize
class DownloadReportingData(
    @Expose @SerializedName("header")
    val header: GenericSnippetHeader? = null,
    @Expose @SerializedName("sticky_header")
    val stickyHeaderText: ZMTextConfig? = null,
    @Expose @SerializedName("tabs_title")
    val tabsTitle: ZMTextConfig? = null,
    @Expose @SerializedName("tabs")
    val tabs: List<DownloadReportingTabData>? = null,
    @Expose @SerializedName("bottom_button")
    val bottomButton: ZMButtonConfig? = null,
    @Expose @SerializedName("is_enabled")
    val isEnabled: Boolean = false,
    @Expose @SerializedName(value = "disabled_dialog", alternate = ["dialog"])
    val disabledDialog: DialogData? = null,
    @Expose @SerializedName("report_view_filter_data")
    val reportingViewFilterData: ReportingViewFilterData? = null
) : Parcelable
