/*
 * Holds FAQ list state for the promos screen. _faqItems carries the rows wrapped in Resource, and
 * faqCurator, created on first use, turns the repository response into rows. updateFaqEmptyState
 * picks a connectionState code in a fixed order: null when rows exist, 1 when offline, 2 on an
 * error, otherwise 3.
 */
package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.curator.FAQCurator
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class FaqPromoVM(internal val faqRepository: PromosRepository) : BaseViewModel() {

    /**
     * Internal so the loader functions in this module can write loading, success and error states
     * directly.
     */
    internal val _faqItems = MutableLiveData<Resource<List<ListItem>>>()
    val faqItemsLiveData: LiveData<Resource<List<ListItem>>> = _faqItems
    internal val faqCurator by lazy {
        FAQCurator()
    }

    companion object {
        fun updateFaqEmptyState(vm: FaqPromoVM) {
            vm.connectionState.postValue(
                when {
                    // Show data if available → list is shown, hide state view
                    !vm._faqItems.value?.data.isNullOrEmpty() -> null

                    // No internet
                    !isNetworkAvailable() -> 1

                    // API error
                    vm._faqItems.value?.status == Resource.Status.ERROR -> 2

                    // Empty response
                    else -> 3
                }
            )
        }
    }
}
