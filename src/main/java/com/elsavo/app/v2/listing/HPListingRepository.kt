package com.elsavo.app.v2.listing

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.FilterCapsulePOJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.NetworkConstants
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import kotlinx.coroutines.CoroutineScope

/**
 * The catalogue listing's requests; search and the semi-serviceable listing build on it.
 */
open class HPListingRepository(scope: CoroutineScope) : BaseHPRepository(scope = scope) {

    /**
     * One page of the listing's products: [filters] are the listing's reference params and picked filters, and
     * [searchQuery] the query typed by the user, when the listing is a search.
     */
    suspend fun v2GetProducts(
        page: Int = 1,
        filters: HashMap<String, Any>? = null,
        searchQuery: String? = null
    ): HPResponse<ProductPOJOV2> = getProducts(query = searchQuery, pageNo = page, extraParams = filters)

    /** The popup the server has for the listing's page type (such as "CATALOGUE"). */
    suspend fun fetchPopupConfig(pageType: String): HPResponse<PopupPOJO> = getPopupConfig(source = pageType)

    /**
     * The filter capsules of the selected category; [filterQueryPath] is the category's own filter
     * query, sent with the listing's query params and headers.
     */
    suspend fun fetchFilterCapsules(
        filterQueryPath: String,
        params: MutableMap<String, Any?>? = null,
        headers: MutableMap<String, String>? = null
    ): HPResponse<FilterCapsulePOJO> =
        readAs(rawGet(filterQueryPath, params ?: HashMap(), headers), FilterCapsulePOJO::class.java)

    /**
     * Sets [qty] of [productId] in the cart from a frequently-bought-together card: the card's
     * category, variants, filters, stock and search term go with it, and [onSuccess] is the
     * product's tracking data. Absent values are left out of the body.
     */
    suspend fun addToCartV2(
        qty: Int,
        productId: Int?,
        categoryId: Int?,
        productVariantId: Int?,
        productVariantId2: Int?,
        filterIds: String?,
        availableQuantity: Int?,
        searched: String?,
        onSuccess: Any?,
        cartParams: String?
    ): HPResponse<CartUpdatePOJO> {
        val body = fbtCartBody(categoryId, productVariantId, productVariantId2, filterIds, availableQuantity, searched)
        body["Quantity"] = qty
        productId?.let { body["ProductId"] = it }
        onSuccess?.let { body["TrackingData"] = it }
        return readAs(rawPut(NetworkConstants.Endpoints.CART_V2, cartQueryParams(cartParams), body), CartUpdatePOJO::class.java)
    }

    /** Takes [productId] out of the cart from a frequently-bought-together card, as [addToCartV2] sends it. */
    suspend fun deleteFromCartV2(
        productId: Int?,
        categoryId: Int?,
        productVariantId: Int?,
        productVariantId2: Int?,
        filterIds: String?,
        availableQuantity: Int?,
        doNudge: String?,
        cartParams: String?
    ): HPResponse<CartUpdatePOJO> {
        val body = fbtCartBody(categoryId, productVariantId, productVariantId2, filterIds, availableQuantity, doNudge)
        body["productIds"] = listOfNotNull(productId)
        return readAs(rawDelete(NetworkConstants.Endpoints.CART_V2, cartQueryParams(cartParams), body), CartUpdatePOJO::class.java)
    }

    /** The card's fields of a frequently-bought-together cart request, without the absent ones. */
    private fun fbtCartBody(
        categoryId: Int?,
        productVariantId: Int?,
        productVariantId2: Int?,
        filterIds: String?,
        availableQuantity: Int?,
        searchTerm: String?
    ): HashMap<String, Any> {
        val body = hashMapOf<String, Any>()
        categoryId?.let { body["CategoryId"] = it }
        productVariantId?.let { body["ProductVariantId"] = it }
        productVariantId2?.let { body["ProductVariantId2"] = it }
        filterIds?.let { body["FilterIds"] = it }
        availableQuantity?.let { body["AvailableQuantity"] = it }
        searchTerm?.let { body["SearchTerm"] = it }
        return body
    }

    /** The cart's postback params (when the app holds some) and [cartParams], as the cart calls send them. */
    private fun cartQueryParams(cartParams: String?): MutableMap<String, Any?> {
        val params = HashMap<String, Any?>()
        OrderingStateAndCurlRecorder.cartPostbackParams?.let { params["PostbackParams"] = it }
        cartParams?.let { params["CartParams"] = it }
        return params
    }
}
