/*
 * Data section of the FAQ reply, holding the question list under faq_data.
 */
package com.application.services.partner.promos.models.network.faq

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("faq_data")
    @Expose
    var faqData: List<FaqData>?
)
