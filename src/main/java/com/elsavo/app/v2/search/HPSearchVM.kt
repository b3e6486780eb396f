/*
 * Drives the search results listing. readArguments takes the query, title and reference params
 * from the fragment arguments, and reloadCategories then starts a full load. A full load shows
 * loader placeholders, cancels any running product request and fetches page one; paging appends
 * page loaders and swaps them for the next page. Both paths rebuild the shared rawConfigList and
 * publish it through widgetsLiveData.
 */
package com.elsavo.app.v2.search

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.listing.HPListingVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercategory.HPFilterCategoryWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

class HPSearchVM(app: Application) :
    HPListingVM<SearchRepository, SearchInteractor>(app) {
    /**
     * Set only by readArguments, and to an empty string when the query can't be read. A product
     * request made before that throws UninitializedPropertyAccessException.
     */
    lateinit var searchQuery: String

    init {
        repository = SearchRepository(viewModelScope)
        interactor = SearchInteractor(viewModelScope)
    }

    /**
     * The body is empty, so this step of the shared listing flow does nothing for search.
     */
    override fun syncSelectedCategories() {
    }

    override fun getSourceName(): String {
        return "search_results"
    }

    override fun getProductRequestQuery(): String? {
        // This is the name readArguments took from the Title member, or an empty string.
        return selectedCategory?.name
    }

    /**
     * No categories are fetched here: it loads cart offers, resets the CTA event and reloads
     * products from page one. updateUIAndLoadProducts only launches the product request and
     * returns, so applyCartOffers runs without waiting for the products.
     */
    override fun reloadCategories() {
        viewModelScope.launch(launchContext) {
            getCartOffers()
            isLoadingLive.setValue(showBackIcon)

            ctaEvent.setValue(null)

            updateUIAndLoadProducts()
            applyCartOffers(interactor.cartDiscountResponse?.cartDiscount?.catalogPage)

        }
    }

    /**
     * A category without an action is ignored. Otherwise its action data and tracking params are
     * serialised to JSON strings and sent as a CATEGORY redirection.
     */
    override fun onCategoryClick(categoryConfig: HPFilterCategoryWidgetConfig) {
        categoryConfig.category?.action?.let {
            redirectionEvent.setValue(
                RedirectionController.RedirectionRequest(
                    actionType = "CATEGORY",
                    actionData = JsonUtils.toJsonString(it.actionData),
                    trackingParams = JsonUtils.toJsonString(it.trackingParams)
                )
            )
        }
    }

    override fun updateUIAndLoadProducts() {
        rawConfigList.clear()
        rawConfigList.addAll(interactor.loaderWidgets())
        widgetsLiveData.setValue(rawConfigList.extractWidgetConfigs())
        clearEvent.setValue(null)
        // Reset so that paging works again after a list that had reached its end.
        hasMoreProducts = true

        // Cancelling the running job, whether it is loading a first or a later page, keeps a stale
        // response from overwriting the new list.
        productsJob?.cancel()
        productsJob = viewModelScope.launch(launchContext) {
            val productsResponse = repository.v2GetProducts(
                filters = productParams,
                searchQuery = searchQuery
            )
            val productPOJO = productsResponse.data
            val listingData = productPOJO?.getResponse()
            val products = listingData?.getProducts()
            if (products != null) {
                // This may be null; every check uses != true, so null ends paging just as false
                // does.
                hasMoreProducts = listingData?.getHasNextPage()
                interactor.appModeInfo = productPOJO?.getResponse()?.getAppModeInfo()
                appModeEvent.setValue(productPOJO?.getResponse()?.getAppModeInfo())
                selectedCategoryEvent.setValue(selectedCategory)
                // The position argument is the list size minus the loader count. That is zero
                // here, because the list still holds only the loader widgets added above.
                val productWidgets =
                    (interactor as SearchInteractor).createProductWidgets(
                        products,
                        1,
                        rawConfigList.size - interactor.loaderWidgets().size,
                        this@HPSearchVM
                    )
                clearEvent.setValue(null)
                // A sub-category banner wins over the category banner; with neither, no banner row
                // is added.
                val bannerWidget = (this@HPSearchVM.selectedSubCategory?.banner ?: selectedCategory?.banner)?.let {
                    HPExigencyBannerWidgetConfig(it).apply { viewModel = this@HPSearchVM }
                }
                // The list is rebuilt from scratch: the optional banner, then the products, then
                // an end row once there is no next page.
                rawConfigList.clear()
                if (bannerWidget != null) {
                    rawConfigList.add(bannerWidget)
                }
                rawConfigList.addAll(productWidgets)

                if (hasMoreProducts != true) {
                    // A blank or missing bottom CTA text gives the generic end-of-list widget for
                    // the category name. Otherwise the sub-category's CTA widget closes the list.
                    if (this@HPSearchVM.selectedSubCategory?.bottomCTA?.text.isNullOrBlank()) {
                        rawConfigList.add(
                            interactor.createEndOfListWidget(
                                selectedCategory?.name,
                                this@HPSearchVM
                            )
                        )
                    } else
                        rawConfigList.add(
                            HPCTAWidgetConfig(this@HPSearchVM.selectedSubCategory?.bottomCTA).apply {
                                viewModel = this@HPSearchVM
                            }
                        )
                }

                widgetsLiveData.setValue(rawConfigList.extractWidgetConfigs())

                trackListingShown(
                    selectedCategory?.id ?: -1,
                    1,
                    selectedCategory?.name ?: ""
                )
            } else
                errorEvent.setValue(productsResponse.error)
        }

    }

    override fun updateUIAndLoadMoreProducts(page: Int) {
        // Paging is skipped once the last page is reached or when the next-page status is null.
        if (hasMoreProducts != true) return
        rawConfigList.addAll(interactor.pageLoaderWidgets())

        widgetsLiveData.setValue(rawConfigList.extractWidgetConfigs())
        productsJob?.cancel()
        productsJob = viewModelScope.launch(launchContext) {
            val productsResponse = repository.v2GetProducts(
                page = page,
                filters = productParams,
                searchQuery = searchQuery
            )
            val productPOJO = productsResponse.data
            val listingData = productPOJO?.getResponse()
            val products = listingData?.getProducts()
            if (products != null) {
                hasMoreProducts = listingData?.getHasNextPage()
                // The position is the size before the trailing page loaders, which is where this
                // page's widgets start once the loaders are removed below.
                val productWidgets =
                    (interactor as SearchInteractor).createProductWidgets(
                        products,
                        page,
                        rawConfigList.size - interactor.pageLoaderWidgets().size,
                        this@HPSearchVM
                    )

                // Remove the paging loader widgets at the end of the list before appending the new page
                val insertStartPosition = rawConfigList.size - interactor.pageLoaderWidgets().size
                // The range reaches size inclusive, but filterIndexed never sees index size, so
                // every item from insertStartPosition to the end is dropped. Example: 12 items
                // with 2 page loaders give fromIndex 10 and toIndex 12, and indices 0 to 9 are
                // kept. With no page loaders both indices equal size, and nothing is removed.
                val loaderRange = insertStartPosition..rawConfigList.size
                val fromIndex = loaderRange.first
                val toIndex = loaderRange.last
                if (fromIndex != toIndex) {
                    if (fromIndex >= rawConfigList.size) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${rawConfigList.size}")
                    }
                    if (toIndex > rawConfigList.size) {
                        throw IndexOutOfBoundsException("toIndex $toIndex > size ${rawConfigList.size}")
                    }
                    if (fromIndex > toIndex) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
                    }
                    val remaining = rawConfigList.filterIndexed { index, _ -> index < fromIndex || index > toIndex }
                    rawConfigList.clear()
                    rawConfigList.addAll(remaining)
                }

                rawConfigList.addAll(productWidgets)

                if (hasMoreProducts != true) {
                    if (this@HPSearchVM.selectedSubCategory?.bottomCTA?.text.isNullOrBlank()) {
                        rawConfigList.add(
                            interactor.createEndOfListWidget(
                                selectedCategory?.name,
                                this@HPSearchVM
                            )
                        )
                    } else
                        rawConfigList.add(
                            HPCTAWidgetConfig(this@HPSearchVM.selectedSubCategory?.bottomCTA).apply {
                                viewModel = this@HPSearchVM
                            }
                        )
                }

                widgetsLiveData.setValue(rawConfigList.extractWidgetConfigs())

                trackListingShown(
                    selectedCategory?.id ?: -1,
                    page,
                    selectedCategory?.name ?: ""
                )
            } else
                errorEvent.setValue(productsResponse.error)
        }
    }

    override fun getSourceLabel(): String {
        return "SEARCH_QUERY"
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        showBackIcon = bundle?.getBoolean("show_back_icon")
        val gson = GsonHolder.getGsonObject()
        // query_data is a JSON string. Any exception, such as a missing bundle, extra or
        // SearchQuery member or malformed JSON, falls back to an empty string, so searchQuery is
        // always initialised after this.
        searchQuery = try {
            gson.fromJson(bundle?.getString("query_data"), JsonObject::class.java).get("SearchQuery")
                .asString
        } catch (e: Exception) {
            ""
        }
        // The category carries only a name, read from the same JSON's Title member with the same
        // empty fallback. It feeds getProductRequestQuery and the end-of-list widget.
        selectedCategory = CategoryV2(
            name = try {
                gson.fromJson(bundle?.getString("query_data"), JsonObject::class.java).get("Title").asString
            } catch (e: Exception) {
                ""
            }
        )
        // The safe cast gives null when the extra is absent or not a HashMap; its key and value
        // types are not checked.
        interactor.referenceParams = bundle?.getSerializable("intent_data_reference_params") as? HashMap<String, Any>
    }
}
