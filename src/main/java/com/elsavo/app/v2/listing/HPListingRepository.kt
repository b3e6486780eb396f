package com.elsavo.app.v2.listing

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.FilterCapsulePOJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.network.HPResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The catalogue listing's requests; search and the semi-serviceable listing build on it.
 */
open class HPListingRepository(scope: CoroutineScope) : BaseHPRepository(scope = scope) {

    /**
     * One page of the listing's products: [filters] are the listing's reference params and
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
}
