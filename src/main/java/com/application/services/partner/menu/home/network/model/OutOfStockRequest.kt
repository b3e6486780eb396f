package com.application.services.partner.menu.home.network.model

import com.application.services.partner.utils.PartnerSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson serializes private fields too, so inStock, action, serviceRole and resId are sent in the
 * body.
 */
data class OutOfStockRequest(
    @Expose
    @SerializedName("entities")
    val entities: List<StockUpdateEntity>?,
    @Expose
    @SerializedName("turnOnTime")
    val turnOnTime: String?,
    @Expose
    @SerializedName("dateTime")
    val dateTime: String?,
    @Expose
    @SerializedName("inStock")
    private val inStock: Boolean?,
    @Expose
    @SerializedName("action")
    private val action: String?,
    @Expose
    @SerializedName("serviceRole")
    private val serviceRole: String? = null,
    @Expose
    @SerializedName("res_id")
    private val resId: String = PartnerSettings.resId,
){
    /**
     * The text lists every field, including the private ones, which makes a logged request
     * complete.
     */
    override fun toString(): String {
        return "OutOfStockRequest(entities=$entities, turnOnTime=$turnOnTime, dateTime=$dateTime, inStock=$inStock, action=$action, serviceRole=$serviceRole, resId=$resId)"
    }


}
