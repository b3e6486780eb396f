package com.elsavo.app.v2.productrequest

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.search.SearchInteractor
import com.elsavo.app.v2.search.SearchRepository
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The similar-products sheet: the products found for the query of [HPSimilarProductsFragment.HPSimilarProductData],
 * a page at a time, through the search listing's requests.
 */
class HPSimilarProductsVM(app: Application) : BaseHPVM<SearchRepository, SearchInteractor>(app) {

    val headerLiveData = SingleLiveEvent<String>()
    val productsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val dismissLiveData = SingleLiveEvent<Boolean>()

    var similarProductData: HPSimilarProductsFragment.HPSimilarProductData? = null
    var source: String? = null

    private val productConfigs = ArrayList<HPWidgetConfig>()
    private var hasMoreProducts: Boolean? = true
    private var productsJob: Job? = null

    init {
        repository = SearchRepository(viewModelScope)
        interactor = SearchInteractor(viewModelScope)
    }

    override fun setData(bundle: Bundle?) {
        source = bundle?.getString(HPSimilarProductsFragment.ARG_SOURCE)
        similarProductData =
            bundle?.getSerializable(HPSimilarProductsFragment.ARG_DATA) as? HPSimilarProductsFragment.HPSimilarProductData
        headerLiveData.value = similarProductData?.title ?: ""
    }

    /**
     * Page 1 replaces the list (loaders first); later pages are appended behind a page loader,
     * until the server reports no next page.
     */
    fun loadPage(page: Int) {
        val query = similarProductData?.query ?: return
        if (page > 1 && hasMoreProducts != true) return

        if (page <= 1) {
            productConfigs.clear()
            hasMoreProducts = true
            productsLiveData.value = interactor.loaderWidgets()
            loadingLiveData.value = true
        } else {
            productsLiveData.value = productConfigs + interactor.pageLoaderWidgets()
        }

        productsJob?.cancel()
        productsJob = viewModelScope.launch(launchContext) {
            val response = repository.v2GetProducts(page = page, searchQuery = query)
            loadingLiveData.value = false
            val listingData = response.data?.getResponse()
            val products = listingData?.getProducts()
            if (products != null) {
                hasMoreProducts = listingData.getHasNextPage()
                productConfigs.addAll(
                    interactor.createProductWidgets(products, page, productConfigs.size, this@HPSimilarProductsVM)
                )
                productsLiveData.value = ArrayList(productConfigs)
            } else {
                productsLiveData.value = ArrayList(productConfigs)
                errorEvent.value = response.error
            }
        }
    }
}
