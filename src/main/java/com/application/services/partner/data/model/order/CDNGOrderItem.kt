/*
 * Describes one order as it arrives in JSON and lets it appear as a row in a recycler list. Gson
 * fills the annotated constructor properties. getStableId gives the list its key. shouldTrack and
 * trackImpression together make impression tracking fire at most once per instance. Note that the
 * JSON key "state" maps to status and the key "alert" maps to orderAlert.
 */
package com.application.services.partner.data.model.order

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CDNGOrderItem(
    @Expose @SerializedName("acceptExpiryTime") private val acceptExpiryTime: Int = 0,
    @Expose @SerializedName("actionedAt") private val actionedAt: String? = null,
    @Expose @SerializedName("cart") val cart: Cart? = null,
    @Expose @SerializedName("createdAt") private val createdAt: String? = null,
    @Expose @SerializedName("creator") val creator: Creator? = null,
    @Expose @SerializedName("deliveryMode") val deliveryMode: String? = null,
    @Expose @SerializedName("foodOrderReady") private val foodOrderReady: String? = null,
    @Expose @SerializedName("handoverDetails") private val handoverDetails: HandoverDetails? = null,
    @Expose @SerializedName("id") private val id: String = "",
    @Expose @SerializedName("instruction") private val instruction: Instruction? = null,
    @Expose @SerializedName("resId") val resId: String? = null,
    @Expose @SerializedName("state") val status: String? = null,
    @Expose @SerializedName("orderMessage") private var orderMessage: AppMessage? = null,
    @Expose @SerializedName("returnDetails") var returnDetails: ReturnDetails? = null,
    @Expose @SerializedName("rejectionDetails") private val rejectionDetails: RejectionDetails? = null,
    @Expose @SerializedName("servingSequence") var servingSequence: String? = null,
    @Expose @SerializedName("diningMode") var diningMode: DiningMode? = null,
    @Expose @SerializedName("table") var table: Table? = null,
    @Expose @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @Expose @SerializedName("tokenNumber") var tokenNumber: String? = null,
    @Expose @SerializedName("revision") val revision: Int? = null,
    @Expose @SerializedName("alert") val orderAlert: OrderAlert? = null,
    private var isBillExpanded: Boolean = false
) : ListItem, TrackableItem {

    // Tracking State Flag
    private var isTracked = false

    /**
     * Live Data for Loading State
     */
    private val loadingLD = MutableLiveData<Resource<Pair<Int, String>>>()

    /**
     * Return Order ID, or an empty string when missing
     */
    override fun getStableId() : String = id ?: ""

    /**
     * Check if Card Should Track
     */
    override fun shouldTrack(): Boolean = !isTracked

    /**
     * Track Item
     */
    override fun trackImpression(position: Int) {
        // The position argument is not used. After the first call, shouldTrack returns false for
        // this instance for good, since nothing in the class resets the flag.
        isTracked = true
    }

}
