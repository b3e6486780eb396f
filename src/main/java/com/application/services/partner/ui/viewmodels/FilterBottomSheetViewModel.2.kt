package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.MerchantApp
import com.application.services.partner.data.model.FetchFiltersRequest
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.repos.FiltersRepo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FilterBottomSheetViewModel(private val repo: FiltersRepo) : BaseViewModel() {

    var selectedCategory: FilterCategory? = null
    private var filtersByCategory = mutableMapOf<FilterCategory, List<ListItem>>()
    private var filterCategories: List<FilterCategory> = listOf()
    private val pendingFilters = mutableListOf<ListItem>()

    private val filtersLiveData = MutableLiveData<Pair<List<FilterCategory>, List<ListItem>>>()
    val filters = filtersLiveData

    lateinit var filtersScreenName: String

    /**
     * filtersScreenName must be set before calling with a blank or null payload, or reading the
     * lateinit property throws.
     */
    suspend fun createFiltersRequestBody(filtersScreen: String?, payload: String?): RequestBody {
        val gson = MerchantApp.getInstance().gson
        // A blank or missing payload falls back to the screen name
        val jsonData = payload?.takeIf { it.isNotBlank() }
            ?: gson.toJson(mapOf("screen_name" to filtersScreenName))
        // This local shadows the pendingFilters field and is null when no category matches.
        val pendingFilters = withContext(Dispatchers.Default) { getSelectedCategoryFilters() }
        val request = FetchFiltersRequest(
            filters = pendingFilters,
            screen = filtersScreen,
            payload = jsonData
        )
        val jsonBody = gson.toJson(request)
        val mediaType = "application/json; charset=utf-8".toMediaType()
        return jsonBody.toRequestBody(mediaType)
    }

    /**
     * Titles are compared ignoring case, so categories differing only in letter case match; the
     * first match wins.
     */
    fun getSelectedCategoryFilters(): List<ListItem>? {
        return filtersByCategory.entries
            .find { (category, _) ->
                category.title.equals(selectedCategory?.title, true)
            }?.value
    }
}
