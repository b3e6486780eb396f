/*
 * Groups the cart, place order and polling API calls for a generic cart, plus cart parameters such
 * as service type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Each field type must itself be Serializable, or writing this object throws
 * NotSerializableException.
 */
data class OpenGenericCartActionData(
    @SerializedName("cart_api") @Expose
    private val cartApiActionData: ApiCallActionData? = null,
    @SerializedName("place_order_api") @Expose
    private val placeOrderApiActionData: ApiCallActionData? = null,
    @SerializedName("polling_api") @Expose
    private val pollingApiActionData: ApiCallActionData? = null,
    @SerializedName("params") @Expose
    private val params: OpenGenericCartParamsData? = null
) : Serializable
