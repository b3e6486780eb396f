/*
 * Fetches the offers page from the repository and turns its snippets into curated list items,
 * while exposing the page's header text and active offers count as LiveData. getAllOffers returns
 * a new LiveData on each call. It emits loading first, then success with the curated items or
 * error with the failure message. The header and count are posted only on success, so after a
 * failure they keep their last values.
 */
package com.application.services.partner.offer.ui.offertype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.base.GrowthSnippetCurator
import com.application.services.partner.base.utils.GrowthSnippetDeserializer
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class OfferTypeViewModel(
    private val repo: OffersRepository,
    private val growthSnippetDeserializer: GrowthSnippetDeserializer,
    val growthSnippetCurator: GrowthSnippetCurator
) : BaseViewModel() {

    val header = MutableLiveData<String>()
    val headerLiveData: LiveData<String> = header
    val activeOffersCount = MutableLiveData(0)
    val activeOffersCountLiveData: LiveData<Int> = activeOffersCount
    /**
     * Runs in viewModelScope's context, so the fetch is cancelled when the view model is cleared.
     */
    fun getAllOffers(): LiveData<Resource<List<ListItem>?>> = liveData(viewModelScope.coroutineContext) {
        emit(Resource.loading(null))
        repo
            .getAllOffers()
            .onSuccess {
                header.postValue(it.permissionText)
                activeOffersCount.postValue(it.activeOffersCount ?: 0)
                // Missing snippets are treated as an empty list, so the deserializer always
                // receives a list.
                val offerData = growthSnippetDeserializer.deserialize(it.snippets ?: emptyList())
                val data = growthSnippetCurator.curate(offerData)
                emit(Resource.success(data))
                val isEmpty = data.isNullOrEmpty()
                // The first argument is true when curation yields null or no items. On failure
                // both arguments are true.
                updateConnectionState(isEmpty, false)
            }
            .onFailure {
                emit(Resource.error(it.message))
                updateConnectionState(true, true)
            }
    }
}
