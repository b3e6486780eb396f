/*
 * Pairs a tap API call, read from the JSON key api_call_on_tap, with resId, orderId, source,
 * postbackParams and contactId. Those five have no JSON key and are public fields to Java via
 * @JvmField.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class OFSEAction(
    @SerializedName("api_call_on_tap") @Expose private val apiCallActionData: ApiCallActionData? = null,
    @JvmField val resId: Int? = null,
    @JvmField val orderId: String? = null,
    @JvmField val source: String? = null,
    @JvmField val postbackParams: String? = null,
    @JvmField val contactId: String? = null
) : Serializable
