package com.elsavo.app.v2.listing

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartDiscountResponse
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.productcard.HPProductCardShimmerWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * State of a product listing between requests (the cart offers, the app mode, the reference
 * params the listing was opened with) and the widgets it builds from the loaded products.
 */
open class HPListingInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /** The last cart offers answer; its catalogue page gives the listing's offers. */
    var cartDiscountResponse: CartDiscountResponse? = null

    /** The app mode of the last products page (header colours and the like). */
    var appModeInfo: AppModeInfo? = null

    /** Params the listing was opened with, sent with every products request. */
    var referenceParams: HashMap<String, Any>? = null

    /** Query params of the listing's filter requests (the picked filters), sent with its products requests too. */
    val queryParams: HashMap<String, Any?> = HashMap()

    /** The listing's current filters (the query params of its filter requests), as the category menu gets them. */
    val listingFilters: HashMap<String, Any?>
        get() = queryParams

    /** Headers of the listing's filter requests. */
    val bodyParams: HashMap<String, String> = HashMap()

    /** The order of the listing's banners, by banner id. */
    val bannerPositions: HashMap<Int?, Int> = HashMap()

    /** The placeholders shown while the first page loads. */
    fun loaderWidgets(): List<HPWidgetConfig> = List(5) { HPProductCardShimmerWidgetConfig().apply { enabled = true } }

    /** The placeholder appended at the end of the list while a next page loads. */
    fun pageLoaderWidgets(): List<HPWidgetConfig> = listOf(HPShimmerWidgetConfig())

    /** [loaderWidgets] under the name the semi-serviceable listing uses. */
    fun getAllProducts(): List<HPWidgetConfig> = loaderWidgets()

    /** [pageLoaderWidgets] under the name the semi-serviceable listing uses. */
    fun getProducts(): List<HPWidgetConfig> = pageLoaderWidgets()

    /**
     * One product widget per product of page [page]; [startIndex] is the position of the first
     * one in the whole list, so each widget knows its index for tracking.
     */
    fun createProductWidgets(
        products: List<ProductV2>?,
        page: Int,
        startIndex: Int,
        viewModel: BaseHPVM<*, *>
    ): List<HPWidgetConfig> = products.orEmpty().mapIndexed { index, product ->
        HPListingProductWidgetConfig(product = product, pageNo = page, itemIndex = startIndex + index).apply {
            this.viewModel = viewModel
            title = "LISTINGPAGE"
        }
    }

    /**
     * Carries option [index] of [capsule] (the filter as its options sheet returns it) over to the
     * listing's capsule of the same search param among [capsuleConfigs]: the option's selection,
     * the capsule's selected state (any option picked) and the filter's query param (the picked
     * option ids, comma separated; none removes it).
     */
    fun applyFilterData(capsule: FilterCapsule, index: Int, capsuleConfigs: List<HPWidgetConfig>) {
        val option = capsule.filterData?.getOrNull(index) ?: return
        val target = capsuleConfigs.filterIsInstance<HPFilterCapsuleWidgetConfig>()
            .firstOrNull { it.capsule?.searchParamName == capsule.searchParamName }?.capsule ?: return
        target.filterData?.firstOrNull { it.id == option.id }?.isSelected = option.isSelected
        val picked = target.filterData.orEmpty().filter { it.isSelected == true }
        target.isSelected = picked.isNotEmpty()
        val param = target.searchParamName ?: return
        if (picked.isEmpty()) {
            queryParams.remove(param)
        } else {
            queryParams[param] = picked.mapNotNull { it.id }.joinToString(",")
        }
    }
}
