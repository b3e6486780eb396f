/*
 * Holds the text of a reasons page and its list of Reason entries, as parsed from a button's
 * reason_data key.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReasonPageData(
    @Expose
    @SerializedName("page_title")
    val pageTitle: String?,
    @Expose
    @SerializedName("page_subtitle")
    val pageSubtitle: String?,
    @Expose
    @SerializedName("btn_text")
    val btnText: String?,
    @Expose
    @SerializedName("reasons")
    val reasons: List<Reason>?
)
