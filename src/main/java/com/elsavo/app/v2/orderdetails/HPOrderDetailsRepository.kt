package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CartUpdateResponse
import com.elsavo.app.v2.beans.DownloadInvoiceResponse
import com.elsavo.app.v2.beans.DownloadInvoiceResponsePOJO
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.IssueRequestData
import com.elsavo.app.v2.beans.OrderedItemDetailsResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.google.gson.JsonParser
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * The order details screen's requests: the order itself, its payment options, its invoice,
 * adding one of its items to the cart again, and sending reported issues. Each returns the
 * response or the error, never both.
 */
class HPOrderDetailsRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /** The order with [orderId] (or, when that is unknown, number [orderNo]). */
    suspend fun getOrderDetails(orderId: Int?, orderNo: String?): Pair<OrderedItemDetailsResponse?, HPError?> {
        val params = HashMap<String, Any?>()
        orderId?.let { params["orderId"] = it }
        orderNo?.let { params["orderNo"] = it }
        val (data, error) = rawGet(NetworkConstants.Endpoints.orderDetails, params)
        // The order sits under "response", as in the other replies of the module.
        val response = data?.let {
            runCatching { JsonParser.parseString(it).asJsonObject.get("response") }.getOrNull()
        }?.let { GsonHolder.getGson().fromJson(it, OrderedItemDetailsResponse::class.java) }
        return if (response != null) Pair(response, null) else Pair(null, error)
    }

    /** Orders order [orderId] again (from the screen named [source]): the raw reply, or the error. */
    suspend fun reorder(source: String, orderId: Int): Pair<String?, HPError?> {
        val (data, error) = rawPatch(NetworkConstants.Endpoints.repeatOrderUrl, body = hashMapOf("orderId" to orderId, "Source" to source))
        return if (data != null) Pair(data, null) else Pair(null, error)
    }

    /** The payment options of the signed-in outlet, for the screen named [source]. */
    suspend fun getPaymentOptions(source: String?): Pair<HPPaymentOptionsResponse?, HPError?> {
        val params = HashMap<String, Any?>()
        source?.let { params["source"] = it }
        val (data, error) = rawPost(NetworkConstants.Endpoints.paymentOptionsUrl, params)
        val response = data?.let { GsonHolder.getGson().fromJson(it, HPPaymentOptionsPOJO::class.java)?.response }
        return if (response != null) Pair(response, null) else Pair(null, error)
    }

    /** Adds [quantity] of product [productId] of the order to the cart. */
    suspend fun addItemToCart(cartParams: String?, quantity: Int, productId: Int): Pair<CartUpdateResponse?, HPError?> {
        val result = addToCartV2(quantity = quantity, productId = productId, cartParams = cartParams)
        val response = result.data?.response
        return if (response != null) Pair(response, null) else Pair(null, result.error)
    }

    /**
     * The refund states popup of a refund CTA: the popup config asked with the CTA's query string
     * ([queryParam], key=value pairs joined by '&').
     */
    suspend fun fetchRefundStatesPopup(queryParam: String): Pair<com.elsavo.app.v2.beans.PopupResponse?, HPError?> {
        val params = HashMap<String, Any?>()
        queryParam.split("&").forEach { part ->
            val keyValue = part.split("=", limit = 2)
            if (keyValue[0].isNotBlank()) params[keyValue[0]] = keyValue.getOrNull(1)
        }
        val (data, error) = rawGet(NetworkConstants.Endpoints.POPUP_CONFIG, params)
        val response = data?.let { GsonHolder.getGson().fromJson(it, com.elsavo.app.v2.beans.PopupPOJO::class.java)?.response }
        return if (response != null) Pair(response, null) else Pair(null, error)
    }

    /** Where the invoice of order [orderId] can be downloaded from. */
    suspend fun fetchInvoice(orderId: Int): Pair<DownloadInvoiceResponse?, HPError?> {
        val (data, error) = rawGet(INVOICE_URL, hashMapOf<String, Any?>("orderId" to orderId))
        val response = data?.let { GsonHolder.getGson().fromJson(it, DownloadInvoiceResponsePOJO::class.java)?.response }
        return if (response != null) Pair(response, null) else Pair(null, error)
    }

    /** The download address of order [orderId]'s invoice (fetchInvoice's FileUrl); empty when there is none. */
    suspend fun downloadInvoicePath(orderId: Int): String = fetchInvoice(orderId).first?.fileURL.orEmpty()

    /**
     * Sends the reported issues of an order ([data], as the JSON body). The reply's body is
     * returned as its JSON text on success (its content is not read), else the error.
     */
    suspend fun submitReportIssue(data: IssueRequestData): Pair<String?, HPError?> {
        val (reply, error) = rawPost(REPORT_ISSUE_URL, body = data)
        return if (error == null) Pair(reply ?: "", null) else Pair(null, error)
    }

    companion object {
        const val INVOICE_URL = "download-invoice"

        /** Placeholder path (relative to the base URL): the real one is not in the tree. */
        const val REPORT_ISSUE_URL = "report-issue"
    }
}
