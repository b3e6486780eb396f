/*
 * Models a business report card decoded from JSON, with a title, deeplink, button and a nested
 * sales block; every field is nullable, so a missing key leaves that field null.
 */
package lorvabex.data

import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BusinessReportData(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String?,

    @SerializedName("button")
    @Expose
    val button: ZMButtonConfig?,

    @SerializedName("sales")
    @Expose
    val sales: BusinessReportSales?,
)
