/*
 * Runs as a coroutine block to load data for the filter bottom sheet. With API call data, it
 * fetches filters through the view model and observes the result. Without it, it seeds the view
 * model from the apply listener's existing filter map. Both paths end in initMapData.
 */
package com.application.services.partner.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.FilterListResponse
import com.application.services.partner.ui.snippet.model.clickaction.FilterCategoryMapper
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

class FilterFetchCoroutine(
    val apiCallData: ApiCallActionData?,
    val filterFragment: FilterBottomSheetFragment,
    val requestBody: RequestBody
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        apiCallData?.let {
            // The title shows only if some filter values are selected. This check runs before the
            // selected filter data is set to null.
            filterFragment.binding?.titleText?.isVisible = filterFragment.viewModel.getSelectedFilterValues().isNotEmpty()
            filterFragment.viewModel.setSelectedFilterData(null)
            // Because the observer is tied to viewLifecycleOwner, updates stop once the fragment's
            // view is destroyed.
            filterFragment.viewModel.fetchFilters(apiCallData, requestBody).observe(
                filterFragment.viewLifecycleOwner, ::observeFilter)
        } ?: run {
            filterFragment.viewModel.initMapData(filterFragment.applyListener?.getFilterMap())
        }
    }

    private fun observeFilter(resource: Resource<FilterListResponse>) {
        // The empty-state view is visible only while the resource is loading.
        filterFragment.binding?.emptyState?.isVisible = ListUtils2.isLoading(resource)
        when(resource.status){
            Resource.Status.ERROR->{
                filterFragment.context?.showShortToast(resource.message)
            }
            Resource.Status.SUCCESS->{
                val response : FilterListResponse? = resource.data
                // Filters are grouped by category before they reach the view model. A null
                // response passes null filters to the mapper.
                val filterCategoryData = FilterCategoryMapper.mapByCategory(response?.filters)
                filterFragment.viewModel.initMapData(filterCategoryData)
            }
            else -> Unit
        }
    }
}
