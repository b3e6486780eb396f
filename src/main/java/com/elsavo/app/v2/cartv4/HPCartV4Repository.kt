package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CartDetailsResponse
import com.elsavo.app.v2.beans.CartLocationResponse
import com.elsavo.app.v2.beans.CartUpdateV2POJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Requests of the cart page: adding, updating and removing lines, clearing the cart, its popup
 * and the step towards checkout.
 */
class HPCartV4Repository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /** The cart page as last loaded, kept to redraw the page when a later request fails. */
    var cartDetailsResponse: CartDetailsResponse? = null

    /** The delivery location of the cart as last loaded. */
    var cartLocationResponse: CartLocationResponse? = null

    /** [cartDetailsResponse] under the name the add-to-cart step stores a cart update by. */
    var cartResponse: CartDetailsResponse?
        get() = cartDetailsResponse
        set(value) { cartDetailsResponse = value }

    /** [cartLocationResponse] under the add-to-cart step's name. */
    val locationResponse: CartLocationResponse?
        get() = cartLocationResponse

    /** Empties the cart; the page's sections come back in the response. */
    suspend fun clearCart(cartSource: String?, isCheckoutEnabled: Boolean?): HPResponse<CartUpdateV2POJO> {
        val params = hashMapOf<String, Any?>("ClearCart" to true, "Source" to cartSource)
        if (isCheckoutEnabled != null) params["IsCheckoutEnabled"] = isCheckoutEnabled
        return getAs(NetworkConstants.Endpoints.CLEAR_CART, CartUpdateV2POJO::class.java, params)
    }

    /** The popup the page shows on opening, if the server has one for [source]. */
    suspend fun getModalPopupConfig(source: String): HPResponse<PopupPOJO> = getPopupConfig(source = source)

    /** The plain add call of the cart page, which sends no quantity (the server takes the line as removed). */
    suspend fun addToCart(
        requestId: Int,
        componentSource: String?,
        meAddProduct: Boolean?,
        pageNumber: Int?,
        sectionPosition: Int?,
        source: String?,
        cartParams: String?,
        cartSource: String?,
        isCheckoutModalOpen: Boolean?
    ): HPResponse<CartUpdateV2POJO> = addToCartV2(
        null, requestId, componentSource, meAddProduct, pageNumber, sectionPosition, source,
        null, null, cartParams, cartSource, isCheckoutModalOpen
    )

    /** Sets the product's quantity in the cart from the cart page (none sent when [quantity] is null). */
    suspend fun addToCartV2(
        quantity: Int?,
        requestId: Int,
        componentSource: String?,
        meAddProduct: Boolean?,
        pageNumber: Int?,
        sectionPosition: Int?,
        source: String?,
        trackingData: Any?,
        extraContext: Any?,
        cartParams: String?,
        cartSource: String?,
        isCheckoutModalOpen: Boolean?
    ): HPResponse<CartUpdateV2POJO> {
        val body = hashMapOf<String, Any?>("ProductId" to requestId)
        if (quantity != null) body["Quantity"] = quantity
        if (componentSource != null) body["ComponentSource"] = componentSource
        if (meAddProduct != null) body["MeAddProduct"] = meAddProduct
        if (pageNumber != null) body["PageNo"] = pageNumber
        if (sectionPosition != null) body["Index"] = sectionPosition
        if (source != null) body["Source"] = source
        if (trackingData != null) body["TrackingData"] = trackingData
        if (extraContext != null) body["ExtraContext"] = extraContext
        if (cartSource != null) body["CartSource"] = cartSource
        if (isCheckoutModalOpen != null) body["IsCheckoutModalOpen"] = isCheckoutModalOpen
        val params = hashMapOf<String, Any?>()
        if (cartParams != null) params["CartParams"] = cartParams
        return readAs(
            rawPut(NetworkConstants.Endpoints.CART_V2, params, body),
            CartUpdateV2POJO::class.java
        )
    }

    /** [cartDetailsResponse] and [cartLocationResponse] under the rail add-to-cart step's names. */
    var cartData: CartDetailsResponse?
        get() = cartDetailsResponse
        set(value) { cartDetailsResponse = value }

    val cartConfig: CartLocationResponse?
        get() = cartLocationResponse

    /** Removes the product's line from the cart. */
    suspend fun removeFromCart(
        productId: Int?,
        source: String?,
        getCartSummary: Boolean?,
        index: Int?,
        sectionPosition: Int?,
        trackingId: String?,
        referenceId: String?,
        trackingSource: String?,
        trackingEnabled: Boolean?
    ): HPResponse<CartUpdateV2POJO> {
        val body = hashMapOf<String, Any?>("productIds" to arrayListOf(productId))
        if (source != null) body["Source"] = source
        if (getCartSummary != null) body["GetCartSummary"] = getCartSummary
        if (index != null) body["Index"] = index
        if (sectionPosition != null) body["SectionPosition"] = sectionPosition
        if (trackingId != null) body["TrackingId"] = trackingId
        if (referenceId != null) body["ReferenceId"] = referenceId
        if (trackingSource != null) body["TrackingSource"] = trackingSource
        if (trackingEnabled != null) body["TrackingEnabled"] = trackingEnabled
        return readAs(rawDelete(NetworkConstants.Endpoints.CART_V2, body = body), CartUpdateV2POJO::class.java)
    }

    /** Sets the product's quantity to [quantity]. */
    suspend fun updateCart(
        quantity: Int,
        productId: Int?,
        source: String?,
        getCartSummary: Boolean?,
        index: Int?,
        sectionPosition: Int?,
        trackingId: String?,
        meta: Any?,
        inputType: String?,
        referenceId: String?,
        trackingSource: String?,
        trackingEnabled: Boolean?
    ): HPResponse<CartUpdateV2POJO> {
        val body = hashMapOf<String, Any?>("Quantity" to quantity, "ProductId" to productId)
        if (source != null) body["Source"] = source
        if (getCartSummary != null) body["GetCartSummary"] = getCartSummary
        if (index != null) body["Index"] = index
        if (sectionPosition != null) body["SectionPosition"] = sectionPosition
        if (trackingId != null) body["TrackingId"] = trackingId
        if (meta != null) body["Meta"] = meta
        if (inputType != null) body["InputType"] = inputType
        if (referenceId != null) body["ReferenceId"] = referenceId
        if (trackingSource != null) body["TrackingSource"] = trackingSource
        if (trackingEnabled != null) body["TrackingEnabled"] = trackingEnabled
        return readAs(rawPut(NetworkConstants.Endpoints.CART_V2, body = body), CartUpdateV2POJO::class.java)
    }

    /**
     * The step from the cart towards checkout; the server may answer with a popup to show
     * first.
     */
    suspend fun placeOrder(source: String): HPResponse<PopupPOJO> =
        postAs(
            NetworkConstants.Endpoints.placeOrder,
            PopupPOJO::class.java,
            body = hashMapOf("Source" to source)
        )
}
