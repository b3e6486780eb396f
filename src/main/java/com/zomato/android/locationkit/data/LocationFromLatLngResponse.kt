/*
 * Gson model for a response whose status string and ZomatoLocation are public. Its action,
 * tracking, text, message, footer, UI, form-header and address fields are private, so they are
 * only read or written through reflection-based serialization.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class LocationFromLatLngResponse: Serializable {

    @Expose
    @SerializedName("success_action")
    private var successAction: ActionItemData? = null

    @Expose
    @SerializedName("tracking_config")
    private var trackingConfig: TrackingConfig? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("location")
    var location: ZomatoLocation? = null

    @Expose
    @SerializedName("title")
    private var title: String? = null

    @Expose
    @SerializedName("subtitle")
    private var subtitle: String? = null

    @Expose
    @SerializedName("message")
    private var message: String? = null

    @Expose
    @SerializedName("pin_message_data")
    private var pinMessageData: MessageData? = null

    @Expose
    @SerializedName("footer_data")
    private var footerData: FooterData? = null

    @Expose
    @SerializedName("ui_data")
    private var uiData: UIData? = null

    @Expose
    @SerializedName("address_form_header")
    private var addressFormHeader: TextData2? = null

    /**
     * Gson reads a JSON object here into a map keyed by field name. Because the values are
     * declared as Any, Gson's default handling turns nested objects into maps and numbers into
     * Double.
     */
    @Expose
    @SerializedName("address_model")
    private var addressModel: Map<String, Any>? = null
}
