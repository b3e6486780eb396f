package com.elsavo.app.v2.productrequest

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.network.HPResponse

/**
 * The product request screen's requests: the suggestions (from BaseHPRepository) and sending the
 * request itself.
 */
class HPProductRequestRepo : BaseHPRepository() {

    /** Sends the request for [productName] from [sourceId]; the body of the reply is kept as text. */
    suspend fun submitRequest(sourceId: String, productName: String, description: String?): HPResponse<String> {
        val body = hashMapOf<String, Any?>(
            "SourceId" to sourceId,
            "ProductName" to productName,
            "Description" to description
        )
        val (data, error) = rawPost(PRODUCT_REQUEST_URL, body = body)
        return HPResponse(data = data, error = error)
    }

    companion object {
        const val PRODUCT_REQUEST_URL = "product-request"
    }
}
