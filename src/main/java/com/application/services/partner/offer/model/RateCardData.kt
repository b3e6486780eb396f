/*
 * Holds one rate card as parsed by Gson: key-value rows for offer details and performance,
 * buttons, a stop dialog, ids, start and end dates, status, construct, title, offer type and
 * background gradient. Unlike the sibling data classes, it is an open class whose mutable
 * properties all default to null. Subclasses can therefore extend it, and Gson can fill it through
 * its no-argument constructor.
 */
package com.application.services.partner.offer.model

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.offer.viewrenderer.OfferConstruct
import com.application.services.partner.ui.snippet.model.GradientConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class RateCardData {

    @Expose
    @SerializedName("offer_details")
    var offerDetails: List<KeyValueText>? = null

    @Expose
    @SerializedName("buttons")
    var buttons: List<RateCardButton>? = null

    @Expose
    @SerializedName("stop_dialog")
    var stopDialog: DialogData? = null

    @Expose
    @SerializedName("extra_info")
    var extraInfo: List<String>? = null

    @Expose
    @SerializedName("segment_number")
    var segmentNumber: Int? = null

    /**
     * Rate card and promo ids are kept as strings, the same form used by
     * OfferOverlappingResponse.overlappingRateCardIds.
     */
    @Expose
    @SerializedName("ratecard_id")
    var ratecardId: String? = null

    @Expose
    @SerializedName("promo_id")
    var promoId: String? = null

    /**
     * Start and end dates stay raw strings, with no parsing or format check here.
     */
    @Expose
    @SerializedName("start_date")
    var startDate: String? = null

    @Expose
    @SerializedName("end_date")
    var endDate: String? = null

    @Expose
    @SerializedName("status")
    var status: KeyValueText? = null

    @Expose
    @SerializedName("offer_construct")
    var offerConstruct: OfferConstruct? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("offer_type")
    var offerType: RateCardOfferType? = null

    @Expose
    @SerializedName("bg_gradient")
    var bgGradient: GradientConfig? = null

    @Expose
    @SerializedName("performance")
    var performance: List<KeyValueText>? = null

    companion object {
    }

}
