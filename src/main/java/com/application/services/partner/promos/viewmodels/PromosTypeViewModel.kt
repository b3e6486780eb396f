/*
 * Holds state for a promo type screen: the repository, the current type string, a lazily created
 * PromosTypeDataCurator, a one-shot unauthorised event, and LiveData for banner data and results.
 */
package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.UnauthorisedData
import com.application.services.partner.promos.models.network.PopupBannerData
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PromosTypeViewModel(
    val repo:PromosRepository
) :
    BaseViewModel() {

    var currentType :String =""

    val curator by lazy {
        PromosTypeDataCurator()
    }
    val unauthorisedEvent = SingleLiveEvent<UnauthorisedData>()

    private val typesMutable =
        MutableLiveData<PopupBannerData>()
    /**
     * types and popupBanner are both the same object as typesMutable, so a write through any of
     * them reaches all observers.
     */
    val types = typesMutable

    private val resultMutable =
        MutableLiveData<Resource<Pair<String, List<ListItem>>?>>()
    /**
     * result and resultLiveData both point to resultMutable, so either one can be used to observe
     * or write results.
     */
    val result = resultMutable
    val resultLiveData = resultMutable

    val repository: PromosRepository
        get() = repo

    /** The popup banner of the promo info response, shown once per banner id. */
    val popupBanner = typesMutable

    companion object {
        private const val defaultFlag = 0
    }
}
