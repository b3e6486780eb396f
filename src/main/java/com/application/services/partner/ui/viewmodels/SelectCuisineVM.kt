/*
 * Loads the outlet's cuisine screen data into LiveData, turns it into searchable checkbox rows,
 * and submits the chosen cuisine ids. fetchCuisineScreenData fills cuisineScreenData. curateRVData
 * reads those cuisines together with selectedCuisineIds to mark each row checked.
 * postSelectedCuisines sends a copy of selectedCuisineIds for the outlet id from AppPreferences2.
 * Rows reflect changes to selectedCuisineIds only when they are rebuilt.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.ApiResource as Resource
import com.application.services.partner.data.model.Cuisine
import com.application.services.partner.data.model.SelectCuisineScreenData
import com.application.services.partner.data.repos.OutletInfoRepo
import com.application.services.partner.network.CuisineSubmitRequest
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import kotlinx.coroutines.launch

class SelectCuisineVM(
    private val repo: OutletInfoRepo
) : BaseViewModel() {

    /** The outlet repository, for the cuisine submit helper (submitCuisine). */
    internal val outletInfoRepo: OutletInfoRepo
        get() = repo

    private val mutableCuisineScreenData = MutableLiveData<Resource<SelectCuisineScreenData>>()
    /**
     * Exposes the same instance as the private field, so observers see every loading, success and
     * error value set by fetchCuisineScreenData.
     */
    val cuisineScreenData: MutableLiveData<Resource<SelectCuisineScreenData>> =
        mutableCuisineScreenData

    /**
     * Edited in place by the caller; curateRVData tests membership by cuisine id to set
     * isSelected.
     */
    val selectedCuisineIds = ArrayList<String>()

    var selectedCuisineNames: List<String> = emptyList()

    fun fetchCuisineScreenData() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Show loading while keeping the previously loaded data.
            mutableCuisineScreenData.value =
                Resource.loading(mutableCuisineScreenData.value?.data)
            val result = repo.getSelectCuisinesScreenData(
                AppPreferences2.getResId()
            )

            // Exactly one of the success and failure branches sets a value, replacing the loading
            // state.
            result.onSuccess { data ->
                mutableCuisineScreenData.value = Resource.success(data)
            }

            result.exceptionOrNull()?.let {
                mutableCuisineScreenData.value = Resource.error(
                    message = it.message,
                    throwable = it
                )
            }
        }
    }

    /** The rows for [searchQuery] (all rows when null) from the last loaded screen data. */
    fun getInRiceCuisineData(searchQuery: String? = null): ArrayList<TextWithCheckBoxData> =
        curateRVData(searchQuery, cuisineScreenData.value?.data?.cuisines)

    /** Submits the selected cuisines; a success carries the server's message for the toast. */
    fun postSelectedCuisines(): LiveData<Resource<String?>> = liveData {
        // The loading state is emitted before the request, so an observer sees it first.
        emit(Resource.Loading)
        // toList() sends a copy of the selected ids, so later edits to selectedCuisineIds do not
        // change the request.
        repo.submitCuisine(CuisineSubmitRequest(AppPreferences2.getResId(), selectedCuisineIds.toList()))
            .onSuccess { response -> emit(Resource.success(response.message)) }
            .onFailure { e -> emit(Resource.error(e.message, e)) }
    }

    fun curateRVData(
        searchQuery: String?,
        cuisines: List<Cuisine>?
    ): ArrayList<TextWithCheckBoxData> {

        val items = arrayListOf<TextWithCheckBoxData>()

        // Cuisines with blank names are dropped first. A null or blank query keeps all the rest;
        // otherwise the match is a case-insensitive substring, so "ind" keeps "Indian" and "South
        // Indian".
        cuisines
            ?.filter { !it.getName().isNullOrBlank() }
            ?.filter { cuisine ->
                searchQuery.isNullOrBlank() ||
                        cuisine.getName()?.contains(searchQuery, ignoreCase = true) == true
            }
            ?.forEach { cuisine ->
                items.add(
                    TextWithCheckBoxData(
                        title = TextData(
                            cuisine.getName() ?: "",
                            AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                            AppContextHolder.getColor(R.color.textColorSecondary),
                            AppContextHolder.getColor(R.color.colorPrimary),
                            500
                        ).apply {
                            this.layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                        },
                        idValue = cuisine.getId(),
                        isSelected = cuisine.getId() in selectedCuisineIds,
                        buttonTintColorRes = R.color.colorPrimary
                    )
                )
            }


        // Sorts by case-sensitive name, so "Thai" comes before "american" whatever order the
        // server sent.
        items.sortBy { it.title?.text?.toString() }

        return items
    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
